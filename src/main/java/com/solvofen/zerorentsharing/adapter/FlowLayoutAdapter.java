/*
 * Supplies FlowLayout tag views from product spec beans. Each tag is inflated from
 * item_flow_layout and shows the bean's getPlatformSpecValue.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.SelectProductParamsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @描述 流式布局
 */
public class FlowLayoutAdapter extends TagAdapter<SelectProductParamsBean> {

    public FlowLayoutAdapter(List<SelectProductParamsBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, SelectProductParamsBean mTitles) {
        // A new view is inflated on every call with a null parent, because FlowLayout attaches the
        // returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout, null);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        tvFlow.setText( mTitles.getPlatformSpecValue());
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
       // Selection handling is left entirely to the base TagAdapter.
       super.onSelected(position,view);

    }
}
