/*
 * Binds the product detail screen's views to fields of a ProductDetailActivity and sends clicks on
 * eight views to two of its handlers. The constructor looks up each view by id under a root view,
 * assigns sixteen activity fields and attaches debounced listeners. unbind clears those fields and
 * detaches the listeners. Four views (tvSelectParams, layoutFxz, layoutHome, layoutTips) call
 * onUnLoginClick, and four (tvCoupon, layoutService, layoutCollect, tvPay) call onViewClick, each
 * passing the clicked view as the argument. The binding holds the activity until unbind, which can
 * run only once.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solvofen.zerorentsharing.R;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ProductDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Apart from
   * tvSelectParams, none of them has a field on the activity.
   */
  private View tvSelectParamsView;
  private View layoutFxzView;
  private View layoutHomeView;
  private View layoutTipsView;
  private View tvCouponView;
  private View layoutServiceView;
  private View layoutCollectView;
  private View tvPayView;

  /**
   * Uses the window's decor view as the search root, so every id must already be present in the
   * activity's inflated content when this runs.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field or method in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    // This view is both a field and a click source. It is found once and then cast, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.tvSelectParams, "field 'tvSelectParams' and method 'onUnLoginClick'");
    target.tvSelectParams = Utils.castView(view, R.id.tvSelectParams, "field 'tvSelectParams'", TextView.class);
    tvSelectParamsView = view;
    // The debouncing listener ignores clicks on any debounced view until a reset posted to the
    // main thread has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoginClick(p0);
      }
    });
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tvDiscountCoupon, "field 'tvDiscountCoupon'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvOldNewDegree = Utils.findRequiredViewAsType(source, R.id.tvOldNewDegree, "field 'tvOldNewDegree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCountDownList = Utils.findRequiredViewAsType(source, R.id.tvCountDownList, "field 'tvCountDownList'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.layoutCouponBg = Utils.findRequiredViewAsType(source, R.id.layoutCouponBg, "field 'layoutCouponBg'", LinearLayout.class);
    target.tvLeftNumber = Utils.findRequiredViewAsType(source, R.id.tvLeftNumber, "field 'tvLeftNumber'", TextView.class);
    target.tvRightNumber = Utils.findRequiredViewAsType(source, R.id.tvRightNumber, "field 'tvRightNumber'", TextView.class);
    target.tvDiscountCouponStatus = Utils.findRequiredViewAsType(source, R.id.tvDiscountCouponStatus, "field 'tvDiscountCouponStatus'", TextView.class);
    // Views bound only for clicks are looked up but not cast, and they get no activity field.
    view = Utils.findRequiredView(source, R.id.layoutFxz, "method 'onUnLoginClick'");
    layoutFxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHome, "method 'onUnLoginClick'");
    layoutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTips, "method 'onUnLoginClick'");
    layoutTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onViewClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutService, "method 'onViewClick'");
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollect, "method 'onViewClick'");
    layoutCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first, so a second unbind fails at the
    // null check instead of nulling the fields again.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvOriginalPrice = null;
    target.tvSelectParams = null;
    target.tvDiscountCoupon = null;
    target.tabLayout = null;
    target.tvProductName = null;
    target.tvOldNewDegree = null;
    target.tvPrice = null;
    target.tvCountDownList = null;
    target.tvCity = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.layoutCouponBg = null;
    target.tvLeftNumber = null;
    target.tvRightNumber = null;
    target.tvDiscountCouponStatus = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listener classes.
    tvSelectParamsView.setOnClickListener(null);
    tvSelectParamsView = null;
    layoutFxzView.setOnClickListener(null);
    layoutFxzView = null;
    layoutHomeView.setOnClickListener(null);
    layoutHomeView = null;
    layoutTipsView.setOnClickListener(null);
    layoutTipsView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutCollectView.setOnClickListener(null);
    layoutCollectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
