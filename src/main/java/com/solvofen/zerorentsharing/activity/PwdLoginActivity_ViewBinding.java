/*
 * Binds the password-login screen's views to PwdLoginActivity and routes their events to two
 * activity methods. The constructor looks up each id under the source view and casts the views the
 * activity keeps as fields. It puts watchers on the two edit texts that forward afterTextChanged,
 * and debouncing click listeners on seven views that all forward to onViewClick. The bound views
 * and watchers are kept here so unbind can detach exactly those listeners and null the activity's
 * fields. Unbind may run once; a second call throws IllegalStateException.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private PwdLoginActivity target;

  private View etMobileView;

  /**
   * Kept because removeTextChangedListener in unbind needs this same watcher instance, not a new
   * one.
   */
  private TextWatcher etMobileTextWatcher;

  private View etPwdView;

  private TextWatcher etPwdTextWatcher;

  private View rlBtnStyleView;

  private View ivDelPwdView;

  private View ivPwdVisibleView;

  private View tvForgetPwdView;

  private View ivBackView;

  private View tvSYXYView;

  private View tvYSXYView;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Binds against the window's decor view, so every id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error carrying this description if the layout has no view with this id, so
    // renaming a layout id breaks binding at screen start.
    view = Utils.findRequiredView(source, R.id.etMobile, "field 'etMobile' and method 'afterTextChanged'");
    target.etMobile = Utils.castView(view, R.id.etMobile, "field 'etMobile'", EditText.class);
    etMobileView = view;
    // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and do
    // nothing.
    etMobileTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Both edit texts call the same activity method, so it receives only the changed field's
        // Editable and must tell the fields apart itself.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etMobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPwd, "field 'etPwd' and method 'afterTextChanged'");
    target.etPwd = Utils.castView(view, R.id.etPwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    etPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.rlBtnStyle, "field 'rlBtnStyle' and method 'onViewClick'");
    target.rlBtnStyle = Utils.castView(view, R.id.rlBtnStyle, "field 'rlBtnStyle'", RelativeLayout.class);
    rlBtnStyleView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // released on the main thread, so onViewClick is not run twice for a double tap.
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
    // The layout id ivCheckPwd is bound to the field ivPwdVisible, so renaming either one must
    // keep this pairing.
    view = Utils.findRequiredView(source, R.id.ivCheckPwd, "field 'ivPwdVisible' and method 'onViewClick'");
    target.ivPwdVisible = Utils.castView(view, R.id.ivCheckPwd, "field 'ivPwdVisible'", ImageView.class);
    ivPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view and the three after it have no activity field; they are held here only so unbind
    // can clear their click listeners.
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSYXY, "method 'onViewClick'");
    tvSYXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSXY, "method 'onViewClick'");
    tvYSXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below so that any further unbind call fails at the guard instead
    // of clearing twice.
    this.target = null;

    target.etMobile = null;
    target.etPwd = null;
    target.rlBtnStyle = null;
    target.ivDelPwd = null;
    target.ivPwdVisible = null;

    ((TextView) etMobileView).removeTextChangedListener(etMobileTextWatcher);
    etMobileTextWatcher = null;
    etMobileView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
    etPwdTextWatcher = null;
    etPwdView = null;
    // The anonymous listeners capture the activity, so clearing them stops these views from
    // referencing it through this binding.
    rlBtnStyleView.setOnClickListener(null);
    rlBtnStyleView = null;
    ivDelPwdView.setOnClickListener(null);
    ivDelPwdView = null;
    ivPwdVisibleView.setOnClickListener(null);
    ivPwdVisibleView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSYXYView.setOnClickListener(null);
    tvSYXYView = null;
    tvYSXYView.setOnClickListener(null);
    tvYSXYView = null;
  }
}
