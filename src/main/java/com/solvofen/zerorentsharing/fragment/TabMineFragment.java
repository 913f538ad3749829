/*
 * Shows the user's account tab: a profile header with six order-status badges, entry points that
 * open other screens, and a paged two-column product grid. initView asks the presenter for the
 * activity list. That result picks the first tab's id and type and requests its first product
 * page, and reaching the bottom of the scroll view requests the next page. onResume fills the
 * header from stored preferences and, when logged in, asks for order counts whose result sets the
 * badges. The scroll listener, the product result handler and onFail share pageNum, swipeLoadMore
 * and loadMorePending.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.MineCollectActivity;
import com.solvofen.zerorentsharing.activity.MineCouponActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.RealNameAuthActivity;
import com.solvofen.zerorentsharing.activity.SettingActivity;
import com.solvofen.zerorentsharing.adapter.CategroyProductListAdapter;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QueryOrderStatusCountBean;
import com.solvofen.zerorentsharing.contract.TabMineContract;
import com.solvofen.zerorentsharing.model.TabMineModel;
import com.solvofen.zerorentsharing.presenter.TabMinePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base class builds the presenter and model through initPresenter and initModule; the
 * presenter answers through the TabMineContract.View callbacks below.
 */
public class TabMineFragment extends BaseMvpFragment<TabMineModel, TabMinePresenter> implements TabMineContract.View {

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    /**
     * Badges come in layout and text pairs: rlCountN is shown or hidden, tvCountN holds the
     * number.
     */
    @BindView(R.id.rlCount1)
    RelativeLayout rlCount1;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.rlCount2)
    RelativeLayout rlCount2;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.rlCount3)
    RelativeLayout rlCount3;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.rlCount4)
    RelativeLayout rlCount4;
    @BindView(R.id.tvCount4)
    TextView tvCount4;
    @BindView(R.id.rlCount5)
    RelativeLayout rlCount5;
    @BindView(R.id.tvCount5)
    TextView tvCount5;
    @BindView(R.id.rlCount6)
    RelativeLayout rlCount6;
    @BindView(R.id.tvCount6)
    TextView tvCount6;

    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rvlayout)
    LinearLayout rvlayout;

    /**
     * Backing list for the product grid; once a first page arrives it is replaced by that page's
     * records with a placeholder row at index 0, so real products start at position 1.
     */
    private List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> categoryProductList=new ArrayList<>();
    private CategroyProductListAdapter categroyProductListAdapter;

    /**
     * Page last requested; starts at 1, is raised before each load-more request and lowered again
     * only by onFail.
     */
    private int pageNum=1;
    /**
     * tabId and type come from the first tab of the activity list and go with every product
     * request; both stay 0 until that result arrives.
     */
    private int tabId;
    private int type;

    /**
     * Chooses between appending (true) and replacing (false) when a product page arrives; the
     * scroll listener sets it to true.
     */
    private boolean swipeLoadMore;

    /**
     * True while a load-more request is outstanding, so a failed request can give its page back.
     */
    private boolean loadMorePending;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());
        // Starts the chain: the activity-list result triggers the first product request.
        getIndexActionListByPage();

        // On a fresh fragment the list is empty, so the product section starts hidden and is shown
        // once a non-empty page arrives.
        if (categoryProductList.isEmpty()||categoryProductList==null) {
            rvlayout.setVisibility(View.GONE);
        } else {
            rvlayout.setVisibility(View.VISIBLE);
        }

        // Two columns stacked vertically, each column keeping its own item heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        rvCategoryProduct.setLayoutManager(layoutManager);
        categroyProductListAdapter=new CategroyProductListAdapter(categoryProductList);
        rvCategoryProduct.setAdapter(categroyProductListAdapter);
        categroyProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position 0 holds the image-only placeholder row added to each first page, so
                // tapping it opens nothing.
                if (position==0) {
                    return;
                }
                QueryIndexTabProductListBean.ProductsBean.RecordsBean item = (QueryIndexTabProductListBean.ProductsBean.RecordsBean) adapter.getItem(position);
                // A null item is ignored; otherwise the row's item id goes to the detail screen as
                // the productId extra.
                if (item!=null) {
                    String productId = item.getItemId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
                }
            }
        });


        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when the scroll offset equals the child's height minus the
            // viewport height; e.g. content 3000 px tall in a 1200 px view fires at scrollY 1800.
            // The test is exact equality, so it fires only when the scroll lands on that value.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // The page is advanced before the request; loadMorePending lets onFail roll it
                // back, and the product result clears it.
                pageNum++;
                swipeLoadMore=true;
                loadMorePending=true;
                queryIndexTabProductById();
            }
        });
    }

    @OnClick({R.id.layoutAvatar, R.id.tvGoRealNameAuth, R.id.rlOrderList, R.id.layoutMineJb,
            R.id.layoutCouponCenter, R.id.layoutCollect, R.id.llDfk, R.id.llDfh, R.id.llDsh,
            R.id.llZyz, R.id.llDjs, R.id.llYyq, R.id.ivSetting})
    public void onViewClcick(View view){
        // Every id in this group needs a login; without one the user sees a toast and is sent to
        // the login screen instead of the target.
        if (!MApplication.getInstance().isLogin()) {
            ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        switch (view.getId()) {
            case R.id.ivSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.layoutMineJb:
                startActivity(new Intent(getActivity(), MineCouponActivity.class));
                break;
            case R.id.layoutCouponCenter:
                startActivity(new Intent(getActivity(), GetCouponCenterActivity.class));
                break;
            case R.id.rlOrderList:
                // The plain order-list entry passes viewSource 0 and no index; the six status
                // entries below add index 1 to 6 with the same viewSource.
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0));//全部申请单
                break;
            case R.id.llDfk:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",1));//待付款
                break;
            case R.id.llDfh:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",2));//待发货
                break;
            case R.id.llDsh:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",3));//待收货
                break;
            case R.id.llZyz:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",4));//租用中
                break;
            case R.id.llDjs:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",5));//待结算
                break;
            case R.id.llYyq:
                startActivity(new Intent(getActivity(), MineOrderListActivity.class).putExtra("viewSource",0).putExtra("index",6));//已逾期
                break;
            case R.id.layoutCollect:
                startActivity(new Intent(getActivity(), MineCollectActivity.class));
                break;
            case R.id.tvGoRealNameAuth:
                startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
                break;
        }
    }

    @OnClick({R.id.ivAttractInvestment})
    public void onUnLoginClick(View view){
        switch (view.getId()) {
            case R.id.ivAttractInvestment:
                startActivity(new Intent(getActivity(), AttractInvestmentActivity.class));
                break;
        }
    }

    /**
     * 查询首页活动
     */
    private void getIndexActionListByPage(){
        // Always the first 10 activities; only the first tab of the result is used.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        presenter.getIndexActionListByPage(map);
    }

    /**
     * 查询首页商品列表
     */
    private void queryIndexTabProductById(){
        Map<String, Object> map = new HashMap<>();
        // tabId and type are still 0 if the activity list has not answered yet.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("tabId", tabId);
        map.put("type", type);
        // The first load and later pages both send fetchType scroll; only the page number tells
        // them apart.
        map.put("fetchType", "scroll");

        presenter.queryIndexTabProductById(map);
    }

    /**
     * 查询各订单状态数量
     */
    private void queryOrderStatusCount(){
        // These status codes line up with the badges below. 01, 04, 05 and 06 fill badges 1 to 4,
        // 07 and 08 are summed into badge 5, and 11 fills badge 6.
        String channelIdList[] = {"008"};
        String[] status ={"01","04","05","06","07","08","11"};

        Map<String, Object> map = new HashMap<>();
        // Both status arrays go into the map as array values, with the user id from
        // ConstantUtils.UID.
        map.put("uid", ConstantUtils.UID);
        map.put("channelIdList", channelIdList);
        map.put("status", status);
        presenter.queryOrderStatusCount(map);
    }

    @Override
    protected TabMinePresenter initPresenter() {
        // The presenter gets the host activity and this fragment, which receives its result
        // callbacks.
        return new TabMinePresenter(getActivity(),this);
    }

    @Override
    protected TabMineModel initModule() {
        return new TabMineModel();
    }

    @Override
    protected void initData() {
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
    public void onFail(Throwable e) {
        // Only a failure reported while a load-more is pending gives the page back; e.g. a scroll
        // raises pageNum from 2 to 3, the request fails, and pageNum returns to 2, so the next
        // scroll asks for page 3 again.
        if (loadMorePending) {
            loadMorePending=false;
            pageNum--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and counts refresh on every resume; logged out, the tab shows what it shows at
        // a first start. The stored values are cast to String, so a stored value of another type
        // would throw ClassCastException.
        if (MApplication.getInstance().isLogin()) {
            // SPUtil.get returns Object, with an empty string as the default for each missing key.
            Object avatar = SPUtil.get("avatar", "");
            Object nickName = SPUtil.get(ConstantUtils.nickName, "");
            Object mobile = SPUtil.get("mobile", "");
            // With no stored avatar the app logo is shown instead of a Glide load.
            if (TextUtils.isEmpty((String) avatar)) {
                ivAvatar.setImageResource(R.mipmap.icon_logo);
            } else {
                GlideEngine.loadAvatar(getActivity(), (String) avatar, ivAvatar);
            }
            // The nickname wins when present; otherwise the stored mobile, passed through
            // StringUtils.getMobile, is shown.
            tvNickName.setText(TextUtils.isEmpty((String) nickName)? StringUtils.getMobile((String) mobile):(String)nickName);
            // Order counts are requested only for a logged-in user; the badges change when the
            // result arrives.
            queryOrderStatusCount();
        } else {
            ivAvatar.setImageResource(R.mipmap.icon_logo);
            tvNickName.setText("登录/注册");
            // Logged out, all six badges are hidden so counts from an earlier session do not stay
            // on screen.
            for (RelativeLayout badge : new RelativeLayout[]{rlCount1, rlCount2, rlCount3, rlCount4, rlCount5, rlCount6}) {
                badge.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 首页活动
     * @param queryIndexActionListBean
     */
    @Override
    public void onGetIndexActionListByPageResult(QueryIndexActionListBean queryIndexActionListBean) {
        // A null or empty tab list stops here: no product request is made and the product section
        // stays hidden.
        List<QueryIndexActionListBean.TabListBean> tabList = queryIndexActionListBean.getTabList();
        if (tabList!=null&&!tabList.isEmpty()) {
            // Only the first tab is used; its id and type are kept for all later pages.
            tabId=tabList.get(0).getId();
            type=tabList.get(0).getType();
            queryIndexTabProductById();
        }
    }

    @Override
    public void onQueryIndexTabProductListResult(QueryIndexTabProductListBean queryIndexTabProductListBean) {
        // Cleared as soon as a product result arrives, so onFail no longer rolls this page back.
        loadMorePending=false;
        QueryIndexTabProductListBean.ProductsBean products = queryIndexTabProductListBean.getProducts();
        if (products!=null) {
            int pages = products.getPages();
            // A page past the last reported one adds nothing; e.g. with pages 3, the scroll that
            // asks for page 4 only shows the no-more-data toast.
            if (pageNum>pages) {
                ToastUtils.SingleToastUtil(getActivity(), "没有更多数据了哦~");
                return;
            }
            List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> records = products.getRecords();
            if (records!=null&&!records.isEmpty()) {

                // Load-more appends the new records after the current rows.
                if (swipeLoadMore) {//加载更多
                    categoryProductList.addAll(categoryProductList.size(), records);
                }else {
                    // First page: the old rows are cleared and the field switches to the returned
                    // records list, which then gets the placeholder row at index 0; that row has
                    // only an image set, and the item click listener skips it.
                    categoryProductList.clear();
                    categoryProductList = records;
                    QueryIndexTabProductListBean.ProductsBean.RecordsBean recordsBean=new QueryIndexTabProductListBean.ProductsBean.RecordsBean();
                    recordsBean.setImgTmp(R.mipmap.img_product_1);
                    categoryProductList.add(0, recordsBean);
                }
                // setNewData hands the current list to the adapter, so after a first page the
                // adapter shows the records list itself.
                categroyProductListAdapter.setNewData(categoryProductList);
                rvlayout.setVisibility(View.VISIBLE);
            }else {
                // An empty page also shows the no-more-data toast and leaves the rows as they are.
                ToastUtils.SingleToastUtil(getActivity(), "没有更多数据了哦~");
            }
        }
    }

    @Override
    public void onQueryOrderStatusCountResult(QueryOrderStatusCountBean queryOrderStatusCountBean) {
        // A null data or status-count object leaves the badges as they were.
        QueryOrderStatusCountBean.DataBean data = queryOrderStatusCountBean.getData();
        if (data != null) {
            QueryOrderStatusCountBean.DataBean.StatusCountBean statusCount = data.getStatusCount();
            if (statusCount != null) {
                // A badge shows its count when above zero and is hidden at zero.
                showCount(rlCount1, tvCount1, statusCount.get_$01());
                showCount(rlCount2, tvCount2, statusCount.get_$04());
                showCount(rlCount3, tvCount3, statusCount.get_$05());
                showCount(rlCount4, tvCount4, statusCount.get_$06());
                // Two status counts share badge 5; e.g. counts 2 and 1 show 3.
                showCount(rlCount5, tvCount5, statusCount.get_$07() + statusCount.get_$08());
                showCount(rlCount6, tvCount6, statusCount.get_$11());

            }
        }
    }

    private void showCount(RelativeLayout badge, TextView tvCount, int count) {
        // The text is set even when the badge is hidden, so it always holds the last count; count
        // + "" gives the decimal form, e.g. 12 becomes "12".
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count + "");
    }
}
