/*
 * Connects ReletActivity's @BindView fields and its click handler to views in the layout, then
 * clears them again on unbind. The constructor looks up each view by id, failing if a required
 * view is missing or of the wrong type, and routes clicks on tvPay and ivWaringLayout to
 * onViewClick. The two clickable views are kept so that unbind can detach their listeners. unbind
 * works once; a second call throws.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ReletActivity_ViewBinding implements Unbinder {
  private ReletActivity target;

  private View tvPayView;
  private View ivWaringLayoutView;

  /**
   * Searches from the window's decor view, so it must run after setContentView has set the layout.
   */
  public ReletActivity_ViewBinding(ReletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReletActivity_ViewBinding(final ReletActivity target, View source) {
    this.target = target;

    // The description text names the field in the error thrown when the id is missing or the view
    // has another type.
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.ivProductPic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tvPrice3, "field 'tvPrice3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvFirstPrice2 = Utils.findRequiredViewAsType(source, R.id.tvFirstPrice2, "field 'tvFirstPrice2'", TextView.class);
    target.layoutWaring = Utils.findRequiredViewAsType(source, R.id.layoutWaring, "field 'layoutWaring'", LinearLayout.class);
    target.tvNexPayDay = Utils.findRequiredViewAsType(source, R.id.tvNexPayDay, "field 'tvNexPayDay'", TextView.class);
    target.layoutPayContainer = Utils.findRequiredViewAsType(source, R.id.layoutPayContainer, "field 'layoutPayContainer'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    // Both ids go to the same onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClick'");
    tvPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one's reset, so a
    // fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWaringLayout, "method 'onViewClick'");
    ivWaringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReletActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.recyclerView = null;
    target.tvFirstPrice2 = null;
    target.layoutWaring = null;
    target.tvNexPayDay = null;
    target.layoutPayContainer = null;
    target.tvTips = null;

    // Listeners are removed so that the views no longer hold a reference to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivWaringLayoutView.setOnClickListener(null);
    ivWaringLayoutView = null;
  }
}
