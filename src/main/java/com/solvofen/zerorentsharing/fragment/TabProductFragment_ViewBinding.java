/*
 * Connects TabProductFragment's view fields to the views in its inflated layout. The constructor
 * finds each view by id in source with a required, typed lookup and stores it in the matching
 * field of the fragment. unbind clears every one of those fields and drops the fragment reference.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.youth.banner.Banner;

public class TabProductFragment_ViewBinding implements Unbinder {
  private TabProductFragment target;

  /**
   * A view that is missing from source or has the wrong type stops the binding with an error that
   * names the field.
   */
  public TabProductFragment_ViewBinding(TabProductFragment target, View source) {
    this.target = target;

    target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rlTopBg, "field 'rlTopBg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, R.id.ivTop1, "field 'ivTop1'", ImageView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.ivTop2 = Utils.findRequiredViewAsType(source, R.id.ivTop2, "field 'ivTop2'", ImageView.class);
    target.banner3 = Utils.findRequiredViewAsType(source, R.id.banner3, "field 'banner3'", Banner.class);
    target.rlTopBg2 = Utils.findRequiredViewAsType(source, R.id.rlTopBg2, "field 'rlTopBg2'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.ivBottomBg, "field 'ivBottomBg'", ImageView.class);
    target.rvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.rvCategoryTitle, "field 'rvCategoryTitle'", RecyclerView.class);
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
    target.viewBottomBg = Utils.findRequiredViewAsType(source, R.id.viewBottomBg, "field 'viewBottomBg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TabProductFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment release its views once the layout is torn down.
    target.rlTopBg = null;
    target.recyclerView = null;
    target.banner = null;
    target.ivTop1 = null;
    target.banner2 = null;
    target.ivTop2 = null;
    target.banner3 = null;
    target.rlTopBg2 = null;
    target.scrollView = null;
    target.ivBottomBg = null;
    target.rvCategoryTitle = null;
    target.rvCategoryProduct = null;
    target.viewBottomBg = null;
    target.tvTime = null;
  }
}
