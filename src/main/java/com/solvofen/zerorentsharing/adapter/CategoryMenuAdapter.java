/*
 * Binds category collection records to item_category_menu rows, each with an icon loaded from the
 * record's icon URL through GlideEngine and the record's name as its title. It holds no state and
 * registers no child clicks, so any tap handling comes from listeners the host attaches to the
 * adapter.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class CategoryMenuAdapter extends BaseQuickAdapter<QueryCategoryCollectionBean.DataBean.RecordsBean, BaseViewHolder> {
    public CategoryMenuAdapter(List<QueryCategoryCollectionBean.DataBean.RecordsBean> data) {
        super(R.layout.item_category_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCategoryCollectionBean.DataBean.RecordsBean item) {
        ImageView ivCategoryMenu = helper.getView(R.id.ivCategoryMenu);
        GlideEngine.createGlideEngine().loadImage(mContext, item.getIcon(), ivCategoryMenu);

        helper.setText(R.id.tvTitle, item.getName());
    }
}
