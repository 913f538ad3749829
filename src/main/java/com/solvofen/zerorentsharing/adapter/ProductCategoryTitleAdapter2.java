/*
 * Shows product label tabs whose titles come from each entry's label name. The row at clickPos
 * gets a white rounded background and text in the bigColor string. Other rows get dark text on a
 * transparent background. Both setters only store values, so the rows change on the next bind
 * after the adapter is refreshed.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;

import java.util.List;

public class ProductCategoryTitleAdapter2 extends BaseQuickAdapter<QueryStrictSelectionBean.DataBean.LableProductDtoListBean, BaseViewHolder> {
    private int clickPos = 0;
    /**
     * Color string handed to Color.parseColor for the selected tab, so it must be in a form that
     * method accepts, such as "#RRGGBB". Nothing in this class assigns it apart from setBigColor.
     */
    private String bigColor;

    public ProductCategoryTitleAdapter2(@Nullable List<QueryStrictSelectionBean.DataBean.LableProductDtoListBean> data) {
        super(R.layout.item_product_category_title_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryStrictSelectionBean.DataBean.LableProductDtoListBean item) {

        helper.setText(R.id.tvTitle, item.getLableDto().getLableName());
        if (clickPos == helper.getAbsoluteAdapterPosition()) {
            helper.setBackgroundRes(R.id.tvTitle, R.drawable.shape_bg_fff_4dp_radius);
            helper.setTextColor(R.id.tvTitle, Color.parseColor(bigColor));
        } else {
            helper.setTextColor(R.id.tvTitle, Color.parseColor("#121121"));
            // A transparent color replaces the rounded background so that a recycled row drops the
            // selected look.
            helper.setBackgroundColor(R.id.tvTitle, Color.parseColor("#00000000"));
        }
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public String getBigColor() {
        return bigColor;
    }

    public void setBigColor(String bigColor) {
        this.bigColor = bigColor;
    }
}
