/*
 * Binds tab product items to item_tab_product rows: a title, a price split across two text views,
 * and a picture loaded from the item's image URL through GlideEngine.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.BannerBeanList;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class BannerTabProductAdapter extends BaseQuickAdapter<BannerBeanList.SubData, BaseViewHolder> {
    public BannerTabProductAdapter(List<BannerBeanList.SubData> data) {
        super(R.layout.item_tab_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBeanList.SubData item) {
        helper.setText(R.id.tvTitle, item.getProductName())
                .setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getPrice()),"."))
        ;

        // tvUnit always starts with a literal "." and ends with "元/天". Between them goes whatever
        // stringBehindToStr returns for getDouble(price). tvPrice above holds what
        // stringFrontToString returns for the same price and ".".
        helper.setText(R.id.tvUnit,"."+StringUtils.stringBehindToStr(StringUtils.getDouble(item.getPrice()),".")+"元/天");
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getImage(), ivPic);
    }
}
