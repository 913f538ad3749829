/*
 * Binds AddressManagerActivity's list field and add button in the ButterKnife pattern; the
 * constructor finds both views under the root and sends add-button clicks to onViewClick, and
 * unbind releases them once.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    private AddressManagerActivity target;
    private View tvAddView;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target){
        // The decor view is used as the root, so the content view must already be set.
        this(target,target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source){

        this.target=target;

        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source,R.id.recycleView,"field 'recyclerView'",RecyclerView.class);
        this.tvAddView=Utils.findRequiredView(source,R.id.tvAdd,"method 'onViewClick'");

        // Debounced, so a quick repeat tap opens the add screen once.
        this.tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }


     @Override
     public void unbind() {
         final AddressManagerActivity target = this.target;
         // A second unbind throws; otherwise the field, the listener and the stored view are
         // cleared.
         if (this.target == null) {
             throw new IllegalStateException("Bindings already cleared.");
         } else {
             this.target = null;
             target.recyclerView = null;
             this.tvAddView.setOnClickListener((View.OnClickListener)null);
             this.tvAddView = null;
         }
     }
}
