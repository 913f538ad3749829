/*
 * Builds a product-selection screen and keeps it filled from one server query. initView sets up
 * three lists and three banners with their click handlers, then asks the presenter for data.
 * onQueryStrictSelectionResult later fills those adapters, colors and images, and stores bigColor
 * and lableProductDtoList for the category title click handler to read. Product clicks open
 * ProductDetailActivity, and banner clicks route their address through skipToAct. While the
 * fragment is resumed, a one-second Timer counts down to the next midnight in tvTime, and pausing
 * or destroying the fragment cancels it.
 */
package com.solvofen.zerorentsharing.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.adapter.ProductBannerAdapter;
import com.solvofen.zerorentsharing.adapter.ProductBannerAdapter2;
import com.solvofen.zerorentsharing.adapter.ProductCategoryTitleAdapter2;
import com.solvofen.zerorentsharing.adapter.SeckillProductAdapter;
import com.solvofen.zerorentsharing.adapter.TabProductAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.contract.TabProductContract;
import com.solvofen.zerorentsharing.model.TabProductModel;
import com.solvofen.zerorentsharing.presenter.TabProductPresenter;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商品分类选项
 */
public class TabProductFragment extends BaseMvpFragment<TabProductModel, TabProductPresenter> implements TabProductContract.View {


    @BindView(R.id.rlTopBg)
    RelativeLayout rlTopBg;
    @BindView(R.id.rlTopBg2)
    RelativeLayout rlTopBg2;
    @BindView(R.id.recycleView1)
    RecyclerView recyclerView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.banner3)
    Banner banner3;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivBottomBg)
    ImageView ivBottomBg;
    @BindView(R.id.rvCategoryTitle)
    RecyclerView rvCategoryTitle;
    @BindView(R.id.rvCategoryProduct)
    RecyclerView rvCategoryProduct;

    @BindView(R.id.ivTop1)
    ImageView ivTop1;
    @BindView(R.id.ivTop2)
    ImageView ivTop2;
    @BindView(R.id.viewBottomBg)
    ImageView viewBottomBg;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Null until onQueryStrictSelectionResult sets it. The category title click handler indexes it
     * by the clicked position, so it must be the same list the title adapter shows.
     */
    private List<QueryStrictSelectionBean.DataBean.LableProductDtoListBean> lableProductDtoList;

    private SeckillProductAdapter seckillProductAdapter;
    /**
     * The adapter is built around this initial empty list. The result callback replaces the field
     * and passes the new list to the adapter with setNewData.
     */
    private List<QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean> seckillList = new ArrayList<>();

    private ProductBannerAdapter productBannerAdapter;
    /**
     * The banner click handler reads this field at click time rather than capturing it, so it
     * follows the list put here by onQueryStrictSelectionResult.
     */
    private List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> productBannerList = new ArrayList<>();


    private ProductBannerAdapter2 productBannerAdapter2;
    private List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> productBannerList2 = new ArrayList<>();

    private ProductBannerAdapter productBannerAdapter3;
    private List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean> productBannerList3 = new ArrayList<>();

    private ProductCategoryTitleAdapter2 productCategoryTitleAdapter;
    private List<QueryStrictSelectionBean.DataBean.LableProductDtoListBean> categoryTitleList = new ArrayList<>();

    private TabProductAdapter tabProductAdapter;
    private List<QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean> productList = new ArrayList<>();
    /**
     * Background color string from the query result. It is handed to the title adapter when the
     * titles load and again on every title click, so the highlight color stays the same.
     */
    private String bigColor;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_tab_product;
    }

    @Override
    protected void initData() {

    }

    /**
     * Adapters and banners must exist before the query starts, because
     * onQueryStrictSelectionResult calls setNewData or updateData on them without null checks.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setDarkMode(getActivity());
        StatusBarUtil.setTransparentForWindow(getActivity());

        initRecycleView();
        initBanner();
        presenter.queryStrictSelection();
    }

    @Override
    protected void initStep() {

    }

    /**
     * Sets up three lists: a horizontal row from todayProduct, a horizontal row of category
     * titles, and a three-column grid that shows the selected title's products.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        seckillProductAdapter = new SeckillProductAdapter(seckillList);
        recyclerView.setAdapter(seckillProductAdapter);
        seckillProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give back no item for the position, so the null check only skips the
                // navigation.
                QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean productDtoListBean = (QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean) adapter.getItem(position);
                if (productDtoListBean != null) {
                    String productId = productDtoListBean.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
                }
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategoryTitle.setLayoutManager(linearLayoutManager1);
        productCategoryTitleAdapter = new ProductCategoryTitleAdapter2(categoryTitleList);
        rvCategoryTitle.setAdapter(productCategoryTitleAdapter);
        productCategoryTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                productCategoryTitleAdapter.setBigColor(bigColor);
                productCategoryTitleAdapter.setClickPos(position);
                productList = lableProductDtoList.get(position).getProductDtoList();
                tabProductAdapter.setNewData(productList);
                adapter.notifyDataSetChanged();
            }
        });


        // The grid has three columns and scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        rvCategoryProduct.setLayoutManager(gridLayoutManager);
        tabProductAdapter = new TabProductAdapter(productList);
        rvCategoryProduct.setAdapter(tabProductAdapter);
        tabProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean productDtoListBean = (QueryStrictSelectionBean.DataBean.LableProductDtoListBean.ProductDtoListBean) adapter.getItem(position);
                if (productDtoListBean != null) {
                    String productId = productDtoListBean.getProductId();
                    startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
                }
            }
        });

    }

    /**
     * banner and banner3 share ProductBannerAdapter and the same gallery setting, while banner2
     * uses ProductBannerAdapter2 with its own setting. Each click handler resolves the item from
     * its own list field.
     */
    private void initBanner() {
        productBannerAdapter = new ProductBannerAdapter(productBannerList, getActivity());
        banner.setBannerGalleryEffect(50, 10);
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setAdapter(productBannerAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // An item without an address does nothing. The empty second argument becomes the
                // bannerName extra if the address takes the BannerActivity route.
                QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean dtoListBean = productBannerList.get(position);
                if (dtoListBean != null) {
                    String address = dtoListBean.getAddress();
                    if (!StringUtils.isEmpty(address)) {
                        skipToAct(address, "");
                    }
                }
            }
        });

        productBannerAdapter2 = new ProductBannerAdapter2(productBannerList2, getActivity());
        banner2.setBannerGalleryEffect(110, 0);
        banner2.setIndicator(new RectangleIndicator(getActivity()));
        banner2.setAdapter(productBannerAdapter2);
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean dtoListBean = productBannerList2.get(position);
                if (dtoListBean != null) {
                    String address = dtoListBean.getAddress();
                    if (!StringUtils.isEmpty(address)) {
                        skipToAct(address, "");
                    }
                }
            }
        });

        productBannerAdapter3 = new ProductBannerAdapter(productBannerList3, getActivity());
        banner3.setBannerGalleryEffect(50, 10);
        banner3.setIndicator(new RectangleIndicator(getActivity()));
        banner3.setAdapter(productBannerAdapter3);
        banner3.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                QueryStrictSelectionBean.DataBean.SlideShowDtoListBean.OpenSlideShowConfigurationDtoListBean dtoListBean = productBannerList3.get(position);
                if (dtoListBean != null) {
                    String address = dtoListBean.getAddress();
                    if (!StringUtils.isEmpty(address)) {
                        skipToAct(address, "");
                    }
                }
            }
        });
    }

    /**
     * Routes an address by substring tests in a fixed order, and the first match wins. An address
     * that matches two patterns takes the earlier branch, so reordering the branches changes where
     * some addresses go.
     */
    private void skipToAct(String adress, String url) {

        if (TextUtils.isEmpty(adress)) {
            return;
        }

        // queryIntentActivities finds out whether any installed activity can open the alipays URI.
        // When none can, a toast is shown instead, since startActivity would otherwise fail with
        // no activity to handle the intent.
        if (adress.contains("alipays://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adress));
            PackageManager packageManager = getActivity().getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            boolean valid = list.size() > 0;
            if (valid) {
                startActivity(intent);
            } else {
                ToastUtils.SingleToastUtil(getActivity(), "支付宝未安装，请安装后再次尝试！");
            }
        } else if (adress.contains("/pages/productDetail/index?itemId=")) {
            // The product id is whatever StringUtils.stringBehind returns for the text "itemId=".
            String productId = StringUtils.stringBehind(adress, "itemId=");
            startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
        } else if (adress.contains("/activity/activityTimeLimitTOPIC/index?id=")) {
            String periodId = StringUtils.stringBehind(adress, "id=");
            startActivity(new Intent(getActivity(), BannerActivity.class).putExtra("bannerId", periodId).putExtra("bannerName", url));
        } else if (adress.contains("/activity/merchantsJoin/index")) {
            startActivity(new Intent(getActivity(), AttractInvestmentActivity.class));
        } else if (adress.contains("/pages/orderList/index?type=")) {
            startActivity(new Intent(getActivity(), MineOrderListActivity.class));
        } else if (adress.contains("/pages/classifyAgain/index?id=")) {
            //跳转分类筛选
            if (!TabHomeFragment.hasCategoryParts(adress)) {
                return;
            }
            // The id runs from just after the first "id=" up to the first "&", and tertiaryIndex
            // runs from just after "tertiary=" up to "&tertiaryIndex". For example,
            // "/pages/classifyAgain/index?id=12&tertiary=3&tertiaryIndex=0" gives id "12" and
            // tertiaryIndex "3", which is sent as categoryId 3.
            String id = adress.substring(adress.indexOf("id=") + 3, adress.indexOf("&"));
            String tertiaryIndex = adress.substring(adress.indexOf("tertiary=") + 9, adress.indexOf("&tertiaryIndex"));
            if (!StringUtils.isEmpty(id)) {
                startActivity(new Intent(getActivity(), CategorySecondActivity.class).putExtra("categoryId", Integer.valueOf(tertiaryIndex)).putExtra("id", id));
            }
        } else {
            // Any address that matches none of the patterns opens EmptyActivity.
            startActivity(new Intent(getActivity(), EmptyActivity.class));
        }
    }


    @Override
    protected TabProductPresenter initPresenter() {
        return new TabProductPresenter(getActivity(), this);
    }

    @Override
    protected TabProductModel initModule() {
        return new TabProductModel();
    }

    @Override
    public void onSuccess() {
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(getActivity(), "加载中..");

    }

    @Override
    public void onFail(Throwable throwable) {
        stopIOSDialogLoading(getActivity());
    }

    @Override
    public void onQueryStrictSelectionResult(QueryStrictSelectionBean queryStrictSelectionBean) {
        QueryStrictSelectionBean.DataBean data = queryStrictSelectionBean.getData();
        if (data != null) {
            QueryStrictSelectionBean.DataBean.OpenStringentSelectDtoBean openStringentSelectDto = data.getOpenStringentSelectDto();
            if (openStringentSelectDto != null) {
                String bigIcon = openStringentSelectDto.getBigIcon();
                GlideEngine.loadBackgroundForRelativeLayout(getActivity(), bigIcon, rlTopBg);

                // bigColor is stored even when it is empty, but it is parsed only when it is
                // non-empty. Color.parseColor throws IllegalArgumentException on a string it
                // cannot read.
                bigColor = openStringentSelectDto.getBagColor();
                if (!StringUtils.isEmpty(bigColor)) {
                    scrollView.setBackgroundColor(Color.parseColor(bigColor));
                }
                String navColor = openStringentSelectDto.getNavColor();
                String waist = openStringentSelectDto.getWaist();
                // An empty waist image hides ivBottomBg. A non-empty one loads into it but does
                // not make it visible again.
                if (TextUtils.isEmpty(waist)) {
                    ivBottomBg.setVisibility(View.GONE);
                } else {
                    GlideEngine.createGlideEngine().loadImage(getActivity(), waist, ivBottomBg);
                }
                // navColor is applied only when it is non-empty and longer than three characters.
                if (!StringUtils.isEmpty(navColor) && navColor.length() > 3) {
                    rvCategoryTitle.setBackgroundColor(Color.parseColor(navColor));
                }

                String smallIcon = openStringentSelectDto.getSmallIcon();
                GlideEngine.createGlideEngine().loadImage(getActivity(), smallIcon, viewBottomBg);

            }
            QueryStrictSelectionBean.DataBean.TodayProductBean todayProduct = data.getTodayProduct();
            if (todayProduct != null) {
                List<QueryStrictSelectionBean.DataBean.TodayProductBean.ProductDtoListBean> productDtoList = todayProduct.getProductDtoList();
                // A null product list hides the rlTopBg area. If todayProduct itself is missing,
                // the visibility of that area is left unchanged.
                if (productDtoList != null) {
                    seckillList = productDtoList;
                    seckillProductAdapter.setNewData(productDtoList);
                    rlTopBg.setVisibility(View.VISIBLE);
                } else {
                    rlTopBg.setVisibility(View.GONE);
                }
            }
            List<QueryStrictSelectionBean.DataBean.SlideShowDtoListBean> slideShowDtoList = data.getSlideShowDtoList();
            if (slideShowDtoList != null && !slideShowDtoList.isEmpty()) {
                // Entries 0, 1 and 2 feed the three banner slots (banner with ivTop1, banner2 with
                // the rlTopBg2 background, banner3 with ivTop2). A slot without its entry is left
                // as it is.
                productBannerList = slideShowDtoList.get(0).getOpenSlideShowConfigurationDtoList();
                productBannerAdapter.updateData(productBannerList);
                GlideEngine.createGlideEngine().loadImage(getActivity(), slideShowDtoList.get(0).getOpenSlideShowDtoList().getModuleIcon(), ivTop1);

                if (slideShowDtoList.size() > 1) {
                    productBannerList2 = slideShowDtoList.get(1).getOpenSlideShowConfigurationDtoList();
                    productBannerAdapter2.updateData(productBannerList2);
                    GlideEngine.loadBackgroundForRelativeLayout(getActivity(), slideShowDtoList.get(1).getOpenSlideShowDtoList().getModuleIcon(), rlTopBg2);
                }
                if (slideShowDtoList.size() > 2) {
                    GlideEngine.createGlideEngine().loadImage(getActivity(), slideShowDtoList.get(2).getOpenSlideShowDtoList().getModuleIcon(), ivTop2);

                    productBannerList3 = slideShowDtoList.get(2).getOpenSlideShowConfigurationDtoList();
                    productBannerAdapter3.updateData(productBannerList3);
                }
            } else {
                // With no slide-show entries, the image slots, the rlTopBg2 area, banner and
                // banner3 are hidden. banner2 is not hidden here.
                ivTop1.setVisibility(View.GONE);
                rlTopBg2.setVisibility(View.GONE);
                ivTop2.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                banner3.setVisibility(View.GONE);
            }


            lableProductDtoList = data.getLableProductDtoList();
            if (lableProductDtoList != null) {
                // The title adapter and lableProductDtoList get the same list, so a clicked title
                // position indexes the matching label.
                categoryTitleList = lableProductDtoList;
                productCategoryTitleAdapter.setBigColor(bigColor);
                productCategoryTitleAdapter.setNewData(categoryTitleList);

                // The first label's products are shown until a title is clicked, when a label
                // exists.
                if (!lableProductDtoList.isEmpty()) {
                    productList = lableProductDtoList.get(0).getProductDtoList();
                    tabProductAdapter.setNewData(productList);
                }

            }


        }

    }


    /**
     * A new Timer is made on each resume and cancelled on pause or destroy. mTargetTime holds the
     * next midnight as epoch seconds.
     */
    private Timer mTimer;
    private long mTargetTime;

    @Override
    public void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar rolls hour 24 over to 00:00:00.000 of the next day, which is the
        // countdown target.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mTargetTime = calendar.getTimeInMillis() / 1000;
        startCountdown();
    }

    private void startCountdown() {
        mTimer = new Timer();
        // The task first runs at once and then every 1000 ms on the Timer's own thread. That is
        // why each tvTime update is posted to the UI thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeSeconds = currentTimeMillis / 1000;
                long remainingTimeSeconds = mTargetTime - currentTimeSeconds;

                // Once the target is reached, the timer stops and the end text is shown. The
                // countdown stays stopped until the next onResume sets a new target.
                if (remainingTimeSeconds <= 0) {
                    mTimer.cancel();
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText("倒计时结束");
                        }
                    });
                } else {
                    // Splits the remaining seconds into hours, minutes and seconds. For example,
                    // at 22:30:15 there are 5385 seconds left, which gives 1, 29 and 45 and shows
                    // as "01:29:45".
                    long hours = remainingTimeSeconds / 3600;
                    long minutes = (remainingTimeSeconds % 3600) / 60;
                    long seconds = remainingTimeSeconds % 60;

                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText("本期  " + String.format("%02d:%02d:%02d", hours, minutes, seconds) + "  后结束");
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops updates while the fragment is paused. onResume then starts a fresh
        // timer, so only one runs at a time.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling Timer.cancel again after onPause has already cancelled it has no further effect.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
