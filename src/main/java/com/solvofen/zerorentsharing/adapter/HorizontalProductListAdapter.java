/*
 * Renders each first-column entry as a row with a background image and a horizontal nested
 * RecyclerView of its products. For every bound row that has products, convert builds a new
 * horizontal LinearLayoutManager and SubHorizontalProductAdapter. Taps inside that nested list are
 * forwarded to the MyOnItemClickListener given through setOnItemClick, together with the nested
 * adapter and position. layoutCheckMore is registered as a child click target on this adapter.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.widget.MyOnItemClickListener;

import java.util.List;

/**
 * @描述 水平方向的sub列表adapter
 */
public class HorizontalProductListAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean, BaseViewHolder> {
    /**
     * Receives clicks from the nested product lists. It must be set through setOnItemClick before
     * products are tapped, because the forwarding code calls it directly.
     */
    private MyOnItemClickListener onItemClickListener;

    public HorizontalProductListAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> data) {
        super(R.layout.item_horizontal_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean item) {
        List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> shopProductAddReqDtos = item.getShopProductAddReqDtos();
        // Rows without products get a null adapter, so a recycled row stops showing the previous
        // entry's products.
        if (shopProductAddReqDtos != null && !shopProductAddReqDtos.isEmpty()) {
            //二级商品列表
            RecyclerView rvSubHorizontal = helper.getView(R.id.rvSubHorizontal);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvSubHorizontal.setLayoutManager(linearLayoutManager);
            // A new nested adapter is made on each bind. The position later passed on counts
            // within this entry's product list, not within this adapter's rows.
            SubHorizontalProductAdapter subHorizontalProductAdapter = new SubHorizontalProductAdapter(shopProductAddReqDtos);
            rvSubHorizontal.setAdapter(subHorizontalProductAdapter);
            subHorizontalProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickListener.onItemClickListener(adapter, view, position);
                }
            });
        } else {
            RecyclerView rvSubHorizontal = helper.getView(R.id.rvSubHorizontal);
            rvSubHorizontal.setAdapter(null);
        }
        helper.addOnClickListener(R.id.layoutCheckMore);
        ImageView ivBackIcon = helper.getView(R.id.ivBackIcon);
        // The entry's background icon is loaded into ivBackIcon through GlideEngine.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getBackgIocn(), ivBackIcon);



    }

    public void setOnItemClick(MyOnItemClickListener myOnItemClickListener) {
        this.onItemClickListener = myOnItemClickListener;
    }
}
