/*
 * Binds a shop's product card with its name, its image and its lowest daily price. The price is
 * split into a whole part in tvPrice and a fractional part plus unit in tvUnit.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShopDetailAdapter extends BaseQuickAdapter<QueryShopDetailBean.ProductPageBean.RecordsBean, BaseViewHolder> {

    public ShopDetailAdapter(@Nullable List<QueryShopDetailBean.ProductPageBean.RecordsBean> data) {
        super(R.layout.item_shop_detail, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryShopDetailBean.ProductPageBean.RecordsBean item) {
        // The whole part is cut from String.valueOf(price) at the ".", while the fractional part
        // in tvUnit is cut from StringUtils.getDouble(price). Changing either formatting changes
        // only its own half of the displayed price.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getLowestSalePrice()), "."));
        helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getLowestSalePrice()), ".")+"元/天");
        ImageView ivPic = helper.getView(R.id.ivPic);
        // The image is loaded from the record's src into ivPic through GlideEngine, using the
        // adapter's mContext.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
    }
}
