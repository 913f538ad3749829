/*
 * Shows the user's orders in two tabbed pagers: seven rental-order tabs and five purchase-order
 * tabs, each tab a fragment that receives its status label as a "title" argument. A popup anchored
 * on the right title text switches which pager and tab strip are visible. The arrow icon beside
 * that text flips between down and up through the shared isOpen flag. The intent extras "index"
 * and "viewSource" choose the starting rental tab and how back navigation behaves.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvofen.zerorentsharing.MainActivity;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ViewpagerAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.fragment.MineBuyOrderFragment;
import com.solvofen.zerorentsharing.fragment.MineOrderFragment;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.utils.BaseDialog;

import java.util.ArrayList;

public class MineOrderListActivity extends BaseActMvpActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager2)
    ViewPager viewPager2;
    @BindView(R.id.tabLayout2)
    SlidingTabLayout tabLayout2;

    /**
     * Fragments and titles are kept in matching order, and ViewpagerAdapter receives both lists,
     * so position i pairs mFragments.get(i) with mTitle.get(i).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    private ArrayList<String> mTitle2 = new ArrayList<>();

    /**
     * Starting rental tab, read from the "index" extra with default 0 (the 全部 tab); a value of 3
     * opens the fourth tab, 待收货.
     */
    private int index;
    private int buyIndex;
    private Context mContext;

    private PopupWindow popupWindow;
    /**
     * Not the popup's real visibility but which arrow to draw next; setRightOpenStatus reads it
     * and then flips it.
     */
    private boolean isOpen;

    /**
     * Read from the "viewSource" extra; the value 1 makes both back paths go to MainActivity
     * instead of the default behaviour.
     */
    private int viewSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_list);
        setTitle("我的订单");
        showTitle();
        setLeftTextView("");
        viewSource = getIntent().getIntExtra("viewSource", 0);
        mContext = this;
        setmRightTextView("租赁订单", "#212121");
        // The first call runs with isOpen false, so the down arrow is drawn and isOpen becomes
        // true, ready for the first tap.
        setRightOpenStatus();
        index = getIntent().getIntExtra("index", 0);
        initTabLayout();
        initPopuWindow();
    }

    private void initTabLayout() {
        mTitle.add("全部");
        mTitle.add("待下单");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("租用中");
        mTitle.add("待结算");
        mTitle.add("已逾期");
        // One fragment per title, and the title string is its only argument, so renaming a label
        // here changes what that fragment receives.
        for (int i = 0; i < mTitle.size(); i++) {
            MineOrderFragment mFragment = new MineOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle.get(i));
            mFragment.setArguments(bundle);
            mFragments.add(mFragment);
        }
        ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // ViewPager clamps an out-of-range index, so an "index" of 9 lands on the last tab (6) and
        // a negative one on tab 0.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mTitle2.add("全部");
        mTitle2.add("待付款");
        mTitle2.add("待收货");
        mTitle2.add("已取消");
        mTitle2.add("已完成");
        for (int i = 0; i < mTitle2.size(); i++) {
            MineBuyOrderFragment mineBuyOrderFragment = new MineBuyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle2.get(i));
            mineBuyOrderFragment.setArguments(bundle);
            mFragments2.add(mineBuyOrderFragment);
        }
        // Both adapters share the activity's support fragment manager, while each pager gets its
        // own fragment list.
        ViewpagerAdapter adapter2 = new ViewpagerAdapter(getSupportFragmentManager(), mFragments2, mTitle2);
        viewPager2.setAdapter(adapter2);
        tabLayout2.setViewPager(viewPager2);
        viewPager2.setCurrentItem(buyIndex);
    }

    /**
     * Builds the order-type popup once; the same PopupWindow and radio group are reused for every
     * later tap on the right text.
     */
    private void initPopuWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popuwindow, null);
        popupWindow = BaseDialog.showPopuWindow(this, rightTextView, view);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each choice relabels the right text, dismisses the popup, and shows one pager
                // with its tab strip while setting the other pair to GONE so it takes no space.
                switch (i) {
                    case R.id.radioButton1:
                        rightTextView.setText("租赁订单");
                        popupWindow.dismiss();
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout2.setVisibility(View.GONE);
                        viewPager2.setVisibility(View.GONE);
                        break;
                    case R.id.radioButton2:
                        rightTextView.setText("购买订单");
                        tabLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                        tabLayout2.setVisibility(View.VISIBLE);
                        viewPager2.setVisibility(View.VISIBLE);
                        popupWindow.dismiss();
                        break;
                }
            }
        });

        // Every dismissal passes through here, which draws the down arrow again and flips isOpen
        // back to true.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRightOpenStatus();
            }
        });
    }

    /**
     * Draws the arrow that isOpen names and then inverts it: a tap runs it with true (up arrow,
     * flag becomes false), and the following dismissal runs it with false (down arrow, flag
     * becomes true), so the two calls must alternate for the icon to stay correct.
     */
    private void setRightOpenStatus() {
        if (isOpen) {
            Drawable up = ContextCompat.getDrawable(mContext, R.mipmap.icon_arraw_up);
            up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());
            rightTextView.setCompoundDrawables(null, null, up, null);//显示图片，free=left|top|right|bottom
        } else {
            Drawable down = ContextCompat.getDrawable(mContext, R.mipmap.icon_arraw_down);
            down.setBounds(0, 0, down.getIntrinsicWidth(), down.getIntrinsicHeight());
            rightTextView.setCompoundDrawables(null, null, down, null);//显示图片，free=left|top|right|bottom
        }
        isOpen = !isOpen;
    }

    /**
     * The arrow is switched to up before the popup drops down below the right text; the dismiss
     * listener switches it back.
     */
    @Override
    public void clickRightTextView() {
        super.clickRightTextView();
        setRightOpenStatus();
        popupWindow.showAsDropDown(rightTextView);
    }

    @Override
    public void onBackPressed() {
        // With viewSource 1, back starts MainActivity and passes MainActivity.class to
        // finishOtherActivity on the AppManager instance, rather than calling the default handler.
        if (viewSource == 1) {
            startActivity(new Intent(mContext, MainActivity.class));
            AppManager.getInstance().finishOtherActivity(MainActivity.class);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onBackward(View v) {
        // The title-bar back button follows the same rule as the system back key.
        if (viewSource == 1) {
            startActivity(new Intent(mContext, MainActivity.class));
            AppManager.getInstance().finishOtherActivity(MainActivity.class);
        } else
            super.onBackward(v);
    }

    @Override
    protected void initView() {

    }

    /**
     * No module or presenter is returned, so this activity makes no requests of its own and leaves
     * the loading callbacks below empty.
     */
    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }

    @Override
    public void onSuccess() {

    }
}
