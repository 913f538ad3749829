package com.solvofen.zerorentsharing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

/**
 * Rows for the user's unused coupons, bound like the expired coupon rows on the claimable coupon
 * layout; the use button goes to the item-child click listener.
 */
public class UnUseCouponListAdapter extends ExpireCouponListAdapter {
    public UnUseCouponListAdapter(@Nullable List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCouponListBean.DataBean.ExpiredCouponListBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tvGetCoupon, "去使用");
    }
}
