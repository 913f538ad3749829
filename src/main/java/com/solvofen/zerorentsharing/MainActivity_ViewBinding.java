/*
 * Binds MainActivity's tab views. It looks up the three tab buttons under a root view, stores two
 * of them in the activity's fields, and makes each one forward clicks to onViewClick through a
 * debouncing listener. unbind reverses this once, clearing the fields and the listeners; a second
 * call throws.
 */
package com.solvofen.zerorentsharing;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View rbHomeView;
    private View rbTabCategoryView;
    private View accountView;

    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is the root, so the ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the text names the field and method
        // that need the view, for use in the error message.
        view = Utils.findRequiredView(source, R.id.rb_tab_home, "field 'rbHome' and method 'onViewClick'");
        target.rbHome = Utils.castView(view, R.id.rb_tab_home, "field 'rbHome'", RadioButton.class);
        rbHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tab_search, "field 'rbTabCategory' and method 'onViewClick'");
        target.rbTabCategory = Utils.castView(view, R.id.rb_tab_search, "field 'rbTabCategory'", RadioButton.class);
        rbTabCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The account tab has no field; the view is kept here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.rb_tab_account, "method 'onViewClick'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of clearing the bindings
        // a second time.
        this.target = null;

        target.rbHome = null;
        target.rbTabCategory = null;

        rbHomeView.setOnClickListener(null);
        rbHomeView = null;
        rbTabCategoryView.setOnClickListener(null);
        rbTabCategoryView = null;
        accountView.setOnClickListener(null);
        accountView = null;
    }
}
