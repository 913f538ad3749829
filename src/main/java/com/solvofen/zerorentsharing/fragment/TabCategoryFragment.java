/*
 * Drives a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of the selected category's children on the right, both filled through
 * TabCategoryPresenter. Every query goes through queryLeftCategory with the current categoryId,
 * and onQueryProductCategoryResult uses that same field to decide which pane the reply belongs to.
 * The first query runs with categoryId 0; its reply fills the left list, selects the first entry's
 * id and triggers a second query whose reply fills the right grid. Tapping a left entry changes
 * categoryId and repeats that second step.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.SearchActivity;
import com.solvofen.zerorentsharing.adapter.CategoryLeftListAdapter;
import com.solvofen.zerorentsharing.adapter.CategoryRightListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.contract.TabCategoryContract;
import com.solvofen.zerorentsharing.model.TabCategoryModel;
import com.solvofen.zerorentsharing.presenter.TabCategoryPresenter;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabCategoryFragment extends BaseMvpFragment<TabCategoryModel, TabCategoryPresenter> implements TabCategoryContract.View{
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;

    @BindView(R.id.rvRight)
    RecyclerView rvRight;

    private CategoryLeftListAdapter leftListAdapter;
    private CategoryRightListAdapter rightListAdapter;

    /**
     * Both lists start empty so the adapters can be built before any reply arrives; the result
     * handler later replaces them with the returned lists.
     */
    private List<QueryProductCategoryBean.CategoryBean> leftList = new ArrayList<>();
    private List<QueryProductCategoryBean.CategoryBean> rightList = new ArrayList<>();

    /**
     * Selected top-level category id, doubling as a mode switch: 0 means the left list has not
     * loaded yet, and any other value means the next reply fills the right grid.
     */
    private int categoryId;
    @Override
    protected void initStep() {

    }

    @Override
    protected int setLayoutResourceID() {
        return  R.layout.fragment_tab_categroy;
    }

    @Override
    protected void initView() {
        // Dark status-bar icons over a transparent bar, applied to the host activity's window.
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());

        initRecycleView();
        // Starts the chain with categoryId still 0, so the reply is treated as the top-level list.
        queryLeftCategory();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeft.setLayoutManager(layoutManager);

        leftListAdapter = new CategoryLeftListAdapter(leftList);
        rvLeft.setAdapter(leftListAdapter);

        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                QueryProductCategoryBean.CategoryBean dataBean = (QueryProductCategoryBean.CategoryBean)adapter.getItem(position);

                if(dataBean != null) {
                    categoryId = dataBean.getId();

                    // Passes the tapped position to the adapter through setClickPost, then
                    // requests that category's children with the new categoryId.
                    leftListAdapter.setClickPost(position);

                    queryLeftCategory();
                }
            }
        });

        // Three tiles per row; setOrientation repeats the vertical direction already given to the
        // constructor.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3,RecyclerView.VERTICAL,false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRight.setLayoutManager(gridLayoutManager);

        rightListAdapter = new CategoryRightListAdapter(rightList);
        rvRight.setAdapter(rightListAdapter);

        rightListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryProductCategoryBean.CategoryBean dataBean = (QueryProductCategoryBean.CategoryBean)adapter.getItem(position);

                if(dataBean != null) {
                    // Sends the tapped id together with the whole current rightList; the cast to
                    // Serializable throws ClassCastException if the list's implementation is not
                    // Serializable.
                    startActivity(new Intent(getActivity(), CategorySecondActivity.class)
                            .putExtra("categoryId",dataBean.getId())
                            .putExtra("rightList",(Serializable) rightList));
                }
            }
        });


    }

    private void queryLeftCategory() {
        Map<String,Object> map = new HashMap<>();
        // categoryId is whatever is currently selected, 0 on the first call; channel is always 2.
        map.put("categoryId", categoryId);
        map.put("channel", 2);
        presenter.queryMineCouponList(map);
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
     * Only tvSearch is bound, so the switch has a single case, which opens SearchActivity.
     */
    @OnClick({R.id.tvSearch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    protected TabCategoryPresenter initPresenter() {
        // Built with the host activity and this fragment as the View that receives query results.
        return new TabCategoryPresenter(getActivity(),this);
    }

    @Override
    protected TabCategoryModel initModule() {
        return new TabCategoryModel();
    }

    @Override
    public void onQueryProductCategoryResult(QueryProductCategoryBean bean) {
        List<QueryProductCategoryBean.CategoryBean> list = bean.getCategory();
        // Example: a first reply of [A(id 5), B(id 9)] fills the left list, sets categoryId to 5
        // and queries again; the next reply takes the else branch and fills the right grid. A null
        // or empty first reply leaves categoryId at 0 and sends no further query.
        if(categoryId == 0) {
            if(list != null && !list.isEmpty()) {
                leftList = list;
                leftListAdapter.setNewData(list);
                categoryId = list.get(0).getId();
                queryLeftCategory();
            }
        }else {

            // A null or empty child list empties the right grid.
            rightList = list;

            rightListAdapter.setNewData(list);

        }
    }
}
