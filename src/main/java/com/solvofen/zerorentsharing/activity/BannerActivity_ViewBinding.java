/*
 * Binds the six view fields of BannerActivity to views looked up by id under a root view, and sets
 * them back to null when unbind is called.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class BannerActivity_ViewBinding implements Unbinder {
    private BannerActivity target;

    public BannerActivity_ViewBinding(BannerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BannerActivity_ViewBinding(BannerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given type; the string names the field in that error.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rvTopList, "field 'rvTopList'", RecyclerView.class);
        target.rvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.rvCategoryTitle, "field 'rvCategoryTitle'", RecyclerView.class);
        target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rvBottom, "field 'rvBottom'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BannerActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBg = null;
        target.scrollView = null;
        target.rvTopList = null;
        target.rvCategoryTitle = null;
        target.rvCategoryProduct = null;
        target.rvBottom = null;
    }
}
