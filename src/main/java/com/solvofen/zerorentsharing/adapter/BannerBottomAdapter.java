/*
 * Fills each row of the bottom banner list with one picture, loaded from the item's pic URL into
 * ivTop through GlideEngine. It reuses the top banner's row layout and differs from
 * BannerTopAdapter only in its bean type and in reading pic instead of imgUrl.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryBannerBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class BannerBottomAdapter extends BaseQuickAdapter<QueryBannerBean.TopicBean.BottomBean, BaseViewHolder> {

    public BannerBottomAdapter(List<QueryBannerBean.TopicBean.BottomBean> data) {
        super(R.layout.item_banner_top_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryBannerBean.TopicBean.BottomBean item) {

        ImageView ivTop = helper.getView(R.id.ivTop);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getPic(), ivTop);
    }
}
