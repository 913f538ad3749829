/*
 * Renders available coupons as item_coupon_list rows. For each coupon, convert uses the scene to
 * pick the big number and its unit view, and builds a threshold label from the minimum amount. It
 * then fills the title, validity, scope and label, and exposes the claim button as a child click
 * for the host.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryAvaialableCouponListBean;

import java.util.List;

/**
 * Coupon rows; each coupon's scene decides what the big number shows.
 */
public class AvailableSecondListAdapter extends BaseQuickAdapter<QueryAvaialableCouponListBean.DataBean.CouponListBean, BaseViewHolder> {

    private String secen;

    public String getSecen() {
        return secen;
    }

    public void setSecen(String secen) {
        this.secen = secen;
    }

    public AvailableSecondListAdapter(List<QueryAvaialableCouponListBean.DataBean.CouponListBean> list) {
        super(R.layout.item_coupon_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAvaialableCouponListBean.DataBean.CouponListBean item) {


        // A minimum of 0 or less yields "无门槛"; a minimum of 50 yields "满50元可用".
        String label = item.getMinAmount() <= 0 ? "无门槛" : "满" + item.getMinAmount() + "元可用";
        TextView tvText = helper.getView(R.id.tvMoneyUnit);
        TextView tvDay = helper.getView(R.id.tvDay);

        // DELAYED coupons show their delay days, with tvDay visible and the money unit GONE. Any
        // other scene, null included, shows the discount amount with the unit. Both views are set
        // in each branch because holders are reused.
        if ("DELAYED".equals(item.getScene())) {
            tvDay.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            helper.setText(R.id.tvPrice, "" + item.getDelayDays());
        } else {
            tvDay.setVisibility(View.GONE);
            tvText.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice, "" + item.getDiscountAmount());
        }
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvValidDate, "有效期" + item.getDelayDayNum() + "日")
                .setText(R.id.tvScope, item.getRangeStr())
                .setText(R.id.tvLabel, label)
                .addOnClickListener(R.id.tvGetCoupon)
        ;

    }
}
