/*
 * Binds the four views of the available-coupon layout into AvailableCouponFragment's fields when
 * constructed, and nulls them again in unbind; construction must come after the layout is inflated
 * into source.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AvailableCouponFragment_ViewBinding implements Unbinder {
  private AvailableCouponFragment target;

  public AvailableCouponFragment_ViewBinding(AvailableCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // so the layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView1, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recyclerView2'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AvailableCouponFragment target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.mScrollView = null;
    target.refreshLayout = null;
  }
}
