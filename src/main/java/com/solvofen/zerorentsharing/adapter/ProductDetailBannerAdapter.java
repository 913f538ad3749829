/*
 * Shows the product detail images as banner pages. A holder is created per page with its ivBanner
 * view cached, and each bind loads one image's src into it. updateData refills the same list and
 * notifies the banner so it redraws with the new images.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Image carousel on the product detail page. Each page loads the image's src into ivBanner with
 * the context from the constructor, or else the page view's.
 */
public class ProductDetailBannerAdapter extends BannerAdapter<QueryProductDetailBean.ImagesBean, ProductDetailBannerAdapter.BannerViewHolder> {
    /**
     * Optional loading context. The one-argument constructor leaves it null, and onBindView then
     * uses the page view's context.
     */
    private Context mCtx;

    public ProductDetailBannerAdapter(List<QueryProductDetailBean.ImagesBean> mDatas, Context mCtx) {
        super(mDatas);
        this.mCtx = mCtx;
    }

    public ProductDetailBannerAdapter(List<QueryProductDetailBean.ImagesBean> datas) {
        super(datas);
    }

    /**
     * 更新数据
     */
    public void updateData(List<QueryProductDetailBean.ImagesBean> data) {
        // The existing images are cleared first, so the call replaces them. An empty list leaves
        // the carousel with no pages.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the banner's RecyclerView owns attaching the page
        // while it still takes the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_banner_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, QueryProductDetailBean.ImagesBean data, int position, int size) {
        // The context is picked on each bind. A constructor-supplied context always wins over the
        // page's own.
        GlideEngine.createGlideEngine().loadImage(mCtx != null ? mCtx : holder.itemView.getContext(), data.getSrc(), holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // Found once per holder, so later binds reuse the reference.
            imageView = (ImageView) view.findViewById(R.id.ivBanner);
        }
    }
}
