/*
 * ButterKnife-style binding for SearchActivity. The constructor looks up each annotated view in
 * the given root, stores it in the activity's fields, and routes clicks and text edits to the
 * activity's handlers. The one-argument constructor uses the window's decor view as the root, so
 * the content view must be set before it runs. unbind reverses all of this, and the view
 * references kept here exist so that listeners can later be removed from the same views.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null here as a second call.
     */
    private SearchActivity target;
    private View tvShopView;
    private View tvProductView;
    private View tvCancelView;
    private View tvCleanView;
    private View ivBackView;
    private View etSearchView;
    private TextWatcher etSearchTextWatcher;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'tagFlowLayout2'", TagFlowLayout.class);
        target.layoutHistoryContainer = Utils.findRequiredViewAsType(source, R.id.layoutHistoryContainer, "field 'layoutHistoryContainer'", LinearLayout.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept in a member for unbind.
        view = Utils.findRequiredView(source, R.id.tvShop, "field 'tvShop' and method 'onViewClick'");
        target.tvShop = Utils.castView(view, R.id.tvShop, "field 'tvShop'", TextView.class);
        tvShopView = view;
        // DebouncingOnClickListener ignores clicks that come in before its re-enable step has run;
        // that step is posted to the main thread after each accepted click. doClick forwards the
        // view so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProduct, "field 'tvProduct' and method 'onViewClick'");
        target.tvProduct = Utils.castView(view, R.id.tvProduct, "field 'tvProduct'", TextView.class);
        tvProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Cancel, clean and back have no field, so only the view is kept, for unbinding.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvClean, "method 'onViewClick'");
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etSearch, "method 'afterTextChanged'");
        etSearchView = view;
        // Only afterTextChanged is forwarded. The other two callbacks stay empty because the
        // activity binds only the after-text-changed callback.
        etSearchTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    }

    /**
     * Throws IllegalStateException on a second call. It clears the activity's fields first, then
     * detaches each listener from the view it was added to and drops the references, so the views
     * no longer point back to the activity.
     */
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowLayout = null;
        target.tagFlowLayout2 = null;
        target.layoutHistoryContainer = null;
        target.layoutSearch = null;
        target.tvShop = null;
        target.tvProduct = null;

        tvShopView.setOnClickListener(null);
        tvShopView = null;
        tvProductView.setOnClickListener(null);
        tvProductView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
        etSearchTextWatcher = null;
        etSearchView = null;
    }
}
