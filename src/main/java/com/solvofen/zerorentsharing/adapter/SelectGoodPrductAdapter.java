/*
 * Shows each selected-goods product as a single image loaded from its image source through
 * GlideEngine. This adapter binds no text and no click handling.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/*选中好物*/
public class SelectGoodPrductAdapter extends BaseQuickAdapter<QuerySelectGoodProductListBean.DataBean, BaseViewHolder> {

    public SelectGoodPrductAdapter(@Nullable List<QuerySelectGoodProductListBean.DataBean> data) {
        super(R.layout.item_select_good_product, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QuerySelectGoodProductListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // mContext is the context held by BaseQuickAdapter. Each bind asks createGlideEngine for
        // an engine and loads the image into this row's view.
        GlideEngine.createGlideEngine().loadImage(mContext,item.getImgSrc(),imageView);
    }
}
