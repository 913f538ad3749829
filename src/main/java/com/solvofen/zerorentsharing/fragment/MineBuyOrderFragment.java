/*
 * Shows the user's order list in a vertical RecyclerView backed by MineOrderListAdapter. initView
 * builds the adapter over orderList, and since that list starts empty and nothing in this class
 * adds to it, the adapter shows an empty view carrying a no-orders message. No presenter or module
 * is created.
 */
package com.solvofen.zerorentsharing.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.MineOrderListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 我的购买、租赁订单
 */

public class MineBuyOrderFragment extends BaseMvpFragment {
    private MineOrderListAdapter orderListAdapter;
    /**
     * Starts empty; the adapter is created over this list.
     */
    private List<QueryMineOrderListBean.DataBean.RecordsBean> orderList = new ArrayList<>();

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_mine_buy_order;
    }

    @Override
    protected void initView() {
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        orderListAdapter = new MineOrderListAdapter(orderList);
        recyclerView.setAdapter(orderListAdapter);
        // Runs at init while the list holds no records, attaching the text view from getEmptyView
        // with a two-line message.
        if (orderList == null || orderList.isEmpty()) {
            orderList.clear();
            orderListAdapter.notifyDataSetChanged();
            orderListAdapter.setEmptyView(getEmptyView("当前暂无订单\n快去找心仪的商品下单吧"));
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initStep() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {

    }

}
