package com.solvofen.zerorentsharing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

/**
 * Rows for the user's unused coupons; the use button goes to the item-child click listener.
 */
public class UnUseCouponListAdapter extends BaseQuickAdapter<QueryMineCouponListBean.DataBean.UnUseCouponListBean, BaseViewHolder> {
    public UnUseCouponListAdapter(@Nullable List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> data) {
        super(R.layout.item_mine_unuse_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCouponListBean.DataBean.UnUseCouponListBean item) {
        UseCouponListAdapter.bind(helper, item);
        helper.addOnClickListener(R.id.tvGetCoupon);
    }
}
