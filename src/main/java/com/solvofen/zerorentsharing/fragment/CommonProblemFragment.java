/*
 * Shows a fixed help page in a WebView and, below it, a two-column staggered grid of recommended
 * products passed in through the fragment arguments. initView does all the work: it configures and
 * loads the WebView, reads the list stored under the "recommendProductList" key, and wires item
 * taps to open ProductDetailActivity with the tapped product's id. The MVP hooks return null or do
 * nothing, so no presenter or module drives this screen.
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

public class CommonProblemFragment extends BaseMvpFragment {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;

    private RecommendProductListAdapter recommendProductListAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_common_problem;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.loadUrl(ConstantUtils.CommonProblem);

        // Requires the fragment to be created with arguments holding a serializable list under
        // "recommendProductList"; with no arguments Bundle this call fails with a
        // NullPointerException.
        Bundle arguments = getArguments();
        List<QueryRecommendProductBean.ProductsBean> recommendProductList = (List<QueryRecommendProductBean.ProductsBean>) arguments.getSerializable("recommendProductList");

        //设置布局管理器
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns; items of differing height pack into whichever column is shorter.
        rvCategoryProduct.setLayoutManager(layoutManager);
        recommendProductListAdapter = new RecommendProductListAdapter(recommendProductList);
        rvCategoryProduct.setAdapter(recommendProductListAdapter);
        recommendProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on position 0 are ignored; only later items open the detail screen.
                if (position == 0) {
                    return;
                }
                QueryRecommendProductBean.ProductsBean productsBean = (QueryRecommendProductBean.ProductsBean) adapter.getItem(position);
                // A null item opens nothing; otherwise the product id travels to the detail screen
                // as the "productId" extra.
                if (productsBean != null) {
                    String productId = productsBean.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseModule initModule() {
        // Returning null here and from initPresenter leaves the fragment without a model or
        // presenter; the loading callbacks below do nothing either.
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initStep() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {

    }




}
