/*
 * Connects a GoPaymentActivity to its layout by filling forty-three activity fields and giving
 * twenty-three ids a debouncing click listener that forwards to the activity's onViewClick(View).
 * A clickable id is looked up once, cast into the activity field where it has one, and kept in a
 * private view field so unbind() can detach the listener. Display-only ids take a single typed
 * lookup. Every id is required, so construction throws if the layout lacks any of them or holds
 * one as another widget type. unbind() reverses both halves and may run only once.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

/**
 * ButterKnife binding of GoPaymentActivity. The click ids are the number literals of its @OnClick,
 * kept as their R.id names by res/values/public.xml.
 */
public class GoPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() nulls it and treats null as already unbound.
   */
  private GoPaymentActivity target;
  /**
   * Each of these twenty-three fields holds one clickable view so its listener can be removed in
   * unbind(). Which view a field holds is set by the assignment after its lookup in the
   * constructor, not by the order of the declarations here.
   */
  private View view7f0802bb;
  private View view7f080310;
  private View view7f080313;
  private View view7f080304;
  private View view7f0802ce;
  private View view7f080175;
  private View view7f080306;
  private View view7f0802cf;
  private View view7f0802d5;
  private View view7f0802c5;
  private View view7f0802fd;
  private View view7f0802c2;
  private View view7f080325;
  private View view7f0802cd;
  private View view7f080314;
  private View view7f0802ee;
  private View view7f080321;
  private View view7f080324;
  private View view7f0802d3;
  private View view7f0802bc;
  private View view7f0802d2;
  private View view7f0802bd;
  private View view7f080344;

  /**
   * Searches the decor view, so the activity's setContentView must have run first.
   */
  public GoPaymentActivity_ViewBinding(GoPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and the first missing or mistyped id throws, by which point the
   * views found before it already carry listeners.
   */
  public GoPaymentActivity_ViewBinding(final GoPaymentActivity target, View source) {
    this.target = target;

    // Single scratch reference reused for every clickable lookup; each one is cast, stored and
    // given its listener before the next lookup replaces it.
    View view;
    // Display-only views such as layoutService use findRequiredViewAsType, which finds and
    // type-checks in one call and attaches nothing.
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layoutService, "field 'layoutService'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    // The description names both the field and the method, so a failure message lists everything
    // that depends on tvModifyAddress.
    view = Utils.findRequiredView(source, R.id.tvModifyAddress, "field 'tvModifyAddress' and method 'onViewClick'");
    target.tvModifyAddress = Utils.castView(view, R.id.tvModifyAddress, "field 'tvModifyAddress'", TextView.class);
    // view7f080304 is the handle unbind() later uses for the tvModifyAddress listener; every
    // clickable block follows this same find, cast, store, listen order.
    view7f080304 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs on the
    // main thread, so a double tap on any of these views reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty-three listeners call the same onViewClick with the clicked view, so the
        // activity tells them apart by that view alone.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactCustomer, "field 'tvContactCustomer' and method 'onViewClick'");
    target.tvContactCustomer = Utils.castView(view, R.id.tvContactCustomer, "field 'tvContactCustomer'", TextView.class);
    view7f0802d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view7f0802ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivCouponRight, tvSelectParams and tvSelectDiscountCoupon are display-only here, so unlike in
    // ConfirmOrderInfoActivity_ViewBinding, a click on the coupon text calls nothing through this
    // binding.
    target.ivCouponRight = Utils.findRequiredViewAsType(source, R.id.ivCouponRight, "field 'ivCouponRight'", ImageView.class);
    target.tvSelectParams = Utils.findRequiredViewAsType(source, R.id.tvSelectParams, "field 'tvSelectParams'", TextView.class);
    target.tvSelectDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tvSelectDiscountCoupon, "field 'tvSelectDiscountCoupon'", TextView.class);
    target.layoutResidueContainer = Utils.findRequiredViewAsType(source, R.id.layoutResidueContainer, "field 'layoutResidueContainer'", LinearLayout.class);
    // tvBuyOut through tvCancelDispatch each get both an activity field and a listener, so
    // unbind() must clear both for each of them.
    view = Utils.findRequiredView(source, R.id.tvBuyOut, "field 'tvBuyOut' and method 'onViewClick'");
    target.tvBuyOut = Utils.castView(view, R.id.tvBuyOut, "field 'tvBuyOut'", TextView.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayBill, "field 'tvPayBill' and method 'onViewClick'");
    target.tvPayBill = Utils.castView(view, R.id.tvPayBill, "field 'tvPayBill'", TextView.class);
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReorder, "field 'tvReorder' and method 'onViewClick'");
    target.tvReorder = Utils.castView(view, R.id.tvReorder, "field 'tvReorder'", TextView.class);
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn' and method 'onViewClick'");
    target.tvReturn = Utils.castView(view, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogiscis, "field 'tvLogiscis' and method 'onViewClick'");
    target.tvLogiscis = Utils.castView(view, R.id.tvLogiscis, "field 'tvLogiscis'", TextView.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplaint, "field 'tvComplaint' and method 'onViewClick'");
    target.tvComplaint = Utils.castView(view, R.id.tvComplaint, "field 'tvComplaint'", TextView.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelDispatch, "field 'tvCancelDispatch' and method 'onViewClick'");
    target.tvCancelDispatch = Utils.castView(view, R.id.tvCancelDispatch, "field 'tvCancelDispatch'", TextView.class);
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvTopStatus through tvTotalCashDeposit are display-only: typed lookups with no listener.
    target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tvTopStatus, "field 'tvTopStatus'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tvCountDownTime, "field 'tvCountDownTime'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.tvFreightType, "field 'tvFreightType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tvFirstPrice, "field 'tvFirstPrice'", TextView.class);
    target.tvTotalCashDeposit = Utils.findRequiredViewAsType(source, R.id.tvTotalCashDeposit, "field 'tvTotalCashDeposit'", TextView.class);
    // tvOrderNo is both displayed and clickable, so it is cast into its field and given a listener
    // like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo' and method 'onViewClick'");
    target.tvOrderNo = Utils.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvResiduePeriods = Utils.findRequiredViewAsType(source, R.id.tvResiduePeriods, "field 'tvResiduePeriods'", TextView.class);
    target.tvNumberPeriods = Utils.findRequiredViewAsType(source, R.id.tvNumberPeriods, "field 'tvNumberPeriods'", TextView.class);
    // tvConfirmReceipt, tvReturnCondition, tvFaceAuth, tvXuZu, tvComment, tvApplyModify and
    // tvConfirmPay each get a field and a listener.
    view = Utils.findRequiredView(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt' and method 'onViewClick'");
    target.tvConfirmReceipt = Utils.castView(view, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnCondition, "field 'tvReturnCondition' and method 'onViewClick'");
    target.tvReturnCondition = Utils.castView(view, R.id.tvReturnCondition, "field 'tvReturnCondition'", TextView.class);
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFaceAuth, "field 'tvFaceAuth' and method 'onViewClick'");
    target.tvFaceAuth = Utils.castView(view, R.id.tvFaceAuth, "field 'tvFaceAuth'", TextView.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivPic sits among the clickable lookups but takes no listener.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvXuZu, "field 'tvXuZu' and method 'onViewClick'");
    target.tvXuZu = Utils.castView(view, R.id.tvXuZu, "field 'tvXuZu'", TextView.class);
    view7f080344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClick'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyModify, "field 'tvApplyModify' and method 'onViewClick'");
    target.tvApplyModify = Utils.castView(view, R.id.tvApplyModify, "field 'tvApplyModify'", TextView.class);
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmPay, "field 'tvConfirmPay' and method 'onViewClick'");
    target.tvConfirmPay = Utils.castView(view, R.id.tvConfirmPay, "field 'tvConfirmPay'", TextView.class);
    view7f0802d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvNoSale and tvFreezePrice are the last display-only fields; every lookup after them binds a
    // click alone.
    target.tvNoSale = Utils.findRequiredViewAsType(source, R.id.tvNoSale, "field 'tvNoSale'", TextView.class);
    target.tvFreezePrice = Utils.findRequiredViewAsType(source, R.id.tvFreezePrice, "field 'tvFreezePrice'", TextView.class);
    // tvAgree, layoutNoAddress and tvAgree2 are click-only: no activity field is set, so the
    // stored view field is the only reference this binding keeps to each.
    view = Utils.findRequiredView(source, R.id.tvAgree, "method 'onViewClick'");
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNoAddress, "method 'onViewClick'");
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree2, "method 'onViewClick'");
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is nulled before the activity's fields are cleared
    // through it.
    GoPaymentActivity target = this.target;
    // A second unbind() throws IllegalStateException rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the forty-three fields the constructor assigned, display and clickable alike,
    // so the activity keeps no view references afterwards; a field added to the constructor needs
    // a matching line here.
    target.layoutService = null;
    target.tvTitle = null;
    target.tvService = null;
    target.tvModifyAddress = null;
    target.tvContactCustomer = null;
    target.tvMore = null;
    target.tvCommit = null;
    target.ivCouponRight = null;
    target.tvSelectParams = null;
    target.tvSelectDiscountCoupon = null;
    target.layoutResidueContainer = null;
    target.tvBuyOut = null;
    target.tvPayBill = null;
    target.tvReorder = null;
    target.tvReturn = null;
    target.tvLogiscis = null;
    target.tvComplaint = null;
    target.tvPay = null;
    target.tvCancelDispatch = null;
    target.tvTopStatus = null;
    target.tvCountDownTime = null;
    target.tvUserInfo = null;
    target.tvAddress = null;
    target.tvFreightType = null;
    target.tvRemark = null;
    target.tvTotalPrice = null;
    target.tvSalePrice = null;
    target.tvFirstPrice = null;
    target.tvTotalCashDeposit = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvResiduePeriods = null;
    target.tvNumberPeriods = null;
    target.tvConfirmReceipt = null;
    target.tvReturnCondition = null;
    target.tvFaceAuth = null;
    target.ivPic = null;
    target.tvXuZu = null;
    target.tvComment = null;
    target.tvApplyModify = null;
    target.tvConfirmPay = null;
    target.tvNoSale = null;
    target.tvFreezePrice = null;

    // Detaches all twenty-three listeners. Each view keeps its listener, and through it the
    // activity, until setOnClickListener(null) runs, so dropping only the field reference would
    // not release them. The order differs from the constructor's, but each view is handled once.
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
    view7f0802d5.setOnClickListener(null);
    view7f0802d5 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f080321.setOnClickListener(null);
    view7f080321 = null;
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f080344.setOnClickListener(null);
    view7f080344 = null;
  }
}
