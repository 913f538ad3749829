/*
 * Binds AddEditAddressActivity's fields and clicks to its layout in the ButterKnife pattern. The
 * constructor finds each required view under the root view and stores the label, the three edit
 * texts and the icon in the activity's fields. Clicks on the region label, default icon, save
 * button and default row all go to onViewClick through debouncing listeners. unbind clears those
 * fields and listeners and may run only once.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class AddEditAddressActivity_ViewBinding implements Unbinder {
    private AddEditAddressActivity target;

    /**
     * Stored so unbind can remove the listeners; tvChooseAddressView and tvSaveAddressView,
     * declared at the end of the class, serve the same purpose.
     */
    private View ivDefalutView;
    private View layoutSetDefaultView;
    public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target){
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target,target.getWindow().getDecorView());
    }

    public AddEditAddressActivity_ViewBinding(final AddEditAddressActivity target, View source){
        this.target=target;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        View view=Utils.findRequiredView(source,R.id.tvChooseAddress,"field 'tvChooseAddress' and method 'onViewClick'");
        target.tvChooseAddress = (TextView)Utils.castView(view,R.id.tvChooseAddress,"field 'tvChooseAddress'",TextView.class);
        tvChooseAddressView=view;
        // ButterKnife's debouncing listener ignores a click that follows too quickly after the
        // previous one, so a fast double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etName = (EditText)Utils.findRequiredViewAsType(source,R.id.etName,"field 'etName'",EditText.class);
        target.etPhone = (EditText)Utils.findRequiredViewAsType(source,R.id.etPhone,"field 'etPhone'",EditText.class);
        target.etStreet = (EditText)Utils.findRequiredViewAsType(source,R.id.etStreet,"field 'etStreet'",EditText.class);
        view=Utils.findRequiredView(source,R.id.ivDefalut,"field 'ivDefalut' and method 'onViewClick'");
        target.ivDefalut = (ImageView)Utils.castView(view,R.id.ivDefalut,"field 'ivDefalut'",ImageView.class);
        ivDefalutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The save button and the default row have no activity field; only their click listeners
        // are bound.
        tvSaveAddressView=Utils.findRequiredView(source,R.id.tvSaveAddress,"method 'onViewClick'");
        tvSaveAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        layoutSetDefaultView=Utils.findRequiredView(source,R.id.layoutSetDefault,"method 'onViewClick'");
        layoutSetDefaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });


    }


    @Override
    public void unbind() {
        AddEditAddressActivity target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the fields and listeners are
        // released.
        this.target = null;

        target.tvChooseAddress = null;
        target.etName = null;
        target.etPhone = null;
        target.etStreet = null;
        target.ivDefalut = null;

        tvChooseAddressView.setOnClickListener(null);
        tvChooseAddressView = null;
        ivDefalutView.setOnClickListener(null);
        ivDefalutView = null;
        tvSaveAddressView.setOnClickListener(null);
        tvSaveAddressView = null;
        layoutSetDefaultView.setOnClickListener(null);
        layoutSetDefaultView = null;
    }

    private View tvChooseAddressView;
    private View tvSaveAddressView;
}
