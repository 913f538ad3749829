/*
 * Connects a TabMineFragment to the views of its inflated layout and later undoes that link. The
 * constructor looks up each required view under the given root, stores seventeen of them in fields
 * of the fragment, and attaches debounced click listeners to fourteen others, sending one to
 * onUnLoginClick and thirteen to onViewClcick. The clickable views are also kept in this object's
 * own fields so that unbind can later detach their listeners. unbind may run once; afterwards the
 * fragment's view fields are null and clicks no longer reach it.
 */
package com.solvofen.zerorentsharing.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound: non-null from construction until unbind, which sets it to null and
   * relies on that to reject a second call.
   */
  private TabMineFragment target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove that
   * listener; nothing else reads them.
   */
  private View view7f08011a;

  private View view7f080161;

  private View view7f0802f8;

  private View view7f08021b;

  private View view7f080173;

  private View view7f080168;

  private View view7f080163;

  private View view7f080197;

  private View view7f080196;

  private View view7f080199;

  private View view7f08019b;

  private View view7f080198;

  private View view7f08019a;

  private View view7f080143;

  /**
   * Every lookup uses ButterKnife's required variants, so if the layout under source lacks one of
   * these ids, or a view is not of the requested class, an exception is thrown and binding stops
   * part way. The quoted description only names the field or method in that error message.
   */
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused by each click block: the view is read into it, copied to its own
    // field, then given its listener.
    View view;
    target.rvCategoryProduct = Utils.findRequiredViewAsType(source, R.id.rvCategoryProduct, "field 'rvCategoryProduct'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.rlCount1 = Utils.findRequiredViewAsType(source, R.id.rlCount1, "field 'rlCount1'", RelativeLayout.class);
    target.rlCount2 = Utils.findRequiredViewAsType(source, R.id.rlCount2, "field 'rlCount2'", RelativeLayout.class);
    target.rlCount3 = Utils.findRequiredViewAsType(source, R.id.rlCount3, "field 'rlCount3'", RelativeLayout.class);
    target.rlCount4 = Utils.findRequiredViewAsType(source, R.id.rlCount4, "field 'rlCount4'", RelativeLayout.class);
    target.rlCount5 = Utils.findRequiredViewAsType(source, R.id.rlCount5, "field 'rlCount5'", RelativeLayout.class);
    target.rlCount6 = Utils.findRequiredViewAsType(source, R.id.rlCount6, "field 'rlCount6'", RelativeLayout.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tvCount4, "field 'tvCount4'", TextView.class);
    target.tvCount5 = Utils.findRequiredViewAsType(source, R.id.tvCount5, "field 'tvCount5'", TextView.class);
    target.tvCount6 = Utils.findRequiredViewAsType(source, R.id.tvCount6, "field 'tvCount6'", TextView.class);
    target.rvlayout = Utils.findRequiredViewAsType(source, R.id.rvlayout, "field 'rvlayout'", LinearLayout.class);
    // ivAttractInvestment is the only view wired to onUnLoginClick; every later click view goes to
    // onViewClcick.
    view = Utils.findRequiredView(source, R.id.ivAttractInvestment, "method 'onUnLoginClick'");
    view7f08011a = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after a click, so a quick double tap calls the handler once. Its enabled flag is
    // shared by all such listeners, so a tap on one bound view also briefly blocks taps on the
    // others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed on unchanged.
        target.onUnLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAvatar, "method 'onViewClcick'");
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Thirteen views share this handler, so the clicked view passed in is the only way it can
        // tell them apart, for example by its id.
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoRealNameAuth, "method 'onViewClcick'");
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOrderList, "method 'onViewClcick'");
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMineJb, "method 'onViewClcick'");
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCouponCenter, "method 'onViewClcick'");
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollect, "method 'onViewClcick'");
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDfk, "method 'onViewClcick'");
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDfh, "method 'onViewClcick'");
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDsh, "method 'onViewClcick'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZyz, "method 'onViewClcick'");
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDjs, "method 'onViewClcick'");
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYyq, "method 'onViewClcick'");
    view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
    // Last click binding; its field is likewise the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClcick'");
    view7f080143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcick(p0);
      }
    });
  }

  /**
   * Must run only once per binding; it does not restore anything, it only drops references and
   * listeners.
   */
  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared after this object has let go of it.
    TabMineFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds the old view tree through them.
    target.rvCategoryProduct = null;
    target.mScrollView = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.rlCount1 = null;
    target.rlCount2 = null;
    target.rlCount3 = null;
    target.rlCount4 = null;
    target.rlCount5 = null;
    target.rlCount6 = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.tvCount4 = null;
    target.tvCount5 = null;
    target.tvCount6 = null;
    target.rvlayout = null;

    // Each listener is removed before its field is nulled; the anonymous listeners hold the
    // fragment, so a view that outlives this call no longer keeps it reachable or calls into it.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
    view7f080173.setOnClickListener(null);
    view7f080173 = null;
    view7f080168.setOnClickListener(null);
    view7f080168 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
  }
}
