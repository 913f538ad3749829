/*
 * Search screen that shows a fixed set of suggested keyword tags and the user's saved search
 * history as two tag flows, and turns typed text into two shortcuts that open product or shop
 * lists. On create it asks the presenter for the history of ConstantUtils.UID. The presenter
 * answers through onQueryUserWordHistoryResult, which builds the history adapter. The clean button
 * asks for that history to be deleted, after which onDeleteUserWordHistoryResult hides the history
 * block. Each tag tap and each shortcut starts ProductListActivity or ShopListActivity with the
 * chosen word as an extra.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.FlowLayoutAdapter3;
import com.solvofen.zerorentsharing.adapter.FlowLayoutAdapter4;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.DeleteUserHistoryBean;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.solvofen.zerorentsharing.contract.SearchContract;
import com.solvofen.zerorentsharing.model.SearchModel;
import com.solvofen.zerorentsharing.presenter.SearchPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActMvpActivity<SearchModel, SearchPresenter> implements SearchContract.View {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.layoutHistoryContainer)
    LinearLayout layoutHistoryContainer;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    /**
     * Set in onCreate before the history query and the flow setup; used as the Intent context in
     * the click handlers and passed to the presenter in initPresenter.
     */
    private Context mContext;
    /**
     * Replaced by the list from each history response, so it can become null when the response
     * carries no data.
     */
    private List<QueryUserWordHistoryBean.DataBean> historyList = new ArrayList<>();
    /**
     * Stays null until a non-empty history response arrives; the history tag listener reads it
     * only at tap time.
     */
    private FlowLayoutAdapter4 flowLayoutAdapter2;
    /**
     * Last non-empty text typed in the search box. Clearing the box hides the shortcut panel but
     * keeps this value, which the shop and product shortcuts send.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        hideTitle();
        StatusBarUtil.setColor(this, Color.parseColor("#f3f4f8"));
        StatusBarUtil.setDarkMode(this);
        mContext = this;
        // History is requested before the tag flows are set up; the second flow gets its adapter
        // later, when the result comes back.
        queryWordHistory();
        initFlowLayout();
    }

    /**
     * Fills the first tag flow with a hard-coded list of six suggested words and wires tap
     * handlers for both flows. A tap on a suggestion sends the tapped string as productName.
     */
    private void initFlowLayout() {
        List<String> list = new ArrayList<>();
        list.add("苹果");
        list.add("华为Mate");
        list.add("iPhone 14");
        list.add("台式电脑");
        list.add("二手严选");
        list.add("短租商品");

        FlowLayoutAdapter3 flowLayoutAdapter = new FlowLayoutAdapter3(list);
        tagFlowLayout.setAdapter(flowLayoutAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String name = ((String) flowLayoutAdapter.getItem(position));
                startActivity(new Intent(mContext, ProductListActivity.class)
                        .putExtra("productName", name));
                return false;
            }
        });


        // Registered now even though the adapter is attached later, because the listener looks up
        // flowLayoutAdapter2 only when a tag is tapped, and tags exist only once an adapter is
        // set.
        tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                QueryUserWordHistoryBean.DataBean item = (QueryUserWordHistoryBean.DataBean) flowLayoutAdapter2.getItem(position);
                startActivity(new Intent(mContext, ProductListActivity.class)
                        .putExtra("productName", item.getWord()));
                return false;
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends only the user id; the answer arrives asynchronously in onQueryUserWordHistoryResult.
     */
    private void queryWordHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConstantUtils.UID);
        presenter.queryUserWordHistory(params);
    }

    /**
     * Sends the user id with type 0; the screen reacts in onDeleteUserWordHistoryResult.
     */
    private void deleteWordHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConstantUtils.UID);
        params.put("type", 0);
        presenter.deleteUserWordHistory(params);
    }

    /**
     * Back and cancel both close the screen, and clean deletes the history. The two shortcut rows
     * send keyWord; the product one also adds intentType 1, which tag taps do not send.
     */
    @OnClick({R.id.ivBack, R.id.tvShop, R.id.tvProduct, R.id.tvCancel, R.id.tvClean})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvClean:
                deleteWordHistory();
                break;
            case R.id.tvShop:
                startActivity(new Intent(new Intent(mContext, ShopListActivity.class)).putExtra("shopName", keyWord));
                break;
            case R.id.tvProduct:
                startActivity(new Intent(mContext, ProductListActivity.class)
                        .putExtra("productName", keyWord).putExtra("intentType", 1));
                break;
        }
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // A null or empty box hides the shortcut panel, so the shortcuts show only while there is
        // text.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            layoutSearch.setVisibility(View.GONE);
        } else {
            keyWord = editable.toString();
            layoutSearch.setVisibility(View.VISIBLE);
            String productStr = getString(R.string.str_product);
            String shopStr = getString(R.string.str_shop);
            // Each resource string is a format pattern with the typed text as its argument, so
            // typing phone puts phone into the placeholder. The result is parsed as HTML, so
            // markup in the resource takes effect.
            String product = String.format(productStr, editable.toString());
            String shop = String.format(shopStr, editable.toString());
            tvProduct.setText(Html.fromHtml(product));
            tvShop.setText(Html.fromHtml(shop));
        }
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new SearchModel();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable error) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onQueryUserWordHistoryResult(QueryUserWordHistoryBean bean) {
        // A null or empty list hides the whole history block; otherwise each response gets a new
        // adapter built around its list.
        historyList = bean.getData();
        if (historyList == null || historyList.isEmpty()) {
            layoutHistoryContainer.setVisibility(View.GONE);
        } else {
            flowLayoutAdapter2 = new FlowLayoutAdapter4(historyList);
            tagFlowLayout2.setAdapter(flowLayoutAdapter2);
        }
    }

    @Override
    public void onDeleteUserWordHistoryResult(DeleteUserHistoryBean bean) {
        // Hides the block whatever the response contains.
        layoutHistoryContainer.setVisibility(View.GONE);
    }
}
