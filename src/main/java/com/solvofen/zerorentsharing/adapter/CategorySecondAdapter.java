/*
 * Binds second-level category product records to rows showing a title, a picture, a price split
 * across tvPrice and tvUnit, optional label tags and a condition label.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 二级类目列表
 */
public class CategorySecondAdapter extends BaseQuickAdapter<QueryProductListBean.RecordsBean, BaseViewHolder> {
    public CategorySecondAdapter(List<QueryProductListBean.RecordsBean> data) {
        super(R.layout.item_category_second, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductListBean.RecordsBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        helper.setText(R.id.tvTitle, item.getName());
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
        helper.setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getLowestSalePrice()), "."));

        // tvUnit is a literal "." followed by what stringBehindToStr returns for getDouble of the
        // lowest sale price. Unlike the tab product rows, no per-day suffix is added.
        helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getLowestSalePrice()), "."));
        TagFlowLayout recyclerView = helper.getView(R.id.rvLabels);
        List<String> labels = item.getLabels();
        // A new TagLabelAdapter is built on every bind. With null or empty labels, the tag area
        // becomes INVISIBLE and keeps its space.
        if (labels != null && !labels.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new TagLabelAdapter(labels));
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // Degree 0 shows "全新". A degree n of 1 or more reads ConstantUtils.oldNewDegree[n - 1], so
        // degree 2 reads index 1.
        String newDegree = item.getOldNewDegree() == 0 ? "全新" : ConstantUtils.oldNewDegree[item.getOldNewDegree() - 1];
        helper.setText(R.id.tvOldNewDegree, newDegree);
    }
}
