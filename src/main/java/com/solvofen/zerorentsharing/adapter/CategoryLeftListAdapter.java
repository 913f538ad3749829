/*
 * Drives the left-hand category list, in which the row at index clickPost is highlighted.
 * setClickPost stores the index and calls notifyDataSetChanged, so every visible row rebinds and
 * convert restyles the old and new selection in one pass.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;

import java.util.List;

public class CategoryLeftListAdapter extends BaseQuickAdapter<QueryProductCategoryBean.CategoryBean, BaseViewHolder> {

    /**
     * Starts at 0, which highlights the first row. It is compared with each holder's absolute
     * adapter position.
     */
    private int clickPost;

    public int getClickPost() {
        return clickPost;
    }

    public void setClickPost(int clickPost) {
        this.clickPost = clickPost;
        notifyDataSetChanged();
    }

    public CategoryLeftListAdapter(List<QueryProductCategoryBean.CategoryBean> data) {
        super(R.layout.item_category_let_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductCategoryBean.CategoryBean item) {
        View viewLine = helper.getView(R.id.viewLine);
        TextView tvCategoryName = helper.getView(R.id.tvCategoryName);
        // The selected row shows its indicator line, dark "#121121" text, and 16sp bold. Other
        // rows get an INVISIBLE line, which keeps its space, and 14sp normal text; this branch
        // does not set a text colour.
        if (clickPost == helper.getAbsoluteAdapterPosition()) {
            viewLine.setVisibility(View.VISIBLE);
            tvCategoryName.setTextColor(Color.parseColor("#121121"));
            tvCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tvCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            viewLine.setVisibility(View.INVISIBLE);
            tvCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvCategoryName.setText(item.getName());
    }
}
