/*
 * Finds seven layouts in an AgreementListActivity's view tree and sends a click on any of them to
 * the activity's single onViewClick(View), which receives the clicked view to tell them apart. The
 * constructor keeps each found view in its own field so that unbind() can later detach the
 * listeners. unbind() may run only once, and after it the binding holds no references.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class AgreementListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks; unbind() sets it to null and reads null as already
   * unbound.
   */
  private AgreementListActivity target;

  /**
   * These seven fields exist only so unbind() can clear the listeners, since this binding assigns
   * no activity field for these views.
   */
  private View viewLayoutAgreement1;

  private View viewLayoutAgreement2;

  private View viewLayoutAgreement3;

  private View viewLayoutAgreement4;

  private View viewLayoutAgreement5;

  private View viewLayoutAgreement6;

  private View viewLayoutAgreement7;

  /**
   * Searches the window's decor view, so it must be called after the activity's setContentView;
   * otherwise the first required lookup fails.
   */
  public AgreementListActivity_ViewBinding(AgreementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementListActivity_ViewBinding(final AgreementListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming onViewClick in its message, when the
    // id is absent from source, so a layout missing any of the seven ids fails here rather than at
    // click time.
    view = Utils.findRequiredView(source, R.id.layoutAgreement1, "method 'onViewClick'");
    viewLayoutAgreement1 = view;
    // The debouncing listener drops a repeat click that lands before its re-enable post runs on
    // the main thread, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement2, "method 'onViewClick'");
    viewLayoutAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement3, "method 'onViewClick'");
    viewLayoutAgreement3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement4, "method 'onViewClick'");
    viewLayoutAgreement4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement5, "method 'onViewClick'");
    viewLayoutAgreement5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement6, "method 'onViewClick'");
    viewLayoutAgreement6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement7, "method 'onViewClick'");
    viewLayoutAgreement7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws instead of passing quietly; the activity reference is dropped
    // first, then each listener is detached and its view released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLayoutAgreement1.setOnClickListener(null);
    viewLayoutAgreement1 = null;
    viewLayoutAgreement2.setOnClickListener(null);
    viewLayoutAgreement2 = null;
    viewLayoutAgreement3.setOnClickListener(null);
    viewLayoutAgreement3 = null;
    viewLayoutAgreement4.setOnClickListener(null);
    viewLayoutAgreement4 = null;
    viewLayoutAgreement5.setOnClickListener(null);
    viewLayoutAgreement5 = null;
    viewLayoutAgreement6.setOnClickListener(null);
    viewLayoutAgreement6 = null;
    viewLayoutAgreement7.setOnClickListener(null);
    viewLayoutAgreement7 = null;
  }
}
