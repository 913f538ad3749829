/*
 * Renders each hot-rent entry with its keyword label and a horizontal nested list of products
 * through SubHotAdapter. For each bound row with products, it installs a fresh horizontal
 * LinearLayoutManager and adapter. It relays taps in that nested list to the MyOnItemClickListener
 * given to setOnItemClick. Rows with a null or empty product list get a null adapter, which clears
 * what a recycled row showed before.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.widget.MyOnItemClickListener;

import java.util.List;

public class HotRentExplodesAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean, BaseViewHolder> {
    /**
     * Target for nested product clicks. It must be set through setOnItemClick before products can
     * be tapped, because the relay calls it directly.
     */
    private MyOnItemClickListener onItemClickListener;

    public HotRentExplodesAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean> data) {

        super(R.layout.item_hot_rent_explodes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean item) {
        List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> shopProductAddReqDtos = item.getShopProductAddReqDtos();
        // Only a non-empty product list builds the nested list. Otherwise the else branch clears
        // it.
        if (shopProductAddReqDtos != null && !shopProductAddReqDtos.isEmpty()) {
            //二级商品列表
            RecyclerView rvHotRentExplodes = helper.getView(R.id.rvHotRentExplodes);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvHotRentExplodes.setLayoutManager(linearLayoutManager);
            SubHotAdapter subHotAdapter = new SubHotAdapter(shopProductAddReqDtos);
            rvHotRentExplodes.setAdapter(subHotAdapter);
            subHotAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // adapter here is the SubHotAdapter, and position counts within that entry's
                    // products. The listener should read the tapped item from the adapter it
                    // receives, not from this adapter's data.
                    onItemClickListener.onItemClickListener(adapter, view, position);
                }
            });
        } else {
            RecyclerView rvHotRentExplodes = helper.getView(R.id.rvHotRentExplodes);
            rvHotRentExplodes.setAdapter(null);
        }
        helper.setText(R.id.tvLabel, item.getKeyWord());

    }

    /**
     * Stores the listener used by every nested list bound after this call and by those already
     * bound, since each relay reads the field at tap time.
     */
    public void setOnItemClick(MyOnItemClickListener myOnItemClickListener) {
        onItemClickListener = myOnItemClickListener;

    }
}
