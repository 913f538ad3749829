/*
 * Connects ProductParamsFragment's rvCategoryProduct field to the view with that id, failing
 * immediately if it is absent or not a RecyclerView. unbind clears the field and the target once;
 * a repeated call throws IllegalStateException.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ProductParamsFragment_ViewBinding implements Unbinder {
  private ProductParamsFragment target;

  public ProductParamsFragment_ViewBinding(ProductParamsFragment target, View source) {
    this.target = target;

    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductParamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryProduct = null;
  }
}
