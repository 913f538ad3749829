/*
 * Assigns MineCouponActivity's pager and tab layout from views found by id in the source view, or
 * in the decor view by default. Clicks on tvGetCoupon go to onViewClick through a
 * DebouncingOnClickListener that ignores rapid repeat clicks. The click view is kept in a field so
 * unbind can detach its listener after nulling the two activity fields. Required lookups fail when
 * an id is missing or a type does not match.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.R;

public class MineCouponActivity_ViewBinding implements Unbinder {
  private MineCouponActivity target;

  private View tvGetCouponView;

  public MineCouponActivity_ViewBinding(MineCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCouponActivity_ViewBinding(final MineCouponActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGetCoupon, "method 'onViewClick'");
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails fast instead of touching the views
    // again.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
  }
}
