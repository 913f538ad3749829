/*
 * Renders one coupon option for the buy-out flow from QueryBuyOutInfoBean coupons, with the same
 * layout and the same text rules as SelectDiscountCouponAdapter. The text comes from the minimum
 * amount and scene, and the colors and icon come from the checked flag. A minimum of -1 is the
 * opt-out row, other non-positive minimums are no-threshold coupons, and positive minimums show
 * both the minimum and the discount.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SelectDiscountCouponAdapter2 extends BaseQuickAdapter<QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean, BaseViewHolder> {

    public SelectDiscountCouponAdapter2(@Nullable List<QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean> data) {
        super(R.layout.item_select_discount_coupon, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean item) {
        // Zero and negative minimums other than -1 share this branch. Example: minAmount -1 gives
        // the fixed opt-out title with a blank subtitle, while minAmount 0 with discount 10 gives
        // the no-threshold text built with formatDouble(10).
        if (item.getMinAmount() <= 0) {
            if (item.getMinAmount() == -1) {
                //不使用
                helper.setText(R.id.tvCouponTitle, "不使用优惠卷");
                helper.setText(R.id.tvCouponSubTitle, "");
            } else {
                if (item.getScene().equals("DELAYED")) {
                    helper.setText(R.id.tvCouponSubTitle, "无门槛延期" + item.getDelayDays() + "天");
                    helper.setText(R.id.tvCouponTitle, "延期" + item.getDelayDays() + "天：");
                } else {
                    //无门槛抵扣
                    helper.setText(R.id.tvCouponSubTitle, "无门槛减" + StringUtils.formatDouble(item.getDiscountAmount()) + "元");
                    helper.setText(R.id.tvCouponTitle, "减" + StringUtils.formatDouble(item.getDiscountAmount()) + ":");
                }
            }
        } else {
            // A DELAYED coupon ignores its minimum amount and shows only the delay days, the same
            // text as the no-threshold DELAYED case.
            if (item.getScene().equals("DELAYED")) {
                helper.setText(R.id.tvCouponSubTitle, "无门槛延期" + item.getDelayDays() + "天");
                helper.setText(R.id.tvCouponTitle, "延期" + item.getDelayDays() + "天：");
            } else {
                //满减
                helper.setText(R.id.tvCouponSubTitle, "满 "+StringUtils.formatDouble(item.getMinAmount()) + "元减" + StringUtils.formatDouble(item.getDiscountAmount()) + "元");
                // This title ends with two spaces, whereas the no-threshold title ends with a
                // colon.
                helper.setText(R.id.tvCouponTitle, "减" + StringUtils.formatDouble(item.getDiscountAmount()) + "  ");
            }
        }
        // Colors and icon are reset in both branches, because the holder may be reused for a
        // coupon with a different checked state.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tvCouponTitle, Color.parseColor("#F43A4F"));
            helper.setTextColor(R.id.tvCouponSubTitle, Color.parseColor("#F43A4F"));
            helper.setImageResource(R.id.ivCoupon, R.mipmap.icon_xuanzhon_coupon);
        } else {
            helper.setTextColor(R.id.tvCouponTitle, Color.parseColor("#212121"));
            helper.setTextColor(R.id.tvCouponSubTitle, Color.parseColor("#212121"));
            helper.setImageResource(R.id.ivCoupon, R.mipmap.icon_meixuanzhon_coupon);
        }
    }
}
