/*
 * Shows a two-column grid of a category's products that reloads on pull-to-refresh and appends
 * pages on load-more. Three sort tabs and a filter drawer shape the query. The drawer gets its
 * category list either from the launching intent or from queryCategory, and is built only once
 * that list exists. A FilterCategoryBean posted on EventBus replaces the category and filter
 * values and starts a fresh reload. Each list query goes through the presenter, which answers with
 * onQueryProductListResult or onFail. Those callbacks use page and swipeLoadMore to decide between
 * replacing, appending or rolling back.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.CategorySecondAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.FilterCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.contract.CategorySecondContract;
import com.solvofen.zerorentsharing.fragment.DrawlayoutFragment;
import com.solvofen.zerorentsharing.model.CategorySecondModel;
import com.solvofen.zerorentsharing.presenter.CategorySecondPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.EventTypeBundle;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategorySecondActivity extends BaseActMvpActivity<CategorySecondModel, CategorySecondPresenter> implements CategorySecondContract.View {

    /**
     * textView1 to textView3 are the sort tabs tracked in tvBeanList, and textView4 opens the
     * filter drawer.
     */
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page count from the last list response, which loadMore compares against before asking for
     * another page.
     */
    private int totalPage;
    /**
     * One-based page number sent as pageNumber, reset to 1 by every refresh and filter change.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding, so the result is appended rather than
     * replacing the list, and a failure rolls page back.
     */
    private boolean swipeLoadMore;
    private Context mContext;
    /**
     * Starts from the intent extra, is replaced by each filter event, and is sent with every list
     * query and handed to the drawer.
     */
    private int categoryId;
    /**
     * Position in tvBeanList of the tab last tapped, which setTextViewIcon treats as the active
     * one.
     */
    private int index;
    private DrawerLayout drawerLayout;
    private DrawlayoutFragment drawlayoutFragment;

    private CategorySecondAdapter adapter;
    /**
     * Category tree for the drawer, taken from the intent or from the category query result.
     */
    private List<QueryProductCategoryBean.CategoryBean> rightList;
    /**
     * Backing list for the adapter; a refresh swaps the reference, so it is re-handed to the
     * adapter with setNewData.
     */
    private List<QueryProductListBean.RecordsBean> mList = new ArrayList<>();
    private List<CategoryTvBean> tvBeanList = new ArrayList<>();
    /**
     * Filter values from the last FilterCategoryBean; null or empty ones are left out of the
     * query.
     */
    private String logisticsService;
    private String maxPrice;
    private String minPrice;
    private String minRentCycleDays;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_second);
        hideTitle();

        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setDarkMode(this);
        mContext = this;

        // Falls back to 0 when the caller passes no categoryId.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        String id = getIntent().getStringExtra("id");

        // The order must match positions 0 to 2 used by onViewClick and queryCategoryProductList;
        // each tab starts unclicked (-1) with isFlag false.
        tvBeanList.add(new CategoryTvBean(0, false, textView1, -1));
        tvBeanList.add(new CategoryTvBean(1, false, textView2, -1));
        tvBeanList.add(new CategoryTvBean(2, false, textView3, -1));

        rightList = (List<QueryProductCategoryBean.CategoryBean>) getIntent().getSerializableExtra("rightList");
        // Without a passed category list the drawer waits for onQueryProductCategoryResult, and
        // the filter tab does nothing until then.
        if (rightList == null || rightList.isEmpty()) {
            queryCategory(id);
        } else {
            initDrawer();
        }

        // The adapter is created before initRefreshLayout starts the first refresh, since its
        // result is delivered to that adapter.
        initRecycleView();
        initRefreshLayout();
        // Registered here and unregistered in onDestroy, so filter events only reach a live
        // activity.
        EventBus.getDefault().register(this);
    }

    private void initDrawer() {
        //抽屉
        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer fragment is declared in the layout under R.id.fragment, so it is looked up
        // rather than created.
        drawlayoutFragment = (DrawlayoutFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        drawlayoutFragment.setList(rightList, categoryId);
        drawlayoutFragment.setDrawerLayout(drawerLayout);
    }

    /**
     * Every filter value is overwritten, including with null, so a filter cleared in the drawer
     * also drops out of the next query; autoRefresh then reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(FilterCategoryBean categoryBean) {
        categoryId = categoryBean.getCategoryId();
        logisticsService = categoryBean.getLogisticsService();
        maxPrice = categoryBean.getMaxPrice();
        minPrice = categoryBean.getMinPrice();
        minRentCycleDays = categoryBean.getMinRentCycleDays();
        page = 1;
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.etSearch, R.id.ivBack})
    public void onViewClick(View view) {
        //设置监听事件
        switch (view.getId()) {
            case R.id.ivBack:
                // Hands the current categoryId back through EventBus before the screen closes.
                EventBus.getDefault().post(new EventTypeBundle(21, categoryId));
                this.finish();
                break;
            case R.id.etSearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.textView1:
                index = 0;
                // The tapped tab is marked before setTextViewIcon runs, and that method sets every
                // other tab back to -1, so only one tab is ever sent.
                tvBeanList.get(index).setIsClick(1);
                setTextViewIcon();
                break;
            case R.id.textView2:
                index = 1;
                tvBeanList.get(index).setIsClick(1);
                setTextViewIcon();
                break;
            case R.id.textView3:
                index = 2;
                tvBeanList.get(index).setIsClick(1);
                setTextViewIcon();
                break;
            case R.id.textView4:
                // drawlayoutFragment stays null until a category list is available, so early taps
                // are ignored.
                if (drawlayoutFragment == null) break;
                // Reopening resets the drawer to the current categoryId, so its shown selection
                // matches the active query.
                drawlayoutFragment.resetStatus(rightList, categoryId);
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }


    private void initRecycleView() {

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CategorySecondAdapter(mList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for an out-of-range position, so the click is ignored
                // then.
                QueryProductListBean.RecordsBean item = (QueryProductListBean.RecordsBean) adapter.getItem(position);
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(CategorySecondActivity.this.mContext, ProductDetailActivity.class)
                            .putExtra("productId", productId));
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setEnableLoadMore(true);
        // Load-more is disabled while the items do not fill the screen, so short result lists
        // never ask for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter footer = new ClassicsFooter(mContext);
        footer.setAccentColor(getResources().getColor(R.color.color_60));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // Starts the first load through the refresh listener, i.e. refreshData.
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        page = 1;
        swipeLoadMore = false;
        queryCategoryProductList();
    }

    private void loadMore() {
        // page is raised before the check: with totalPage 3 and page 3, page becomes 4, no request
        // is sent and the no-more-data toast is shown.
        page++;
        swipeLoadMore = true;
        if (page <= totalPage) {
            queryCategoryProductList();
        } else {
            delayedToast();
        }
    }

    //延迟提示吐泡
    private void delayedToast() {
        // finishLoadMore is posted 100 ms later instead of being called at once, and it clears
        // swipeLoadMore at the same time.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadMore = false;
                refreshLayout.finishLoadMore();
            }
        }, 100);
        Toast.makeText(mContext, "没有更多数据啦~", Toast.LENGTH_SHORT).show();
    }

    //设置文字和图标
    private void setTextViewIcon() {
        // Tapping the active tab flips its direction. The first tap shows the down arrow with
        // isFlag true (query value "0"), and the next shows the up arrow with isFlag false ("1").
        // The other tabs turn grey, lose their arrow, reset to false and stop sending their key.
        for (int i = 0; i < tvBeanList.size(); i++) {
            TextView textView = tvBeanList.get(i).getTextView();
            if (index == i) {
                if (tvBeanList.get(i).isFlag) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_category_up);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    tvBeanList.get(i).setFlag(false);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_category_donw);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    tvBeanList.get(i).setFlag(true);
                }
                textView.setTextColor(Color.parseColor("#121121"));
            } else {
                textView.setTextColor(Color.parseColor("#B2B2B2"));
                textView.setCompoundDrawables(null, null, null, null);
                tvBeanList.get(i).setFlag(false);
                tvBeanList.get(i).setIsClick(-1);
            }
        }
        // Re-runs the query from page 1 with the new tab and direction.
        refreshLayout.autoRefresh();
    }


    private void queryCategoryProductList() {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("intType", "category");
        params.put("pageNumber", page);
        // Ten items per page; totalPage in the response is counted against this size.
        params.put("pageSize", 10);
        params.put("uid", ConstantUtils.UID);

        // Tab 0 maps to oldNewDegreeStatus, tab 1 to priceSort and tab 2 to salesSort. Only the
        // tab last tapped sends its key.
        for (int i = 0; i < tvBeanList.size(); i++) {
            if (i == 0 && tvBeanList.get(i).isClick == 1) {
                params.put("oldNewDegreeStatus", tvBeanList.get(i).isFlag ? "0" : "1");
            } else if (i == 1 && tvBeanList.get(i).isClick == 1) {
                params.put("priceSort", tvBeanList.get(i).isFlag ? "0" : "1");
            } else if (i == 2 && tvBeanList.get(i).isClick == 1) {
                params.put("salesSort", tvBeanList.get(i).isFlag ? "0" : "1");
            }
        }

        // Optional filters are only sent when set, so an empty string and null both mean no
        // filter.
        if (!TextUtils.isEmpty(logisticsService)) {
            params.put("logisticsService", logisticsService);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(minRentCycleDays)) {
            params.put("minRentCycleDays", minRentCycleDays);
        }

        // The answer arrives in onQueryProductListResult, or in onFail on error.
        presenter.queryProductList(params);
    }

    private void queryCategory(String idArray) {
        Map<String, Object> params = new HashMap<>();
        // The string id extra is sent under the categoryId key.
        params.put("categoryId", idArray);
        params.put("channel", 2);
        presenter.queryProductCategory(params);
    }


    @Override
    protected CategorySecondPresenter initPresenter() {
        return new CategorySecondPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new CategorySecondModel();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {
        // A failed load-more undoes its page increment: if page 2 fails, page returns to 1 and the
        // next swipe asks for page 2 again.
        if (swipeLoadMore) {
            page--;
            swipeLoadMore = false;
        }
        // Both indicators are stopped because either a refresh or a load-more may be the one
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onQueryProductListResult(QueryProductListBean bean) {
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }

        // Updated on every response so loadMore knows when the last page has been reached.
        totalPage = bean.getPages();
        List<QueryProductListBean.RecordsBean> records = bean.getRecords();
        if (records != null && !records.isEmpty()) {
            if (swipeLoadMore) {
                // Load-more appends the new records at the end of the current list.
                mList.addAll(mList.size(), records);
            } else {
                // A refresh replaces the list with the response records instead of copying them.
                mList = records;
            }
            adapter.setNewData(mList);
        } else if (!swipeLoadMore) {
            mList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(getEmptyView("抱歉，暂无数据"));
        }
    }

    @Override
    public void onQueryProductCategoryResult(QueryProductCategoryBean bean) {
        List<QueryProductCategoryBean.CategoryBean> category = bean.getCategory();
        // An empty or missing category list leaves the drawer unbuilt.
        if (category != null && !category.isEmpty()) {
            rightList = category;
            initDrawer();
        }
    }

    /**
     * State of one sort tab. isFlag holds the current direction, and isClick is 1 while the tab is
     * the one last tapped (-1 otherwise).
     */
    class CategoryTvBean {

        private int index;
        private boolean isFlag;
        private TextView textView;
        private int isClick;

        public CategoryTvBean(int index, boolean isFlag, TextView textView, int isClick) {
            this.index = index;
            this.isFlag = isFlag;
            this.textView = textView;
            this.isClick = isClick;
        }

        public int getIsClick() {
            return isClick;
        }

        public void setIsClick(int isClick) {
            this.isClick = isClick;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isFlag() {
            return isFlag;
        }

        public void setFlag(boolean flag) {
            isFlag = flag;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }
}
