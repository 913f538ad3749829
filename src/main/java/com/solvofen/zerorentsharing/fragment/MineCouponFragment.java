/*
 * Shows one of three coupon lists inside a MineCouponActivity, chosen by the "title" string in the
 * fragment arguments. initView reads the title and hands off to initRecycleView, which pulls the
 * matching list from the host activity and binds it to a vertical RecyclerView with the matching
 * adapter. Only the unused-coupon branch reacts to taps, opening ProductListActivity for that
 * coupon's template. The MVP hooks are empty and no presenter or model is created, so all data
 * comes from the host activity.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.MineCouponActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.adapter.ExpireCouponListAdapter;
import com.solvofen.zerorentsharing.adapter.UnUseCouponListAdapter;
import com.solvofen.zerorentsharing.adapter.UseCouponListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;

import java.util.List;

public class MineCouponFragment extends BaseMvpFragment {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Tab label taken from the arguments; it alone decides which coupon list and adapter
     * initRecycleView uses.
     */
    private String title;
    @Override
    protected void initStep() {

    }

    @Override
    protected int setLayoutResourceID() {
        return  R.layout.fragment_mine_coupon;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The arguments must carry "title", and the host must be a MineCouponActivity, because
        // initRecycleView compares this string and casts getActivity().
        title = bundle.getString("title");
        initRecycleView();

    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The comparisons are exact, so any title matching neither of the two literals falls
        // through to the expired-coupon list.
        if(title.equals("未使用")) {
            List<QueryMineCouponListBean.DataBean.UnUseCouponListBean> list = ((MineCouponActivity) getActivity()).getUnUseCouponList();

            UnUseCouponListAdapter unUseCouponListAdapter = new UnUseCouponListAdapter(list);
            recyclerView.setAdapter(unUseCouponListAdapter);

            // Child clicks come from views inside each row that the adapter registers; the
            // fragment then opens the product list for the coupon's templateId with intentType 3.
            unUseCouponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryMineCouponListBean.DataBean.UnUseCouponListBean dataBean = (QueryMineCouponListBean.DataBean.UnUseCouponListBean)adapter.getItem(position);
                    // getItem can return null for the position, and in that case no screen is
                    // opened.
                    if(dataBean != null) {
                        startActivity(new Intent(getActivity(), ProductListActivity.class)
                                .putExtra("templateId",dataBean.getTemplateId())
                                .putExtra("intentType",3));
                    }
                }
            });
        }else if(title.equals("已使用")) {
            List<QueryMineCouponListBean.DataBean.UsedCouponListBean> list = ((MineCouponActivity) getActivity()).getUseCouponList();

            UseCouponListAdapter usedCouponListAdapter = new UseCouponListAdapter(list);
            recyclerView.setAdapter(usedCouponListAdapter);
        }else {

            List<QueryMineCouponListBean.DataBean.ExpiredCouponListBean> list = ((MineCouponActivity) getActivity()).getExpiredCouponList();

            ExpireCouponListAdapter expiredCouponListAdapter = new ExpireCouponListAdapter(list);
            recyclerView.setAdapter(expiredCouponListAdapter);
        }
    }

    @Override
    protected void initData() {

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

    /**
     * No presenter or module, so this fragment never loads data itself.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }
}
