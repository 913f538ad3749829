/*
 * Wires InputCodeActivity to its layout by looking up each bound field in the view tree and
 * casting it. Clicks on the confirm button, the resend label and the back icon all go to
 * onViewClick. The three clickable views are kept so that unbind can detach their listeners and
 * drop every reference to the activity.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.widget.Verificationcode;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  /**
   * Held only so unbind can remove the click listener; the same applies to the next two fields.
   */
  private View rlBtnStyleView;

  private View tvSendSMSView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the ids are searched in the whole activity
   * window.
   */
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails here with the quoted description instead of
    // leaving a null field.
    target.verificationcode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationcode'", Verificationcode.class);
    view = Utils.findRequiredView(source, R.id.rlBtnStyle, "field 'rlBtnStyle' and method 'onViewClick'");
    target.rlBtnStyle = Utils.castView(view, R.id.rlBtnStyle, "field 'rlBtnStyle'", RelativeLayout.class);
    rlBtnStyleView = view;
    // Debounced listener: a click is dropped if another bound click was just handled, which keeps
    // a double tap from sending the login request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendSMS, "field 'tvSendSMS' and method 'onViewClick'");
    target.tvSendSMS = Utils.castView(view, R.id.tvSendSMS, "field 'tvSendSMS'", TextView.class);
    tvSendSMSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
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
    InputCodeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationcode = null;
    target.rlBtnStyle = null;
    target.tvCountDown = null;
    target.tvSendSMS = null;
    target.tvMobile = null;

    rlBtnStyleView.setOnClickListener(null);
    rlBtnStyleView = null;
    tvSendSMSView.setOnClickListener(null);
    tvSendSMSView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
