/*
 * Binds each product inside a SecondHandMobileAdapter row: image from src, title, and a daily
 * price string. Clicks on these items are wired by SecondHandMobileAdapter, which forwards them to
 * its shared listener.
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

public class SubSecondHandMobileAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean, BaseViewHolder> {

    public SubSecondHandMobileAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> data) {
        super(R.layout.item_sub_second_mobile_hot, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
        // The price is concatenated unformatted between ￥ and 元/天, so a double 12.0 would show
        // ￥12.0元/天.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvSubTitle, "￥" + item.getLowestSalePrice() + "元/天");
    }
}
