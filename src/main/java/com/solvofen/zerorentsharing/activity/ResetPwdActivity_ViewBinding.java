/*
 * Wires a ResetPwdActivity to its layout by looking up each required view under a root view and
 * casting it into the activity's fields. It forwards edits of both password boxes to
 * afterTextChanged and clicks on the button, both delete icons and the back icon to onViewClick.
 * Every view that gets a listener is also kept in a field here, together with that listener, so
 * unbind can detach exactly what was attached. Construction must happen once the content view
 * exists, and unbind may run only once.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; unbind also uses it as the flag that rejects a second call.
   */
  private ResetPwdActivity target;

  private View etNewPwdView;
  private TextWatcher etNewPwdWatcher;
  private View etConfirmNewPwdView;
  private TextWatcher etConfirmNewPwdWatcher;
  private View rlBtnStyleView;
  private View ivDelPwdView;
  private View ivDelConfirmPwdView;
  private View ivBackView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.etNewPwd, "field 'etNewPwd' and method 'afterTextChanged'");
    target.etNewPwd = Utils.castView(view, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    etNewPwdView = view;
    // Both password boxes forward to the same afterTextChanged, so the activity has to tell the
    // two boxes apart itself if it needs to.
    etNewPwdWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwdWatcher);
    view = Utils.findRequiredView(source, R.id.etConfirmNewPwd, "field 'etConfirmNewPwd' and method 'afterTextChanged'");
    target.etConfirmNewPwd = Utils.castView(view, R.id.etConfirmNewPwd, "field 'etConfirmNewPwd'", EditText.class);
    etConfirmNewPwdView = view;
    etConfirmNewPwdWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmNewPwdWatcher);
    view = Utils.findRequiredView(source, R.id.rlBtnStyle, "field 'rlBtnStyle' and method 'onViewClick'");
    target.rlBtnStyle = Utils.castView(view, R.id.rlBtnStyle, "field 'rlBtnStyle'", RelativeLayout.class);
    rlBtnStyleView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelPwd, "field 'ivDelPwd' and method 'onViewClick'");
    target.ivDelPwd = Utils.castView(view, R.id.ivDelPwd, "field 'ivDelPwd'", ImageView.class);
    ivDelPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelConfirmPwd, "field 'ivDelConfirmPwd' and method 'onViewClick'");
    target.ivDelConfirmPwd = Utils.castView(view, R.id.ivDelConfirmPwd, "field 'ivDelConfirmPwd'", ImageView.class);
    ivDelConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon has no field in the activity; the view is kept here only so its click listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the field resets below can still reach the
    // activity.
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etConfirmNewPwd = null;
    target.rlBtnStyle = null;
    target.ivDelPwd = null;
    target.ivDelConfirmPwd = null;

    ((TextView) etNewPwdView).removeTextChangedListener(etNewPwdWatcher);
    // The watcher was detached using the same instance stored at bind time, since removal only
    // matches that object; both references are then dropped.
    etNewPwdWatcher = null;
    etNewPwdView = null;
    ((TextView) etConfirmNewPwdView).removeTextChangedListener(etConfirmNewPwdWatcher);
    etConfirmNewPwdWatcher = null;
    etConfirmNewPwdView = null;
    rlBtnStyleView.setOnClickListener(null);
    rlBtnStyleView = null;
    ivDelPwdView.setOnClickListener(null);
    ivDelPwdView = null;
    ivDelConfirmPwdView.setOnClickListener(null);
    ivDelConfirmPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
