/*
 * Shows one rental product's detail screen and turns the shopper's choice of spec, lease term and
 * services into an order request. onCreate reads the product id from the launching intent and
 * sends three presenter requests: the detail, the product's coupons and the coupons the user
 * already holds. The detail callback fills the banner, prices, collect state and spec lists, then
 * sends the recommended-products request, whose callback builds the four tabs. The select dialog,
 * reloadPrice and confirmOrder share the spec and term indexes, the SKU list, the dialog's views
 * and the order bean. Confirming to pay checks location permission before the bean is sent as
 * JSON.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.solvofen.zerorentsharing.MainActivity;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.CouponListAdapter;
import com.solvofen.zerorentsharing.adapter.FlowLayoutAdapter;
import com.solvofen.zerorentsharing.adapter.FlowLayoutAdapter2;
import com.solvofen.zerorentsharing.adapter.FlowLayoutServiceAdapter;
import com.solvofen.zerorentsharing.adapter.ProductDetailBannerAdapter;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddCollectionBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean.ProductsBean;
import com.solvofen.zerorentsharing.bean.QueryUserAlreadyGetCouponBean;
import com.solvofen.zerorentsharing.bean.RequestConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.SelectProductParamsBean;
import com.solvofen.zerorentsharing.bean.TabEntity;
import com.solvofen.zerorentsharing.contract.ProductDetailContract;
import com.solvofen.zerorentsharing.fragment.CommonProblemFragment;
import com.solvofen.zerorentsharing.fragment.ProductDetailFragment;
import com.solvofen.zerorentsharing.fragment.ProductParamsFragment;
import com.solvofen.zerorentsharing.fragment.RentalProcedureFragment;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.model.ProductDetailModel;
import com.solvofen.zerorentsharing.presenter.ProductDetailPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.LocationUtils;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the View side of ProductDetailContract. Each action builds a parameter map and hands it
 * to the presenter from initPresenter, and each on...Result callback stores fields that the
 * dialogs and later requests read.
 */
public class ProductDetailActivity extends BaseActMvpActivity<ProductDetailModel, ProductDetailPresenter> implements ProductDetailContract.View {
    @BindView(R.id.commonTabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvLeftNumber)
    TextView tvLeftNumber;
    @BindView(R.id.tvRightNumber)
    TextView tvRightNumber;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.layoutCouponBg)
    LinearLayout layoutCouponBg;
    @BindView(R.id.tvDiscountCoupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tvDiscountCouponStatus)
    TextView tvDiscountCouponStatus;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvSelectParams)
    TextView tvSelectParams;
    @BindView(R.id.tvCountDownList)
    TextView tvCountDownList;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvOldNewDegree)
    TextView tvOldNewDegree;
    /**
     * Both lists are appended to in initTabLayout and handed to the tab layout, which swaps the
     * fragments inside the fl_change container.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ProductDetailBannerAdapter bannerAdapter;
    private CouponListAdapter couponListAdapter;
    /**
     * Starts empty so initBanner can build its adapter before any data exists. The detail result
     * replaces it, and the select dialog takes its first image as the thumbnail.
     */
    private List<QueryProductDetailBean.ImagesBean> imageBannerList = new ArrayList<>();
    /**
     * Replaced only when the coupon response has items, so the empty check in
     * showCouponBottomDialog stays meaningful.
     */
    private List<QueryProductCouponListBean.DataBean> productCouponList = new ArrayList<>();
    /**
     * The adapters for the first spec, the second spec and the lease terms are rebuilt each time
     * the select dialog opens. reloadPrice calls setSelectedList on all three, so it may only run
     * after the dialog has created them.
     */
    private FlowLayoutAdapter flowLayoutAdapter;
    private FlowLayoutAdapter flowLayoutAdapter2;
    private FlowLayoutAdapter2 flowLayoutAdapter3;
    private Context mContext;
    /**
     * Read only by the dialog's confirm button. Any value other than 1 takes the payment path.
     */
    private int selectParamsDialogType; //选择参数弹窗类型：1:选参数 2:去支付
    /**
     * The tab titles must stay in the same order as the four fragments added in initTabLayout,
     * because the tabs and fragments are paired by position.
     */
    private String[] array = new String[]{"商品详情", "常见问题", "商品参数", "租赁流程"};
    /**
     * Each list holds one entry per distinct spec value, in first-seen order across the SKUs. They
     * are filled by filterListById: spec id 1 goes into the first list and spec id 2 into the
     * second.
     */
    private List<SelectProductParamsBean> specOneList = new ArrayList<>();
    private List<SelectProductParamsBean> specOneTwoList = new ArrayList<>();
    /**
     * Stays null until the detail arrives. showSelectParamsBottomDialog refuses to open while it
     * is null or empty, which keeps getDayArray from indexing it too early.
     */
    private List<QueryProductDetailBean.ProductSkusesBean> pskList;
    private List<QueryProductDetailBean.ProductSkusesBean.CycsBean> tenancyTermList = new ArrayList<>(); //租期列表
    private TagFlowLayout tagServicesFlowLayout; //选择服务
    /**
     * Created on the first reloadPrice and updated in place on later calls. confirmOrder adds the
     * location and the chosen service ids before serializing it.
     */
    private RequestConfirmOrderBean requestConfirmOrderBean; //确认下单bean类数据对象
    /**
     * These views belong to whichever select dialog was opened most recently, because
     * showSelectParamsBottomDialog reassigns them every time it runs.
     */
    private TextView tvTakeHandPrice; //单价
    private TextView tvPrice1, tvPrice2, tvPrice3,tvOriginalPrice2;
    private String secondName;
    private TextView tvSelectValue;
    private String firstName;
    /**
     * Positions in specOneList, specOneTwoList and the current SKU's term list. They survive when
     * the dialog closes, so reopening it restores the previous selection.
     */
    private int specIndex1, specIndex2, dayIndex;
    private String productId;
    private String productDetail;
    private String serviceTel;
    private String freightType; //邮费方式FREE:包邮，PAY:到付，其他:自提
    /**
     * Set from the detail response and flipped by the add and cancel callbacks. It decides which
     * collection request the collect button sends.
     */
    private boolean isCollected;
    /**
     * Positions selected in the service tag layout are used as indexes into this list to pick the
     * service ids.
     */
    private List<QueryProductDetailBean.RepairOrderCofigsBean> repairOrderList;
    private String fxzUrl = "https://oss.shop.example/efde40d4c6d644ae9bed4a78acced154.png";
    private LinearLayout layoutServiceContainer;
    /**
     * When this equals "1", the first service is preselected each time the select dialog is built.
     */
    private String off;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        showTitle();
        setTitle("商品详情");
        setLeftTextView("");

        mContext = this;
        // A missing extra leaves productId null, and every request map built below carries that
        // null.
        productId = getIntent().getStringExtra("productId");
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The banner gets its adapter before any request is sent, so the detail result can pass
        // its images straight to setDatas.
        initBanner();
        queryProductDetail();
        queryProductCouponList(); //获取商品可用优惠券列表
        queryUserAlreadyGetCoupon(); //获取用户已获取到的该商品优惠券列表
    }

    /**
     * Runs from the recommended-products callback. All four fragments receive the same Bundle,
     * holding the detail text and, when there is one, the recommended list.
     */
    private void initTabLayout(String detail, List<ProductsBean> productList) {
        for (int i = 0; i < array.length; i++) {
            mTabEntities.add(new TabEntity(array[i]));
        }
        // For example, a response with 3 products becomes a list of 4, with this placeholder at
        // index 0. A null list gets no placeholder.
        ProductsBean productsBean = new ProductsBean(); //在列表头部插入一个占位数据
        productsBean.setImageTmp(R.mipmap.img_product_1);
        if (productList != null) {
            productList.add(0, productsBean);
        }
        //Fragment
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        CommonProblemFragment commonProblemFragment = new CommonProblemFragment();
        ProductParamsFragment productParamsFragment = new ProductParamsFragment();
        RentalProcedureFragment rentalProcedureFragment = new RentalProcedureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productDetail", detail);
        // After the insert above, a non-null list always has at least one item, so this check only
        // leaves out a null list.
        if (productList != null && !productList.isEmpty()) {
            // The cast needs the list object itself to be Serializable. Otherwise it throws
            // instead of storing the list.
            bundle.putSerializable("recommendProductList", (Serializable) productList);
        }
        productDetailFragment.setArguments(bundle);
        mFragments.add(productDetailFragment);
        commonProblemFragment.setArguments(bundle);
        mFragments.add(commonProblemFragment);
        productParamsFragment.setArguments(bundle);
        mFragments.add(productParamsFragment);
        rentalProcedureFragment.setArguments(bundle);
        mFragments.add(rentalProcedureFragment);
        tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    private void initBanner() {
        bannerAdapter = new ProductDetailBannerAdapter(imageBannerList, mContext);
        banner.setAdapter(bannerAdapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index counts from zero, but the counter counts from one: page 0 shows
                // "1" next to the total in tvRightNumber.
                tvLeftNumber.setText(i + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Handles the buttons that work without login: going home, the tips toast, the
     * service-guarantee page and opening the spec dialog in select mode.
     */
    @OnClick({R.id.tvSelectParams, R.id.layoutHome, R.id.layoutTips, R.id.layoutFxz})
    public void onUnLoginClick(View view) {
        switch (view.getId()) {
            case R.id.layoutHome:
                // MainActivity is started with a flag asking it to show its first tab. Every other
                // activity is then finished, which closes this screen too.
                Intent intent = new Intent(ProductDetailActivity.this, MainActivity.class);
                intent.putExtra("switchToFirstFragment", true);
                startActivity(intent);
                AppManager.getInstance().finishOtherActivity(MainActivity.class);
                break;
            case R.id.layoutTips:
                //自定义Toast样式
                View toastRoot = getLayoutInflater().inflate(R.layout.layout_toast_view, null);
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastRoot);
                toast.show();
                break;
            case R.id.layoutFxz:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", fxzUrl)
                        .putExtra("title", "全新手机专项服务保障"));
                break;
            case R.id.tvSelectParams:
                selectParamsDialogType = 1;
                showSelectParamsBottomDialog();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layoutCollect, R.id.tvCoupon, R.id.tvPay, R.id.layoutService})
    public void onViewClick(View view) {
        // Collect, coupons, paying and contacting service all need a logged-in user. Without one,
        // the user is sent to the login screen and nothing else happens.
        if (!MApplication.getInstance().isLogin()) {
            ToastUtils.SingleToastUtil(mContext, "请先登录后再使用");
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.layoutCollect:
                // Only the request is sent here. The icon changes when the add or cancel callback
                // arrives.
                if (isCollected) {
                    cancelCollectProduct();
                } else {
                    collectProduct();
                }
                break;
            case R.id.layoutService: //联系客服弹窗
                showContactCustomerDialog(serviceTel);
                break;
            case R.id.tvCoupon:
                showCouponBottomDialog();
                break;
            case R.id.tvPay:
                selectParamsDialogType = 2;
                showSelectParamsBottomDialog();
                break;
            default:
                break;
        }
    }

    //联系客服弹窗
    private void showContactCustomerDialog(String serviceTel) {
        Dialog mDialog = BaseDialog.showDialog(
                this,
                R.layout.dialog_contact_customer,
                0.3f);
        mDialog.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        TextView tvMobile = mDialog.findViewById(R.id.tvMobile);
        tvMobile.setText("呼叫   " + serviceTel);
        tvMobile.setOnClickListener(view -> {
            // The check runs on tap, not when the dialog opens, so the dialog still appears when
            // no number is configured.
            if (TextUtils.isEmpty(serviceTel)) {
                ToastUtils.SingleToastUtil(mContext, "暂未配置客服联系电话");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel)));
            mDialog.dismiss();
        });
        mDialog.show();
    }

    //获取当前所选规格的租期列表
    private List<QueryProductDetailBean.ProductSkusesBean.CycsBean> getDayArray() {
        int index = 0;
        if (specOneList.size() <= 1 || specOneTwoList.size() <= 1) { //任一规格只有一个值时直接相加下标
            index = specIndex1 + specIndex2;
        } else {
            index = specIndex1 * specOneTwoList.size() + specIndex2;
        }
        return pskList.get(index).getCycs();
    }

    //重新更新金额数据
    private void reloadPrice() {
        if (requestConfirmOrderBean == null) {
            requestConfirmOrderBean = new RequestConfirmOrderBean();
        }
        List<QueryProductDetailBean.ProductSkusesBean.CycsBean> dayArray = getDayArray();
        QueryProductDetailBean.ProductSkusesBean.CycsBean.sortByAge(dayArray);
        // A term the chosen SKU lacks falls back to its first term.
        if (dayIndex >= dayArray.size()) dayIndex = 0;
        QueryProductDetailBean.ProductSkusesBean.CycsBean cycsBean = (QueryProductDetailBean.ProductSkusesBean.CycsBean) dayArray.get(dayIndex);
        if (cycsBean != null) {
            //天数
            int days = cycsBean.getDays();
            double price = cycsBean.getPrice();
            // For example, a daily price of 2.5 over 30 days gives a payment of 75.
            double payAmount = price * days; //用户实付
            String payAmountStr = StringUtils.getDouble(payAmount);
            tvPrice2.setText("￥" + payAmountStr);
            // Terms of up to 30 days show a monthly figure from the formatted payment. Under 30
            // days, totalDays is below 1, so the whole payment is shown: 7 days at 2.5 shows 17.5.
            // Exactly 30 days divides by 1.
            if (days <= 30) {
                double totalDays = days / 30.0;
                if (totalDays < 1) {
                    double perMonthPrice = Double.valueOf(payAmountStr) / 1;
                    tvPrice1.setText("￥" + StringUtils.getDouble(perMonthPrice));
                } else {
                    double perMonthPrice = Double.valueOf(payAmountStr) / totalDays;
                    tvPrice1.setText("￥" + StringUtils.getDouble(perMonthPrice));
                }
            } else if (days == 365) {
                double perMonthPrice = Double.valueOf(payAmountStr) / 12;
                tvPrice1.setText("￥" + StringUtils.getDouble(perMonthPrice));
            } else {
                // Every other term multiplies the daily price by this constant, so a price of 2
                // shows about 60.83 whatever the term's length.
                double perMonthPrice = 30.41666666f * price;
                tvPrice1.setText("￥" + StringUtils.getDouble(perMonthPrice));
            }
            // The struck-through daily price is 1.5 times the chosen one, so 2 shows 3.
            tvOriginalPrice2.setText(StringUtils.getDouble(price * 1.5)+"/天");
            tvPrice3.setText("￥" + String.valueOf(cycsBean.getExpireBuyOutPrice()));
            tvTakeHandPrice.setText(String.valueOf(price) + "/天");
            // The original price is set to the same daily value as the price.
            requestConfirmOrderBean.setPrice(price);
            requestConfirmOrderBean.setOriginalPrice(price);
            // The order's product name is the chosen second-spec value, or null when the product
            // has no second spec.
            requestConfirmOrderBean.setProductName(specOneTwoList.isEmpty() ? null : specOneTwoList.get(specIndex2).getPlatformSpecValue());
            requestConfirmOrderBean.setSkuId(cycsBean.getSkuId());
            requestConfirmOrderBean.setProductId(cycsBean.getItemId());
            requestConfirmOrderBean.setDuration(getDayArray().get(dayIndex).getDays());
            requestConfirmOrderBean.setStart(StringUtils.getCurrentTime());
            // The offset passed is one less than the term, for example 29 for a 30-day lease.
            requestConfirmOrderBean.setEnd(StringUtils.calcuDateByDay(days - 1));
            requestConfirmOrderBean.setNum(1);
            // Uses the same freight mapping that the detail result turned into the shipping label.
            if ("FREE".equals(freightType)) {
                requestConfirmOrderBean.setLogisticForm("0"); //邮寄方式：FREE为0，PAY为1，其他为2
            } else if ("PAY".equals(freightType)) {
                requestConfirmOrderBean.setLogisticForm("1");
            } else {
                requestConfirmOrderBean.setLogisticForm("2");
            }
            requestConfirmOrderBean.setUid(ConstantUtils.UID);
        }
        // These three adapters exist only after showSelectParamsBottomDialog has built them, which
        // is why the first reloadPrice call sits at the end of that method.
        flowLayoutAdapter.setSelectedList(specIndex1);
        flowLayoutAdapter2.setSelectedList(specIndex2);
        flowLayoutAdapter3.setSelectedList(dayIndex);

        // A product may have only one spec dimension; the missing one is left out.
        String selectValue = (specOneList.isEmpty() ? "" : specOneList.get(specIndex1).getPlatformSpecValue())
                + (specOneList.isEmpty() || specOneTwoList.isEmpty() ? "" : ",")
                + (specOneTwoList.isEmpty() ? "" : specOneTwoList.get(specIndex2).getPlatformSpecValue());
        tvSelectValue.setText("已选" + selectValue);
        tvSelectParams.setText("已选" + selectValue);
    }

    //获取选中服务
    private Integer[] getRepairOrderArray() {
        List<Integer> repairOrderIdList = new ArrayList<>();
        Set<Integer> selectedList = tagServicesFlowLayout.getSelectedList();
        if (selectedList.isEmpty()) {
            return repairOrderIdList.toArray(new Integer[0]);
        }
        // The selected positions come from the service tag layout and are used as indexes into
        // repairOrderList, the same list that fed that layout's adapter.
        for (Integer integer : selectedList) {           //循环输出结果
            int chooseOrderId = repairOrderList.get(integer).getId();
            repairOrderIdList.add(chooseOrderId);
        }
        return repairOrderIdList.toArray(new Integer[0]);
    }

    //底部选择参数Dialog
    private void showSelectParamsBottomDialog() {
        // Returns without any message while the detail has not arrived yet.
        if (pskList == null || pskList.isEmpty()) return; //详情未加载
        Dialog mDialog = BaseDialog.showDialog(
                ProductDetailActivity.this, R.layout.dialog_select_params_bottom);
        LinearLayout layoutSepcOneContainer = mDialog.findViewById(R.id.layoutSepcOneContainer);
        LinearLayout layoutSepcTwoContainer = mDialog.findViewById(R.id.layoutSepcTwoContainer);
        TextView tvSpecOne = mDialog.findViewById(R.id.tvSpecOne);
        TextView tvSpecTwo = mDialog.findViewById(R.id.tvSpecTwo);
        // These fields are pointed at the new dialog's views, so later reloadPrice calls write
        // into the dialog that is open now.
        tvTakeHandPrice = mDialog.findViewById(R.id.tvPrice);
        layoutServiceContainer = mDialog.findViewById(R.id.layoutServiceContainer);
        tagServicesFlowLayout = mDialog.findViewById(R.id.id_flowlayout4);
        tvSelectValue = mDialog.findViewById(R.id.tvSelectValue);
        ImageView ivPic = mDialog.findViewById(R.id.ivPic);
        if (imageBannerList != null && !imageBannerList.isEmpty()) {
            GlideEngine.createGlideEngine().loadImage(mContext, imageBannerList.get(0).getSrc(), ivPic);
        }
        // An empty spec name hides that spec's row, although the row's list may still hold values.
        if (TextUtils.isEmpty(firstName)) {
            layoutSepcOneContainer.setVisibility(View.GONE);
        } else {
            layoutSepcOneContainer.setVisibility(View.VISIBLE);
            tvSpecOne.setText(firstName);
        }
        if (TextUtils.isEmpty(secondName)) {
            layoutSepcTwoContainer.setVisibility(View.GONE);
        } else {
            layoutSepcTwoContainer.setVisibility(View.VISIBLE);
            tvSpecTwo.setText(secondName);
        }
        tvOriginalPrice2 = mDialog.findViewById(R.id.tvOriginalPrice);
        StringUtils.strikethroughToPrice(tvOriginalPrice2);
        //规格列表
        TagFlowLayout id_flowlayout = mDialog.findViewById(R.id.id_flowlayout);
        TagFlowLayout id_flowlayout2 = mDialog.findViewById(R.id.id_flowlayout2);
        TagFlowLayout id_flowlayout3 = mDialog.findViewById(R.id.id_flowlayout3);
        tvPrice1 = mDialog.findViewById(R.id.tvPrice1);
        tvPrice2 = mDialog.findViewById(R.id.tvPrice2);
        tvPrice3 = mDialog.findViewById(R.id.tvPrice3);
        flowLayoutAdapter = new FlowLayoutAdapter(specOneList);
        id_flowlayout.setAdapter(flowLayoutAdapter);
        id_flowlayout.setOnTagClickListener((view, position, parent) -> {
            // A new first-spec value picks a different SKU. Its term list goes to the term adapter
            // first, and reloadPrice then falls back to the first term if dayIndex is past the new
            // list's end.
            specIndex1 = position;
            // A new spec choice swaps the lease list for the new SKU before repricing.
            flowLayoutAdapter3.updateData(getDayArray());
            reloadPrice();
            return true;
        });
        flowLayoutAdapter2 = new FlowLayoutAdapter(specOneTwoList);
        id_flowlayout2.setAdapter(flowLayoutAdapter2);
        id_flowlayout2.setOnTagClickListener((view, position, parent) -> {
            specIndex2 = position;
            flowLayoutAdapter3.updateData(getDayArray());
            reloadPrice();
            return false;
        });
        // Built from the current SKU's terms before the first reloadPrice, which needs all three
        // adapters.
        flowLayoutAdapter3 = new FlowLayoutAdapter2(getDayArray());
        id_flowlayout3.setAdapter(flowLayoutAdapter3);
        id_flowlayout3.setOnTagClickListener((view, position, parent) -> {
            dayIndex = position;
            reloadPrice();
            return false;
        });
        //按当前选中项刷新价格
        reloadPrice();
        //服务数据源是否不为空
        if (repairOrderList != null && !repairOrderList.isEmpty()) {
            layoutServiceContainer.setVisibility(View.VISIBLE);
            FlowLayoutServiceAdapter flowLayoutAdapter4 = new FlowLayoutServiceAdapter(repairOrderList);
            tagServicesFlowLayout.setAdapter(flowLayoutAdapter4);
            if("1".equals(off)){ //默认选中第一个服务
                flowLayoutAdapter4.setSelectedList(0);
            }
            // The listener only logs. The selected services are read when the order is confirmed,
            // through getRepairOrderArray.
            tagServicesFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Log.d("ProductDetail", "-- " + selectPosSet);
                }
            });
        } else {
            layoutServiceContainer.setVisibility(View.GONE);
        }
        mDialog.findViewById(R.id.ivCloseSelectParamsDialog).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            // Select mode only closes the dialog. The chosen indexes stay in their fields for
            // later.
            if (selectParamsDialogType == 1) { //选参数
                mDialog.dismiss();
            } else { //去支付
                // Both location permissions must already be granted to go straight to the order.
                // Otherwise the request runs, and confirmOrder follows from its granted callback.
                boolean permissionGranted = XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                if (!permissionGranted) {
                    applyPermission();
                } else {
                    confirmOrder();
                }
                // The dialog closes right away in both cases. confirmOrder still reads the service
                // selection from this dialog's tag layout afterwards.
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    //申请定位权限
    private void applyPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        confirmOrder();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the system permission settings, because the app
                        // can no longer ask the user directly.
                        if (never) {
                            ToastUtils.SingleToastUtil(mContext, "被永久拒绝授权，请手动授予定位权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.SingleToastUtil(mContext, "获取定位权限失败");
                        }
                    }
                });
    }

    //底部领取优惠券Dialog
    private void showCouponBottomDialog() {
        if (productCouponList == null || productCouponList.isEmpty()) {
            ToastUtils.SingleToastUtil(mContext, "没有可用的优惠券~");
            return;
        }
        Dialog mDialog = BaseDialog.showDialog(
                ProductDetailActivity.this, R.layout.dialog_coupon_bottom);
        RecyclerView recycleView = mDialog.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // A new adapter is made on each opening from the current coupon list.
        couponListAdapter = new CouponListAdapter(productCouponList);
        recycleView.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryProductCouponListBean.DataBean item = (QueryProductCouponListBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    int templateId = item.getTemplateId();
                    getCoupon(templateId);
                }
            }
        });
        mDialog.findViewById(R.id.ivCloseCouponDialog).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * [获取商品详情]
     */
    private void queryProductDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConstantUtils.UID);
        params.put("itemId", productId);
        params.put("type", 1);
        presenter.queryProductDetail(params);
    }

    /**
     * [添加收藏]
     */
    private void collectProduct() {
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", productId);
        params.put("resourceType", "PRODUCT");
        params.put("uid", ConstantUtils.UID);
        presenter.addCollection(params);
    }

    /**
     * [取消添加收藏]
     */
    private void cancelCollectProduct() {
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", productId);
        params.put("resourceType", "PRODUCT");
        params.put("uid", ConstantUtils.UID);
        presenter.cancelCollection(params);
    }

    /**
     * [查询推荐商品]
     */
    private void queryRecommendProductList(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("productId", productId);
        presenter.queryRecommendProduct(params);

    }

    /**
     * [领取商品优惠券]
     */
    private void getCoupon(int templateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", ConstantUtils.phone);
        params.put("templateId", templateId);
        params.put("uid", ConstantUtils.UID);
        presenter.getCoupon(params);
    }

    /**
     * [下单页数据]
     */
    private void confirmOrder() {
        Integer[] repairOrderArray = getRepairOrderArray();
        // The current location is the reason location permission is checked before this call.
        requestConfirmOrderBean.setLocalAddress(LocationUtils.getInstance().getLocations(mContext));
        requestConfirmOrderBean.setRepairOrderCofigsIds(repairOrderArray);
        // The whole bean goes to the presenter as one JSON string, not as a parameter map.
        String orderParams = StringUtils.clzToJson(requestConfirmOrderBean);
        presenter.confirmOrder(orderParams);
    }

    //获取商品可用优惠券列表
    private void queryProductCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConstantUtils.UID);
        params.put("productId", productId);
        presenter.queryProductCouponList(params);
    }

    //获取用户已获取到的该商品优惠券列表
    private void queryUserAlreadyGetCoupon() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ConstantUtils.UID);
        params.put("productId", productId);
        presenter.queryUserAlreadyGetCoupon(params);
    }

    @Override
    protected ProductDetailPresenter initPresenter() {
        return new ProductDetailPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ProductDetailModel();
    }

    @Override
    public void onSuccess() {
        // Hides the loading dialog shown by onStartLoading.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中..");
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
        // Only a failure whose message contains the "product does not exist" text closes the
        // screen. Other failures just hide the loading dialog.
        if (e.getMessage() != null && e.getMessage().contains("商品不存在")) {
            finish();
        }
    }

    /**
     * [查询商品详情]
     */
    @Override
    public void onQueryProductDetailResult(QueryProductDetailBean bean) {
        String name = bean.getName(); //标题

        //新旧程度
        int oldNewDegree = bean.getOldNewDegree();
        // A value of 0 shows the brand-new label. Any other value v reads entry v-1 of the degree
        // array, so 2 reads entry 1.
        tvOldNewDegree.setText(oldNewDegree == 0 ? "全新" : ConstantUtils.oldNewDegree[oldNewDegree - 1]);

        tvProductName.setText("          " + name);
        double lowestSalePrice = bean.getLowestSalePrice(); //最低销售价
        tvPrice.setText(lowestSalePrice + "");
        serviceTel = bean.getServiceTel(); //客服电话
        List<String> couponLst = bean.getCouponLst(); //获取优惠券倒计时列表
        // The countdown texts are joined with a separator: "A", "B" and "C" become "A  |  B  |
        // C". The coupon background image is used only when there is text.
        if (couponLst != null && !couponLst.isEmpty()) {
            //用分隔符拼接
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < couponLst.size(); i++) {
                builder.append(couponLst.get(i));
                if (i != couponLst.size() - 1) {
                    builder.append("  |  ");
                }
            }
            tvCountDownList.setText(builder.toString());
            tvCountDownList.setVisibility(View.VISIBLE);
            layoutCouponBg.setBackgroundResource(R.mipmap.img_product_detail_coupon_bg_2);
        } else {
            layoutCouponBg.setBackground(null);
            tvCountDownList.setVisibility(View.GONE);
        }
        imageBannerList = bean.getImages();
        // A null or empty image list leaves the banner and counter as they were.
        if (imageBannerList != null && !imageBannerList.isEmpty()) {
            tvRightNumber.setText(imageBannerList.size() + ""); //轮播图个数
            banner.setDatas(imageBannerList);
        }
        tvOriginalPrice.setText(StringUtils.getDouble(lowestSalePrice * 1.5) + "元/天"); //原价为最低价的1.5倍
        freightType = bean.getFreightType();
        String discountMode;
        // FREE and PAY get their own labels, and any other value, null included, is treated as
        // pickup.
        if ("FREE".equals(freightType)) {
            discountMode = "包邮";
        } else if ("PAY".equals(freightType)) {
            discountMode = "到付";
        } else {
            discountMode = "自提";
        }
        tvCity.setText(bean.getCity() + " | " + discountMode + " | 归还自付");
        // Stored before the recommended request below, so initTabLayout can pass the detail text
        // to the fragments.
        productDetail = bean.getDetail(); //商品详情
        //查询推荐商品列表
        queryRecommendProductList(bean.getShopId());
        isCollected = bean.isCollected();
        setCollectStatus(); //设置收藏样式
        firstName = bean.getSpeFirstName(); //第一规格名称
        secondName = bean.getSpeSecName(); //第二规格名称
        //规格数据列表
        pskList = bean.getProductSkuses();
        repairOrderList = bean.getRepairOrderCofigs();
        off = bean.getOff(); //1:默认选中第一个服务
        for (int i = 0; i < pskList.size(); i++) {
            QueryProductDetailBean.ProductSkusesBean productSkusesBean = pskList.get(i);
            if (productSkusesBean != null) {
                List<QueryProductDetailBean.ProductSkusesBean.SpecAllBean> specAll = productSkusesBean.getSpecAll();
                List<QueryProductDetailBean.ProductSkusesBean.CycsBean> cycs = productSkusesBean.getCycs();
                // The term list is copied from the first non-null SKU only.
                if (tenancyTermList.isEmpty()) {
                    tenancyTermList.addAll(cycs);
                }
                // Each spec value keeps the first-term daily price of the first SKU that
                // introduced it, because later duplicates are dropped.
                double price = productSkusesBean.getCycs().get(0).getPrice();
                for (int j = 0; j < specAll.size(); j++) { //所有规格数据源
                    QueryProductDetailBean.ProductSkusesBean.SpecAllBean specAllBean = specAll.get(j);
                    if (specAllBean != null) {
                        filterListById(specAllBean, price); //过滤重复的规格数据
                    }
                }
            }
        }
    }

    //设置收藏样式
    private void setCollectStatus() {
        if (isCollected) {
            ivCollect.setImageResource(R.mipmap.icon_collected_tre);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_detail_collect);
        }
    }

    //根据规格值过滤重复的规格数据
    private void filterListById(QueryProductDetailBean.ProductSkusesBean.SpecAllBean specAllBean, double price) {
        if (specAllBean.getOpeSpecId() == 1) {
            if (specOneList.isEmpty()) {
                SelectProductParamsBean selectProductParamsBean = new SelectProductParamsBean(specAllBean.getOpeSpecId(), specAllBean.getPlatformSpecId(), specAllBean.getPlatformSpecValue(), price);
                specOneList.add(selectProductParamsBean);
            } else {
                for (int i = 0; i < specOneList.size(); i++) {
                    if (specOneList.get(i).getPlatformSpecValue().equals(specAllBean.getPlatformSpecValue())) {
                        return;
                    }
                }
                SelectProductParamsBean selectProductParamsBean = new SelectProductParamsBean(specAllBean.getOpeSpecId(), specAllBean.getPlatformSpecId(), specAllBean.getPlatformSpecValue(), price);
                specOneList.add(selectProductParamsBean);
            }
        }
        if (specAllBean.getOpeSpecId() == 2) {
            if (specOneTwoList.isEmpty()) {
                SelectProductParamsBean selectProductParamsBean = new SelectProductParamsBean(specAllBean.getOpeSpecId(), specAllBean.getPlatformSpecId(), specAllBean.getPlatformSpecValue(), price);
                specOneTwoList.add(selectProductParamsBean);
            } else {
                for (int i = 0; i < specOneTwoList.size(); i++) {
                    if (specOneTwoList.get(i).getPlatformSpecValue().equals(specAllBean.getPlatformSpecValue())) {
                        return;
                    }
                }
                SelectProductParamsBean selectProductParamsBean = new SelectProductParamsBean(specAllBean.getOpeSpecId(), specAllBean.getPlatformSpecId(), specAllBean.getPlatformSpecValue(), price);
                specOneTwoList.add(selectProductParamsBean);
            }
        }
    }

    @Override
    public void onAddCollectionResult(AddCollectionBean bean) {
        // The filled icon is shown as soon as this callback fires; the bean's content is not
        // checked.
        isCollected = true;
        setCollectStatus(); //设置收藏样式
    }

    @Override
    public void onQueryRecommendProductResult(QueryRecommendProductBean bean) {
        // A null product list still builds the tabs, just without a recommended list.
        List<ProductsBean> products = bean.getProducts();
        initTabLayout(productDetail, products);
    }

    @Override
    public void onCancelCollection(AddCollectionBean bean) {
        isCollected = false;
        setCollectStatus(); //设置收藏样式
    }

    @Override
    public void onGetCouponResult(GetCouponBean bean) {
        String data = bean.getData();
        // A non-empty data message is shown as a toast; an empty one shows nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ToastUtils.SingleToastUtil(mContext, data);
    }

    /**
     * [下单页信息]
     */
    @Override
    public void onConfirmOrderResult(ConfirmOrderBean bean) {
        // Only a null error code opens the order screen. Any other code does nothing here.
        if (bean.getErrorCode() == null) { //错误码为null获取成功
            // The whole response is passed as a JSON string extra.
            startActivity(new Intent(mContext, ConfirmOrderInfoActivity.class)
                    .putExtra("orderDetail", StringUtils.clzToJson(bean)));
        }
    }

    @Override
    public void onQueryProductCouponListResult(QueryProductCouponListBean bean) {
        List<QueryProductCouponListBean.DataBean> dataBeanList = bean.getData();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            // An empty response keeps the current list, so an earlier result is not cleared.
            productCouponList = dataBeanList;
        }
    }

    @Override
    public void onQueryUserAlreadyGetCouponResult(QueryUserAlreadyGetCouponBean bean) {
        List<QueryUserAlreadyGetCouponBean.DataBean> data = bean.getData();
        if (data != null && !data.isEmpty()) {
            //优惠券使用场景，DELAYED:延期优惠
            String scene = data.get(0).getScene();
            double discountAmount = data.get(0).getDiscountAmount();
            double minAmount = data.get(0).getMinAmount();
            int minLease = data.get(0).getMinLease();
            int delayDays = data.get(0).getDelayDays();
            tvDiscountCoupon.setTextColor(Color.parseColor("#F43A4F"));
            // For example, a DELAYED coupon with minAmount 100.0 and delayDays 3 reads
            // "满100.0延期3天". Other scenes use a day threshold when minLease is above 0 and an
            // amount threshold otherwise, with the discount passed through formatDouble.
            if (scene.equals("DELAYED")) {
                tvDiscountCoupon.setText("满" + minAmount + "延期" + delayDays + "天");
            } else {
                if(minLease <= 0){
                    tvDiscountCoupon.setText("满" + minAmount + "减" + StringUtils.formatDouble(discountAmount) + "元");
                }else {
                    tvDiscountCoupon.setText("满"+minLease+"天"+"减" + StringUtils.formatDouble(discountAmount) + "元");
                }
            }
        } else {
            // Holding no coupons switches to grey text with the "no coupon available" message and
            // blanks the status label.
            tvDiscountCoupon.setTextColor(Color.parseColor("#333333"));
            tvDiscountCoupon.setText("暂无优惠劵可使用");
            tvDiscountCouponStatus.setText("       ");
        }
    }
}
