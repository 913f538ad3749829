/*
 * Feeds a Banner carousel from a list of login banner beans. onCreateHolder inflates the item
 * layout, the holder finds its ImageView, and onBindView loads the bean's image source into it
 * through GlideEngine; updateData refills the list and redraws the pages.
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


public class LoginBannerAdapter extends BannerAdapter<QueryIndexActionListBean.LoinBannerBean, LoginBannerAdapter.BannerViewHolder> {

    private Context mCtx;

    public LoginBannerAdapter(List<QueryIndexActionListBean.LoinBannerBean> mDatas, Context mCtx) {
        super(mDatas);
        this.mCtx = mCtx;
    }

    public LoginBannerAdapter(List<QueryIndexActionListBean.LoinBannerBean> mDatas) {
        super(mDatas);

    }

    /**
     * Refills the list the base adapter already holds rather than replacing it, so other
     * references to that list see the change; passing that same list clears it first, which leaves
     * the banner empty.
     */
    public void updateData(List <QueryIndexActionListBean.LoinBannerBean>list){
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself, and a view
        // that already has a parent cannot be added again.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_banner_layout,parent,false);

        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, QueryIndexActionListBean.LoinBannerBean data, int position, int size) {
        // Uses the context from the two-argument constructor, or the item view's context when none
        // was given. Position and size play no part in binding.
        GlideEngine.createGlideEngine().loadImage(mCtx != null ? mCtx : holder.itemView.getContext(),data.getImgSrc(),holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // The item layout must hold an ImageView with id ivBanner for this cast and the later
            // image loads to work.
            imageView=(ImageView) itemView.findViewById(R.id.ivBanner);
        }
    }
}
