/*
 * Supplies slide-show configuration entries to a youth Banner using a second page layout.
 * onCreateHolder inflates a page and its holder caches ivBanner, and onBindView only loads the
 * entry's icon into it. updateData replaces the current pages in place and notifies, so the same
 * adapter instance can show new content.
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
 * Same as ProductBannerAdapter except that pages inflate item_product_banner_layout2. Each page
 * loads the entry's icon through GlideEngine with the constructor's context, or else the page
 * view's.
 */
public class ProductBannerAdapter2 extends BannerAdapter<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean, ProductBannerAdapter2.BannerViewHolder> {
    /**
     * Null when built through the one-argument constructor. In that case each page view's context
     * is used for image loading.
     */
    private Context mCtx;

    public ProductBannerAdapter2(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> mDatas, Context mCtx) {
        super(mDatas);
        this.mCtx = mCtx;
    }

    public ProductBannerAdapter2(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> datas) {
        super(datas);
    }

    /**
     * 更新数据
     */
    public void updateData(List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> data) {
        // The old pages are cleared before the new ones are added, so the call replaces the pages
        // rather than extending them. An empty list leaves no pages.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the banner's RecyclerView adds the page to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_banner_layout2, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(ProductBannerAdapter2.BannerViewHolder holder, QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean data, int position, int size) {
        // The context is chosen on every bind, so a context given at construction always takes
        // precedence over the page's own.
        GlideEngine.createGlideEngine().loadImage(mCtx != null ? mCtx : holder.itemView.getContext(), data.getIcon(), holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // Cached once per holder, so rebinding a recycled page reuses the same ImageView
            // reference.
            imageView = (ImageView) view.findViewById(R.id.ivBanner);
        }
    }
}
