/*
 * Connects SettingActivity's layout to its code: it finds six required views, stores the switch in
 * the activity's field, and routes each view's clicks to onViewClick through ButterKnife's
 * debouncing listener. It keeps its own reference to each view so unbind can later remove those
 * listeners. unbind works once; a second call throws because the target has already been cleared.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  private View viewSwitchW;

  private View viewTvLogout;

  private View viewTvLXKF;

  private View viewTvYHXY;

  private View viewTvYSXY;

  private View viewTvZXZH;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.switchW, "field 'switchW' and method 'onViewClick'");
    target.switchW = Utils.castView(view, R.id.switchW, "field 'switchW'", Switch.class);
    viewSwitchW = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYSXY, "method 'onViewClick'");
    viewTvYSXY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYHXY, "method 'onViewClick'");
    viewTvYHXY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TvLXKF, "method 'onViewClick'");
    viewTvLXKF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZXZH, "method 'onViewClick'");
    viewTvZXZH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared first so a second unbind fails at once; the field and listeners are
    // then nulled so the views stop holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchW = null;

    viewSwitchW.setOnClickListener(null);
    viewSwitchW = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvYSXY.setOnClickListener(null);
    viewTvYSXY = null;
    viewTvYHXY.setOnClickListener(null);
    viewTvYHXY = null;
    viewTvLXKF.setOnClickListener(null);
    viewTvLXKF = null;
    viewTvZXZH.setOnClickListener(null);
    viewTvZXZH = null;
  }
}
