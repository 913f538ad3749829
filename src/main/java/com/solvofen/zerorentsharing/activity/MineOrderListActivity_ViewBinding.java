/*
 * Connects the four pager and tab-strip fields of MineOrderListActivity to views found by id under
 * a root view, and clears those fields again on unbind.
 */
package com.solvofen.zerorentsharing.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.R;

public class MineOrderListActivity_ViewBinding implements Unbinder {
    private MineOrderListActivity target;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set when
     * this runs.
     */
    public MineOrderListActivity_ViewBinding(MineOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineOrderListActivity_ViewBinding(MineOrderListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager.class);
        target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        MineOrderListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.viewPager2 = null;
        target.tabLayout2 = null;
    }
}
