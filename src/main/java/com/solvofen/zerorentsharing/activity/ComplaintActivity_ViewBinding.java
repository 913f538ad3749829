/*
 * Connects ComplaintActivity's annotated fields and methods to its layout. The constructor finds
 * each view by id under the source view and assigns it to the activity's field. It attaches a text
 * watcher on etContent that forwards after-change events to afterTextChanged, and debounced click
 * listeners on tvComplaintType and tvCommit that call onViewClick. The views that carry listeners
 * are kept so unbind can detach them and clear every field. A second unbind throws.
 */
package com.solvofen.zerorentsharing.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvofen.zerorentsharing.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;
    private View view7f0800c0;
    private TextWatcher view7f0800c0TextWatcher;
    private View view7f0802d0;
    private View view7f0802ce;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    public ComplaintActivity_ViewBinding( ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(final ComplaintActivity target,  View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id isn't
        // found in the layout.
        view = Utils.findRequiredView(source, R.id.etContent, "field 'etContent' and method 'afterTextChanged'");
        target.etContent = Utils.castView(view, R.id.etContent, "field 'etContent'", EditText.class);
        view7f0800c0 = view;
        // Only afterTextChanged forwards anything; the other two callbacks are empty.
        view7f0800c0TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f0800c0TextWatcher);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvComplaintType, "field 'tvComplaintType' and method 'onViewClick'");
        target.tvComplaintType = Utils.castView(view, R.id.tvComplaintType, "field 'tvComplaintType'", TextView.class);
        view7f0802d0 = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // doesn't run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        view7f0802ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point at the layout.
        target.etContent = null;
        target.recycleView = null;
        target.tvComplaintType = null;
        target.etMobile = null;
        target.tvCommit = null;

        ((TextView) view7f0800c0).removeTextChangedListener(view7f0800c0TextWatcher);
        view7f0800c0TextWatcher = null;
        view7f0800c0 = null;
        // Detaches the click listeners, which hold the target, from the views.
        view7f0802d0.setOnClickListener(null);
        view7f0802d0 = null;
        view7f0802ce.setOnClickListener(null);
        view7f0802ce = null;
    }
}
