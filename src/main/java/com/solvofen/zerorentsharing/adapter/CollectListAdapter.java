/*
 * Binds collected product records to item_collect_list rows: a name, a picture loaded from the
 * image URL through GlideEngine, and one price line that also carries the condition.
 */
package com.solvofen.zerorentsharing.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<QueryMineCollectBean.DataBean, BaseViewHolder> {
    public CollectListAdapter(List<QueryMineCollectBean.DataBean> data) {
        super(R.layout.item_collect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMineCollectBean.DataBean item) {

        helper.setText(R.id.tvProductName, item.getName());
        ImageView ivPic = helper.getView(R.id.imageView);
        // Degree 0 gives "全新"; any other degree reads ConstantUtils.oldNewDegree[degree - 1]. For
        // example, min price 5 and degree 1 give "￥5/天 | " followed by oldNewDegree[0].
        String rate = item.getOldNewDegree() == 0 ? "全新" : ConstantUtils.oldNewDegree[item.getOldNewDegree() - 1];
        String picUrl = item.getImage();
        GlideEngine.createGlideEngine().loadImage(mContext, picUrl, ivPic);
        helper.setText(R.id.tvPrice, "￥" + item.getMinPrice() + "/天" + " | " + rate);

    }
}
