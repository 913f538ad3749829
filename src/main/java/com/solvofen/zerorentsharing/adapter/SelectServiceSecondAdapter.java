/*
 * Lists the service names of an order's goods as chips. Each chip is styled by status: "01" gets
 * the highlighted text color and bordered background, and any other value, including null, gets
 * the muted color and plain background.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SelectServiceSecondAdapter extends BaseQuickAdapter<QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean, BaseViewHolder> {

    public SelectServiceSecondAdapter(@Nullable List<QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean> data) {
        super(R.layout.item_select_services_sub, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryMineOrderListBean.DataBean.RecordsBean.OrderGoodsDtoListBean item) {
        helper.setText(R.id.tvName, item.getServiceName());
        //选中     01
        if ("01".equals(item.getStatus())) {
            helper.setTextColor(R.id.tvName, Color.parseColor("#F43A4F"));
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_a50_15dp_radius_border);
        } else {
            helper.setTextColor(R.id.tvName, Color.parseColor("#B2B2B2"));
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_4f8_15dp_radius);
        }
    }
}
