package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Binds one product card under a strict-selection tab: product name, image, and the sale price
 * split into a whole part in tvPrice and a fractional part plus unit in tvUnit.
 */
public class TabProductAdapter extends BaseQuickAdapter<QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean, BaseViewHolder> {

    public TabProductAdapter(@Nullable List<QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean> data) {
        super(R.layout.item_tab_product, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean item) {
        // As in ShopDetailAdapter, the whole part is cut at the "." from String.valueOf(sale),
        // while the fraction comes from StringUtils.getDouble(sale). The two views must be read
        // together to show the full price.
        helper.setText(R.id.tvTitle, item.getProductName())
                .setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getSale()), "."));
        helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getSale()), ".")+"元/天");
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
    }
}
