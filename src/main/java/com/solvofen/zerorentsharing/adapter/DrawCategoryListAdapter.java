/*
 * Shows each category bean's name as a pill in item_draw_category_list, with the background
 * drawable and text color chosen by the bean's checked flag.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;

import java.util.List;

/**
 * @描述 设备分类的adapter
 */
public class DrawCategoryListAdapter extends BaseQuickAdapter<QueryProductCategoryBean.CategoryBean, BaseViewHolder> {

    public DrawCategoryListAdapter(@Nullable List<QueryProductCategoryBean.CategoryBean> data) {
        super(R.layout.item_draw_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductCategoryBean.CategoryBean item) {
        // Only isChecked is read here. To move the highlight, the screen must change the flags on
        // the beans and refresh the list. Both branches set the full style so recycled rows are
        // reset.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_a4f_16dp_radius);
            helper.setTextColor(R.id.tvName, Color.parseColor("#F43A4F"));
        } else {
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_4f8_16dp_radius);
            helper.setTextColor(R.id.tvName, Color.parseColor("#606060"));

        }
        helper.setText(R.id.tvName, item.getName());

    }
}
