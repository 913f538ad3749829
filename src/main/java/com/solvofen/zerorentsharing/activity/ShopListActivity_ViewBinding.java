/*
 * Binds ShopListActivity's recycler view by id under the given root, failing with the field name
 * if it is missing; unbind clears it and throws if called a second time.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * Uses the activity window's decor view as the root for the lookup.
   */
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
