package com.solvofen.zerorentsharing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

/**
 * Rows for the user's used coupons, laid out and bound like the expired coupon rows.
 */
public class UseCouponListAdapter extends ExpireCouponListAdapter {
    public UseCouponListAdapter(@Nullable List<QueryMineCouponListBean.DataBean.UsedCouponListBean> data) {
        super(R.layout.item_mine_expire_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCouponListBean.DataBean.ExpiredCouponListBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tvGetCoupon, "已使用");
    }
}
