/*
 * Renders one coupon option for order confirmation from ConfirmOrderBean coupons. The title and
 * subtitle are chosen from the minimum amount and the scene. The checked flag then picks the text
 * colors and the icon. A minimum of -1 marks the fixed opt-out entry with an empty subtitle. Other
 * values at or below zero are no-threshold coupons, and positive values are threshold coupons that
 * show both the minimum and the discount.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SelectDiscountCouponAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.CouponsBean, BaseViewHolder> {

    public SelectDiscountCouponAdapter(@Nullable List<ConfirmOrderBean.DataBean.CouponsBean> data) {
        super(R.layout.item_select_discount_coupon, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ConfirmOrderBean.DataBean.CouponsBean item) {
        // The -1 test sits inside the <= 0 branch, so a zero minimum gets the no-threshold text.
        // Example: minAmount 0, a scene other than DELAYED and a discount of 5 give the
        // no-threshold subtitle built with formatDouble(5).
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
            // A DELAYED coupon shows the delay days here exactly as in the no-threshold branch,
            // and its minimum amount is not displayed.
            if (item.getScene().equals("DELAYED")) {
                helper.setText(R.id.tvCouponSubTitle, "无门槛延期" + item.getDelayDays() + "天");
                helper.setText(R.id.tvCouponTitle, "延期" + item.getDelayDays() + "天：");
            } else {
                //满减
                helper.setText(R.id.tvCouponSubTitle, "满 "+StringUtils.formatDouble(item.getMinAmount()) + "元减" + StringUtils.formatDouble(item.getDiscountAmount()) + "元");
                helper.setText(R.id.tvCouponTitle, "减" + StringUtils.formatDouble(item.getDiscountAmount()) + "  ");
            }
        }
        // Both texts and the icon are set in each branch, so a recycled holder never keeps the
        // previous coupon's checked look.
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
