/*
 * Assigns LogiscisTimerActivity's RecyclerView, name TextView and empty layout from views found by
 * id in a source view, which defaults to the window's decor view, and unbind sets those fields
 * back to null. findRequiredViewAsType fails if an id is missing or the view has another type, so
 * the layout must contain all three. unbind clears target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class LogiscisTimerActivity_ViewBinding implements Unbinder {
  private LogiscisTimerActivity target;

  public LogiscisTimerActivity_ViewBinding(LogiscisTimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogiscisTimerActivity_ViewBinding(LogiscisTimerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogiscisTimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvName = null;
    target.layoutEmpty = null;
  }
}
