/*
 * Binds product categories to item_category_right_list rows, each with a name and an icon loaded
 * through GlideEngine. It uses the same CategoryBean type as CategoryLeftListAdapter, so one
 * category list can feed both sides. Unlike the left list, it keeps no selection state.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class CategoryRightListAdapter extends BaseQuickAdapter<QueryProductCategoryBean.CategoryBean, BaseViewHolder> {
    public CategoryRightListAdapter(List<QueryProductCategoryBean.CategoryBean> data) {
        super(R.layout.item_category_right_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductCategoryBean.CategoryBean item) {
        helper.setText(R.id.tvProductName, item.getName());
        ImageView ivProductPic = helper.getView(R.id.ivProductPic);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getIcon(), ivProductPic);

    }
}
