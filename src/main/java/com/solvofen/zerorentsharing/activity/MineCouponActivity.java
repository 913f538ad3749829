/*
 * Shows the user's coupons in three tabs: unused, used and expired. onCreate only requests the
 * coupon list through the presenter with the uid. onQueryMineCouponListResult stores the three
 * lists and only then builds the tabs, so the pager stays empty until a response with data
 * arrives. Each tab is a MineCouponFragment given its tab title as the "title" argument, and the
 * public getters and setters expose the stored lists. The loading dialog opens in onStartLoading
 * and closes in onSuccess or onFail.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ViewpagerAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;
import com.solvofen.zerorentsharing.contract.MineCouponContract;
import com.solvofen.zerorentsharing.fragment.MineCouponFragment;
import com.solvofen.zerorentsharing.model.MineCouponModel;
import com.solvofen.zerorentsharing.presenter.MineCouponPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCouponActivity extends BaseActMvpActivity<MineCouponModel, MineCouponPresenter> implements MineCouponContract.View {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * Filled by initTabLayout; index i of mFragments pairs with index i of mTitle, which the pager
     * adapter uses for tab labels.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();
    /**
     * All three coupon lists are null until a result with a data object arrives.
     */
    private List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean> expiredCouponList;
    private List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> unUseCouponList;
    private List<QueryMineCouponListBean.DataBean.UsedCouponListBean> useCouponList;
    private Context mContext;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon);
        setTitle("我的券包");
        setLeftTextView("");
        showTitle();
        mContext = this;
        queryMineCouponList();
    }

    @OnClick(R.id.tvGetCoupon)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCoupon:
                startActivity(new Intent(mContext, GetCouponCenterActivity.class));
                // finish removes this screen from the back stack, so pressing back in the coupon
                // centre does not return here.
                finish();
                break;
        }
    }

    private void initTabLayout() {
        mTitle.add("未使用");
        mTitle.add("已使用");
        mTitle.add("已过期");
        // Creates one fragment per title, so the number of tabs equals the size of mTitle: three
        // after the first call.
        for (int i = 0; i < mTitle.size(); i++) {
            MineCouponFragment mineCouponFragment = new MineCouponFragment();
            Bundle bundle = new Bundle();
            // The title string is the only argument the fragment receives.
            bundle.putString("title",mTitle.get(i));
            mineCouponFragment.setArguments(bundle);
            mFragments.add(mineCouponFragment);
        }
        ViewpagerAdapter myAdapter = new ViewpagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(myAdapter);
        // The tab layout reads its titles from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewPager);
    }

    private void queryMineCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", ConstantUtils.UID);
        presenter.queryMineCouponList(map);
    }

    @Override
    protected MineCouponPresenter initPresenter() {
        return new MineCouponPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new MineCouponModel();
    }


    @Override
    public void onSuccess() {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext,"加载中..");
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
    }

    public List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean> getExpiredCouponList() {
        return expiredCouponList;
    }

    public void setExpiredCouponList(List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean> expiredCouponList) {
        this.expiredCouponList = expiredCouponList;
    }

    public List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> getUnUseCouponList() {
        return unUseCouponList;
    }

    public void setUnUseCouponList(List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> unUseCouponList) {
        this.unUseCouponList = unUseCouponList;
    }

    public List<QueryMineCouponListBean.DataBean.UsedCouponListBean> getUseCouponList() {
        return useCouponList;
    }

    public void setUseCouponList(List<QueryMineCouponListBean.DataBean.UsedCouponListBean> useCouponList) {
        this.useCouponList = useCouponList;
    }

    @Override
    public void onQueryMineCouponListResult(QueryMineCouponListBean data) {
        QueryMineCouponListBean.DataBean dataBean = data.getData();
        // A null data object leaves the lists and the tabs untouched.
        if(dataBean!=null){
            expiredCouponList = dataBean.getExpiredCouponList();
            unUseCouponList = dataBean.getUnUseCouponList();
            useCouponList = dataBean.getUsedCouponList();
            // The lists are assigned before initTabLayout, so they are already in place when the
            // fragments are created.
            initTabLayout();
        }

    }
}
