/*
 * Lists the user's favourited products with pull-to-refresh. onCreate builds the RecyclerView and
 * adapter. initRefreshLayout then enables refresh only, with load-more off, and calls autoRefresh,
 * which fires onRefresh and so the first queryMineCollect through the presenter. The presenter
 * reports back through onQueryMineCollectResult or onFail, and each of these ends the refresh
 * animation. Tapping a row opens ProductDetailActivity with that item's productId.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.CollectListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.contract.MineCollectContract;
import com.solvofen.zerorentsharing.model.MineCollectModel;
import com.solvofen.zerorentsharing.presenter.MineCollectPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectActivity extends BaseActMvpActivity<MineCollectModel, MineCollectPresenter> implements MineCollectContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CollectListAdapter collectListAdapter;
    /**
     * Initial backing list; on a non-empty result it is replaced by the response list and passed
     * to setNewData, so the field and the adapter refer to the same list.
     */
    private List<QueryMineCollectBean.DataBean> collectList = new ArrayList<>();
    private Context mContext;

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {
        // Without finishRefresh the header would keep spinning after a failed query.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);
        setTitle("我的收藏");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The adapter must exist before autoRefresh in initRefreshLayout triggers the first query.
        initRecycleView();
        initRefreshLayout();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        collectListAdapter = new CollectListAdapter(collectList);
        recyclerView.setAdapter(collectListAdapter);
        collectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips navigation when the adapter yields no item for the tapped
                // position.
                QueryMineCollectBean.DataBean dataBean = (QueryMineCollectBean.DataBean) adapter.getItem(position);
                if (dataBean != null) {
                    String productId = dataBean.getProductId();
                    startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", productId));
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(mContext);
        classicsFooter.setAccentColor(getResources().getColor(R.color.color_60));//设置该主题下的文字颜色
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // autoRefresh animates the header and invokes the listener above, so the list loads
        // without a manual pull.
        refreshLayout.autoRefresh();
    }

    private void refreshData() {
        queryMineCollect();
    }

    private void queryMineCollect() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", ConstantUtils.UID);
        presenter.queryMineCollect(map);
    }

    @Override
    protected MineCollectPresenter initPresenter() {
        // The presenter receives mContext and this activity as its view for result callbacks.
        return new MineCollectPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new MineCollectModel();
    }

    @Override
    public void onQueryMineCollectResult(QueryMineCollectBean dataBean) {
        // Guards against the view field having been cleared by unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        List<QueryMineCollectBean.DataBean> data = dataBean.getData();
        // A null or empty result clears the rows in place and shows an empty view with the no-data
        // message; without the clear, rows from an earlier refresh would stay visible.
        if (data == null || data.isEmpty()) {
            collectList.clear();
            collectListAdapter.notifyDataSetChanged();
            collectListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据"));
            return;
        }
        // A non-empty result replaces the field and the adapter data as a whole rather than
        // appending.
        collectList = data;
        collectListAdapter.setNewData(collectList);
    }
}
