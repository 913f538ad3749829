/*
 * Wires BuyOutActivity's views and click handlers from a view tree and clears them again. The
 * constructor looks up each field by id and fails if a view is missing or of the wrong type. It
 * routes clicks on the coupon row and the confirm button to onViewClick through debouncing
 * listeners. unbind nulls the fields and removes those listeners, and works only once.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class BuyOutActivity_ViewBinding implements Unbinder {
  private BuyOutActivity target;

  private View layoutCouponView;
  private View tvConfirmView;

  public BuyOutActivity_ViewBinding(BuyOutActivity target) {
    // Searches the window's decor view, so setContentView must already have run when this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public BuyOutActivity_ViewBinding(final BuyOutActivity target, View source) {
    this.target = target;

    View view;
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.ivProductPic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tvCurrentPrice, "field 'tvCurrentPrice'", TextView.class);
    target.tvDaoQiPrice = Utils.findRequiredViewAsType(source, R.id.tvDaoQiPrice, "field 'tvDaoQiPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tvYj, "field 'tvYj'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.ivCoupon, "field 'ivCoupon'", ImageView.class);
    // Both clickable views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.layoutCoupon, "method 'onViewClick'");
    layoutCouponView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does not
    // reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOutActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvCurrentPrice = null;
    target.tvDaoQiPrice = null;
    target.tvCoupon = null;
    target.tvYj = null;
    target.tvTotalPrice = null;
    target.ivCoupon = null;

    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
