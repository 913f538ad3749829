/*
 * Connects ReturnProductActivity's nine bound fields to views found under a root view. It routes
 * clicks on the address label, the courier label and the confirm button to onViewClick, and edits
 * of the tracking number box to afterTextChanged. Views that need only a field are found and cast
 * in one call, while views that also get a listener are kept in extra fields here with that
 * listener. unbind clears the activity's fields, detaches each listener it added and throws on a
 * second call.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ReturnProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as a sign that the bindings are already gone.
   */
  private ReturnProductActivity target;

  private View tvBackAddressView;
  private View tvLogiscisCompanyView;
  private View etLogisicsNoView;
  private TextWatcher etLogisicsNoWatcher;
  private View tvConfirmView;

  public ReturnProductActivity_ViewBinding(ReturnProductActivity target) {
    // The decor view root lets any id in the activity's content view be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnProductActivity_ViewBinding(final ReturnProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming the field, when the
    // view is absent or not of the expected type.
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.ivProductPic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBackType = Utils.findRequiredViewAsType(source, R.id.tvBackType, "field 'tvBackType'", TextView.class);
    // Views with listeners are fetched untyped first so the same view can be cast into the field
    // and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tvBackAddress, "field 'tvBackAddress' and method 'onViewClick'");
    target.tvBackAddress = Utils.castView(view, R.id.tvBackAddress, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogiscisCompany, "field 'tvLogiscisCompany' and method 'onViewClick'");
    target.tvLogiscisCompany = Utils.castView(view, R.id.tvLogiscisCompany, "field 'tvLogiscisCompany'", TextView.class);
    tvLogiscisCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etLogisicsNo, "field 'etLogisicsNo' and method 'afterTextChanged'");
    target.etLogisicsNo = Utils.castView(view, R.id.etLogisicsNo, "field 'etLogisicsNo'", EditText.class);
    etLogisicsNoView = view;
    // Only the after-change event is forwarded; the before and during hooks do nothing.
    etLogisicsNoWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etLogisicsNoWatcher);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener keeps a double tap on confirm from reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the activity's fields can still be cleared after this.target is reset.
    ReturnProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvBackType = null;
    target.tvBackAddress = null;
    target.tvLogiscisCompany = null;
    target.etLogisicsNo = null;
    target.tvConfirm = null;

    tvBackAddressView.setOnClickListener(null);
    tvBackAddressView = null;
    tvLogiscisCompanyView.setOnClickListener(null);
    tvLogiscisCompanyView = null;
    ((TextView) etLogisicsNoView).removeTextChangedListener(etLogisicsNoWatcher);
    // The watcher was removed using the instance stored at bind time, and only then are both
    // references dropped.
    etLogisicsNoWatcher = null;
    etLogisicsNoView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
