/*
 * Pages a ViewPager through a caller-built list of views held by reference. instantiateItem
 * attaches the view at the requested position and returns that view as the page key, destroyItem
 * detaches it, and isViewFromObject matches the two by identity.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    Context mContext;
    List<View> imgs;

    public ImagePreviewAdapter(Context content, List<View> imgs) {
        this.mContext = content;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = imgs.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, so after notifyDataSetChanged the pager destroys and
        // re-creates all pages instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
