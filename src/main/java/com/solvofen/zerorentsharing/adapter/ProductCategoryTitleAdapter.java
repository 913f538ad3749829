/*
 * Draws a tab strip of index categories in which the tab at clickPos is highlighted. convert
 * compares each row's adapter position with clickPos. A match gets a bold 16sp dark title and a
 * white subtitle on a rounded background, and every other row gets a regular 14sp grey title with
 * no subtitle background. setClickPos stores the new index and rebinds every row.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;

import java.util.List;

public class ProductCategoryTitleAdapter extends BaseQuickAdapter<QueryIndexActionListBean.TabListBean, BaseViewHolder> {
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab looks selected before any
     * click. An index matching no row leaves every tab plain.
     */
    private int clickPos = 0;

    public ProductCategoryTitleAdapter(@Nullable List<QueryIndexActionListBean.TabListBean> data) {
        super(R.layout.item_product_category_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.TabListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        if (clickPos == helper.getAbsoluteAdapterPosition()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSubTitle.setBackground(mContext.getDrawable(R.drawable.shape_bg_5ff_18dp_radius));

        } else {
            // Every property set in the selected branch is reset here, including clearing the
            // subtitle background. Without this, recycled rows would keep another tab's highlight.
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666));
            tvTitle.setTypeface(Typeface.DEFAULT);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_8b9));
            tvSubTitle.setBackground(null);
        }
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvSubTitle, item.getTitle());
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be rebound.
        notifyDataSetChanged();
    }
}
