/*
 * Shows rental-period choices as tags, each reading the bean's day count plus 天. It keeps its own
 * list so updateData can swap the choices and redraw. getCount and getItem read that list rather
 * than the one passed to super.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @描述 流式布局
 */
public class FlowLayoutAdapter2 extends TagAdapter<QueryProductDetailBean.ProductSkusesBean.CycsBean> {
    /**
     * The list that the tag layout actually reads through getCount and getItem. updateData
     * replaces this reference, not the list given to super.
     */
    private  List<QueryProductDetailBean.ProductSkusesBean.CycsBean> list;
    public void updateData(List<QueryProductDetailBean.ProductSkusesBean.CycsBean> list){
        this.list=list;
        // notifyDataChanged makes the attached FlowLayout rebuild its tags from the new list.
        // Passing null shows zero tags.
        notifyDataChanged();

    }

    public FlowLayoutAdapter2(List<QueryProductDetailBean.ProductSkusesBean.CycsBean> datas) {
        super(datas);
        this.list = datas;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public QueryProductDetailBean.ProductSkusesBean.CycsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, QueryProductDetailBean.ProductSkusesBean.CycsBean mTitles) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout, null);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        // A cycle of 30 days reads 30天.
        tvFlow.setText(mTitles.getDays()+"天");
        return view;
    }

}
