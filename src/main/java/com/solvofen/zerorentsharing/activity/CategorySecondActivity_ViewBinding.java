/*
 * Fills the activity's view fields with views found by id and sends clicks on the four tabs, the
 * back button and the search box to onViewClick through debouncing listeners. The constructor does
 * all binding and keeps each clicked view. unbind later clears those views' listeners and the
 * activity's fields. The one-argument constructor searches the activity's decor view. unbind is
 * meant to run once per binding.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategorySecondActivity_ViewBinding implements Unbinder {
  private CategorySecondActivity target;

  /**
   * These hold the views that received listeners, so unbind can detach them.
   */
  private View view8440,view8441,view8442,view8443,view7058,view7002;

  public CategorySecondActivity_ViewBinding(CategorySecondActivity target) {
    // The window's decor view is used as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CategorySecondActivity_ViewBinding(final CategorySecondActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.textView1, "field 'textView1' and method 'onViewClick'");
    target.textView1 = Utils.castView(view, R.id.textView1, "field 'textView1'", TextView.class);
    view8440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClick'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    view8441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "field 'textView3' and method 'onViewClick'");
    target.textView3 = Utils.castView(view, R.id.textView3, "field 'textView3'", TextView.class);
    view8442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView4, "field 'textView4' and method 'onViewClick'");
    target.textView4 = Utils.castView(view, R.id.textView4, "field 'textView4'", TextView.class);
    view8443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The list and refresh views are only assigned and get no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivBack and etSearch have no field in the activity and only get a click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    view7058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSearch, "method 'onViewClick'");
    view7002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CategorySecondActivity target = this.target;
    // A second unbind on the same binding throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view8440.setOnClickListener(null);
    view8440 = null;
    view8441.setOnClickListener(null);
    view8441 = null;
    view8442.setOnClickListener(null);
    view8442 = null;
    view8443.setOnClickListener(null);
    view8443 = null;
    view7058.setOnClickListener(null);
    view7058 = null;
    view7002.setOnClickListener(null);
    view7002 = null;
  }
}
