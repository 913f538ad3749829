/*
 * Binds product list records into item_product_list rows with title, condition, price, minimum
 * rent cycle and picture. The lowest sale price is shown across two views, tvPrice and tvUnit.
 * Each view gets its text from a StringUtils helper with "." as the separator, and tvUnit ends in
 * "元/天".
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<QueryProductListBean.RecordsBean, BaseViewHolder> {
    public ProductListAdapter(@Nullable List<QueryProductListBean.RecordsBean> data) {
        super(R.layout.item_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductListBean.RecordsBean item) {
        // The degree is read once so that both the zero check and the array index below use the
        // same value.
        int oldNewDegree=item.getOldNewDegree();
        // Degree 0 shows "全新"; a value n reads ConstantUtils.oldNewDegree[n - 1], so 1 selects
        // element 0.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvOldNewDegree, oldNewDegree==0?"全新":ConstantUtils.oldNewDegree[oldNewDegree-1])
                .setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getLowestSalePrice()),"."));
        // The "." is prepended here and "元/天" appended, so tvUnit reads as the per-day tail of the
        // price shown in tvPrice.
        helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getLowestSalePrice()), ".")+"元/天");
        // The empty-string prefix forces string concatenation, so a minimum cycle of 7 shows
        // "7天起租".
        helper.setText(R.id.tvMinRentCycle, "" + item.getMinRentCycle()+"天起租");
        ImageView ivPic = (ImageView) helper.getView(R.id.ivPic);
        // The picture loads with the adapter's mContext rather than a context stored by this
        // class.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getSrc(), ivPic);
    }
}
