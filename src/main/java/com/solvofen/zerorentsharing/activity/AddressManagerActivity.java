/*
 * Shows the user's saved addresses and lets one be picked, edited or added. The list reloads
 * through the presenter on every onResume, so returning from the add/edit screen refreshes it.
 * Results arrive in onQueryAddressListResult, which swaps the adapter data or shows an empty view.
 * A child-view click opens AddEditAddressActivity in edit mode with the row's fields as extras, a
 * row click returns the row to the caller with RESULT_OK, and the add button opens the same screen
 * in add mode.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.AddressListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;
import com.solvofen.zerorentsharing.contract.AddressManagerContract;
import com.solvofen.zerorentsharing.model.AddressManagerModel;
import com.solvofen.zerorentsharing.presenter.AddressManagerPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseActMvpActivity<AddressManagerModel, AddressManagerPresenter> implements AddressManagerContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    private AddressListAdapter addressListAdapter;
    /**
     * Backing list given to the adapter at creation; a non-empty result replaces it with the
     * server's list.
     */
    private List<QueryAddressListBean.DataBean> addressList = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        setTitle("收货地址");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The adapter and listeners are set up once here; data arrives later, from the query
        // started in onResume.
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        addressListAdapter = new AddressListAdapter(addressList);
        recyclerView.setAdapter(addressListAdapter);
        // Opens the edit form with type 1 and passes each row field under the key
        // AddEditAddressActivity reads back.
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips the click when the adapter finds no item at this position.
                QueryAddressListBean.DataBean addressBean = (QueryAddressListBean.DataBean) adapter.getItem(position);
                if (addressBean != null) {
                    startActivity(new Intent(mContext, AddEditAddressActivity.class)
                            .putExtra("type", 1)
                            .putExtra("provinceStr", addressBean.getProvinceStr())
                            .putExtra("cityStr", addressBean.getCityStr())
                            .putExtra("areaStr", addressBean.getAreaStr())
                            .putExtra("streetStr", addressBean.getStreet())
                            .putExtra("realName", addressBean.getRealname())
                            .putExtra("telephone", addressBean.getTelephone())
                            .putExtra("isDefault", addressBean.isIsDefault())
                            .putExtra("id", addressBean.getId()));
                }
            }
        });
        // A row click hands the chosen address back to the screen that started this one, then
        // finishes.
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击条目时返回所选地址
                QueryAddressListBean.DataBean addressBean = (QueryAddressListBean.DataBean) adapter.getItem(position);
                if (addressBean != null) {
                    // Both the numeric province, city and area values and their names are
                    // returned, so the caller gets both forms.
                    int area = addressBean.getArea();
                    int city = addressBean.getCity();
                    int province = addressBean.getProvince();
                    String areaStr = addressBean.getAreaStr();
                    String provinceStr = addressBean.getProvinceStr();
                    String cityStr = addressBean.getCityStr();
                    String realName = addressBean.getRealname();
                    String telephone = addressBean.getTelephone();
                    String street = addressBean.getStreet();
                    int id = addressBean.getId();
                    Intent intent = new Intent();
                    intent.putExtra("area", area);
                    intent.putExtra("city", city);
                    intent.putExtra("province", province);
                    intent.putExtra("areaStr", areaStr);
                    intent.putExtra("provinceStr", provinceStr);
                    intent.putExtra("cityStr", cityStr);
                    intent.putExtra("realName", realName);
                    intent.putExtra("telephone", telephone);
                    intent.putExtra("street", street);
                    intent.putExtra("id", id);
                    // The result reaches the caller only if it started this screen for a result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * The query carries only the user id from ConstantUtils.UID.
     */
    private void queryAddressList() {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("uid", ConstantUtils.UID);
        presenter.queryAddressList(requestData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than only in onCreate picks up changes made in
        // AddEditAddressActivity after it finishes.
        queryAddressList();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tvAdd})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvAdd) {
            // Type 2 opens the form in add mode; only 1 means edit there.
            startActivity(new Intent(mContext, AddEditAddressActivity.class).putExtra("type", 2));
        }
    }

    @Override
    protected AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new AddressManagerModel();
    }

    @Override
    public void onSuccess() {
        // The loading dialog is closed on both success and failure, so it does not stay up after
        // an error.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中..");
    }

    @Override
    public void onFail(Throwable throwable) {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onQueryAddressListResult(QueryAddressListBean queryAddressListBean) {
        // Missing or empty data clears the held list in place and shows an empty view. Otherwise
        // the field is pointed at the new list and setNewData gives the same list to the adapter,
        // so a later clear acts on the list the adapter shows.
        List<QueryAddressListBean.DataBean> dataBeans = queryAddressListBean.getData();
        if (dataBeans == null || dataBeans.isEmpty()) {
            addressList.clear();
            addressListAdapter.notifyDataSetChanged();
            addressListAdapter.setEmptyView(getEmptyView("暂无数据"));
        } else {
            this.addressList = dataBeans;
            addressListAdapter.setNewData(addressList);
        }
    }
}
