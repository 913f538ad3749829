/*
 * Fills a draggable recommendation list in which the row at adapter position 0 acts as a header
 * picture and every other row is a product card. The header shows a local drawable resource from
 * the item. A card shows name, remote picture, price split across tvPrice and tvUnit at ".", and a
 * TagFlowLayout of labels. Both branches set the visibility of the header view and the card
 * container, so one recycled view can serve either role.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RecommendProductListAdapter extends BaseItemDraggableAdapter<QueryRecommendProductBean.ProductsBean, BaseViewHolder> {
    public RecommendProductListAdapter(@Nullable List<QueryRecommendProductBean.ProductsBean> data) {
        super(R.layout.item_recommend_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRecommendProductBean.ProductsBean item) {
        LinearLayout layoutProductContainer = helper.getView(R.id.layoutProductContainer);
        ImageView ivProductPic = helper.getView(R.id.ivProductPic);
        ImageView ivPic = helper.getView(R.id.ivPic);
        // The check uses the absolute adapter position, so whichever item is first gets the header
        // treatment, and its name, price and labels are never shown.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            // Any exception while switching views or setting the resource is only printed. The row
            // keeps whatever visibility had been applied before the failure.
            try {
                ivProductPic.setVisibility(View.VISIBLE);
                layoutProductContainer.setVisibility(View.GONE);
                helper.setImageResource(R.id.ivProductPic, item.getImageTmp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hiding the header view here undoes the header state a recycled row may still carry.
            ivProductPic.setVisibility(View.GONE);
            layoutProductContainer.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvTitle, item.getName());
            GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
            helper.setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getLowestSalePrice()), "."));
            helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getLowestSalePrice()), "."));
            TagFlowLayout rvLabels = helper.getView(R.id.rvLabels);
            List<String> labels = item.getLabels();
            // Null or empty labels hide the tag strip. Otherwise a new TagLabelAdapter is built on
            // every bind, so the strip always reflects the current item's labels.
            if (labels != null && !labels.isEmpty()) {
                rvLabels.setVisibility(View.VISIBLE);
                TagLabelAdapter tagLabelAdapter = new TagLabelAdapter(labels);
                rvLabels.setAdapter(tagLabelAdapter);
            } else {
                rvLabels.setVisibility(View.GONE);
            }
        }
    }
}
