/*
 * Looks up the WebView and the product RecyclerView in the inflated layout and stores them in
 * CommonProblemFragment's fields; unbind clears both and rejects a second call by nulling target
 * first.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  public CommonProblemFragment_ViewBinding(CommonProblemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rvCategoryProduct = null;
  }
}
