/*
 * Shows a two-column grid of products, paged ten at a time. The launching intent picks one of
 * three queries: a name search, a category, or the products usable with a coupon template.
 * Pull-to-refresh resets to page 1 and replaces the list; pull-up loads the next page and appends
 * it, until the page count from the last response is reached. A single flag, swipeLoadMore,
 * records which gesture started the pending request. The result and failure callbacks read it to
 * decide which indicator to stop and whether to append or replace. Tapping an item opens
 * ProductDetailActivity with that item's product id.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ProductListAdapter;
import com.solvofen.zerorentsharing.adapter.ProductListByCouponIdAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.contract.ProductListContract;
import com.solvofen.zerorentsharing.model.ProductListModel;
import com.solvofen.zerorentsharing.presenter.ProductListPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActMvpActivity<ProductListModel, ProductListPresenter> implements ProductListContract.View {
  private Context mConetxt;
  /**
   * The 1-based page to request next. loadMore moves it forward, refreshData resets it, and a
   * failed load-more moves it back.
   */
  private int page = 1;
  /**
   * Page count from the latest response; 0 until the first result arrives.
   */
  private int totalPage;
  /**
   * True while a pull-up load is pending, false for a refresh.
   */
  private boolean swipeLoadMore;
  @BindView(R.id.recycleView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private ProductListAdapter adapter;
  /**
   * Backing list for the search/category adapter. A refresh replaces this reference with the
   * response's list, and a load-more appends to it.
   */
  private List<QueryProductListBean.RecordsBean> mList=new ArrayList<>();
  private String productName;//搜索的名称  intType==search
  private String categoryId;//品类 ID  intType==categorys
  private int intentType;//1 搜索跳过来 2分类跳过来 3可用商品
  private List<QueryProductListByCouponIdBean.DataBean.RecordsBean> couponByIdList=new ArrayList<>();
  private int templateId;//优惠券模板ID参数
  private ProductListByCouponIdAdapter couponByIdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        setLeftTextView("");
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setDarkMode(this);
        mConetxt=this;
        // A missing extra defaults to 1, so a launch with no extras runs a name search.
        intentType=getIntent().getIntExtra("intentType",1);
        productName=getIntent().getStringExtra("productName");
        categoryId=getIntent().getStringExtra("categoryId");
        if (intentType==3){
            setTitle("可用商品");
            // templateId is read only for type 3 and otherwise stays 0. Only the coupon query
            // sends it.
            templateId=getIntent().getIntExtra("templateId",0);
        }else{
            setTitle("产品列表");
        }
        // The adapter must exist before initRefreshLayout, because autoRefresh there starts the
        // first query, and its result is handed to that adapter.
        initRecycleView();
        initRefreshLayout();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mConetxt));//设置刷新头部
        refreshLayout.setEnableLoadMore(true);//启用上拉加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        ClassicsFooter footer = new ClassicsFooter(mConetxt);
        footer.setAccentColor(getResources().getColor(R.color.color_60));
        refreshLayout.setRefreshFooter(footer);//设置加载更多尾部
        // Both gestures run queryProductList. The flag set by refreshData or loadMore tells the
        // callbacks which gesture ran.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // The page is advanced before the bounds check. For example, with totalPage 3 and page 3,
        // page becomes 4, no request is sent, and the no-more-data path stops the footer; page is
        // not moved back here.
        page++;
        swipeLoadMore = true;
        if (page <= totalPage) {
            queryProductList();
        } else {
            delayedToast();
        }
    }

    /**
     * 没有更多数据
     */
    private void delayedToast() {
        // The footer is stopped, and the flag cleared, after 100 ms rather than at once. The toast
        // shows immediately.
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
     * 调取商品列表
     */
    private void queryProductList() {
        Map<String,Object>map=new HashMap<>();
        map.put("pageNumber",page);
        // Page size 10 is fixed; the totalPage value in the response is what ends paging.
        map.put("pageSize",10);
        map.put("uid", ConstantUtils.UID);
        // Type 1 searches by name and type 2 queries a category. Any other value, including 3,
        // queries by coupon template. Each goes to its own presenter method.
        if (intentType==1){
            map.put("content",productName);
            map.put("intType","search");
            presenter.queryProductList(map);
        }else if (intentType==2){
            map.put("categoryId",categoryId);
            map.put("content",null);
            map.put("off",1);
            map.put("intType","categorys");
            presenter.queryCategoryProduct(map);

        }else{
            map.put("templateId",templateId);
            map.put("minRentCycleDays",0);
            presenter.queryProductListByCouponId(map);
        }
    }

    /**
     * 刷新重置数据
     */
    private void refreshData() {
        // Clearing the flag makes the callbacks replace the list and stop the header instead of
        // the footer.
        page = 1;
        swipeLoadMore = false;
        queryProductList();
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mConetxt, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only the adapter matching intentType is created. onQueryProductListResult uses adapter,
        // and onQueryProductListByCouponIdResult uses couponByIdAdapter.
        if (intentType==3){ //可用商品
            couponByIdAdapter = new ProductListByCouponIdAdapter(couponByIdList);
            recyclerView.setAdapter(couponByIdAdapter);
            couponByIdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryProductListByCouponIdBean.DataBean.RecordsBean recordsBean = (QueryProductListByCouponIdBean.DataBean.RecordsBean) adapter.getItem(position);
                    // A tap whose item comes back null does nothing.
                    if (recordsBean!=null){
                        String  productId=recordsBean.getProductId();
                        startActivity(new Intent(mConetxt, ProductDetailActivity.class).putExtra("productId",productId));
                    }
                }
            });
        }else{
            adapter = new ProductListAdapter(mList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryProductListBean.RecordsBean recordsBean = (QueryProductListBean.RecordsBean) adapter.getItem(position);
                    if (recordsBean!=null){
                        String  productId=recordsBean.getProductId();
                        startActivity(new Intent(mConetxt, ProductDetailActivity.class).putExtra("productId",productId));
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ProductListPresenter initPresenter() {
        return new ProductListPresenter(mConetxt,this);
    }

    @Override
    protected BaseModule initModule() {
        return new ProductListModel();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {
        // Undoes loadMore's increment so the next pull-up asks for the same page. For example, a
        // failed request for page 2 leaves page at 1, and the next pull-up asks for 2 again. Both
        // indicators are stopped because either may be running.
        if (swipeLoadMore) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onQueryProductListResult(QueryProductListBean data) {
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // totalPage is taken from every response, so a refresh also updates the limit that
        // loadMore checks.
        totalPage=data.getPages();
        List<QueryProductListBean.RecordsBean> mlist = data.getRecords();
        if (mlist!=null&&!mlist.isEmpty()){
            if (swipeLoadMore) {
                // A load-more appends to the current list; a refresh swaps in the response's list
                // object.
                mList.addAll(mList.size(),mlist);
            } else {
                mList = mlist;
            }
            adapter.setNewData(mList);
        }else if (!swipeLoadMore){
            mList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(getEmptyView("抱歉，暂无数据",R.mipmap.icon_empty));
        }
    }

    @Override
    public void onQueryProductListByCouponIdResult(QueryProductListByCouponIdBean data) {
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // When data is null, only the indicator is stopped, and totalPage and the list keep their
        // previous values.
        QueryProductListByCouponIdBean.DataBean datas = data.getData();
        if (datas!=null){
            totalPage=datas.getPages();
            List<QueryProductListByCouponIdBean.DataBean.RecordsBean> mlist = datas.getRecords();
            if (mlist!=null&&!mlist.isEmpty()){
                if (swipeLoadMore) {
                    couponByIdList.addAll(couponByIdList.size(),mlist);
                } else {
                    couponByIdList = mlist;
                }
                couponByIdAdapter.setNewData(couponByIdList);
            }else if (!swipeLoadMore){
                couponByIdList.clear();
                couponByIdAdapter.notifyDataSetChanged();
                couponByIdAdapter.setEmptyView(getEmptyView("抱歉，暂无数据",R.mipmap.icon_empty));
            }
        }
    }
}
