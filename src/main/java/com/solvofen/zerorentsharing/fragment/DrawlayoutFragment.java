/*
 * Implements a right-side filter drawer for rental listings: a three-column category grid, minimum
 * and maximum price fields, a delivery-option grid and a minimum rental-period grid. Selections
 * live in the fields categoryId, logisticsService and minRentCycleDays, and are shown by toggling
 * the checked flag on the beans the adapters display, followed by notifyDataSetChanged. The host
 * must call setDrawerLayout, then setList or resetStatus, once the views are bound. Commit packs
 * the state into a FilterCategoryBean, posts it on the default EventBus and closes the drawer at
 * Gravity.END; reset restores the first category and clears everything else.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.DrawCategoryListAdapter;
import com.solvofen.zerorentsharing.adapter.ExpressListAdapter;
import com.solvofen.zerorentsharing.adapter.ExtensionListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.ExtensionBean;
import com.solvofen.zerorentsharing.bean.FilterCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 租赁分类筛选侧栏滑块
 */

public class DrawlayoutFragment extends BaseMvpFragment {


    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.etMaxPrice)
    EditText etMaxPrice;
    @BindView(R.id.etMinPirce)
    EditText etMinPrice;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.rvExpress)
    RecyclerView rvExpress;
    @BindView(R.id.rvExtension)
    RecyclerView rvExtension;

    /**
     * Supplied by the host through setDrawerLayout; setResultToAct closes it, so commit needs it
     * set first.
     */
    private DrawerLayout drawerLayout;
    private ExpressListAdapter expressListAdapter;
    /**
     * Delivery options, filled once in initRecycleView and handed to expressListAdapter, whose
     * grid reflects each bean's checked flag after a notify.
     */
    private List<ExtensionBean> expressList = new ArrayList<>();
    private ExtensionListAdapter extensionListAdapter;

    /**
     * Each call adds another listener rather than replacing one; only onDrawerClosed acts,
     * dropping focus from the price fields and hiding the soft keyboard.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideKeyboard();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Holds the caller's category list itself, so the checked flags set here also change the
     * caller's beans.
     */
    private List<QueryProductCategoryBean.CategoryBean> rightList = new ArrayList<>();

    /**
     * Resets the whole drawer to categoryId: rebuilds the category grid, unchecks every delivery
     * and period option, sets their chosen aliases to empty strings and empties both price fields.
     * Needs initView to have run, since it uses both option adapters.
     */
    public void resetStatus(List<QueryProductCategoryBean.CategoryBean> list, int categoryId) {
        setList(list, categoryId);
        filterList(expressList, -1);
        filterList(extensionList, -1);
        logisticsService = "";
        minRentCycleDays = "";
        extensionListAdapter.notifyDataSetChanged();
        expressListAdapter.notifyDataSetChanged();
        etMinPrice.setText("");
        etMaxPrice.setText("");
    }

    private DrawCategoryListAdapter drawCategoryListAdapter;
    /**
     * Currently chosen category id; starts at the value passed to setList and changes on each
     * category tap or reset.
     */
    private int categoryId;
    /**
     * Alias of the chosen delivery option, e.g. "FREE"; null until an option is tapped or a reset
     * sets it to the empty string.
     */
    private String logisticsService;
    /**
     * Chosen minimum rental period in days as a string, e.g. "30"; null until set, empty after a
     * reset.
     */
    private String minRentCycleDays;

    /**
     * Marks the category matching categoryId as checked, then builds a new grid layout manager and
     * a new adapter over the list on every call. A category tap stores the tapped bean's id and
     * re-runs the marking over rightList, so only the categories with that id stay checked.
     */
    public void setList(List<QueryProductCategoryBean.CategoryBean> list, int categoryId) {
        this.rightList = list;
        this.categoryId = categoryId;
        filterCategoryList(list, categoryId);
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        drawCategoryListAdapter = new DrawCategoryListAdapter(rightList);
        recyclerView.setAdapter(drawCategoryListAdapter);
        drawCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                QueryProductCategoryBean.CategoryBean categoryBean = (QueryProductCategoryBean.CategoryBean) adapter.getItem(position);
                if (categoryBean != null) {
                    DrawlayoutFragment.this.categoryId = categoryBean.getId();
                    filterCategoryList(rightList, DrawlayoutFragment.this.categoryId);
                    drawCategoryListAdapter.notifyDataSetChanged();
                }
            }
        });
        // A click on the RecyclerView itself also hides the keyboard.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    /**
     * Clears focus from both price fields before hiding the keyboard, using rlLayout's window
     * token.
     */
    private void hideKeyboard() {
        etMaxPrice.clearFocus();
        etMinPrice.clearFocus();
        hideKeyboard(rlLayout);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View pView) {
        // A null InputMethodManager just skips the hide; HIDE_NOT_ALWAYS leaves a keyboard that
        // was opened with SHOW_FORCED.
        InputMethodManager im = (InputMethodManager) pView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(pView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Bound to the background, commit and reset views; the background and commit paths hide the
     * keyboard first.
     */
    @OnClick({R.id.rlLayout, R.id.tvCommit, R.id.tvReset})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutContainer:
                etMaxPrice.clearFocus();
                etMinPrice.clearFocus();
                hideKeyboard(layoutContainer);
                break;
            case R.id.rlLayout:
                hideKeyboard();
                break;
            case R.id.tvCommit:
                hideKeyboard();
                setResultToAct();

                break;
            case R.id.tvReset:
                // Reset falls back to the first category in rightList, so the list must hold at
                // least one entry here; prices and both option choices return to empty.
                categoryId = rightList.get(0).getId();
                filterCategoryList(rightList, categoryId);
                drawCategoryListAdapter.notifyDataSetChanged();
                etMinPrice.setText("");
                etMaxPrice.setText("");
                logisticsService = "";
                minRentCycleDays="";
                filterList(expressList, -1);
                expressListAdapter.notifyDataSetChanged();

                filterList(extensionList, -1);
                extensionListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Prices go out as trimmed text and may be empty; they are not parsed here. E.g. with category
     * 5, min " 10 " and the "7天" period tapped, the event carries categoryId 5, minPrice "10" and
     * minRentCycleDays "7".
     */
    private void setResultToAct() {
        String maxPrice = etMaxPrice.getText().toString().trim();
        String minPrice = etMinPrice.getText().toString().trim();
        FilterCategoryBean filterCategoryBean = new FilterCategoryBean();
        filterCategoryBean.setCategoryId(categoryId);
        filterCategoryBean.setMaxPrice(maxPrice);
        filterCategoryBean.setMinPrice(minPrice);
        filterCategoryBean.setLogisticsService(logisticsService);
        filterCategoryBean.setMinRentCycleDays(minRentCycleDays);


        // Subscribers to FilterCategoryBean on the default bus receive the filter; the drawer then
        // closes at the end edge.
        EventBus.getDefault().post(filterCategoryBean);
        drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Sets checked on every bean whose id equals categoryId and clears it on all others; an id
     * with no match leaves the whole grid unchecked.
     */
    private void filterCategoryList(List<QueryProductCategoryBean.CategoryBean> list, int categoryId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == categoryId) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }

    }

    /**
     * Minimum rental periods; each alias is the period in days, from "1" to "730".
     */
    private List<ExtensionBean> extensionList = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_drawlayout;
    }

    @Override
    protected void initView() {
        initRecycleView();
    }

    /***
     * 加载展开列表
     */
    private void initRecycleView() {
        // The aliases FREE, PAY and SELF are what logisticsService carries into the filter.
        expressList.add(new ExtensionBean("包邮", false, "FREE"));
        expressList.add(new ExtensionBean("到付", false, "PAY"));
        expressList.add(new ExtensionBean("自提", false, "SELF"));

        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvExpress.setLayoutManager(layoutManager);

        expressListAdapter = new ExpressListAdapter(expressList);
        rvExpress.setAdapter(expressListAdapter);
        expressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                ExtensionBean extensionBean = (ExtensionBean) adapter.getItem(position);
                if (extensionBean != null) {
                    logisticsService = extensionBean.getAlias();
                    filterList(expressList, position);
                    expressListAdapter.notifyDataSetChanged();
                }
            }
        });

        extensionList.add(new ExtensionBean("1天", false, "1"));
        extensionList.add(new ExtensionBean("2天", false, "2"));
        extensionList.add(new ExtensionBean("7天", false, "7"));
        extensionList.add(new ExtensionBean("1个月", false, "30"));
        extensionList.add(new ExtensionBean("3个月", false, "90"));
        extensionList.add(new ExtensionBean("6个月", false, "180"));
        extensionList.add(new ExtensionBean("1年", false, "365"));
        extensionList.add(new ExtensionBean("2年", false, "730"));

        //设置布局管理器
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvExtension.setLayoutManager(layoutManager2);

        extensionListAdapter = new ExtensionListAdapter(extensionList);
        rvExtension.setAdapter(extensionListAdapter);
        extensionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                ExtensionBean extensionBean = (ExtensionBean) adapter.getItem(position);
                if (extensionBean != null) {
                    // Stores the tapped period's alias; tapping the fifth item (position 4) gives
                    // "90".
                    minRentCycleDays=extensionBean.getAlias();
                    filterList(extensionList, position);
                    extensionListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Single-choice marking: -1 unchecks all, any other position checks only that index. E.g.
     * position 2 on the delivery list checks "SELF" and unchecks "FREE" and "PAY"; a position past
     * the end also leaves everything unchecked.
     */
    private void filterList(List<ExtensionBean> list, int position) {
        if (position == -1) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(false);
            }
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initStep() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {

    }


}
