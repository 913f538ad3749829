/*
 * Binds each product coupon bean to one item_coupon_list row. convert picks a threshold label and
 * a price display from the bean, then fills the title, validity, scope and label texts. It
 * registers tvGetCoupon as a child click target, so taps reach whatever item-child listener the
 * host screen sets. The claim button's text and enabled state follow isIsCanGet, so a coupon that
 * can no longer be taken shows a disabled button.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<QueryProductCouponListBean.DataBean, BaseViewHolder> {

    public CouponListAdapter(@Nullable List<QueryProductCouponListBean.DataBean> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductCouponListBean.DataBean item) {
        String label;
        // A minimum of zero or less gives the no-threshold label. A minimum of 50 gives 满50元可用.
        if (item.getMinAmount() <= 0) {
            label = "无门槛";
        } else {
            label = "满" + item.getMinAmount() + "元可用";
        }
        TextView tvMoneyUnit = helper.getView(R.id.tvMoneyUnit);
        TextView tvDay = helper.getView(R.id.tvDay);
        // DELAYED coupons put a day count in tvPrice next to tvDay, and all other scenes put the
        // discount amount next to the money unit. Both branches set both visibilities because a
        // recycled row keeps whatever the previous bean left.
        if (item.getScene().equals("DELAYED")) {
            tvDay.setVisibility(View.VISIBLE);
            tvMoneyUnit.setVisibility(View.GONE);
            helper.setText(R.id.tvPrice, "" + item.getDelayDays());
        } else {
            tvDay.setVisibility(View.GONE);
            tvMoneyUnit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice, "" + item.getDiscountAmount());
        }
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvValidDate, "有效期" + item.getDelayDayNum() + "日")
                .setText(R.id.tvScope, item.getRangeStr())
                .setText(R.id.tvLabel, label)
                .addOnClickListener(R.id.tvGetCoupon);

        // Text and enabled state are set in both branches, so a recycled row never keeps another
        // coupon's claim state.
        if (item.isIsCanGet()) {
            helper.setText(R.id.tvGetCoupon, "立即领取");
            helper.setEnabled(R.id.tvGetCoupon, true);
        } else {
            helper.setText(R.id.tvGetCoupon, "已领取");
            helper.setEnabled(R.id.tvGetCoupon, false);
        }
    }
}
