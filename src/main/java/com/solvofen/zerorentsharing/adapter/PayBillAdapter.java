/*
 * Shows one instalment per row in item_pay_bill, with the period as current/total, the rent and
 * the latest payment date; unpaid rows also show a check icon.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class PayBillAdapter extends BaseQuickAdapter<QueryOrderByStagesByOrderIdBean.DataBean, BaseViewHolder> {

    public PayBillAdapter(List<QueryOrderByStagesByOrderIdBean.DataBean> data) {
        super(R.layout.item_pay_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderByStagesByOrderIdBean.DataBean item) {
        // Example: period 3 of 12 reads "3/12期".
        helper.setText(R.id.tvNumberPeriods, item.getCurrentPeriods() + "/" + item.getTotalPeriods() + "期")//期数
                .setText(R.id.tvPrice, item.getCurrentPeriodsRent() + "")//租用费
                .setText(R.id.tvPayTime, "最迟支付时间：" + StringUtils.stringFrontToString(item.getStatementDate(), " "));//最迟支付时间
        // Statuses "0", "1" and "4" count as unpaid: the row stays enabled and its icon follows
        // isCheck. Every other status shows as paid, with the row disabled and the icon hidden.
        // The status must not be null, because equals is called on it.
        if (item.getStatus().equals("0") || item.getStatus().equals("1") || item.getStatus().equals("4")) {
            helper.setVisible(R.id.ivCheck, true);//选中
            if (item.isCheck()) {
                helper.setImageResource(R.id.ivCheck, R.mipmap.icon_bill_check);
            } else {
                helper.setImageResource(R.id.ivCheck, R.mipmap.icon_bill_normal);
            }
            helper.setText(R.id.tvStatus, "待支付");
            helper.itemView.setEnabled(true);
        } else {
            helper.itemView.setEnabled(false);
            helper.setVisible(R.id.ivCheck, false);//选中
            helper.setText(R.id.tvStatus, "已支付");
        }
    }
}
