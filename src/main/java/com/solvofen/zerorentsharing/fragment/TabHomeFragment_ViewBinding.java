/*
 * Binds the home tab fragment to its inflated layout. The constructor finds each required view
 * under the given source view and stores it in the matching field of the fragment. It also hooks
 * seven views to the fragment's onViewClick through debouncing listeners. unbind undoes this: it
 * clears the fragment's fields and detaches the listeners. The constructor runs once before
 * unbind, and unbind may run only once, since a second call finds target already null and throws.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can release every view reference and click listener held
 * through this object with a single unbind call.
 */
public class TabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which also marks this binding as
   * already unbound.
   */
  private TabHomeFragment target;

  /**
   * Each of these seven view fields keeps one clicked view only so unbind can remove its listener;
   * four of those views (tvSearch, tvMoreCoupon, ivMember, tvMore) have no fragment field at all.
   */
  private View view7f080134;

  private View view7f080140;

  private View view7f080141;

  private View view7f08032b;

  private View view7f080307;

  private View view7f080135;

  private View view7f080306;

  /**
   * Every lookup runs here; a view that the required-view helpers cannot find or cast makes them
   * throw, and the quoted description names the field or method it was bound for.
   */
  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast to the given class in one call, for
    // views that only need a field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.rvHotRentExplodes = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHotRentExplodes'", RecyclerView.class);
    target.rvBrandRecommendation = Utils.findRequiredViewAsType(source, R.id.rvBrandRecommendation, "field 'rvBrandRecommendation'", RecyclerView.class);
    target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rvFlashSale, "field 'rvFlashSale'", RecyclerView.class);
    target.rvSecondHandMobile = Utils.findRequiredViewAsType(source, R.id.rvSecondHandMobile, "field 'rvSecondHandMobile'", RecyclerView.class);
    target.rvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.rvCategoryTitle, "field 'rvCategoryTitle'", RecyclerView.class);
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    // Views that need both a field and a click handler are fetched untyped first, so the same View
    // can be cast into the field and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.ivRightBottomImg, "field 'ivRightBottomImg' and method 'onViewClick'");
    target.ivRightBottomImg = Utils.castView(view, R.id.ivRightBottomImg, "field 'ivRightBottomImg'", ImageView.class);
    view7f080140 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // being dispatched, so a fast double tap reaches onViewClick once; each handler passes the
    // clicked view so onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeftImg, "field 'ivLeftImg' and method 'onViewClick'");
    target.ivLeftImg = Utils.castView(view, R.id.ivLeftImg, "field 'ivLeftImg'", ImageView.class);
    view7f080134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightTopImg, "field 'ivRightTopImg' and method 'onViewClick'");
    target.ivRightTopImg = Utils.castView(view, R.id.ivRightTopImg, "field 'ivRightTopImg'", ImageView.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvSelectGoodProduct = Utils.findRequiredViewAsType(source, R.id.rvSelectGoodProduct, "field 'rvSelectGoodProduct'", RecyclerView.class);
    target.loginBanner = Utils.findRequiredViewAsType(source, R.id.loginBanner, "field 'loginBanner'", Banner.class);
    target.rvHorProduct = Utils.findRequiredViewAsType(source, R.id.rvHorProduct, "field 'rvHorProduct'", RecyclerView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    target.rvCategoryTitleTop = Utils.findRequiredViewAsType(source, R.id.rvCategoryTitleTop, "field 'rvCategoryTitleTop'", RecyclerView.class);
    target.youhuiLayout = Utils.findRequiredViewAsType(source, R.id.youhuiLayout, "field 'youhuiLayout'", LinearLayout.class);
    target.layoutThree = Utils.findRequiredViewAsType(source, R.id.layoutThree, "field 'layoutThree'", LinearLayout.class);
    target.youxuanLayout = Utils.findRequiredViewAsType(source, R.id.youxuanLayout, "field 'youxuanLayout'", LinearLayout.class);
    // Click-only binding: no fragment field is written, only the listener and the cleanup
    // reference.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClick'");
    view7f08032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreCoupon, "method 'onViewClick'");
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMember, "method 'onViewClick'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClick'");
    view7f080306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Call once, after the constructor and before the views are discarded; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes any later unbind call fail fast even if a step
    // below throws.
    this.target = null;

    target.banner = null;
    target.rvCategory = null;
    target.rvHotRentExplodes = null;
    target.rvBrandRecommendation = null;
    target.rvFlashSale = null;
    target.rvSecondHandMobile = null;
    target.rvCategoryTitle = null;
    target.rvCategoryProduct = null;
    target.mScrollView = null;
    target.ivRightBottomImg = null;
    target.ivLeftImg = null;
    target.ivRightTopImg = null;
    target.rvSelectGoodProduct = null;
    target.loginBanner = null;
    target.rvHorProduct = null;
    target.layoutSearch = null;
    target.rvCategoryTitleTop = null;
    target.youhuiLayout = null;
    target.layoutThree = null;
    target.youxuanLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
  }
}
