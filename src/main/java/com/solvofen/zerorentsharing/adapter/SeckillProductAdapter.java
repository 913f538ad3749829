/*
 * Shows the day's flash-sale products, each row with the product name, the sale value as plain
 * text and the product picture loaded through GlideEngine.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class SeckillProductAdapter extends BaseQuickAdapter<QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean, BaseViewHolder> {
    public SeckillProductAdapter(@Nullable List<QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean> data) {
        super(R.layout.item_seckill_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean item) {
        // The "" prefix turns the sale value into text without any formatting.
        helper.setText(R.id.tvTitle, item.getProductName())
                .setText(R.id.tvPrice, "" + item.getSale());
        ImageView ivPic = helper.getView(R.id.ivProductPic);
        // Loaded with the adapter's mContext into the ivProductPic view.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
    }
}
