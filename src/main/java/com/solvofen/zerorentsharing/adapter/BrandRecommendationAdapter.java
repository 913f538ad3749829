/*
 * Binds brand recommendation entries from the index action data to item_brand_recommendation rows,
 * each showing a product picture and its lowest sale price.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

/**
 * 品牌推荐
 */
public class BrandRecommendationAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean, BaseViewHolder> {
    public BrandRecommendationAdapter(List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> data) {
        super(R.layout.item_brand_recommendation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item) {
        ImageView ivBrandRecommendation = helper.getView(R.id.ivBrandRecommendation);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivBrandRecommendation);
        // The lowest sale price goes straight to setText with no unit or formatting added. The
        // category adapters, by contrast, split their prices around a ".".
        helper.setText(R.id.tvPrice, item.getLowestSalePrice());

    }
}
