/*
 * Renders ExtensionBean titles as selectable pills. It reuses the item_draw_category_list layout
 * and the same checked and unchecked drawables and colors as the category list.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.ExtensionBean;

import java.util.List;

/**
 * @描述 续租adapter
 */
public class ExtensionListAdapter extends BaseQuickAdapter<ExtensionBean, BaseViewHolder> {

    public ExtensionListAdapter(@Nullable List<ExtensionBean> data) {
        super(R.layout.item_draw_category_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionBean item) {
        // The checked flag alone decides the style. The caller flips it on the beans and
        // refreshes, and both branches reset the view for recycled rows.
        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_a4f_16dp_radius);
            helper.setTextColor(R.id.tvName, Color.parseColor("#F43A4F"));
        } else {
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_bg_4f8_16dp_radius);
            helper.setTextColor(R.id.tvName, Color.parseColor("#606060"));

        }
        helper.setText(R.id.tvName, item.getTitle());

    }

}
