/*
 * Binds a shop list entry: the shop name goes into tvShopName, and the logo is loaded from its
 * source into ivShopLogo through GlideEngine using the adapter's mContext.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryShopListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<QueryShopListBean, BaseViewHolder> {

    public ShopListAdapter(@Nullable List<QueryShopListBean> data) {
        super(R.layout.item_shop_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryShopListBean item) {
        helper.setText(R.id.tvShopName, item.getName());
        ImageView ivShopLogo = helper.getView(R.id.ivShopLogo);
        GlideEngine.createGlideEngine().loadImage(mContext,item.getLogo(),ivShopLogo);
    }
}
