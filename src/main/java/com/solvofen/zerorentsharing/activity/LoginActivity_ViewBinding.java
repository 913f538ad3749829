/*
 * Wires LoginActivity to its layout by looking up the checkbox and the two mobile labels and
 * casting them into fields. Clicks on both login labels, the back icon and the two agreement
 * labels are routed to onViewClick. Each clickable view is kept in its own field so that unbind
 * can detach the listener; the back icon and the agreement labels are kept only for that.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvGetCodeView;

  private View tvMobileLoginView;

  private View ivBackView;

  private View tvSYXYView;

  private View tvYSXYView;

  /**
   * Binds against the whole window by using the decor view as the root.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted description if the id is missing or the
    // view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvLoginMobile = Utils.findRequiredViewAsType(source, R.id.tvLoginMobile, "field 'tvLoginMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced listener: a click right after another bound click is dropped, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMobileLogin, "field 'tvMobileLogin' and method 'onViewClick'");
    target.tvMobileLogin = Utils.castView(view, R.id.tvMobileLogin, "field 'tvMobileLogin'", TextView.class);
    tvMobileLoginView = view;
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
    LoginActivity target = this.target;
    // Bindings can be cleared only once; target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvLoginMobile = null;
    target.tvGetCode = null;
    target.tvMobileLogin = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvMobileLoginView.setOnClickListener(null);
    tvMobileLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSYXYView.setOnClickListener(null);
    tvSYXYView = null;
    tvYSXYView.setOnClickListener(null);
    tvYSXYView = null;
  }
}
