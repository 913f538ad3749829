/*
 * Binds RealNameAuthActivity's views and routes their events to two activity methods. The
 * constructor finds each id under the source view and adds text watchers on the ID and name fields
 * that forward afterTextChanged. It also adds debouncing click listeners on the two card images
 * and the commit view, all forwarding to onViewClick. The two layout containers are bound as
 * fields with no listener. The views and watchers are kept so unbind can detach exactly those
 * listeners and null the activity's fields; a second unbind throws IllegalStateException.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private RealNameAuthActivity target;

  private View etCardIdView;

  /**
   * Kept so unbind can remove this exact watcher instance.
   */
  private TextWatcher etCardIdTextWatcher;

  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View ivBackCardView;

  private View ivFrontCardView;

  private View tvCommitView;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searches the whole activity layout through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etCardId, "field 'etCardId' and method 'afterTextChanged'");
    target.etCardId = Utils.castView(view, R.id.etCardId, "field 'etCardId'", EditText.class);
    etCardIdView = view;
    etCardIdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Both fields forward to the same method, which re-reads both fields because it only
        // receives the changed one's text.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCardIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.etName, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.etName, "field 'etName'", EditText.class);
    etNameView = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivBackCard, "field 'ivBackCard' and method 'onViewClick'");
    target.ivBackCard = Utils.castView(view, R.id.ivBackCard, "field 'ivBackCard'", ImageView.class);
    ivBackCardView = view;
    // The debouncing listener drops a repeated click before the previous one is released, so one
    // tap cannot start two picker flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFrontCard, "field 'ivFrondCard' and method 'onViewClick'");
    // Layout id ivFrontCard is bound to the field spelled ivFrondCard; both names must stay
    // paired.
    target.ivFrondCard = Utils.castView(view, R.id.ivFrontCard, "field 'ivFrondCard'", ImageView.class);
    ivFrontCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These containers only have their visibility switched, so they are bound without listeners
    // and need no view reference kept here.
    target.layoutPriceContainer = Utils.findRequiredViewAsType(source, R.id.layoutPriceContainer, "field 'layoutPriceContainer'", LinearLayout.class);
    target.layoutCommit = Utils.findRequiredViewAsType(source, R.id.layoutCommit, "field 'layoutCommit'", LinearLayout.class);
    // The commit view has no activity field; it is held only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails at the guard.
    this.target = null;

    target.etCardId = null;
    target.etName = null;
    target.ivBackCard = null;
    target.ivFrondCard = null;
    target.layoutPriceContainer = null;
    target.layoutCommit = null;

    ((TextView) etCardIdView).removeTextChangedListener(etCardIdTextWatcher);
    etCardIdTextWatcher = null;
    etCardIdView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Clearing the listeners drops the anonymous objects that hold the activity, so these views
    // stop referencing it through this binding.
    ivBackCardView.setOnClickListener(null);
    ivBackCardView = null;
    ivFrontCardView.setOnClickListener(null);
    ivFrontCardView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
