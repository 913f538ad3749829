/*
 * Renders the installment schedule shown when confirming an order. Each row shows the statement
 * date passed through StringUtils.stringFrontToString with a space separator, the period number
 * wrapped as "第n期" (period 3 gives "第3期"), and the period rent passed through
 * StringUtils.formatDouble behind a "￥" sign.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class PeriodsAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean, BaseViewHolder> {
    public PeriodsAdapter(List<ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean> data) {
        super(R.layout.item_periods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean item) {
        helper.setText(R.id.tvTime, StringUtils.stringFrontToString(item.getStatementDate()," "))
                .setText(R.id.tvNumberPeriods, "第" + item.getCurrentPeriods() + "期")
                .setText(R.id.tvPrice, "￥" + StringUtils.formatDouble(item.getCurrentPeriodsRent()));
        // Only period 1 shows the ivCurrentOrder marker. The else branch hides it again because a
        // recycled row keeps whatever visibility it had for an earlier item.
        if (item.getCurrentPeriods() == 1) {
            helper.setVisible(R.id.ivCurrentOrder, true);
        } else {
            helper.setVisible(R.id.ivCurrentOrder, false);
        }
    }
}
