/*
 * Fills each top banner row with one picture, loading the item's imgUrl into ivTop through
 * GlideEngine. It shares item_banner_top_layout with BannerBottomAdapter, so a change to that
 * layout affects both banner lists.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryBannerBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class BannerTopAdapter extends BaseQuickAdapter<QueryBannerBean.TopicBean.TopListBean, BaseViewHolder> {

    public BannerTopAdapter(List<QueryBannerBean.TopicBean.TopListBean> data) {
        super(R.layout.item_banner_top_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryBannerBean.TopicBean.TopListBean item) {

        ImageView ivTop = helper.getView(R.id.ivTop);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getImgUrl(), ivTop);
    }
}
