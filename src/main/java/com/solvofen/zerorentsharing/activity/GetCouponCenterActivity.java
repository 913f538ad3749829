/*
 * Builds a two-tab coupon screen. The title list decides how many fragments are made and also
 * supplies the tab labels, and ViewpagerAdapter pairs the two by index. initTabLayout runs from
 * onCreate after setContentView and dereferences viewPager and tabLayout, so both must already
 * hold their views.
 */
package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ViewpagerAdapter;
import com.solvofen.zerorentsharing.base.BaseActivity;
import com.solvofen.zerorentsharing.fragment.AvailableCouponFragment;

import java.util.ArrayList;

/**
 * 领券中心: one AvailableCouponFragment per tab, each loading its own scene's packages and coupons.
 */
public class GetCouponCenterActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * mFragments and mTitle are parallel lists: the entry at index i in each is the page and the
     * tab label of the same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon_center);
        setTitle("领券中心");
        setLeftTextView("");
        showTitle();
        initTabLayout();
    }

    private void initTabLayout() {
        // AvailableCouponFragment picks its scene from the "title" argument.
        mTitle.add("租赁券");
        mTitle.add("买断券");
        // The loop makes one fragment per title, so adding a third title adds a third page and tab
        // with no other change.
        for (int i = 0; i < mTitle.size(); i++) {
            AvailableCouponFragment availableCouponFragment = new AvailableCouponFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle.get(i));
            availableCouponFragment.setArguments(bundle);
            mFragments.add(availableCouponFragment);
        }
        // The adapter must be set on the pager before tabLayout.setViewPager, which reads the
        // pager's adapter to build its tabs.
        ViewpagerAdapter myAdapter = new ViewpagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(myAdapter);
        tabLayout.setViewPager(viewPager);
    }
}
