/*
 * Binds one product card in a horizontal strip of home-page column products. The image is loaded
 * from src, and the card shows the title and a daily price built by plain string concatenation.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SubHorizontalProductAdapter
        extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean,
        BaseViewHolder> {

    public SubHorizontalProductAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> data) {
        super(R.layout.item_sub_horizontal_product, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean
                                   item) {
        ImageView ivProductPic = helper.getView(R.id.ivProductPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivProductPic);
        // The price is appended as-is between the ￥ prefix and the /天 suffix, with no rounding.
        // Its text is whatever Java string conversion gives the getter's value, so a double 3.5
        // would show ￥3.5/天.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, "￥"+item.getLowestSalePrice()+"/天");
    }
}
