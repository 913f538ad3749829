/*
 * Shows coupon packages as rows, each with a name and a claim button. The button's label follows
 * the package's isIsBind flag. The button is registered as a child click, so claiming is handled
 * by whatever listens on the adapter, not here.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryAvaialableCouponListBean;

import java.util.List;

public class AvailableFirstListAdapter extends BaseQuickAdapter<QueryAvaialableCouponListBean.DataBean.CouponPackageListBean, BaseViewHolder> {
    public AvailableFirstListAdapter(List<QueryAvaialableCouponListBean.DataBean.CouponPackageListBean> list) {
        super(R.layout.item_available_first_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAvaialableCouponListBean.DataBean.CouponPackageListBean item) {


        helper.setText(R.id.tvProductName, item.getName())
                .addOnClickListener(R.id.tvGetCoupon);

        // Both branches set the label because holders are recycled. Without the else, a row reused
        // for an unbound package would keep a stale "已领取".
        if (item.isIsBind()) {
            helper.setText(R.id.tvGetCoupon, "已领取");
        } else {
            helper.setText(R.id.tvGetCoupon, "立即领取");
        }

    }
}
