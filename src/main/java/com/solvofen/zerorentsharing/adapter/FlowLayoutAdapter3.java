/*
 * Turns a list of plain strings into tags inflated from item_flow_layout_default, each showing its
 * string unchanged.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @描述 流式布局
 */
public class FlowLayoutAdapter3 extends TagAdapter<String> {
    public FlowLayoutAdapter3(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String temp) {
        // A fresh view is built per call with a null parent, and the FlowLayout attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout_default, null);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        tvFlow.setText(temp);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // Keeps only the base selection behaviour.
        super.onSelected(position,view);

    }
}
