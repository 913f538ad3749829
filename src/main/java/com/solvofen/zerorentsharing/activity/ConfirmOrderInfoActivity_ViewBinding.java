/*
 * Wires a ConfirmOrderInfoActivity to its layout in one pass. Plain fields get a single typed
 * lookup, while ids that also take clicks are looked up once, cast into the activity field and
 * kept in a private View field for later listener removal. Two ids, tvAgree and layoutAgreement,
 * only take clicks and fill no activity field. Every lookup is required, so a layout lacking any
 * of these ids, or holding one as the wrong widget type, makes construction throw. All eight
 * clickable views feed the same onViewClick(View), and the activity branches on the view it
 * receives.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

/**
 * Binds the views of ConfirmOrderInfoActivity and sends the clicks of its @OnClick ids to
 * onViewClick. unbind() reverses it.
 */
public class ConfirmOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() clears it, and a null here marks the binding as already released.
   */
  private ConfirmOrderInfoActivity target;

  /**
   * One field per clickable id, kept so unbind() can detach its listener after the activity's own
   * field is cleared.
   */
  private View layoutNoAddressView;
  private View layoutHaveAddressView;
  private View tvSelectDiscountCouponView;
  private View tvResiduePeriodsView;
  private View layoutInputIdentityView;
  private View tvPayView;
  private View tvAgreeView;
  private View layoutAgreementView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ConfirmOrderInfoActivity_ViewBinding(ConfirmOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderInfoActivity_ViewBinding(final ConfirmOrderInfoActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable id is found into it, cast, stored and given a
    // listener before the next lookup overwrites it.
    View view;
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.ivAgreement, "field 'ivAgreement'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivCouponRight = Utils.findRequiredViewAsType(source, R.id.ivCouponRight, "field 'ivCouponRight'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.layoutNoAddress, "field 'layoutNoAddress' and method 'onViewClick'");
    // castView checks the found view against LinearLayout and throws IllegalStateException on a
    // mismatch, so the layout cannot change this id to another widget class unless the field type
    // changes too.
    target.layoutNoAddress = Utils.castView(view, R.id.layoutNoAddress, "field 'layoutNoAddress'", LinearLayout.class);
    layoutNoAddressView = view;
    // The listener captures the constructor's target parameter rather than this.target, so it
    // keeps calling the activity until unbind() removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHaveAddress, "field 'layoutHaveAddress' and method 'onViewClick'");
    target.layoutHaveAddress = Utils.castView(view, R.id.layoutHaveAddress, "field 'layoutHaveAddress'", LinearLayout.class);
    layoutHaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and type-checks in one call and
    // attaches no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSelectParams = Utils.findRequiredViewAsType(source, R.id.tvSelectParams, "field 'tvSelectParams'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectDiscountCoupon, "field 'tvSelectDiscountCoupon' and method 'onViewClick'");
    target.tvSelectDiscountCoupon = Utils.castView(view, R.id.tvSelectDiscountCoupon, "field 'tvSelectDiscountCoupon'", TextView.class);
    tvSelectDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tvFirstPrice, "field 'tvFirstPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvResiduePeriods, "field 'tvResiduePeriods' and method 'onViewClick'");
    target.tvResiduePeriods = Utils.castView(view, R.id.tvResiduePeriods, "field 'tvResiduePeriods'", TextView.class);
    tvResiduePeriodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNextPayTime = Utils.findRequiredViewAsType(source, R.id.tvNextPayTime, "field 'tvNextPayTime'", TextView.class);
    target.tvFirstPrice2 = Utils.findRequiredViewAsType(source, R.id.tvFirstPrice2, "field 'tvFirstPrice2'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvNoSale = Utils.findRequiredViewAsType(source, R.id.tvNoSale, "field 'tvNoSale'", TextView.class);
    target.tvDepositPrice = Utils.findRequiredViewAsType(source, R.id.tvDepositPrice, "field 'tvDepositPrice'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.tvFreightType, "field 'tvFreightType'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutInputIdentity, "field 'layoutInputIdentity' and method 'onViewClick'");
    target.layoutInputIdentity = Utils.castView(view, R.id.layoutInputIdentity, "field 'layoutInputIdentity'", LinearLayout.class);
    layoutInputIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutResidueContainer = Utils.findRequiredViewAsType(source, R.id.layoutResidueContainer, "field 'layoutResidueContainer'", LinearLayout.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layoutService, "field 'layoutService'", LinearLayout.class);
    // tvAgree and layoutAgreement bind a click only; the activity has no field for them, so
    // tvAgreeView and layoutAgreementView are the only references this binding keeps.
    view = Utils.findRequiredView(source, R.id.tvAgree, "method 'onViewClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement, "method 'onViewClick'");
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared next while the activity's fields still need
    // nulling through it.
    ConfirmOrderInfoActivity target = this.target;
    // Throws on a second call, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled, plain and clickable alike, so the
    // activity keeps no stale view references; a field added to the constructor needs a matching
    // line here.
    target.ivAgreement = null;
    target.ivPic = null;
    target.ivCouponRight = null;
    target.layoutNoAddress = null;
    target.layoutHaveAddress = null;
    target.tvTitle = null;
    target.tvSelectParams = null;
    target.tvPrice = null;
    target.tvSelectDiscountCoupon = null;
    target.tvOriginalPrice = null;
    target.tvCouponMoney = null;
    target.tvFirstPrice = null;
    target.tvResiduePeriods = null;
    target.tvNextPayTime = null;
    target.tvFirstPrice2 = null;
    target.tvSalePrice = null;
    target.tvNoSale = null;
    target.tvDepositPrice = null;
    target.tvService = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFreightType = null;
    target.tvUserInfo = null;
    target.tvAddress = null;
    target.etRemark = null;
    target.layoutInputIdentity = null;
    target.tvPay = null;
    target.layoutResidueContainer = null;
    target.layoutService = null;

    // Each view keeps its listener, and through it the captured activity, until
    // setOnClickListener(null) runs, so the listener is removed before the field reference is
    // dropped.
    layoutNoAddressView.setOnClickListener(null);
    layoutNoAddressView = null;
    layoutHaveAddressView.setOnClickListener(null);
    layoutHaveAddressView = null;
    tvSelectDiscountCouponView.setOnClickListener(null);
    tvSelectDiscountCouponView = null;
    tvResiduePeriodsView.setOnClickListener(null);
    tvResiduePeriodsView = null;
    layoutInputIdentityView.setOnClickListener(null);
    layoutInputIdentityView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    layoutAgreementView.setOnClickListener(null);
    layoutAgreementView = null;
  }
}
