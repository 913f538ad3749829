/*
 * Binds coupon-filtered product records into the same item_product_list layout as the general
 * product list. The minimum price is split across tvPrice and tvUnit through StringUtils with "."
 * as separator, and tvUnit ends in "元/天". The picture comes from the record's image field.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;

import java.util.List;

public class ProductListByCouponIdAdapter extends BaseQuickAdapter<QueryProductListByCouponIdBean.DataBean.RecordsBean, BaseViewHolder> {
    public ProductListByCouponIdAdapter(@Nullable List<QueryProductListByCouponIdBean.DataBean.RecordsBean> data) {
        super(R.layout.item_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryProductListByCouponIdBean.DataBean.RecordsBean item) {
        int oldNewDegree=item.getOldNewDegree();
        // Condition 0 shows "全新". A value n reads ConstantUtils.oldNewDegree[n - 1], so 2 shows
        // the array's second element.
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvOldNewDegree, item.getOldNewDegree()==0?"全新":ConstantUtils.oldNewDegree[oldNewDegree-1])
                .setText(R.id.tvPrice, StringUtils.stringFrontToString(String.valueOf(item.getMinPrice()),"."));
        helper.setText(R.id.tvUnit, "." + StringUtils.stringBehindToStr(StringUtils.getDouble(item.getMinPrice()), ".")+"元/天");
        // The leading "" turns the cycle into text, so 30 shows "30天起租".
        helper.setText(R.id.tvMinRentCycle, "" + item.getMinRentCycle()+"天起租");
        ImageView ivPic = (ImageView) helper.getView(R.id.ivPic);
        // Loaded with the adapter's mContext into the cached ivPic view.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getImage(), ivPic);
    }
}
