/*
 * Draws a row of category title tabs in which the tab at position clickPos is drawn as selected.
 * Callers set buttonColor and bigColor as hex colour strings, and convert parses them with
 * Color.parseColor on every bind. setClickPos does not notify the adapter, so a new selection
 * shows only after the rows are rebound.
 */
package com.solvofen.zerorentsharing.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.BannerBeanList;

import java.util.List;

public class BannerCategoryTitleAdapter2 extends BaseQuickAdapter<BannerBeanList, BaseViewHolder> {
    public BannerCategoryTitleAdapter2(List<BannerBeanList> data) {
        super(R.layout.item_product_category_title_2, data);
    }

    /**
     * Defaults to 0, so the first tab is drawn as selected until a caller sets another position.
     */
    private int clickPos;

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    private String buttonColor;
    @Override
    protected void convert(BaseViewHolder helper, BannerBeanList item) {
        helper.setText(R.id.tvTitle, item.getName());

        // For the selected tab, the rounded shape is filled with buttonColor, or "#ffffff" when
        // that is empty, and used as tvTitle's background.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.shape_bg_fff_4dp_radius);
            if (clickPos == helper.getAbsoluteAdapterPosition()) {
                gradientDrawable.setColor(Color.parseColor(TextUtils.isEmpty(getButtonColor())?"#ffffff":getButtonColor()));
                helper.setBackgroundRes(R.id.tvTitle,R.drawable.shape_bg_fff_4dp_radius);
                // If bigColor is empty, the selected tab's text falls back to "#121121".
                helper.setTextColor(R.id.tvTitle, Color.parseColor(TextUtils.isEmpty(bigColor)?"#121121":bigColor));

            } else {
                // Unselected tabs get a fully transparent background. Their text takes
                // buttonColor, or "#121121" when that is empty, so a set buttonColor colours
                // unselected text the same as the selected tab's fill.
                helper.setTextColor(R.id.tvTitle, Color.parseColor(TextUtils.isEmpty(getButtonColor())?"#121121":getButtonColor()))
                        .setBackgroundColor(R.id.tvTitle, Color.parseColor("#00000000"));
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

    private String bigColor;

}
