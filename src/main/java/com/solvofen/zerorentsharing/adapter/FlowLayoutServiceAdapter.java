/*
 * Lists repair-service options as tags showing the name and price. It restyles a tag's text
 * background, icon and text color when the FlowLayout reports it selected or unselected.
 * onSelected and unSelected form the pair that keeps the look in step with selection. Both call
 * super first, so the base TagAdapter handling still runs.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @描述 流式布局
 */
public class FlowLayoutServiceAdapter extends TagAdapter<QueryProductDetailBean.RepairOrderCofigsBean> {

    public FlowLayoutServiceAdapter(List<QueryProductDetailBean.RepairOrderCofigsBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, QueryProductDetailBean.RepairOrderCofigsBean mTitles) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout_service, null);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        // A service with price 99 reads as its name followed by ￥99.
        tvFlow.setText( mTitles.getName()+" ￥"+mTitles.getPrice());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position,view);
        // view is the tag returned by getView, so these ids come from item_flow_layout_service.
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        ImageView ivServerIcon = view.findViewById(R.id.ivServerIcon);
        tvFlow.setBackgroundResource(R.drawable.shape_bg_4ff_17dp_radius);
        ivServerIcon.setImageResource(R.mipmap.icon_xuanzhon_zhixuanfuw);
        tvFlow.setTextColor(Color.parseColor("#3F5EFF"));

    }
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position,view);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        ImageView ivServerIcon = view.findViewById(R.id.ivServerIcon);
        // Restores the unselected icon, background and text color. A tag's look before any
        // selection event comes from its layout, since getView only sets the text.
        ivServerIcon.setImageResource(R.mipmap.icon_meixuanzhon_zhixuanfuw);
        tvFlow.setBackgroundResource(R.drawable.shape_bg_aea_17dp_radius);
        tvFlow.setTextColor(Color.parseColor("#222222"));
    }
}
