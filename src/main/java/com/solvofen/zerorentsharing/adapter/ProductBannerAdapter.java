/*
 * Supplies slide-show configuration entries to a youth Banner. onCreateHolder inflates one page
 * per holder, and the holder caches its ivBanner view. onBindView then only loads an image into
 * that cached view. updateData swaps the page set in place and asks the banner to redraw, so
 * callers change the content without building a new adapter.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of slide-show entries. Each page only loads the entry's icon into ivBanner through
 * GlideEngine, using the context given to the constructor, or else the page view's.
 */
public class ProductBannerAdapter extends BannerAdapter<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean, ProductBannerAdapter.BannerViewHolder> {
    /**
     * Stays null when the one-argument constructor is used, which makes onBindView fall back to
     * each page view's own context.
     */
    private Context mCtx;

    public ProductBannerAdapter(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> mDatas, Context mCtx) {
        super(mDatas);
        this.mCtx = mCtx;
    }

    public ProductBannerAdapter(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> datas) {
        super(datas);
    }

    /**
     * 更新数据
     */
    public void updateData(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> data) {
        // Clearing before adding makes this a replacement rather than an append. An empty list
        // leaves the banner with no pages.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the banner's RecyclerView attach the page itself
        // while the page still takes the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__product_banner_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(ProductBannerAdapter.BannerViewHolder holder, QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean data, int position, int size) {
        GlideEngine.createGlideEngine().loadImage(mCtx != null ? mCtx : holder.itemView.getContext(), data.getIcon(), holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // The ImageView is looked up once per holder, so binding a page does not search the
            // view tree again.
            imageView = (ImageView) view.findViewById(R.id.ivBanner);
        }
    }
}
