/*
 * ButterKnife-style binding for SelectServiceActivity. The constructor finds each required view in
 * the given root, assigns the activity's fields, and routes taps on the pay and description views
 * to onViewClick. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. unbind clears the fields, detaches both click listeners, and
 * throws if called twice.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class SelectServiceActivity_ViewBinding implements Unbinder {
    private SelectServiceActivity target;
    /**
     * The pay and description views are kept so unbind can remove their click listeners.
     */
    private View tvPayView;
    private View tvDesView;

    public SelectServiceActivity_ViewBinding(SelectServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectServiceActivity_ViewBinding(SelectServiceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the message text names the field and the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClick'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Plain display fields need no listener, so they are only looked up with their type and
        // assigned.
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
        target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tvSubName, "field 'tvSubName'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvBindOrderNo = Utils.findRequiredViewAsType(source, R.id.tvBindOrderNo, "field 'tvBindOrderNo'", TextView.class);
        target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tvPirce, "field 'tvPirce'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onViewClick'");
        target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
        tvDesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind fail instead of touching views that were already
        // cleared.
        SelectServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPay = null;
        target.tvServiceName = null;
        target.tvSubName = null;
        target.tvOrderNo = null;
        target.tvBindOrderNo = null;
        target.tvPirce = null;
        target.tvPrice2 = null;
        target.tvOrderTime = null;
        target.tvPayTime = null;
        target.tvDes = null;

        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvDesView.setOnClickListener(null);
        tvDesView = null;
    }
}
