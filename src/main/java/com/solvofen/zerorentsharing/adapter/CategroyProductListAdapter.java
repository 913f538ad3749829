/*
 * Lists tab products in a draggable adapter where position 0 is a different kind of row. That row
 * shows only a local image resource from getImgTmp. Every other position hides that image and
 * shows the product card with name, picture, price, labels and condition. Both branches set the
 * visibility of both views, because a recycled holder may last have served the other kind of row.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CategroyProductListAdapter extends BaseItemDraggableAdapter<QueryIndexTabProductListBean.ProductsBean.RecordsBean, BaseViewHolder> {


    public CategroyProductListAdapter(List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> data) {
        super(R.layout.item_category_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexTabProductListBean.ProductsBean.RecordsBean item) {

        LinearLayout layoutProductContainer = helper.getView(R.id.layoutProductContainer);
        ImageView ivProductPic = helper.getView(R.id.ivProductPic);
        ImageView ivPic = helper.getView(R.id.ivPic);
        if (helper.getAbsoluteAdapterPosition() == 0) {

            try {
                ivProductPic.setVisibility(View.VISIBLE);
                layoutProductContainer.setVisibility(View.GONE);
                // Only a positive resource id is applied. A value of 0 or less leaves whatever
                // image the holder last showed.
                if (item.getImgTmp() > 0) {
                    ivProductPic.setImageResource(item.getImgTmp());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ivProductPic.setVisibility(View.GONE);
            layoutProductContainer.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, item.getProductName());
            // tvTitle repeats the product name with eight leading spaces, while tvName holds the
            // plain name.
            helper.setText(R.id.tvTitle, "        " + item.getProductName());
            GlideEngine.createGlideEngine().loadImage(mContext, item.getImage(), ivPic);

            helper.setText(R.id.tvPrice, StringUtils.stringFrontToString(item.getPrice(), "."));
            // The price is a string here. tvPrice gets what stringFrontToString returns for it and
            // ".". tvUnit gets "." plus stringBehindToStr of the parsed and getDouble-formatted
            // value, followed by "/天".
            helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(Double.parseDouble(item.getPrice())), ".") + "/天");
            TagFlowLayout recyclerView = helper.getView(R.id.rvLabels);
            List<String> labels = item.getLabels();
            // Unlike CategorySecondAdapter, null or empty labels hide the tag area with GONE, so
            // the row gives up that space.
            if (labels != null && !labels.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new TagLabelAdapter(labels));
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // oldNewDegree is a numeric string: 0 means "全新", n reads oldNewDegree[n - 1]; an
            // empty value leaves tvOldNewDegree untouched.
            if (!StringUtils.isEmpty(item.getOldNewDegree())) {
                int oldNewDegree = Integer.valueOf(item.getOldNewDegree());
                helper.setText(R.id.tvOldNewDegree, oldNewDegree == 0 ? "全新" : ConstantUtils.oldNewDegree[oldNewDegree - 1]);
            }
        }


    }
}
