/*
 * Binds TabCategoryFragment's two RecyclerViews and routes clicks on the tvSearch view to
 * onViewClick through a DebouncingOnClickListener, which drops repeat clicks that arrive in quick
 * succession. The search view is kept in a field so unbind can remove its listener later. unbind
 * clears all fields once and throws if called again.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class TabCategoryFragment_ViewBinding implements Unbinder {
  private TabCategoryFragment target;

  private View tvSearchView;

  public TabCategoryFragment_ViewBinding(final TabCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    // The description string names the target method and appears in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TabCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view can no
    // longer call back into the unbound fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
