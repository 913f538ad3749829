/*
 * Shows the recommended products passed in the fragment arguments as a two-column staggered grid.
 * initView casts the "recommendProductList" Serializable back to a list, hands it to a
 * RecommendProductListAdapter and installs a listener that opens ProductDetailActivity for the
 * tapped product. The fragment has no presenter or model and loads nothing on its own.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import java.util.List;

public class ProductParamsFragment extends BaseMvpFragment {
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;

    private RecommendProductListAdapter recommendProductListAdapter;

    @Override
    protected void initStep() {

    }

    @Override
    protected int setLayoutResourceID() {
        return  R.layout.fragment_tab_product_params;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Unchecked cast of a Serializable argument; getArguments() must not be null here, and an
        // absent key gives the adapter a null list.
        List<QueryRecommendProductBean.ProductsBean> list = (List<QueryRecommendProductBean.ProductsBean>) bundle.getSerializable("recommendProductList");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryProduct.setLayoutManager(layoutManager);

        recommendProductListAdapter = new RecommendProductListAdapter(list);
        rvCategoryProduct.setAdapter(recommendProductListAdapter);

        recommendProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the item at position 0 are ignored; any other position with a non-null
                // item navigates.
                if(position == 0) return;

                QueryRecommendProductBean.ProductsBean dataBean = (QueryRecommendProductBean.ProductsBean)adapter.getItem(position);
                if(dataBean != null) {
                    String productId = dataBean.getProductId();
                    // Only the productId string travels to the detail screen as an extra.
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
