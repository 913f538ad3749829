/*
 * Routes clicks on tvContact to LogoutOffAccountActivity.onViewClick through a
 * DebouncingOnClickListener, which suppresses repeated clicks fired in quick succession. The view
 * reference is kept so that unbind can remove the listener, and unbind throws if it is called
 * twice.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class LogoutOffAccountActivity_ViewBinding implements Unbinder {
  private LogoutOffAccountActivity target;

  /**
   * Held only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View tvContactView;

  public LogoutOffAccountActivity_ViewBinding(LogoutOffAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutOffAccountActivity_ViewBinding(final LogoutOffAccountActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup; it fails with a message naming onViewClick if the layout lacks
    // tvContact.
    view = Utils.findRequiredView(source, R.id.tvContact, "method 'onViewClick'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutOffAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
