/*
 * Hosts the app's three bottom tabs (home, category and mine) as fragments in one container and
 * shows one at a time. onCreate builds the fragments and may then preselect a tab from flags in
 * the launch intent. Tab clicks arrive through onViewClick, and every switch goes through
 * setIndexSelected, which hides the fragment at mIndex and shows the chosen one, adding it first
 * if needed. Two back presses within two seconds close every activity through the app manager.
 */
package com.solvofen.zerorentsharing;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.fragment.TabCategoryFragment;
import com.solvofen.zerorentsharing.fragment.TabHomeFragment;
import com.solvofen.zerorentsharing.fragment.TabMineFragment;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.utils.AppVersionUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.util.List;

public class MainActivity extends BaseActMvpActivity {
    @BindView(R.id.rb_tab_home)
    RadioButton rbHome;

    @BindView(R.id.rb_tab_search)
    RadioButton rbTabCategory;
    private final String TAG = MainActivity.class.getSimpleName();
    private Context mContext;

    private TabHomeFragment tabHomeFragment;
    private TabCategoryFragment tabSearchFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private long mExitTime;
    /**
     * Tab fragments in index order: 0 is home, 1 is category and 2 is mine. setIndexSelected
     * accepts only these indexes.
     */
    private Fragment[] mFragments;
    /**
     * Index in mFragments of the fragment now shown. It starts at 0, which matches the home
     * fragment added in initFragment.
     */
    private int mIndex;
    private String version;
    private static final int MSG_VERSION_UPDATE_CODE = 205;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this runs ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;
        hideTitle();
        initFragment();

        version = AppVersionUtils.getVersion(mContext);

        // performClick runs the tab's bound click listener, which goes through onViewClick to
        // setIndexSelected. If both flags are set, the home flag wins.
        if (getIntent().getBooleanExtra("switchToFirstFragment", false)) {
            rbHome.performClick();
        } else if (getIntent().getBooleanExtra("switchToCategoryFragment", false)) {
            rbTabCategory.performClick();
        }

        ServiceFactory.init(this);
    }

    @Override
    protected void initView() {

    }

    //切换到第二个页面
    public void checkCategoryFragment() {

        // The click goes through onViewClick. If that click did not reach it, the call below still
        // switches to index 1; otherwise the call returns at once because mIndex is already 1.
        rbTabCategory.performClick();

        setIndexSelected(1);

    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        tabHomeFragment = new TabHomeFragment();
        tabSearchFragment = new TabCategoryFragment();
        TabMineFragment tabMineFragment = new TabMineFragment();
        mFragments = new Fragment[]{tabHomeFragment, tabSearchFragment, tabMineFragment};

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment manager can leave fragments in the container, for example after the
        // activity is recreated. They are removed here so only the new instances occupy it.
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == R.id.framelayout) {
                ft.remove(f);
            }
        }
        ft.add(R.id.framelayout, tabHomeFragment).commit();
        // mIndex is still 0 here, so this call returns at once; the add above has already put home
        // in place.
        setIndexSelected(0);
    }

    /**
     * 切换fragment
     */
    public void setIndexSelected(int index) {

        // Reselecting the current tab does nothing, so the same fragment is never hidden and shown
        // in one transaction.
        if (mIndex == index) {
            return;
        }

        // Example: moving from 0 to 2 the first time hides home, adds the mine fragment to the
        // container and shows it. Moving back to 0 later hides mine and only shows home, because
        // home is already added. An index outside 0 to 2 throws from the array access.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 隐藏
        ft.hide(mFragments[mIndex]);
        // 判断此fragment是否已经添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.framelayout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // The new index is recorded after the commit is queued, so the next call hides this
        // fragment.
        mIndex = index;
    }

    @OnClick({R.id.rb_tab_home, R.id.rb_tab_search, R.id.rb_tab_account})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rb_tab_home:
                setIndexSelected(0);
                break;
            case R.id.rb_tab_search:
                setIndexSelected(1);
                break;
            case R.id.rb_tab_account:
                setIndexSelected(2);
                break;
        }
    }

    /**
     * 捕获物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with mExitTime at 10000, a press at 13000 is 3000 ms later, so it shows the
        // toast and records 13000. A press at 14500 is then 1500 ms later and closes all
        // activities.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.SingleToastUtil(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                //退出所有
                AppManager.getInstance().finishAllActivity();
            }
            // Back presses are reported as unhandled, and super.onKeyDown is not called for them,
            // so the superclass's own back handling in this method is skipped.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void applyPermission() {
        //检查存储权限
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.SingleToastUtil(mContext, "权限未正常授予，请授予后在使用~");
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.SingleToastUtil(mContext, "权限未正常授予，请授予后在使用~");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen supplies no presenter and no module to the base class.
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }
}
