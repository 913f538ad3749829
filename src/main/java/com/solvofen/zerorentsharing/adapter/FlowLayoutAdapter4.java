/*
 * Shows the user's search-word history as tags. It keeps its own list field, so updateData can
 * replace the history and redraw. getCount and getItem read that field, and getView shows each
 * bean's word.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @描述 流式布局 搜索词历史
 */
public class FlowLayoutAdapter4 extends TagAdapter<QueryUserWordHistoryBean.DataBean> {
    /**
     * The list read by getCount and getItem. It starts as the constructor's list and is replaced
     * by updateData.
     */
    private  List<QueryUserWordHistoryBean.DataBean> list;
    public FlowLayoutAdapter4(List<QueryUserWordHistoryBean.DataBean> datas) {
        super(datas);
        this.list = datas;
    }

    @Override
    public int getCount() {
        // A null list yields zero tags instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public QueryUserWordHistoryBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, QueryUserWordHistoryBean.DataBean temp) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout_default, null);
        TextView tvFlow = view.findViewById(R.id.tv_flow);
        tvFlow.setText(temp.getWord());
        return view;
    }

    /**
     * Replaces the list that getCount and getItem read, then calls notifyDataChanged so the
     * FlowLayout rebuilds its tags.
     */
    public void updateData(List<QueryUserWordHistoryBean.DataBean> list){
        this.list=list;
        notifyDataChanged();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position,view);

    }
}
