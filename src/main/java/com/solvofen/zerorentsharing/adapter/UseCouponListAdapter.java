package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

/**
 * Rows for the user's used coupons, laid out like the expired coupon rows.
 */
public class UseCouponListAdapter extends BaseQuickAdapter<QueryMineCouponListBean.DataBean.UsedCouponListBean, BaseViewHolder> {
    public UseCouponListAdapter(@Nullable List<QueryMineCouponListBean.DataBean.UsedCouponListBean> data) {
        super(R.layout.item_mine_use_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCouponListBean.DataBean.UsedCouponListBean item) {
        bind(helper, item);
    }

    /**
     * Fills a row of the user's coupons; UnUseCouponListAdapter adds its use button to this.
     */
    static void bind(BaseViewHolder helper, QueryMineCouponListBean.DataBean.CouponBean item) {
        String label;
        if (item.getMinAmount()<=0){
            label="无门槛";
        }else{
            label="满"+item.getMinAmount()+"元可用";
        }

        TextView tvMoneyUnit = helper.getView(R.id.tvMoneyUnit);
        TextView tvDay = helper.getView(R.id.tvDay);
        if ("DELAYED".equals(item.getScene())){
            tvDay.setVisibility(View.VISIBLE);
            tvMoneyUnit.setVisibility(View.GONE);
            helper.setText(R.id.tvPrice, item.getDelayDays()+"");
        }else{
            tvDay.setVisibility(View.GONE);
            tvMoneyUnit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPrice, item.getDiscountAmount()+"");
        }

        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvValidDate, item.getStartTime().substring(5,10)+"~"+item.getEndTime().substring(5,10)+"有效")
                .setText(R.id.tvScope, item.getRangeStr())
                .setText(R.id.tvLabel, label);
    }
}
