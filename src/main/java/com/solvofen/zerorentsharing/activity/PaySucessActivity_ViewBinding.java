/*
 * Routes clicks on tvGoHome and tvGoOrderList in PaySucessActivity's layout to its onViewClick
 * through DebouncingOnClickListener, keeping each view so unbind can remove the listener. No
 * fields are bound, only these two clicks. unbind clears target first and throws
 * IllegalStateException if it is called again.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class PaySucessActivity_ViewBinding implements Unbinder {
  private PaySucessActivity target;

  /**
   * Holds the tvGoHome view for unbind.
   */
  private View view7f0802f6;

  /**
   * Holds the tvGoOrderList view for unbind.
   */
  private View view7f0802f7;

  public PaySucessActivity_ViewBinding(PaySucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucessActivity_ViewBinding(final PaySucessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tvGoHome, "method 'onViewClick'");
    view7f0802f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoOrderList, "method 'onViewClick'");
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
  }
}
