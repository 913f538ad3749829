/*
 * Wires OtherMobileLoginActivity to its layout: it finds the four field views by id, routes clicks
 * on five views to onViewClick, and routes edits on the mobile field to afterTextChanged. Each
 * view that gets a listener is kept in its own field so that unbind can detach exactly those
 * listeners later. unbind then nulls the activity fields and throws if called a second time.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class OtherMobileLoginActivity_ViewBinding implements Unbinder {
    private OtherMobileLoginActivity target;

    /**
     * Held only for unbind, which must reach the same view objects to remove their listeners,
     * including ivBack and the two agreement links, which have no field on the activity.
     */
    private View rlBtnStyleView;
    private View etMobileView;
    /**
     * Kept so removeTextChangedListener can remove this exact watcher instance.
     */
    private TextWatcher etMobileTextWatcher;
    private View tvPwdLoginView;
    private View ivBackView;
    private View tvSYXYView;
    private View tvYSXYView;

    public OtherMobileLoginActivity_ViewBinding(OtherMobileLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherMobileLoginActivity_ViewBinding(OtherMobileLoginActivity target,
                                                View source) {
        this.target = target;

        View view;
        // rlBtnStyle is both a field and a click source, so it is looked up once and then cast;
        // the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rlBtnStyle, "field 'rlBtnStyle' and method 'onViewClick'");
        target.rlBtnStyle = Utils.castView(view, R.id.rlBtnStyle, "field 'rlBtnStyle'", RelativeLayout.class);
        rlBtnStyleView = view;
        // Clicks pass through Butter Knife's debouncing listener before reaching onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etMobile, "field 'etMobile' and method 'afterTextChanged'");
        target.etMobile = Utils.castView(view, R.id.etMobile, "field 'etMobile'", EditText.class);
        etMobileView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
        etMobileTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etMobileTextWatcher);
        view = Utils.findRequiredView(source, R.id.tvPwdLogin, "field 'tvPwdLogin' and method 'onViewClick'");
        target.tvPwdLogin = Utils.castView(view, R.id.tvPwdLogin, "field 'tvPwdLogin'", TextView.class);
        tvPwdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The checkbox has no listener, so it is bound as a plain field and needs no saved view.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // ivBack, tvSYXY and tvYSXY are bound only as click sources, with no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSYXY, "method 'onViewClick'");
        tvSYXYView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYSXY, "method 'onViewClick'");
        tvYSXYView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherMobileLoginActivity target = this.target;
        // Fails on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBtnStyle = null;
        target.etMobile = null;
        target.tvPwdLogin = null;
        target.checkbox = null;

        // Listeners are removed so the views no longer call into the activity after unbind; the
        // text watcher is removed by the same instance that was added.
        rlBtnStyleView.setOnClickListener(null);
        rlBtnStyleView = null;
        ((TextView) etMobileView).removeTextChangedListener(etMobileTextWatcher);
        etMobileTextWatcher = null;
        etMobileView = null;
        tvPwdLoginView.setOnClickListener(null);
        tvPwdLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSYXYView.setOnClickListener(null);
        tvSYXYView = null;
        tvYSXYView.setOnClickListener(null);
        tvYSXYView = null;
    }
}
