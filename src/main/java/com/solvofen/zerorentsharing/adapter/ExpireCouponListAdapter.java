/*
 * Binds the user's coupon beans to rows. It uses item_mine_expire_coupon_list by default, or a
 * caller-given layout through the package-private constructor. convert builds the threshold label
 * and switches the price view between a day count and a money amount. It also shows a validity
 * range cut out of the start and end time strings, and registers tvGetCoupon as a child click
 * target.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

public class ExpireCouponListAdapter extends BaseQuickAdapter<QueryMineCouponListBean.DataBean.ExpiredCouponListBean, BaseViewHolder> {
    public ExpireCouponListAdapter(@Nullable List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean> data) {
        super(R.layout.item_mine_expire_coupon_list, data);

    }

    /**
     * For the used and unused lists, whose beans extend ExpiredCouponListBean: these rows on their
     * own layout.
     */
    @SuppressWarnings("unchecked")
    ExpireCouponListAdapter(int layoutResId, @Nullable List<? extends QueryMineCouponListBean.DataBean.ExpiredCouponListBean> data) {
        // The cast lets lists of subclass beans share this adapter's convert. Items added through
        // the adapter must still be of the subtype that the list really holds.
        super(layoutResId, (List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean>) data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCouponListBean.DataBean.ExpiredCouponListBean item) {
        String label;
        // Same threshold rule: zero or less gives 无门槛, and a minimum of 30 gives 满30元可用.
        if (item.getMinAmount()<=0){
            label="无门槛";
        }else{
            label="满"+item.getMinAmount()+"元可用";
        }

        TextView tvMoneyUnit = helper.getView(R.id.tvMoneyUnit);
        TextView tvDay = helper.getView(R.id.tvDay);
        // Both visibilities are set in each branch because rows are recycled across scenes.
        if (item.getScene().equals("DELAYED")){
            tvDay.setVisibility(View.VISIBLE);
            tvMoneyUnit.setVisibility(View.GONE);
            helper.setText(R.id.tvPrice, item.getDelayDays()+"");
        }else{
            tvDay.setVisibility(View.GONE);
            tvMoneyUnit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice, item.getDiscountAmount()+"");
        }

        // substring(5,10) takes characters 5 through 9 of each time string. For a yyyy-MM-dd…
        // value that is the MM-dd part, giving MM-dd~MM-dd有效. A string shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvValidDate, item.getStartTime().substring(5,10)+"~"+item.getEndTime().substring(5,10)+"有效")
                .setText(R.id.tvScope, item.getRangeStr())
                .setText(R.id.tvLabel, label)
                .addOnClickListener(R.id.tvGetCoupon);

    }
}
