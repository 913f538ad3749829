/*
 * Fills GetCouponCenterActivity's two @BindView fields from its view tree, and unbind() nulls them
 * again, throwing if it is called a second time. No click listeners are involved, so unbinding
 * only clears the two fields.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.R;

public class GetCouponCenterActivity_ViewBinding implements Unbinder {
  private GetCouponCenterActivity target;

  public GetCouponCenterActivity_ViewBinding(GetCouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required and typed, so a missing id or a view that is not a ViewPager or
   * SlidingTabLayout throws here.
   */
  public GetCouponCenterActivity_ViewBinding(GetCouponCenterActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    GetCouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
