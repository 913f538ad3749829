/*
 * Shows the available coupons for one scene in two stacked lists inside a NestedScrollView, with
 * coupon packages above and single coupons below. A pull-to-refresh, started automatically once
 * the views are set up, fetches both lists in one request. Packages go to their adapter whole,
 * while coupons are fed in batches of up to ten each time the scroll view reaches its bottom.
 * Tapping a row child claims an unbound package or a coupon through its own JSON request, and each
 * success starts the refresh again so both lists reload. The scene, the full coupon list and the
 * loaded count are shared by the query, the scroll listener and loadMore.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.AvailableFirstListAdapter;
import com.solvofen.zerorentsharing.adapter.AvailableSecondListAdapter;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.BindCouponPackageBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryAvaialableCouponListBean;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AvailableCouponFragment extends BaseMvpFragment  {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycleView1)
    RecyclerView recyclerView;

    @BindView(R.id.recycleView2)
    RecyclerView recyclerView2;

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Scene sent with every query: "RENT" for the 租赁券 tab, "BUY_OUT" for any other title.
     */
    private String secen;

    /**
     * Packages now in listAdapter; replaced by the response list only when that list is non-empty.
     */
    private List<QueryAvaialableCouponListBean.DataBean.CouponPackageListBean> firstList = new ArrayList<>();
    private AvailableFirstListAdapter listAdapter;


    /**
     * Full coupon list from the last non-empty response; loadMore copies slices of it into
     * secondListAdapter, so it can hold more entries than are shown.
     */
    private List<QueryAvaialableCouponListBean.DataBean.CouponListBean> secondList = new ArrayList<>();
    private AvailableSecondListAdapter secondListAdapter;

    /**
     * Number of secondList entries already appended to the adapter; stays between 0 and
     * secondList.size() and goes back to 0 whenever a new list arrives.
     */
    private int loadedItemCount = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_available_coupon;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter or module is built; the requests go straight through HttpManager in
        // queryAvailableCoupon, getCouponPackage and getCoupon.
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    protected void initView() {
        // A "title" argument must be present. Only the exact text 租赁券 selects RENT.
        String title = getArguments().getString("title");
        if(title.equals("租赁券")){
            secen = "RENT";
        }else{
            secen = "BUY_OUT";
        }
        initRecycleView();
        initRefreshLayout();

        // This listener drives coupon paging, because the refresh layout's own load-more is turned
        // off.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The test is exact equality with the bottom, e.g. content 2400 px tall in a 1600
                // px viewport calls loadMore only at scrollY 800; it needs the scroll view to have
                // a child.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    loadMore();
                }
            }
        });

    }

    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off on both lists so the outer NestedScrollView scrolls them
        // together as one page.
        recyclerView.setNestedScrollingEnabled(false);
        listAdapter = new AvailableFirstListAdapter(firstList);
        recyclerView.setAdapter(listAdapter);

        // A child click on a package claims it only when isIsBind is false; a package already
        // bound does nothing.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryAvaialableCouponListBean.DataBean.CouponPackageListBean couponPackageListBean = (QueryAvaialableCouponListBean.DataBean.CouponPackageListBean) adapter.getItem(position);
                if(couponPackageListBean != null){
                    int id = couponPackageListBean.getId();
                    boolean isBind = couponPackageListBean.isIsBind();
                    if(isBind){

                    }else{
                        getCouponPackage(id);

                    }

                }

            }
        });


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setNestedScrollingEnabled(false);
        secondListAdapter = new AvailableSecondListAdapter(secondList);
        recyclerView2.setAdapter(secondListAdapter);

        // A child click on a coupon passes its id to getCoupon, where it is sent as templateId.
        secondListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryAvaialableCouponListBean.DataBean.CouponListBean couponListBean = (QueryAvaialableCouponListBean.DataBean.CouponListBean) adapter.getItem(position);
                if (couponListBean != null){
                    int id = couponListBean.getId();
                    getCoupon(id);
                }
            }
        });



    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Built-in load-more is off, so the footer set below does no paging; batches come from the
        // scroll listener in initView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        ClassicsFooter refreshFooter = new ClassicsFooter(getActivity());
        refreshFooter.setAccentColor(getResources().getColor(R.color.color_60));
        refreshLayout.setRefreshFooter(refreshFooter);
        // The listener is set before autoRefresh, which starts the refresh and so runs the first
        // query without any pull.
        refreshLayout.setOnRefreshListener((layout) -> refreshData());
        refreshLayout.autoRefresh();


    }

    private void refreshData() {

        queryAvailableCoupon();

    }

    private void queryAvailableCoupon() {


        Map<String, Object> map = new HashMap<>();
        // The query is keyed by the global user id and the scene chosen from the title in
        // initView.
        map.put("uid", ConstantUtils.UID);
        map.put("scene", secen);

        // Network work runs on the io scheduler and callbacks on the main thread, so the adapters
        // and refresh layout are changed only from the UI thread.
        HttpManager.getInstance().queryAvaialableCouponList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryAvaialableCouponListBean>() {
                    @Override
                    public void onSuccess(QueryAvaialableCouponListBean bean) {
                        if (refreshLayout != null) {
                            // The header is finished before any data checks, so the spinner stops
                            // even when data is null or both lists are empty.
                            refreshLayout.finishRefresh();
                        }

                        // bean itself is used without a null check; only data and the two lists
                        // are checked.
                        QueryAvaialableCouponListBean.DataBean data = bean.getData();

                        if (data != null) {
                            List<QueryAvaialableCouponListBean.DataBean.CouponPackageListBean> couponPackageList = data.getCouponPackageList();
                            List<QueryAvaialableCouponListBean.DataBean.CouponListBean> couponList = data.getCouponList();


                            // A null or empty package list leaves the packages shown before in
                            // place.
                            if (couponPackageList != null && !couponPackageList.isEmpty()){
                                firstList = couponPackageList;
                                listAdapter.setNewData(couponPackageList);
                            }

                            // Coupons are not given to the adapter all at once. loadMore appends
                            // the first batch of up to 10, and later scrolls to the bottom append
                            // the rest. A new list replaces the shown rows and starts from 0.
                            if (couponList != null && !couponList.isEmpty()){
                                secondList = couponList;
                                loadedItemCount = 0;
                                secondListAdapter.setNewData(new ArrayList<>());
                                // The adapter gets the scene before any coupon rows are appended.
                                secondListAdapter.setSecen(secen);
                                loadMore();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only the refresh header is stopped; both lists keep their
                        // earlier rows.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }

                    @Override
                    public void onStart() {

                    }
                });



    }

    /**
     * Appends the next slice of secondList. With 23 coupons the calls add rows 0-9, then 10-19,
     * then min(10, 3) = 3 rows 20-22, after which loadedItemCount is 23.
     */
    private void loadMore() {
        int totalItemCount = secondList.size();
        // Once everything is shown, this guard turns later bottom scrolls into no-ops, and it does
        // the same before any coupon list has arrived.
        if (loadedItemCount < totalItemCount) {
            // 从已获取的列表中分批加入，每次最多10条
            int nextBatchItemCount = Math.min(10, totalItemCount - loadedItemCount);
            List<QueryAvaialableCouponListBean.DataBean.CouponListBean> nextBatchData = secondList.subList(loadedItemCount, loadedItemCount + nextBatchItemCount);
            secondListAdapter.addData(nextBatchData);
            loadedItemCount += nextBatchItemCount;
        }
    }

    /**
     * Claims a whole coupon package for the current user by sending uid, phone and packageId as a
     * JSON body.
     */
    private void getCouponPackage(int packageId) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", ConstantUtils.UID);
        map.put("phone", ConstantUtils.phone);
        map.put("packageId", packageId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().bindCouponPackage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BindCouponPackageBean>() {
                    @Override
                    public void onSuccess(BindCouponPackageBean bean) {

                        if (refreshLayout != null) {
                            // Refreshing reloads both lists after the claim, which is how the
                            // package rows get new data.
                            refreshLayout.autoRefresh();
                        }
                        stopIOSDialogLoading(getActivity());
                        ToastUtils.SingleToastUtil(getActivity(),"领取成功");

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure only closes the loading dialog opened in onStart; no message is
                        // shown.
                        stopIOSDialogLoading(getActivity());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }

                    @Override
                    public void onStart() {
                        startIOSDialogLoading(getActivity(),"领取中..");
                    }
                });
    }

    /**
     * Claims one coupon by template id with uid and phone in a JSON body; unlike getCouponPackage
     * it shows no loading dialog and does nothing on failure.
     */
    public void getCoupon(int templateId) {

        Map<String, Object> map = new HashMap<>();
        map.put("phone", ConstantUtils.phone);
        map.put("templateId", templateId);
        map.put("uid", ConstantUtils.UID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().getCoupon(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetCouponBean>() {
                    @Override
                    public void onSuccess(GetCouponBean bean) {
                        // Success shows the toast and runs the same refresh as a package claim.
                        ToastUtils.SingleToastUtil(getActivity(),"领取成功");
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }

                    @Override
                    public void onStart() {

                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStep() {

    }
}
