/*
 * Renders a product's HTML description in a WebView with a two-column staggered grid of
 * recommended products below it, both taken from the fragment arguments. initView loads
 * "productDetail" through WebViewUtils.getHtmlData and binds "recommendProductList" to a
 * RecommendProductListAdapter; tapping any grid item except the first opens ProductDetailActivity
 * for that product. No presenter or model exists, so nothing is fetched here.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.adapter.RecommendProductListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.utils.WebViewUtils;

import java.util.List;

public class ProductDetailFragment extends BaseMvpFragment {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;
    private RecommendProductListAdapter recommendProductListAdapter;

    @Override
    protected void initStep() {

    }

    @Override
    protected int setLayoutResourceID() {
        return  R.layout.fragment_tab_product_detail;
    }

    @Override
    protected void initView() {
       Bundle bundle = getArguments();
       String productDetail = bundle.getString("productDetail");
        //设置支持js
        webView.getSettings().setJavaScriptEnabled(true);
        // A null base URL makes the page load as about:blank, so relative links or images in the
        // markup have no origin to resolve against; the raw detail string is first wrapped by
        // WebViewUtils.getHtmlData.
        webView.loadDataWithBaseURL( null, WebViewUtils.getHtmlData(productDetail), "text/html", "UTF-8", null);
        // The list arrives as a Serializable argument, so this cast is unchecked; a missing key
        // yields null, which is handed to the adapter as is.
        List<QueryRecommendProductBean.ProductsBean> list = (List<QueryRecommendProductBean.ProductsBean>) bundle.getSerializable("recommendProductList");

        // Two columns scrolling vertically; the staggered layout lets cards of different heights
        // pack without aligning rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryProduct.setLayoutManager(layoutManager);

        recommendProductListAdapter = new RecommendProductListAdapter(list);
        rvCategoryProduct.setAdapter(recommendProductListAdapter);

        recommendProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 never navigates, so the first recommended product is not clickable;
                // positions 1 and up open their product's detail screen.
                if(position == 0) return;

                QueryRecommendProductBean.ProductsBean dataBean = (QueryRecommendProductBean.ProductsBean)adapter.getItem(position);
                if(dataBean != null) {
                    String productId = dataBean.getProductId();
                    // Only the productId string is passed on as an extra.
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId",productId));
                }
            }
        });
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

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }
}
