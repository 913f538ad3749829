/*
 * Fills each flash-sale coupon row with the discount amount (formatted by
 * StringUtils.doubleFormat, plus a 元 suffix) and the coupon name.
 */
package com.solvofen.zerorentsharing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class FlashSaleAdapter extends BaseQuickAdapter<QueryCouponListBean.DataBean.CouponListBean, BaseViewHolder> {
    public FlashSaleAdapter(@Nullable List<QueryCouponListBean.DataBean.CouponListBean> data) {
        super(R.layout.item_flash_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCouponListBean.DataBean.CouponListBean item) {
        // addOnClickListener only marks tvGetCoupon as a child click target. What a tap does
        // depends on the OnItemChildClickListener the caller sets on this adapter.
        helper.setText(R.id.tvTitle,StringUtils.doubleFormat(item.getDiscountAmount())+"元")
                .setText(R.id.tvSubTitle,item.getName())
                .addOnClickListener(R.id.tvGetCoupon);
    }
}
