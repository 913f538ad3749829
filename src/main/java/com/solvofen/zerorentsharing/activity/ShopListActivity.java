/*
 * Searches shops by the name passed in the "shopName" extra and lists them vertically; tapping a
 * shop opens its detail screen with its shopId. onCreate sets up the list and sends a single query
 * for up to 100 results on page 1. The presenter hands back raw JSON to onQueryShopListResult,
 * which parses it with Gson and either replaces the adapter data or shows the empty view. There is
 * no refresh or paging, so the list shows only that one response.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ShopListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryShopListBean;
import com.solvofen.zerorentsharing.contract.ShopListContract;
import com.solvofen.zerorentsharing.model.ShopListModel;
import com.solvofen.zerorentsharing.presenter.ShopListPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopListActivity extends BaseActMvpActivity<ShopListModel, ShopListPresenter> implements ShopListContract.View {

    private Context mContext;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * Rows behind the adapter; each non-empty result replaces them.
     */
    private List<QueryShopListBean> shopList = new ArrayList<>();
    private ShopListAdapter shopListAdapter;
    private String shopName;

    @Override
    protected void initView() {

    }

    @Override
    protected ShopListPresenter initPresenter() {
        return new ShopListPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ShopListModel();
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中..");

    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_list);
        setTitle("店铺列表");
        setLeftTextView("");

        showTitle();
        mContext = this;
        // Read before the query, which sends it as the search content.
        shopName = getIntent().getStringExtra("shopName");

        initRecyleView();

        queryShopList();
    }

    private void initRecyleView() {
        LinearLayoutManager mManger = new LinearLayoutManager(mContext);
        mManger.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mManger);

        shopListAdapter = new ShopListAdapter(shopList);
        recyclerView.setAdapter(shopListAdapter);

        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryShopListBean item = (QueryShopListBean) adapter.getItem(position);
                // Only a non-null item opens the shop detail screen, passing its shopId.
                if (item != null) {
                    String shopId = item.getShopId();
                    startActivity(new Intent(mContext, ShopDetailActivity.class)
                            .putExtra("shopId", shopId));
                }

            }
        });

    }

    /**
     * Request map: the search text, intType "search", page 1, page size 100 and the UID held in
     * ConstantUtils.
     */
    private void queryShopList() {
        Map<String, Object> objectMap = new HashMap<>();

        objectMap.put("content", shopName);
        objectMap.put("intType", "search");
        objectMap.put("pageNumber", 1);
        objectMap.put("pageSize", 100);
        objectMap.put("uid", ConstantUtils.UID);

        presenter.queryShopList(objectMap);
    }

    @Override
    public void onQueryShopListResult(String jsonStr) {

        Gson gson = new Gson();

        // The TypeToken keeps the element type, so Gson builds QueryShopListBean items rather than
        // generic maps.
        List<QueryShopListBean> list = gson.fromJson(jsonStr, new TypeToken<List<QueryShopListBean>>() {
        }.getType());

        // A null parse result and an empty array both take the else branch, which clears the rows
        // and shows the empty view.
        if (list != null && !list.isEmpty()) {
            shopList = list;
            shopListAdapter.setNewData(shopList);

        } else {
            shopList.clear();
            shopListAdapter.notifyDataSetChanged();
            shopListAdapter.setEmptyView(getEmptyView("暂无数据"));
        }


    }
}
