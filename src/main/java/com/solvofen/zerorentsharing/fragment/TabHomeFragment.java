/*
 * Builds the home tab screen. initView starts four presenter requests (category menu, coupons,
 * index action list, curated list) and then sets up the banners and RecyclerViews, each backed by
 * a field list. The contract callbacks swap response data into those adapters and show or hide
 * sections. The index response also supplies the tab list, and its first tab starts the paged tab
 * product query. Tab taps reset paging, and scrolling to the bottom asks for the next page;
 * swipeLoadMore decides whether a page is appended or replaces the grid, and loadMorePending lets
 * onFail give back a page. Banner, tile, curated and column taps pass their jump URLs to
 * skipToAct, which maps URL patterns to activities.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.SearchActivity;
import com.solvofen.zerorentsharing.activity.TestBannerActivity;
import com.solvofen.zerorentsharing.adapter.BrandRecommendationAdapter;
import com.solvofen.zerorentsharing.adapter.CategoryMenuAdapter;
import com.solvofen.zerorentsharing.adapter.CategroyProductListAdapter;
import com.solvofen.zerorentsharing.adapter.FlashSaleAdapter;
import com.solvofen.zerorentsharing.adapter.HorizontalProductListAdapter;
import com.solvofen.zerorentsharing.adapter.HotRentExplodesAdapter;
import com.solvofen.zerorentsharing.adapter.LoginBannerAdapter;
import com.solvofen.zerorentsharing.adapter.MyBannerAdapter;
import com.solvofen.zerorentsharing.adapter.ProductCategoryTitleAdapter;
import com.solvofen.zerorentsharing.adapter.SecondHandMobileAdapter;
import com.solvofen.zerorentsharing.adapter.SelectGoodPrductAdapter;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.contract.TabHomeContract;
import com.solvofen.zerorentsharing.model.TabHomeModel;
import com.solvofen.zerorentsharing.presenter.TabHomePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.widget.MyOnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：首页
 */
public class TabHomeFragment extends BaseMvpFragment<TabHomeModel, TabHomePresenter> implements TabHomeContract.View {
    /**
     * Main carousel, fed from mBannerList through bannerAdapter; its contents are replaced by
     * banner.setDatas when the index response carries banners.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Second carousel, fed from loginBannerList; clicks go through the same skipToAct routing as
     * the main banner.
     */
    @BindView(R.id.loginBanner)
    Banner loginBanner;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.rvHorProduct)
    RecyclerView rvHorProduct;
    @BindView(R.id.rvHot)
    RecyclerView rvHotRentExplodes;
    @BindView(R.id.rvBrandRecommendation)
    RecyclerView rvBrandRecommendation;
    @BindView(R.id.rvFlashSale)
    RecyclerView rvFlashSale;
    @BindView(R.id.rvSelectGoodProduct)
    RecyclerView rvSelectGoodProduct;
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;
    /**
     * Tab strip inside the scrolling content; isLocationForTop shows either this strip or
     * rvCategoryTitleTop, never both, depending on scroll position.
     */
    @BindView(R.id.rvCategoryTitle)
    RecyclerView rvCategoryTitle;
    /**
     * Copy of the tab strip that replaces rvCategoryTitle once it scrolls up near the search bar;
     * both adapters share categoryTitleList and the same selected position.
     */
    @BindView(R.id.rvCategoryTitleTop)
    RecyclerView rvCategoryTitleTop;
    /**
     * Header of the curated section; its visibility follows whether selectGoodProductList is empty
     * once the curated result arrives.
     */
    @BindView(R.id.youxuanLayout)
    LinearLayout youxuanLayout;
    /**
     * Coupon section header, shown or hidden together with rvFlashSale.
     */
    @BindView(R.id.youhuiLayout)
    LinearLayout youhuiLayout;
    /**
     * Container of the three image tiles; shown only when the index response has waterbanner
     * entries.
     */
    @BindView(R.id.layoutThree)
    LinearLayout layoutThree;
    @BindView(R.id.rvSecondHandMobile)
    RecyclerView rvSecondHandMobile;
    /**
     * Left tile; slot 0 of imageViewList, so it shows and opens waterBannerList entry 0.
     */
    @BindView(R.id.ivLeftImg)
    ImageView ivLeftImg;
    @BindView(R.id.ivRightTopImg)
    ImageView ivRightTopImg;
    @BindView(R.id.ivRightBottomImg)
    ImageView ivRightBottomImg;
    /**
     * The scroll view whose scroll events drive both the tab strip swap and the load-more trigger.
     */
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Holds the three tiles in the order left, right-top, right-bottom;
     * onGetIndexActionListByPageResult loads waterbanner image i into slot i.
     */
    private List<ImageView> imageViewList;
    private HotRentExplodesAdapter hotRentExplodesAdapter;
    private BrandRecommendationAdapter brandRecommendationAdapter;
    private CategoryMenuAdapter menuAdapter;
    /**
     * Null until initRecycleView creates it; after a coupon result it holds at most the first two
     * coupons of the response.
     */
    private List<QueryCouponListBean.DataBean.CouponListBean> flashSaleList;
    private FlashSaleAdapter flashSaleAdapter;
    private CategroyProductListAdapter categroyProductListAdapter;
    private List<QuerySelectGoodProductListBean.DataBean> selectGoodProductList = new ArrayList<>();
    /**
     * Null until the index response arrives; entries 0, 1 and 2 belong to the left, right-top and
     * right-bottom tiles.
     */
    private List<QueryIndexActionListBean.WaterbannerBean> waterBannerList;
    /**
     * The banner click handler reads the tapped item from this list by position, so the result
     * callback points it at the same list it gives to banner.setDatas.
     */
    private List<QueryIndexActionListBean.BannerListBean> mBannerList = new ArrayList<>();
    private List<QueryCategoryCollectionBean.DataBean.RecordsBean> categoryList = new ArrayList<>();
    private List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean> hotList = new ArrayList<>();
    private List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> brandRecommendationList = new ArrayList<>();
    private LoginBannerAdapter loginBannerAdapter;
    private SelectGoodPrductAdapter selectGoodPrductAdapter;
    private MyBannerAdapter bannerAdapter;
    private SecondHandMobileAdapter secondHandMobileAdapter;
    private List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean> secondHandMobileList = new ArrayList<>();
    private List<QueryIndexActionListBean.TabListBean> categoryTitleList = new ArrayList<>();
    /**
     * Adapter of the lower tab strip; tab taps on either strip set the same click position here
     * and in productCategoryTitleAdapter2.
     */
    private ProductCategoryTitleAdapter productCategoryTitleAdapter = new ProductCategoryTitleAdapter(categoryTitleList);
    private ProductCategoryTitleAdapter productCategoryTitleAdapter2;
    /**
     * Id of the selected tab, sent with every product query; set from the first tab of the index
     * response and changed by tab taps.
     */
    private int tabId;
    /**
     * Type of the selected tab, sent alongside tabId in the product query.
     */
    private int type;
    /**
     * Products shown in the two-column grid; after a first-page result, position 0 is a
     * placeholder image item with no item id.
     */
    private List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> categoryProductList = new ArrayList<>();
    /**
     * 1-based page requested by queryIndexTabProductById; reset to 1 on tab change, raised by one
     * at the scroll bottom, and lowered again by onFail while a load-more is pending.
     */
    private int pageNum = 1;
    /**
     * True when the next product result is a further page to append; false when it starts a new
     * list for the selected tab.
     */
    private boolean swipeLoadMore;
    /**
     * True while a load-more request is outstanding, so a failed request can give its page back.
     */
    private boolean loadMorePending;
    /**
     * Page count from the last product response; while it is zero, reaching the scroll bottom
     * requests nothing.
     */
    private int totalPage;
    private HorizontalProductListAdapter horizontalProductListAdapter;
    private List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> horizontalProductList = new ArrayList<>();
    /**
     * URL of the first entry of the brand column list, used by the tvMore tap; null until the
     * index response supplies it.
     */
    private String daPaiTuiJianUrl;
    private List<QueryIndexActionListBean.LoinBannerBean> loginBannerList = new ArrayList<>();

    /**
     * @return 返回布局id
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_home;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {

    }

    /**
     * 创建View、控件初始化
     */
    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());
        // Starts the initial requests; the tab product request is not among them, because it needs
        // a tabId that only the index response provides.
        queryCategoryCollectionPage();
        queryCouponList();
        getIndexActionListByPage();
        querySelectGoodProductList();
        // Adapters are created over the field lists here, and the result callbacks later swap new
        // data into them.
        initBanner();
        initRecycleView();
        // imageViewList must exist before the index response is handled, since the image loading
        // loop reads its slots.
        initImageView();
    }

    /**
     * The insertion order fixes which waterbanner entry each tile shows, and onViewClick uses the
     * same indexes 0, 1 and 2.
     */
    private void initImageView() {
        imageViewList = new ArrayList<>();
        imageViewList.add(ivLeftImg);
        imageViewList.add(ivRightTopImg);
        imageViewList.add(ivRightBottomImg);
    }

    /**
     * Sets up both carousels; each click handler finds the tapped item by position in its field
     * list and passes the item's jump URL and name to skipToAct.
     */
    private void initBanner() {
        //设置适配器
        bannerAdapter = new MyBannerAdapter(mBannerList, getActivity());
        banner.setBannerGalleryEffect(0, 205, 0, 0.95f);
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setAdapter(bannerAdapter);
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int pos) {
                // pos indexes mBannerList, which holds the same list the banner displays, so the
                // position and the item agree.
                QueryIndexActionListBean.BannerListBean item = mBannerList.get(pos);
                if (item != null) {
                    final String url = item.getJumpUrl();
                    skipToAct(url, item.getBannerName());
                }
            }
        });

        loginBannerAdapter = new LoginBannerAdapter(loginBannerList, getActivity());
        loginBanner.setAdapter(loginBannerAdapter);
        loginBannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int pos) {
                // Same lookup as the main banner, here against loginBannerList, which is the list
                // given to loginBanner.setDatas.
                QueryIndexActionListBean.LoinBannerBean item = loginBannerList.get(pos);
                if (item != null) {
                    final String url = item.getJumpUrl();
                    skipToAct(url, item.getBannerName());
                }
            }
        });
    }

    /**
     * Picks a destination by checking substrings of the URL in a fixed order, and the first match
     * wins. A null or empty URL does nothing, and any other URL that matches no pattern opens
     * EmptyActivity. bannerName is used only by the timed-activity branch.
     */
    private void skipToAct(String url, String bannerName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // contains, not startsWith, so the scheme text is matched anywhere in the URL.
        if (url.contains("alipays://")) {
            Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
            alipayIntent.setData(Uri.parse(url));
            // Checks whether any installed activity resolves the VIEW intent for this scheme;
            // starting an intent that no activity resolves throws ActivityNotFoundException, so
            // the toast is shown instead.
            boolean hasInstalledAlipayClient = getActivity().getPackageManager().queryIntentActivities(alipayIntent, 0).size() > 0;
            if (hasInstalledAlipayClient) {
                startActivity(alipayIntent);
            } else {
                ToastUtils.SingleToastUtil(getActivity(), "支付宝未安装，请安装后再次尝试！");
            }
        } else if (url.contains("/pages/productDetail/index?itemId=")) {
            String productId = StringUtils.stringBehind(url, "itemId=");
            startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                    .putExtra("productId", productId)
            );
        } else if (url.contains("/activity/activityTimeLimitTOPIC/index?id=")) {
            // bannerName is forwarded as given; curated items and column links pass an empty name.
            startActivity(new Intent(getActivity(), BannerActivity.class)
                    .putExtra("bannerId", StringUtils.stringBehind(url, "id="))
                    .putExtra("bannerName", bannerName)
            );
        } else if (url.contains("/activity/merchantsJoin/index")) {
            startActivity(new Intent(getActivity(), AttractInvestmentActivity.class));
        } else if (url.contains("/pages/orderList/index?type=")) {
            // The type value in the URL is not read, so MineOrderListActivity opens without
            // extras.
            startActivity(new Intent(getActivity(), MineOrderListActivity.class));
        } else if (url.contains("/pages/classifyAgain/index?id=")) {
            // The URL must contain "&" after "id=" and also "&tertiaryIndex". id is the text
            // between "id=" and the first "&", and tertiary is the text between "tertiary=" and
            // "&tertiaryIndex". For example, "...index?id=12&tertiary=3&tertiaryIndex=0" gives id
            // "12" and categoryId 3. tertiary must parse as an integer. A URL without the
            // separators opens nothing.
            if (!hasCategoryParts(url)) {
                return;
            }
            // The +3 skips the three characters of "id=", and the end index is the first "&";
            // hasCategoryParts has already ensured the end is not before the start, so substring
            // cannot throw for that reason.
            String id = url.substring(url.indexOf("id=") + 3, url.indexOf("&"));
            // The +9 skips the nine characters of "tertiary=", and the text runs up to
            // "&tertiaryIndex".
            String tertiary = url.substring(url.indexOf("tertiary=") + 9, url.indexOf("&tertiaryIndex"));
            // An empty id, as in "?id=&tertiary=3&tertiaryIndex=0", passes hasCategoryParts but
            // opens nothing here.
            if (!StringUtils.isEmpty(id)) {
                startActivity(new Intent(getActivity(), CategorySecondActivity.class)
                        .putExtra("categoryId", Integer.valueOf(tertiary))
                        .putExtra("id", id)
                );
            }
        } else {
            // Fallback for any non-empty URL that none of the patterns above match.
            startActivity(new Intent(getActivity(), EmptyActivity.class));
        }
    }

    /**
     * Whether a category URL has the "&" after "id=", and "tertiary=" with the "&tertiaryIndex"
     * after it, that the parsing of id and tertiary needs.
     */
    static boolean hasCategoryParts(String url) {
        // The checks use first occurrences. For "...index?id=12&tertiary=3&tertiaryIndex=0", the
        // "&" comes two characters after the end of "id=", and "&tertiaryIndex" starts one
        // character after "tertiary=" ends, so both checks pass. For "...index?id=12",
        // indexOf("&") is -1 and the result is false. The ">=" allows an empty value in either
        // position.
        return url.indexOf("&") >= url.indexOf("id=") + 3 && url.indexOf("tertiary=") >= 0
                && url.indexOf("&tertiaryIndex") >= url.indexOf("tertiary=") + 9;
    }

    /**
     * Configures each section in turn with a layout manager, an adapter over its field list and a
     * click handler. Most product handlers open ProductDetailActivity with the tapped product's
     * id, and the link-style items go through skipToAct.
     */
    private void initRecycleView() {
        // Category menu laid out as a five-column vertical grid.
        final GridLayoutManager categoryLayoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        rvCategory.setLayoutManager(categoryLayoutManager);
        menuAdapter = new CategoryMenuAdapter(categoryList);
        rvCategory.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's jump URL goes in the productName extra and its classification code in
                // categoryId; intentType 2 is passed as is.
                QueryCategoryCollectionBean.DataBean.RecordsBean item = (QueryCategoryCollectionBean.DataBean.RecordsBean) adapter.getItem(position);
                if (item != null) {
                    startActivity(new Intent(getActivity(), ProductListActivity.class)
                            .putExtra("productName", item.getJumpUrl())
                            .putExtra("categoryId", item.getClassificationCode())
                            .putExtra("intentType", 2)
                    );
                }
            }
        });

        final LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity());
        hotLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHotRentExplodes.setLayoutManager(hotLayoutManager);
        hotRentExplodesAdapter = new HotRentExplodesAdapter(hotList);
        rvHotRentExplodes.setAdapter(hotRentExplodesAdapter);
        // Taps are resolved through the adapter the listener receives, and the item is cast to the
        // product DTO to read its productId.
        hotRentExplodesAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item = (QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("productId", productId)
                    );
                }
            }
        });

        final LinearLayoutManager brandLayoutManager = new LinearLayoutManager(getActivity());
        brandLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrandRecommendation.setLayoutManager(brandLayoutManager);
        // The brand row is horizontal and shows at most two products, because the result callback
        // trims the list.
        brandRecommendationAdapter = new BrandRecommendationAdapter(brandRecommendationList);
        rvBrandRecommendation.setAdapter(brandRecommendationAdapter);
        brandRecommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("productId", productId)
                    );
                }
            }
        });

        // The coupon list and adapter are built only while flashSaleList is still null.
        // onQueryCouponListResult then sets the section's visibility from whether the list is
        // non-empty.
        if (flashSaleList == null) {
            flashSaleList = new ArrayList<>();
            final LinearLayoutManager flashSaleLayoutManager = new LinearLayoutManager(getActivity());
            flashSaleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvFlashSale.setLayoutManager(flashSaleLayoutManager);
            flashSaleAdapter = new FlashSaleAdapter(flashSaleList);
            rvFlashSale.setAdapter(flashSaleAdapter);
            flashSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A logged-out tap claims nothing: it shows a toast, opens LoginActivity and
                    // returns.
                    if (!MApplication.getInstance().isLogin()) {
                        ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    QueryCouponListBean.DataBean.CouponListBean item = (QueryCouponListBean.DataBean.CouponListBean) adapter.getItem(position);
                    if (item != null) {
                        // The coupon's id is passed to getCoupon, which sends it as templateId.
                        int id = item.getId();
                        getCoupon(id);
                    }
                }
            });
            youhuiLayout.setVisibility(View.VISIBLE);
            rvFlashSale.setVisibility(View.VISIBLE);
        } else {
            youhuiLayout.setVisibility(View.GONE);
            rvFlashSale.setVisibility(View.GONE);
        }

        final LinearLayoutManager secondHandLayoutManager = new LinearLayoutManager(getActivity());
        secondHandLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSecondHandMobile.setLayoutManager(secondHandLayoutManager);
        secondHandMobileAdapter = new SecondHandMobileAdapter(secondHandMobileList);
        rvSecondHandMobile.setAdapter(secondHandMobileAdapter);
        secondHandMobileAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item = (QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("productId", productId)
                    );
                }
            }
        });

        final LinearLayoutManager categoryTitleLayoutManager = new LinearLayoutManager(getActivity());
        categoryTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategoryTitle.setLayoutManager(categoryTitleLayoutManager);
        // Lower strip adapter over the shared categoryTitleList.
        productCategoryTitleAdapter = new ProductCategoryTitleAdapter(categoryTitleList);
        rvCategoryTitle.setAdapter(productCategoryTitleAdapter);
        productCategoryTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.TabListBean item = (QueryIndexActionListBean.TabListBean) adapter.getItem(position);
                // Tapping the tab that is already selected does nothing, so the grid is not
                // refetched or reset.
                if (tabId == item.getId()) {
                    return;
                }
                // Both strips get the same click position, so whichever strip is visible
                // highlights the same tab.
                productCategoryTitleAdapter.setClickPos(position);
                productCategoryTitleAdapter2.setClickPos(position);
                if (item != null) {
                    tabId = item.getId();
                    type = item.getType();
                    // Starting again from page 1 with swipeLoadMore false makes the next result
                    // replace the grid rather than append to it.
                    pageNum = 1;
                    swipeLoadMore = false;
                    queryIndexTabProductById();
                }
            }
        });

        final LinearLayoutManager categoryTitleTopLayoutManager = new LinearLayoutManager(getActivity());
        categoryTitleTopLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategoryTitleTop.setLayoutManager(categoryTitleTopLayoutManager);
        productCategoryTitleAdapter2 = new ProductCategoryTitleAdapter(categoryTitleList);
        rvCategoryTitleTop.setAdapter(productCategoryTitleAdapter2);
        // Mirrors the lower strip's handler, so a tap on either strip changes the tab in the same
        // way.
        productCategoryTitleAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.TabListBean item = (QueryIndexActionListBean.TabListBean) adapter.getItem(position);
                if (tabId == item.getId()) {
                    return;
                }
                productCategoryTitleAdapter.setClickPos(position);
                productCategoryTitleAdapter2.setClickPos(position);
                if (item != null) {
                    tabId = item.getId();
                    type = item.getType();
                    pageNum = 1;
                    swipeLoadMore = false;
                    queryIndexTabProductById();
                }
            }
        });

        // Two-column staggered grid with nested scrolling off, so it scrolls as part of the
        // NestedScrollView, whose bottom edge drives paging.
        final StaggeredGridLayoutManager categoryProductLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCategoryProduct.setLayoutManager(categoryProductLayoutManager);
        rvCategoryProduct.setNestedScrollingEnabled(false);
        categroyProductListAdapter = new CategroyProductListAdapter(categoryProductList);
        rvCategoryProduct.setAdapter(categroyProductListAdapter);
        categroyProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the placeholder image item that has no item id, so taps on it are
                // ignored.
                if (position == 0) {
                    return;
                }
                QueryIndexTabProductListBean.ProductsBean.RecordsBean item = (QueryIndexTabProductListBean.ProductsBean.RecordsBean) adapter.getItem(position);
                if (item != null) {
                    String itemId = item.getItemId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("productId", itemId)
                    );
                }
            }
        });

        // The visibility set here is recomputed by onQueryIndexOptimizationListResult once the
        // curated result arrives.
        if (selectGoodProductList != null) {
            youxuanLayout.setVisibility(View.VISIBLE);
            final LinearLayoutManager selectGoodLayoutManager = new LinearLayoutManager(getActivity());
            selectGoodLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSelectGoodProduct.setLayoutManager(selectGoodLayoutManager);
            selectGoodPrductAdapter = new SelectGoodPrductAdapter(selectGoodProductList);
            rvSelectGoodProduct.setAdapter(selectGoodPrductAdapter);
            selectGoodPrductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QuerySelectGoodProductListBean.DataBean item = (QuerySelectGoodProductListBean.DataBean) adapter.getItem(position);
                    if (item!=null){
                        String jumpUrl = item.getJumpUrl();
                        // Curated items link through skipToAct with an empty banner name.
                        skipToAct(jumpUrl,"");
                    }
                }
            });
        } else {
            youxuanLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager horProductLayoutManager = new LinearLayoutManager(getActivity());
        horProductLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHorProduct.setLayoutManager(horProductLayoutManager);
        horizontalProductListAdapter = new HorizontalProductListAdapter(horizontalProductList);
        rvHorProduct.setAdapter(horizontalProductListAdapter);
        // A tap on a product inside a column resolves a product DTO through the given adapter and
        // opens its detail page.
        horizontalProductListAdapter.setOnItemClick(new MyOnItemClickListener() {
            @Override
            public void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean item = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean) adapter.getItem(position);
                if (item != null) {
                    String productId = item.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                            .putExtra("productId", productId)
                    );
                }
            }
        });
        // A child view tap resolves the column entry itself and sends its URL to skipToAct.
        horizontalProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean item = (QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean) adapter.getItem(position);
                if (item!=null){
                    String url = item.getUrl();
                    skipToAct(url,"");
                }
            }
        });

        // On every scroll, the tab strip visibility is recomputed first; paging happens only once
        // a product response has set totalPage.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                isLocationForTop();
                if (totalPage == 0) {
                    return;
                }
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height; for example, 3000 px of content in a 1800 px viewport triggers at
                // scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // pageNum is raised before the request; loadMorePending lets onFail lower it
                    // again if the request fails.
                    pageNum++;
                    swipeLoadMore = true;
                    loadMorePending = true;
                    queryIndexTabProductById();
                }
            }
        });
    }

    /**
     * 判断店铺滚动的高度是否达到了item的顶部
     */
    private void isLocationForTop() {
        int[] location1 = new int[2];
        rvCategoryTitle.getLocationOnScreen(location1);
        int top1 = location1[1];

        int[] location2 = new int[2];
        layoutSearch.getLocationOnScreen(location2);
        int top2 = location2[1];
        int resultTop = top1 - top2;
        if (resultTop <= top2) {
            rvCategoryTitleTop.setVisibility(View.VISIBLE);
            rvCategoryTitle.setVisibility(View.GONE);
        } else {
            rvCategoryTitleTop.setVisibility(View.GONE);
            rvCategoryTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single handler for the search, more, coupon centre, member and three tile views, dispatched
     * on view id.
     */
    @OnClick({R.id.tvSearch, R.id.tvMore, R.id.ivRightTopImg, R.id.ivRightBottomImg, R.id.ivLeftImg, R.id.tvMoreCoupon,R.id.ivMember})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tvMoreCoupon:
                // Same login gate as the coupon claim: logged-out users are sent to LoginActivity
                // instead of the coupon centre.
                if (!MApplication.getInstance().isLogin()) {
                    ToastUtils.SingleToastUtil(getActivity(), "请先登录后再使用");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), GetCouponCenterActivity.class));
                break;
            case R.id.tvMore:
                // This follows the same parsing rule as the classifyAgain branch of skipToAct.
                // daPaiTuiJianUrl is set only from the first brand column entry in the index
                // response. A tap before it arrives, or a URL without the separators, does nothing.
                if (daPaiTuiJianUrl == null || !hasCategoryParts(daPaiTuiJianUrl)) {
                    break;
                }
                // id and tertiary are cut out with the same offsets as in skipToAct, once
                // hasCategoryParts has passed.
                String id = daPaiTuiJianUrl.substring(daPaiTuiJianUrl.indexOf("id=") + 3, daPaiTuiJianUrl.indexOf("&"));
                String tertiary = daPaiTuiJianUrl.substring(daPaiTuiJianUrl.indexOf("tertiary=") + 9, daPaiTuiJianUrl.indexOf("&tertiaryIndex"));
                if (!StringUtils.isEmpty(id)) {
                    startActivity(new Intent(getActivity(), CategorySecondActivity.class)
                            .putExtra("categoryId", Integer.valueOf(tertiary))
                            .putExtra("id", id)
                    );
                }
                break;
            case R.id.ivLeftImg:
                // Each tile checks the list size against its own index, because the response may
                // hold fewer than three entries.
                if (waterBannerList != null && waterBannerList.size() > 0) {
                    skipToAct(waterBannerList.get(0).getJumpUrl(), waterBannerList.get(0).getName());
                }
                break;
            case R.id.ivRightTopImg:
                if (waterBannerList != null && waterBannerList.size() > 1) {
                    skipToAct(waterBannerList.get(1).getJumpUrl(), waterBannerList.get(1).getName());
                }
                break;
            case R.id.ivRightBottomImg:
                if (waterBannerList != null && waterBannerList.size() > 2) {
                    skipToAct(waterBannerList.get(2).getJumpUrl(), waterBannerList.get(2).getName());
                }
                break;
            case R.id.ivMember:
                // The member icon opens TestBannerActivity with no extras.
                startActivity(new Intent(getActivity(),TestBannerActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Requests page 1 with a page size of 99 in one call; the menu shows whatever records come
     * back.
     */
    private void queryCategoryCollectionPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", 1);
        map.put("pageSize", 99);
        presenter.queryCategoryCollectionPage(map);
    }

    private void queryCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", "");
        map.put("channelId", ConstantUtils.channelId);
        presenter.queryCouponList(map);
    }

    /**
     * Loads the first page of 10 index entries; the result fills banners, columns, tabs, tiles and
     * the second carousel.
     */
    private void getIndexActionListByPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        presenter.getIndexActionListByPage(map);
    }

    /**
     * Reads pageNum, tabId and type from the fields, so callers set them first;
     * onQueryIndexTabProductListResult uses swipeLoadMore to append or replace.
     */
    private void queryIndexTabProductById() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("tabId", tabId);
        map.put("type", type);
        map.put("fetchType", "scroll");
        presenter.queryIndexTabProductById(map);
    }

    /**
     * The claim request uses phone and UID from ConstantUtils with the coupon's id as templateId;
     * the result only shows a toast.
     */
    private void getCoupon(int templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ConstantUtils.phone);
        map.put("templateId", templateId);
        map.put("uid", ConstantUtils.UID);
        presenter.getCoupon(map);
    }

    /**
     * The curated list takes no parameters; its result arrives in
     * onQueryIndexOptimizationListResult.
     */
    private void querySelectGoodProductList() {
        presenter.queryIndexOptimizationList();
    }

    @Override
    protected TabHomePresenter initPresenter() {
        // The presenter gets the hosting activity and this fragment as the view that receives the
        // callbacks.
        return new TabHomePresenter(getActivity(), this);
    }

    @Override
    protected TabHomeModel initModule() {
        return new TabHomeModel();
    }

    /**
     * 业务处理
     */
    @Override
    protected void initStep() {

    }

    /**
     * 响应MVP的回调
     */
    @Override
    public void onSuccess() {
        // Hides the loading dialog shown by onStartLoading.
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(getActivity(), "加载中..");
    }

    /**
     * Besides hiding the dialog, a failure while a load-more is pending undoes the page increment,
     * so pageNum 3 raised to 4 returns to 3 and the next bottom scroll asks for page 4 again.
     */
    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(getActivity());
        if (loadMorePending) {
            loadMorePending = false;
            pageNum--;
        }
    }

    @Override
    public void onQueryCategoryCollectionPageResult(QueryCategoryCollectionBean bean) {
        // The field is replaced by the response records; a null or empty list leaves the menu
        // showing its earlier data.
        QueryCategoryCollectionBean.DataBean dataX = bean.getData();
        if (dataX != null) {
            categoryList = dataX.getRecords();
            if (categoryList != null && !categoryList.isEmpty()) {
                menuAdapter.setNewData(categoryList);
            }
        }
    }

    @Override
    public void onQueryCouponListResult(QueryCouponListBean bean) {
        QueryCouponListBean.DataBean data = bean.getData();
        if (data != null) {
            List<QueryCouponListBean.DataBean.CouponListBean> couponListBeans = data.getCouponList();
            if (couponListBeans != null && !couponListBeans.isEmpty()) {
                // Keeps at most two coupons: with five in the response, subList(0, 2) keeps the
                // first two.
                if (couponListBeans.size() <= 2) {
                    flashSaleList = couponListBeans;
                } else {
                    flashSaleList = couponListBeans.subList(0, 2);
                }
                flashSaleAdapter.setNewData(flashSaleList);
            }
        }
        // Visibility is computed after the update, so an empty response leaves the section shown
        // or hidden according to the earlier list.
        boolean hasCoupons = flashSaleList != null && !flashSaleList.isEmpty();
        youhuiLayout.setVisibility(hasCoupons ? View.VISIBLE : View.GONE);
        rvFlashSale.setVisibility(hasCoupons ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetIndexActionListByPageResult(QueryIndexActionListBean bean) {
        // Each section is updated only when its part of the response is present and non-empty;
        // otherwise it keeps its earlier content.
        if (bean != null) {
            List<QueryIndexActionListBean.BannerListBean> bannerListBeans = bean.getBannerList();
            if (bannerListBeans != null && !bannerListBeans.isEmpty()) {
                mBannerList = bannerListBeans;
                banner.setDatas(bannerListBeans);
            }
            QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean two = bean.getOpeFirstColumnArrayListTpTwo();
            if (two != null) {
                List<QueryIndexActionListBean.OpeFirstColumnArrayListTpTwoBean.OpeFirstColumnListsBean> list = two.getOpeFirstColumnLists();
                if (list != null && !list.isEmpty()) {
                    hotList = list;
                    hotRentExplodesAdapter.setNewData(list);
                }
            }
            QueryIndexActionListBean.OpeFirstColumnArrayListBean one = bean.getOpeFirstColumnArrayList();
            if (one != null) {
                List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean> list = one.getOpeFirstColumnLists();
                if (list != null && !list.isEmpty()) {
                    // The first brand entry's URL is kept for the tvMore tap, and that same
                    // entry's products feed the brand row.
                    daPaiTuiJianUrl = list.get(0).getUrl();
                    QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean lists = list.get(0);
                    if (lists != null) {
                        List<QueryIndexActionListBean.OpeFirstColumnArrayListBean.OpeFirstColumnListsBean.ShopProductAddReqDtosBean> ShopProductAddReqDtosBean = lists.getShopProductAddReqDtos();
                        if (ShopProductAddReqDtosBean != null) {
                            // At most two brand products are shown; with four, subList(0, 2) keeps
                            // the first two.
                            if (ShopProductAddReqDtosBean.size() <= 2) {
                                brandRecommendationList = ShopProductAddReqDtosBean;
                            } else {
                                brandRecommendationList = ShopProductAddReqDtosBean.subList(0, 2);
                            }
                            brandRecommendationAdapter.setNewData(brandRecommendationList);
                        }
                    }

                    // The whole column list, not only its first entry, feeds the vertical column
                    // list.
                    horizontalProductList = list;
                    horizontalProductListAdapter.setNewData(list);
                }
            }

            QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean three = bean.getOpeFirstColumnArrayListTpThree();
            if (three != null) {
                List<QueryIndexActionListBean.OpeFirstColumnArrayListTpThreeBean.OpeFirstColumnListsBean> list = three.getOpeFirstColumnLists();
                if (list != null && !list.isEmpty()) {
                    secondHandMobileList = list;
                    secondHandMobileAdapter.setNewData(list);
                }
            }


            // Both strips get the tab list, and the first tab becomes the selected tab whose
            // products are requested at once.
            categoryTitleList = bean.getTabList();
            if (categoryTitleList != null && !categoryTitleList.isEmpty()) {
                productCategoryTitleAdapter.setNewData(categoryTitleList);
                productCategoryTitleAdapter2.setNewData(categoryTitleList);
                tabId = categoryTitleList.get(0).getId();
                type = categoryTitleList.get(0).getType();
                queryIndexTabProductById();
            }
            waterBannerList = bean.getWaterbanner();
            if (waterBannerList != null && !waterBannerList.isEmpty()) {
                // Entry i loads into imageViewList slot i, so entries 0, 1 and 2 go to the left,
                // right-top and right-bottom tiles.
                for (int i = 0; i < waterBannerList.size(); i++) {
                    GlideEngine.createGlideEngine().loadImage(getActivity(), waterBannerList.get(i).getImgUrl(), imageViewList.get(i));
                }
                layoutThree.setVisibility(View.VISIBLE);
            } else {
                layoutThree.setVisibility(View.GONE);
            }

            loginBannerList = bean.getLoinBanner();
            if (loginBannerList!=null && !loginBannerList.isEmpty()){
                loginBanner.setDatas(loginBannerList);
            }
        }
    }

    @Override
    public void onQueryIndexTabProductListResult(QueryIndexTabProductListBean bean) {
        // Cleared on any product result, so a later failure of another request does not roll back
        // a page that already loaded.
        loadMorePending = false;
        QueryIndexTabProductListBean.ProductsBean productsBean = bean.getProducts();
        if (productsBean != null) {
            // Setting totalPage from the response enables the scroll-bottom trigger once it is
            // non-zero.
            totalPage = productsBean.getPages();
            List<QueryIndexTabProductListBean.ProductsBean.RecordsBean> records = productsBean.getRecords();
            if (records != null && !records.isEmpty()) {
                // A further page is appended. A new tab or first page instead replaces the list
                // and puts a placeholder item at index 0, so 10 records become 11 entries, and a
                // second page of 10 makes 21.
                if (swipeLoadMore) {
                    categoryProductList.addAll(categoryProductList.size(), records);
                } else {
                    categoryProductList.clear();
                    if (records != null && !records.isEmpty()) {
                        categoryProductList = records;

                        QueryIndexTabProductListBean.ProductsBean.RecordsBean imageItem = new QueryIndexTabProductListBean.ProductsBean.RecordsBean();
                        // The placeholder carries only a drawable resource; the grid's click
                        // handler skips position 0 for this reason.
                        imageItem.setImgTmp(R.mipmap.img_product_1);
                        categoryProductList.add(0, imageItem);
                    }
                }

                if (!categoryProductList.isEmpty()) {
                    categroyProductListAdapter.setNewData(categoryProductList);
                } else {
                    this.categoryProductList.clear();
                    categroyProductListAdapter.setNewData(this.categoryProductList);
                    categroyProductListAdapter.setEmptyView(getEmptyView("暂无数据"));
                }
            } else {
                // An empty first page shows the empty view with a cleared grid; an empty further
                // page only shows a toast and leaves the list as it was.
                if (!swipeLoadMore) {
                    this.categoryProductList.clear();
                    categroyProductListAdapter.setNewData(this.categoryProductList);
                    categroyProductListAdapter.setEmptyView(getEmptyView("暂无数据"));
                } else {
                    ToastUtils.SingleToastUtil(getActivity(), "没有更多数据了哦~");
                }
            }
        }
    }

    @Override
    public void onQueryIndexOptimizationListResult(QuerySelectGoodProductListBean bean) {
        // Data replaces the list only when non-empty; visibility then follows the field, which
        // keeps any earlier curated items.
        List<QuerySelectGoodProductListBean.DataBean> data = bean.getData();
        if (data != null && !data.isEmpty()) {
            selectGoodProductList = data;
            selectGoodPrductAdapter.setNewData(data);
        }
        youxuanLayout.setVisibility(selectGoodProductList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetCouponResult(GetCouponBean bean) {
        // The toast is shown for every claim result passed here, without reading the bean.
        ToastUtils.SingleToastUtil(getActivity(), "领取成功");
    }
}
