/*
 * Lists an order's installment bills for paying rent or renewal. Each row shows "current/total期",
 * the period rent as raw text, and "最迟支付时间：" with the statement date passed through
 * StringUtils.stringFrontToString at a space. A renewal marker appears when the renewal flag is 1.
 * A payable status makes the row selectable with a check icon that follows the item's check flag.
 * Any other status disables the row and labels it "已支付".
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class ReletAdapter extends BaseQuickAdapter<QueryOrderByStagesByOrderIdBean.DataBean, BaseViewHolder> {
    public ReletAdapter(@Nullable List<QueryOrderByStagesByOrderIdBean.DataBean> data) {
        super(R.layout.item_pay_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderByStagesByOrderIdBean.DataBean item) {
        // Period 2 of 6 shows "2/6期". The rent is concatenated as-is, without the formatting other
        // lists apply.
        helper.setText(R.id.tvNumberPeriods, "" + item.getCurrentPeriods() + "/" + item.getTotalPeriods() + "期")
                .setText(R.id.tvPrice, "" + item.getCurrentPeriodsRent())
                .setText(R.id.tvPayTime, "最迟支付时间：" + StringUtils.stringFrontToString(item.getStatementDate(), " "));
        ImageView ivXuzu = helper.getView(R.id.ivXuzu);
        // Only flag value 1 shows the renewal marker, and any other value hides it.
        if (item.getIsXuZuFlag() == 1) {
            ivXuzu.setVisibility(View.VISIBLE);
        } else {
            ivXuzu.setVisibility(View.GONE);
        }

        // statuses "0", "1" and "4" are still payable and can be selected
        if (item.getStatus().equals("0") || item.getStatus().equals("1") || item.getStatus().equals("4")) {
            helper.setVisible(R.id.ivCheck, true);
            // The icon mirrors the item's own check flag, so selection survives recycling as long
            // as the flag is updated before the row is rebound.
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivCheck, R.mipmap.icon_bill_check);
            } else {
                helper.setImageResource(R.id.ivCheck, R.mipmap.icon_bill_normal);
            }
            helper.setText(R.id.tvStatus, "待支付");
            helper.itemView.setEnabled(true);
        } else {
            // Disabling the itemView stops click handling for settled bills. Hiding the check
            // keeps them from looking selectable.
            helper.itemView.setEnabled(false);
            helper.setVisible(R.id.ivCheck, false);
            helper.setText(R.id.tvStatus, "已支付");
        }
    }
}
