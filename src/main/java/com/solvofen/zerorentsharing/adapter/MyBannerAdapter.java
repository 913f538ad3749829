/*
 * Supplies pages for the youth banner carousel: each page inflates item_banner_layout and loads
 * the record's image source into its ImageView through GlideEngine.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<QueryIndexActionListBean.BannerListBean, MyBannerAdapter.BannerViewHolder> {

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivBanner);
        }
    }

    /**
     * Only the two-argument constructor sets this field. onBindView passes it, or else the page
     * view's context, to image loading.
     */
    private Context mCtx;

    public MyBannerAdapter(List<QueryIndexActionListBean.BannerListBean> datas, Context context) {
        super(datas);
        this.mCtx = context;
    }

    public MyBannerAdapter(List<QueryIndexActionListBean.BannerListBean> datas) {
        super(datas);
    }

    /**
     * Replaces the contents of the list held by BannerAdapter in place and redraws every page.
     * data must not be null, because addAll is called on it.
     */
    public void updateData(List<QueryIndexActionListBean.BannerListBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager adds the page view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, QueryIndexActionListBean.BannerListBean data, int position, int size) {
        GlideEngine.createGlideEngine().loadImage(mCtx != null ? mCtx : holder.itemView.getContext(), data.getImgSrc(), holder.imageView);
    }

}
