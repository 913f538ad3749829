/*
 * Shows one shop's name, logo and a two-column grid of its products, loaded ten at a time with
 * pull-down refresh and pull-up loading. Both gestures build a request from shopId and page and
 * pass it to the presenter. The answer arrives in onQueryShopDetailResult, which uses the
 * swipeLoadMore flag to decide which gesture to finish and whether to append or replace rows.
 * page, totalPage, swipeLoadMore and mList are shared by the gesture handlers and the result and
 * failure callbacks, so each request sets the flag before it is sent. The first load starts from
 * autoRefresh at the end of onCreate.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ShopDetailAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.contract.ShopDetailContract;
import com.solvofen.zerorentsharing.model.ShopDetailModel;
import com.solvofen.zerorentsharing.presenter.ShopDetailPresenter;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailActivity extends BaseActMvpActivity<ShopDetailModel, ShopDetailPresenter> implements ShopDetailContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.ivShopLogo)
    CircleImageView ivShopLogo;


    /**
     * Shop to show, taken from the "shopId" extra and sent with every page request.
     */
    private String shopId;

    /**
     * One-based page number sent as pageNumber; refresh resets it to 1 and load-more raises it.
     */
    private int page = 1;
    /**
     * Rows behind the adapter; the first page replaces them and later pages are appended.
     */
    private List<QueryShopDetailBean.ProductPageBean.RecordsBean> mList = new ArrayList<>();
    private ShopDetailAdapter adapter;
    private Context mConetxt;
    /**
     * Page count from the latest response; zero until the first response arrives.
     */
    private int totalPage;
    /**
     * True while the pending request is a load-more and false for a refresh.
     */
    private boolean swipeLoadMore;

    @Override
    protected void initView() {

    }

    @Override
    protected ShopDetailPresenter initPresenter() {
        return new ShopDetailPresenter(mConetxt, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ShopDetailModel();
    }

    @Override
    public void onSuccess() {

        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mConetxt, "加载中..");
    }

    /**
     * A failed load-more gives back its page increment, so if page 2 fails, page returns to 1 and
     * the next pull asks for page 2 again. Both header and footer are finished because either one
     * could be running.
     */
    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
        if (swipeLoadMore) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        setTitle("店铺");
        setLeftTextView("");
        showTitle();
        mConetxt = this;
        // Read before the refresh setup, because the automatic first refresh sends it.
        shopId = getIntent().getStringExtra("shopId");
        initRecycleView();
        initRefreshLayout();


    }

    /**
     * Pull-down refreshes and pull-up loads more, but loading more stays off while the content
     * does not fill the screen; the last step starts the first refresh.
     */
    private void initRefreshLayout() {
        //设置刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(mConetxt));
        //设置上拉加载更多与手动加载更多
        refreshLayout.setEnableLoadMore(true);
        //不允许自动加载
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        ClassicsFooter classicsFooter = new ClassicsFooter(mConetxt);
        int color = getResources().getColor(R.color.color_60);
        classicsFooter.setAccentColor(color);
        refreshLayout.setRefreshFooter(classicsFooter);

        //下拉刷新与上拉加载
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> refreshData());

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> loadMore());
        //第一次进入自动刷新
        refreshLayout.autoRefresh();

    }

    private void initRecycleView() {
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(mConetxt, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new ShopDetailAdapter(mList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryShopDetailBean.ProductPageBean.RecordsBean item = (QueryShopDetailBean.ProductPageBean.RecordsBean) adapter.getItem(position);
                // Only a non-null item opens the product detail, passing its productId.
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(mConetxt, ProductDetailActivity.class)
                            .putExtra("productId", productId));
                }
            }
        });


    }

    /**
     * Raises page before checking it: with totalPage 3 and page 3, page becomes 4, which exceeds
     * 3, so no request is sent and the footer is closed with a toast instead.
     */
    private void loadMore() {
        page++;
        swipeLoadMore = true;
        if (page <= totalPage) {
            queryShopDetail();
        } else {
            delayedToast();
        }
    }

    /**
     * The toast shows at once, while the footer is closed and the flag reset after 100 ms on the
     * list view's queue.
     */
    private void delayedToast() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadMore = false;
                refreshLayout.finishLoadMore();

            }
        }, 100);
        Toast.makeText(mConetxt, "没有更多数据啦~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Refresh starts again from page 1 and is marked as a refresh, so its result replaces the
     * rows.
     */
    private void refreshData() {
        page = 1;
        swipeLoadMore = false;
        queryShopDetail();
    }

    /**
     * Request body: shopId, the current page and a fixed page size of 10.
     */
    private void queryShopDetail() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("shopId", shopId);
        objectMap.put("pageNumber", page);
        objectMap.put("pageSize", 10);

        presenter.queryShopDetail(objectMap);
    }


    @Override
    public void onQueryShopDetailResult(QueryShopDetailBean bean) {
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        //设置店铺名称
        QueryShopDetailBean.ShopBean shop = bean.getShop();
        // Name and logo change only when the response includes a shop.
        if (shop != null) {
            String name = shop.getName();
            String logo = shop.getLogo();
            tvShopName.setText(name);
            GlideEngine.loadAvatar(mConetxt, logo, ivShopLogo);
        }

        //商品列表
        QueryShopDetailBean.ProductPageBean productPage = bean.getProductPage();
        if (productPage != null) {
            // Refreshed on every response, so loadMore always compares against the latest page
            // count.
            totalPage = productPage.getPages();
            List<QueryShopDetailBean.ProductPageBean.RecordsBean> records = productPage.getRecords();
            if (records != null && !records.isEmpty()) {
                // A load-more appends its page after the existing rows; a refresh makes mList the
                // response's own list object, and later pages are appended to that object.
                if (swipeLoadMore) {
                    mList.addAll(mList.size(), records);
                } else {
                    mList = records;
                }
                adapter.setNewData(mList);
            } else if (!swipeLoadMore) {
                // An empty first page clears everything shown and shows the empty view.
                mList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(getEmptyView("抱歉，暂无数据"));
            }

        }

    }
}
