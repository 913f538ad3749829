/*
 * Connects DrawlayoutFragment to its inflated layout: it assigns seven view fields and routes
 * clicks on rlLayout, tvCommit and tvReset to onViewClick. The three clicked views are also kept
 * here so unbind can detach their listeners as well as nulling the fields.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class DrawlayoutFragment_ViewBinding implements Unbinder {
  private DrawlayoutFragment target;

  private View rlLayoutView;

  private View tvCommitView;

  private View tvResetView;

  public DrawlayoutFragment_ViewBinding(final DrawlayoutFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rvExpress, "field 'rvExpress'", RecyclerView.class);
    target.rvExtension = Utils.findRequiredViewAsType(source, R.id.rvExtension, "field 'rvExtension'", RecyclerView.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.etMaxPrice, "field 'etMaxPrice'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.etMinPirce, "field 'etMinPrice'", EditText.class);
    // rlLayout is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rlLayout, "field 'rlLayout' and method 'onViewClick'");
    target.rlLayout = Utils.castView(view, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    rlLayoutView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap on
    // commit posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    // tvCommit and tvReset have no field in the fragment; only their listener is installed.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawlayoutFragment target = this.target;
    // Throws on a second unbind because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvExpress = null;
    target.rvExtension = null;
    target.etMaxPrice = null;
    target.etMinPrice = null;
    target.rlLayout = null;
    target.layoutContainer = null;

    // Removing the listeners keeps taps after unbind from reaching a fragment whose view fields
    // are now null.
    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
