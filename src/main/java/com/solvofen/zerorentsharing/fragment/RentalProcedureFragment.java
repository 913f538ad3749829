/*
 * Loads a fixed page from ConstantUtils.ZuLingLiuChen into a WebView and shows the recommended
 * products from the fragment arguments in a two-column staggered grid under it. initView sets up
 * the WebView for wide viewport and overview mode before loading, then builds the grid and a click
 * listener that opens ProductDetailActivity for the tapped product. No presenter or model is
 * created, so the page URL and the argument list are the only inputs.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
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
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import java.util.List;

public class RentalProcedureFragment extends BaseMvpFragment {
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
        return  R.layout.fragment_tab_rental_procedure;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode make the WebView honour the page's viewport and start
        // zoomed out so the full page width fits; both are set before loadUrl so the first layout
        // uses them.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // JavaScript stays at the WebView default, which is off, so scripts on this page do not
        // run.
        webView.loadUrl(ConstantUtils.ZuLingLiuChen);

        Bundle bundle = getArguments();
        // Unchecked cast of a Serializable argument; the arguments must be present, and a missing
        // key passes null to the adapter.
        List<QueryRecommendProductBean.ProductsBean> list = (List<QueryRecommendProductBean.ProductsBean>) bundle.getSerializable("recommendProductList");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryProduct.setLayoutManager(layoutManager);

        recommendProductListAdapter = new RecommendProductListAdapter(list);
        rvCategoryProduct.setAdapter(recommendProductListAdapter);

        recommendProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first grid item is never clickable; later items open their product's detail
                // screen.
                if(position == 0) return;

                QueryRecommendProductBean.ProductsBean dataBean = (QueryRecommendProductBean.ProductsBean)adapter.getItem(position);
                if(dataBean != null) {
                    String productId = dataBean.getProductId();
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
