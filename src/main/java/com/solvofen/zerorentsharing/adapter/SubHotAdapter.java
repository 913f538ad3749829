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

/**
 * Binds one hot product inside a home-page column of the TpTwo type. The image is loaded from src,
 * and the card shows the title and a daily price string.
 */
public class SubHotAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean, BaseViewHolder> {

    public SubHotAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> data) {
        super(R.layout.item_sub_hot, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item) {
        ImageView ivHotPic = helper.getView(R.id.ivHotPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivHotPic);
        // The price goes between ￥ and 元/天 through plain concatenation, with no formatting. The
        // suffix here differs from the /天 used in SubHorizontalProductAdapter.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvSubTitle, "￥" + item.getLowestSalePrice() + "元/天");
    }
}
