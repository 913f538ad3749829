/*
 * Connects PayBillActivity to its layout. The constructor looks up each needed view by id, stores
 * it in the activity's field, and routes clicks on tvPay and ivWaringLayout to onViewClick through
 * DebouncingOnClickListener. The one-argument constructor searches the window's decor view. unbind
 * nulls those fields and removes both listeners. It clears target first, so a second call throws
 * IllegalStateException.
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

public class PayBillActivity_ViewBinding implements Unbinder {
  private PayBillActivity target;

  /**
   * Keeps the tvPay view so unbind can remove its click listener.
   */
  private View view7f080313;

  /**
   * Keeps the ivWaringLayout view so unbind can remove its click listener.
   */
  private View view7f080149;

  public PayBillActivity_ViewBinding(PayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBillActivity_ViewBinding(final PayBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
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
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClick'");
    view7f080313 = view;
    // DebouncingOnClickListener guards against rapid repeated clicks, so one tap starts one pay
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWaringLayout, "method 'onViewClick'");
    view7f080149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayBillActivity target = this.target;
    // Clearing target before the fields makes unbind usable once; a repeat call is rejected here.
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

    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
  }
}
