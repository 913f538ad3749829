/*
 * Binds each keyword row of a home-page column: the keyword goes into tvLabel, and the row's
 * product list fills a nested horizontal RecyclerView driven by SubSecondHandMobileAdapter. Every
 * bind builds a new LinearLayoutManager and a new inner adapter, so a recycled row never shows
 * another row's products. Clicks on nested products all go to the single MyOnItemClickListener
 * stored by setOnItemClick, which is shared by every row.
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SecondHandMobileAdapter extends BaseQuickAdapter<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean, BaseViewHolder> {

    /**
     * Read only when a nested item is clicked, not when a row is bound, so a listener set after
     * binding still receives clicks.
     */
    private MyOnItemClickListener onItemClickListener;

    public SecondHandMobileAdapter(@Nullable List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean> data) {
        super(R.layout.item_second_hand_mobile, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean item) {
        helper.setText(R.id.tvLabel, item.getKeyWord());
        List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> shopProductAddReqDtos =
                item.getShopProductAddReqDtos();
        // The nested list is set up only when the row has products. With null or empty products,
        // the inner adapter of rbSubRecycleView is cleared on this pass.
        RecyclerView rbSubRecycleView = helper.getView(R.id.rbSubRecycleView);
        if (null != shopProductAddReqDtos && !shopProductAddReqDtos.isEmpty()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rbSubRecycleView.setLayoutManager(linearLayoutManager);
            SubSecondHandMobileAdapter subSecondHandMobileAdapter =
                    new SubSecondHandMobileAdapter(shopProductAddReqDtos);
            rbSubRecycleView.setAdapter(subSecondHandMobileAdapter);
            // The position passed on is the index within this row's product list, not within the
            // outer list. The inner adapter is passed along so the receiver can look up the
            // clicked product from it.
            subSecondHandMobileAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickListener.onItemClickListener(adapter,view,position);
                }
            });
        } else {
            rbSubRecycleView.setAdapter(null);
        }

    }

    /**
     * Replaces any earlier listener; rows that are already bound pick up the new one on their next
     * click.
     */
    public void setOnItemClick(MyOnItemClickListener itemClickListener){
        this.onItemClickListener=itemClickListener;
    }
}
