/*
 * Connects the coupon fragment's RecyclerView to the inflated layout and lets unbind release it.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class MineCouponFragment_ViewBinding implements Unbinder {
  private MineCouponFragment target;

  public MineCouponFragment_ViewBinding(MineCouponFragment target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming the field when recycleView is missing or has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and any further unbind call throws.
    this.target = null;

    target.recyclerView = null;
  }
}
