/*
 * Shows a rental order's confirmation screen and carries it from review to payment. initData fills
 * the views from the ConfirmOrderBean JSON passed in the starting intent. The presenter fetches
 * the last used address at creation and the real-name status on every resume, and its callbacks
 * set addressId and isRealNameStatus, which the pay button checks. Choosing a coupon sends it to
 * queryDtoList, and onQueryDtoListResult rewrites the shown prices and the shared dtoList
 * schedule. Paying runs a fixed chain: submitOrder, the face-auth certify URL, the Alipay face
 * check, the certify query, and only on a passed check the Alipay payment on a worker thread whose
 * result returns through mHandler.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.PeriodsAdapter;
import com.solvofen.zerorentsharing.adapter.SelectDiscountCouponAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CommitUserSubmitOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.GetLastUserAddressBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryDtoInfoListBean;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.RequestDtoListBean;
import com.solvofen.zerorentsharing.bean.RequestSubmitOrderBean;
import com.solvofen.zerorentsharing.contract.ConfirmOrderInfoContract;
import com.solvofen.zerorentsharing.model.ConfirmOrderInfoModel;
import com.solvofen.zerorentsharing.presenter.ConfirmOrderInfoPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderInfoActivity extends BaseActMvpActivity<ConfirmOrderInfoModel, ConfirmOrderInfoPresenter>
        implements ConfirmOrderInfoContract.View {

    private Context mContext;
    @BindView(R.id.ivAgreement)
    ImageView ivAgreement;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.ivCouponRight)
    ImageView ivCouponRight;
    @BindView(R.id.layoutNoAddress)
    LinearLayout layoutNoAddress;
    @BindView(R.id.layoutHaveAddress)
    LinearLayout layoutHaveAddress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectParams)
    TextView tvSelectParams;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSelectDiscountCoupon)
    TextView tvSelectDiscountCoupon;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @BindView(R.id.tvFirstPrice)
    TextView tvFirstPrice;
    @BindView(R.id.tvResiduePeriods)
    TextView tvResiduePeriods;
    @BindView(R.id.tvNextPayTime)
    TextView tvNextPayTime;
    @BindView(R.id.tvFirstPrice2)
    TextView tvFirstPrice2;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvNoSale)
    TextView tvNoSale;
    @BindView(R.id.tvDepositPrice)
    TextView tvDepositPrice;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvFreightType)
    TextView tvFreightType;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.etRemark)
    EditText etRemark;


    /**
     * Toggled by the agreement row; the pay button refuses to submit while it is false, and it
     * also picks the pay button's background.
     */
    private boolean isCheckAgreement;
    @BindView(R.id.layoutInputIdentity)
    LinearLayout layoutInputIdentity;
    /**
     * Tag set on the message that payV2's worker thread posts to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.layoutResidueContainer)
    LinearLayout layoutResidueContainer;
    @BindView(R.id.layoutService)
    LinearLayout layoutService;
    /**
     * Installment schedule shown by the periods dialog; onQueryDtoListResult refills this same
     * list in place, so the dialog's adapter always reads the latest schedule.
     */
    private List<ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean> dtoList;
    /**
     * Set to 1 only when the pay button passes its checks, which makes onStartLoading show the
     * loading dialog from then on.
     */
    private int dialogType;
    /**
     * Coupons from the order data plus one appended entry with code "-1" that stands for choosing
     * no coupon; the selected entry carries the checked flag.
     */
    private List<ConfirmOrderBean.DataBean.CouponsBean> couponsList;
    private ConfirmOrderBean.DataBean.OrderPricesDtoBean orderPriceDtoBean;
    private ConfirmOrderBean.DataBean dataBean;
    /**
     * Code of the selected coupon; null when the order has no coupons, and "-1" when the no-coupon
     * entry is picked, both of which submitOrder sends as an empty coupon list.
     */
    private String couponCode;
    private ConfirmOrderBean.DataBean.ProductBean productBean;
    /**
     * Id of the chosen delivery address; 0 means none is set, which blocks both paying and the
     * real-name screen.
     */
    private int addressId;
    /**
     * Starts from the order data and is overwritten by each real-name query answered after
     * onResume.
     */
    private boolean isRealNameStatus;
    /**
     * Certify id from the face-auth URL response; queryUserCertify and queryFaceAuthInitAsync do
     * nothing while it is empty.
     */
    private String certifyId;
    /**
     * Order string from the submit response, kept until the certify check passes and then handed
     * to payV2.
     */
    private String freezeUrl;
    private boolean isPayFlag;
    /**
     * Alipay verify service built in onCreate and used only by invokingAlipayFace.
     */
    private IService mService;

    /**
     * Called by the base MVP activity to create the presenter that performs every network call
     * below and reports back through the View callbacks.
     */
    @Override
    protected ConfirmOrderInfoPresenter initPresenter() {
        return new ConfirmOrderInfoPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ConfirmOrderInfoModel();
    }

    /**
     * Sets up the page, then fills it from the intent before asking for the last address, whose
     * answer arrives later in onGetLastUserAddressResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_info);
        setTitle("确认订单");
        setLeftTextView("");
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setDarkMode(this);
        mContext = this;
        // Draws a line through the original price so it reads as the price before discount.
        StringUtils.strikethroughToPrice(tvOriginalPrice);
        initData();
        getLastAddress();
        mService = ServiceFactory.create(this).build();
    }


    @Override
    protected void initView() {

    }

    private void initData() {
        // When the extra is missing, Gson returns null and nothing below runs, leaving the layout
        // defaults on screen.
        String orderDetail = getIntent().getStringExtra("orderDetail");
        Gson gson = new Gson();
        ConfirmOrderBean confirmOrderBean = gson.fromJson(orderDetail, ConfirmOrderBean.class);
        if (confirmOrderBean != null) {
            dataBean = confirmOrderBean.getData();
            if (dataBean != null) {
                // First value only; onGetByUiResult replaces it with the server's current answer
                // on every resume.
                isRealNameStatus = dataBean.isRealNameStatus();
                tvStartTime.setText(dataBean.getEstimateStart());
                tvEndTime.setText(dataBean.getEstimateEnd());
                productBean = dataBean.getProduct();
                String expireBuyOutPrice = dataBean.getExpireBuyOutPrice();
                tvSalePrice.setText("￥" + expireBuyOutPrice);
                // Ids of the value-added services in this order, matched below against the
                // product's service list to build the service text.
                List<Integer> repairOrderCofigsIds = dataBean.getRepairOrderCofigsIds();
                couponsList = dataBean.getCoupons();
                // With coupons, the first is preselected and its code becomes couponCode, and a
                // no-coupon entry with code "-1" is appended at the end so the user can drop the
                // discount.
                if (couponsList == null || couponsList.isEmpty()) {
                    ivCouponRight.setVisibility(View.GONE);
                } else {
                    couponsList.get(0).setChecked(true);
                    couponCode = couponsList.get(0).getCode();
                    couponsList.add(couponsList.size(), new ConfirmOrderBean.DataBean.CouponsBean(-1.0, "-1"));
                }
                if (isRealNameStatus) {
                    layoutInputIdentity.setVisibility(View.GONE);
                } else {
                    layoutInputIdentity.setVisibility(View.VISIBLE);
                }
                orderPriceDtoBean = dataBean.getOrderPricesDto();
                if (orderPriceDtoBean != null) {
                    tvPrice.setText("￥ " + orderPriceDtoBean.getTotalRent());
                    // The original price is the rent plus the platform discount, so a total rent
                    // of 300 and a platform coupon price of 50 show 350 under the strike-through.
                    tvOriginalPrice.setText("" + (orderPriceDtoBean.getPlatformCouponPrice() + orderPriceDtoBean.getTotalRent()));
                    tvCouponMoney.setText("  (优惠券减 ￥" + orderPriceDtoBean.getCouponPrice() + ")");
                    tvSelectDiscountCoupon.setText("-￥" + StringUtils.formatDouble(orderPriceDtoBean.getPlatformCouponPrice()));
                    tvFirstPrice.setText("￥" + orderPriceDtoBean.getFirstPeriodsPrice());
                    tvFirstPrice2.setText("￥" + orderPriceDtoBean.getFirstPeriodsPrice());
                    String otherPeriodsPrice = orderPriceDtoBean.getOtherPeriodsPrice() + "";
                    // The remaining periods read as the other-period price times all periods but
                    // the first, so 100 over 12 periods shows "￥100 * 11期".
                    tvResiduePeriods.setText("￥" + otherPeriodsPrice + " * " + (orderPriceDtoBean.getTotalPeriods() - 1) + "期");
                    dtoList = orderPriceDtoBean.getOrderByStagesDtoList();
                    // The next payment comes from the second stage, so the next-pay line and the
                    // remaining-periods row appear only when the schedule has at least two stages.
                    if (dtoList != null && !dtoList.isEmpty() && dtoList.size() > 1) {
                        tvNextPayTime.setText("下次支付时间" + StringUtils.stringFrontToString(dtoList.get(1).getStatementDate(), " ") + "（￥" + dtoList.get(1).getCurrentPeriodsRent() + ")");
                        tvNextPayTime.setVisibility(View.VISIBLE);
                        layoutResidueContainer.setVisibility(View.VISIBLE);
                    } else {
                        layoutResidueContainer.setVisibility(View.GONE);
                        tvNextPayTime.setVisibility(View.GONE);
                    }
                    tvDepositPrice.setText("￥ " + orderPriceDtoBean.getFreezePrice());
                }
                if (productBean != null) {
                    int buyOutSupport = productBean.getBuyOutSupport();
                    tvTitle.setText(productBean.getName());
                    List<ConfirmOrderBean.DataBean.ProductBean.SpecsBean> specs = productBean.getSpecs();
                    StringBuilder sb = new StringBuilder();
                    // Joins the spec names with commas, then drops the trailing comma, so "128G"
                    // and "Black" become "128G,Black".
                    for (ConfirmOrderBean.DataBean.ProductBean.SpecsBean bean : specs) {
                        sb.append(bean.getName()).append(",");
                    }
                    String pram = sb.toString().trim();
                    if (!pram.isEmpty()) {
                        pram = pram.substring(0, pram.length() - 1);
                    }
                    tvSelectParams.setText(pram);
                    List<ConfirmOrderBean.DataBean.ProductBean.ImagesBean> images = productBean.getImages();
                    if (images != null && !images.isEmpty()) {
                        GlideEngine.createGlideEngine().loadImage(mContext, images.get(0).getSrc(), ivPic);
                    }
                    List<ConfirmOrderBean.DataBean.ProductBean.RepairOrderCofigsBean> repairOrderCofigs = productBean.getRepairOrderCofigs();
                    StringBuilder serviceSb = new StringBuilder();
                    // Each order service id is compared with every product service, and each match
                    // adds a "name  ￥price" line; trim removes the last newline. The service row
                    // shows whenever the order lists ids, even if none match, and tvService then
                    // keeps its previous text.
                    if (repairOrderCofigsIds != null && !repairOrderCofigsIds.isEmpty()) {
                        if (repairOrderCofigs != null && !repairOrderCofigs.isEmpty()) {
                            for (int i = 0; i < repairOrderCofigsIds.size(); i++) {
                                for (int j = 0; j < repairOrderCofigs.size(); j++) {
                                    if (repairOrderCofigsIds.get(i).intValue() == repairOrderCofigs.get(j).getId()) {
                                        serviceSb.append(repairOrderCofigs.get(j).getName() + "  ￥" + repairOrderCofigs.get(j).getPrice() + "\n");
                                    }
                                }
                            }
                        }
                        String service = serviceSb.toString().trim();
                        if (!TextUtils.isEmpty(service)) {
                            tvService.setText(service);
                        }
                        layoutService.setVisibility(View.VISIBLE);
                    } else {
                        layoutService.setVisibility(View.GONE);
                    }
                    String freightType = productBean.getFreightType();
                    String str;
                    // Any freight type other than FREE or PAY, null included, shows as pickup;
                    // submitOrder maps the same three cases to "00", "01" and "02", so both
                    // mappings must change together.
                    if ("FREE".equals(freightType)) {
                        str = "包邮";
                    } else if ("PAY".equals(freightType)) {
                        str = "到付";
                    } else {
                        str = "自提";
                    }
                    tvFreightType.setText(str);
                    // A value of 0 hides the buy-out price and shows the not-supported note
                    // instead.
                    if (buyOutSupport == 0) {
                        tvNoSale.setText("该商品暂不支持买断");
                        tvSalePrice.setVisibility(View.GONE);
                    } else {
                        tvSalePrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Routes every clickable row of the page; the pay case is the only one that starts the order
     * chain.
     */
    @OnClick({R.id.layoutNoAddress, R.id.layoutHaveAddress, R.id.tvAgree, R.id.tvSelectDiscountCoupon,
            R.id.tvResiduePeriods, R.id.tvPay, R.id.layoutInputIdentity, R.id.layoutAgreement})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAgreement:
                // Flips the agreement state and swaps the pay button background and the check icon
                // to match it.
                isCheckAgreement = !isCheckAgreement;
                if (isCheckAgreement) {
                    tvPay.setBackgroundResource(R.drawable.shape_bg_eff_19dp_border_radius_gradient);
                    ivAgreement.setImageResource(R.mipmap.icon_xuanzhon_xieyi);
                } else {
                    tvPay.setBackgroundResource(R.drawable.shape_bg_2b2_19dp_radius);
                    ivAgreement.setImageResource(R.mipmap.icon_meixuanzhon_xieyi);
                }
                break;
            case R.id.tvPay:
                // Checks run in order (agreement, address, real-name) and the first failure shows
                // its toast and stops.
                if (!isCheckAgreement) {
                    ToastUtils.SingleToastUtil(mContext, "请勾选用户协议");
                    return;
                }
                if (addressId == 0) {
                    ToastUtils.SingleToastUtil(mContext, "请选择地址信息");
                    return;
                }
                if (!isRealNameStatus) {
                    ToastUtils.SingleToastUtil(mContext, "请先实名后在提交订单");
                    return;
                }
                // Set before submitOrder so that onStartLoading shows the loading dialog for this
                // request and the ones that follow.
                dialogType = 1;
                 submitOrder();
                break;
            case R.id.tvResiduePeriods:
                showResiduePeriodsDialog();
                break;
            case R.id.tvSelectDiscountCoupon:
                showSelectDiscountCouponBottomDialog();
                break;
            case R.id.layoutNoAddress:
            case R.id.layoutHaveAddress:
                // Both address rows open the address manager; its choice comes back in
                // onActivityResult under REQUEST_ADDRESS_CODE.
                startActivityForResult(new Intent(mContext, AddressManagerActivity.class), REQUEST_ADDRESS_CODE);
                break;
            case R.id.layoutInputIdentity:
                // The real-name screen receives the address id, so an address must be chosen
                // first.
                if (addressId == 0) {
                    ToastUtils.SingleToastUtil(mContext, "请选择地址~");
                    return;
                }
                Intent realNameIntent = new Intent(mContext, RealNameAuthActivity.class)
                        .putExtra("productId", productBean.getProductId())
                        .putExtra("addressId", addressId)
                        .putExtra("orderId", dataBean.getOrderId());
                if (dataBean.getSkuDto() != null) {
                    realNameIntent.putExtra("skuId", dataBean.getSkuDto().getSkuId());
                }
                startActivity(realNameIntent);
                break;
            case R.id.tvAgree:
                // Passes the total periods and the first-period rent price to the agreement list.
                startActivity(new Intent(mContext, AgreementListActivity.class)
                        .putExtra("teancyTerm", orderPriceDtoBean.getTotalPeriods())
                        .putExtra("unitRentalPrice", orderPriceDtoBean.getFirstPeriodsRentPrice()));
                break;
        }
    }

    private static final int REQUEST_ADDRESS_CODE = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the address request that came back with RESULT_OK updates the address;
        // cancelling keeps the current one.
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_OK) {
            String areaStr = data.getStringExtra("areaStr");
            String provinceStr = data.getStringExtra("provinceStr");
            String street = data.getStringExtra("street");
            String cityStr = data.getStringExtra("cityStr");
            String realName = data.getStringExtra("realName");
            String telephone = data.getStringExtra("telephone");
            // Missing id defaults to 0, which leaves paying blocked.
            addressId = data.getIntExtra("id", 0);
            // Joins the parts without separators and shows the full phone number, unlike
            // onGetLastUserAddressResult, which uses "-" between the parts and passes the phone
            // through StringUtils.getMobile.
            tvAddress.setText(provinceStr + cityStr + areaStr + street);
            tvUserInfo.setText(realName + "  " + telephone);
            layoutNoAddress.setVisibility(View.GONE);
            layoutHaveAddress.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 展示期数
     */
    private void showResiduePeriodsDialog() {
        // No schedule means no dialog.
        if (dtoList == null || dtoList.isEmpty()) {
            return;
        }
        Dialog dialog = BaseDialog.showDialog(this, R.layout.dialog_periods_layout);
        View ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);
        ivCloseDialog.setOnClickListener(view -> dialog.dismiss());
        RecyclerView recycleView = dialog.findViewById(R.id.recycleView);
        // Lays the stages out in two columns.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        // The adapter holds dtoList itself, so schedules rebuilt by onQueryDtoListResult appear
        // the next time this dialog opens.
        PeriodsAdapter periodsAdapter = new PeriodsAdapter(dtoList);
        recycleView.setAdapter(periodsAdapter);
        dialog.show();
    }

    /**
     * 选择优惠券
     */
    private void showSelectDiscountCouponBottomDialog() {
        // With no coupons there is nothing to choose, matching the hidden arrow set in initData.
        if (couponsList == null || couponsList.isEmpty()) {
            return;
        }
        Dialog dialog = BaseDialog.showDialog(this, R.layout.dialog_select_discount_coupon_bottom);
        View ivCloseDialog = dialog.findViewById(R.id.ivCloseCouponDialog);
        ivCloseDialog.setOnClickListener(view -> dialog.dismiss());
        RecyclerView recycleView = dialog.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter holds couponsList itself, so the checked flags set by filterCouponData show
        // after notifyDataSetChanged.
        SelectDiscountCouponAdapter couponAdapter = new SelectDiscountCouponAdapter(couponsList);
        recycleView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item leaves the current selection unchanged.
                ConfirmOrderBean.DataBean.CouponsBean couponsBean = (ConfirmOrderBean.DataBean.CouponsBean) adapter.getItem(position);
                if (couponsBean == null) {
                    return;
                }
                // The new code is stored first so that filterCouponData and a later submitOrder
                // both use it.
                couponCode = couponsBean.getCode();
                tvCouponMoney.setText("  (优惠卷减 ￥" + couponsBean.getDiscountAmount() + ")");
                filterCouponData(couponCode);
                couponAdapter.notifyDataSetChanged();
                // Asks the server to reprice the order with this coupon; the new amounts arrive in
                // onQueryDtoListResult.
                queryDtoList(couponsBean);
                dialog.dismiss();
                // A DELAYED coupon shows its extra days; any other shows the discount, and an
                // entry whose min amount is -1 shows "-￥0".
                if ("DELAYED".equals(couponsBean.getScene())) {
                    tvSelectDiscountCoupon.setText(couponsBean.getDelayDays() + "天");
                } else {
                    tvSelectDiscountCoupon.setText(
                            (couponsBean.getMinAmount() == -1 ? "-￥0" : ("-￥" + StringUtils.formatDouble(couponsBean.getDiscountAmount())))
                    );
                }
            }
        });
        dialog.show();
    }

    /**
     * 过滤优惠券数据
     */
    private void filterCouponData(String code) {
        // Marks as checked every coupon whose code equals the given code and clears all others, so
        // coupons sharing a code would all be checked.
        for (ConfirmOrderBean.DataBean.CouponsBean dataBean : couponsList) {
            if (dataBean.getCode().equals(code)) {
                dataBean.setChecked(true);
            } else {
                dataBean.setChecked(false);
            }
        }
    }

    /**
     * Requests the user's last address; the answer goes to onGetLastUserAddressResult.
     */
    private void getLastAddress() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", ConstantUtils.UID);
        presenter.getLastUserAddress(maps);
    }

    /**
     * Requests the user's real-name data; the answer goes to onGetByUiResult.
     */
    private void getByUid() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", ConstantUtils.UID);
        presenter.getByUid(maps);
    }

    /**
     * Asks for the face-auth certify data of the order just submitted; the answer goes to
     * onGetFaceAuthCertifyUrlResult.
     */
    private void getFaceAuthCertifyUrl(String orderId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderId", orderId);
        presenter.getFaceAuthCertifyUrl(maps);
    }

    /**
     * Asks whether the certification with certifyId passed; the answer goes to
     * onQueryUserCertifyResult, which decides whether to pay.
     */
    private void queryUserCertify() {
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("certifyId", certifyId);
        presenter.queryUserCertify(maps);
    }

    /**
     * Sent after the face check reports success; its reply triggers queryUserCertify.
     */
    private void queryFaceAuthInitAsync() {
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("certifyId", certifyId);
        presenter.queryFaceAuthInitAsync(maps);
    }


    /**
     * Repeats the real-name query on every resume, so returning from RealNameAuthActivity updates
     * the status without restarting this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getByUid();
    }

    /**
     * Closes the loading dialog after each successful request.
     */
    @Override
    public void onSuccess() {
        stopIOSDialogLoading(ConfirmOrderInfoActivity.this);
    }

    /**
     * Ignored until the pay button sets dialogType, so the background address and real-name
     * queries never cover the page.
     */
    @Override
    public void onStartLoading() {
        if (dialogType == 1) {
            startIOSDialogLoading(mContext, "加载中..");
        }
    }

    /**
     * Closes the loading dialog on failure and leaves the page state unchanged.
     */
    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(ConfirmOrderInfoActivity.this);
    }

    /**
     * No saved address shows the no-address row and leaves addressId at 0.
     */
    @Override
    public void onGetLastUserAddressResult(GetLastUserAddressBean bean) {
        GetLastUserAddressBean.DataBean data = bean.getData();
        if (data == null) {
            layoutNoAddress.setVisibility(View.VISIBLE);
            layoutHaveAddress.setVisibility(View.GONE);
        } else {
            if (data != null) {
                String provinceStr = data.getProvinceStr();
                String cityStr = data.getCityStr();
                String areaStr = data.getAreaStr();
                String street = data.getStreet();
                String telephone = data.getTelephone();
                String realname = data.getRealname();
                // Setting the id here lets the user pay without opening the address manager.
                addressId = data.getId();
                // An empty phone leaves the user info text unchanged.
                if (!TextUtils.isEmpty(telephone)) {
                    String mobile = StringUtils.getMobile(telephone);
                    tvUserInfo.setText(realname + "   " + mobile);
                }
                tvAddress.setText(provinceStr + "-" + cityStr + "-" + areaStr + "-" + street);
            }
            layoutNoAddress.setVisibility(View.GONE);
            layoutHaveAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the shown prices after a coupon change. orderPriceDtoBean is not touched here, so
     * submitOrder still reads the prices parsed in initData.
     */
    @Override
    public void onQueryDtoListResult(QueryDtoInfoListBean bean) {
        QueryDtoInfoListBean.DataBean data = bean.getData();
        if (data != null) {
            tvPrice.setText("￥ " + data.getTotalRent());
            tvFirstPrice.setText("￥" + data.getFirstPeriodsPrice());
            tvFirstPrice2.setText("￥" + data.getFirstPeriodsPrice());
            String otherPeriodsPrice = data.getOtherPeriodsPrice() + "";
            tvResiduePeriods.setText("￥" + otherPeriodsPrice + " * " + (data.getTotalPeriods() - 1) + "期");
            double expireBuyOutPrice = data.getExpireBuyOutPrice();
            tvSalePrice.setText("￥" + expireBuyOutPrice);
            tvDepositPrice.setText("￥ " + data.getFreezePrice());
            List<QueryDtoInfoListBean.DataBean.OrderByStagesDtoListBean> orderByStagesDtoList = data.getOrderByStagesDtoList();
            if (orderByStagesDtoList != null && !orderByStagesDtoList.isEmpty()) {
                // The schedule is cleared and rebuilt only when the reply has stages; an empty
                // reply keeps the old schedule and the next-pay line.
                dtoList.clear();
                for (int i = 0; i < orderByStagesDtoList.size(); i++) {
                    // Copies each stage into the ConfirmOrderBean type that dtoList and the
                    // periods adapter use.
                    ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean bean1 = new ConfirmOrderBean.DataBean.OrderPricesDtoBean.OrderByStagesDtoListBean();
                    bean1.setTotalPeriods(orderByStagesDtoList.get(i).getTotalPeriods());
                    bean1.setCurrentPeriods(orderByStagesDtoList.get(i).getCurrentPeriods());
                    bean1.setTotalRent(orderByStagesDtoList.get(i).getTotalRent());
                    bean1.setCurrentPeriodsRent(orderByStagesDtoList.get(i).getCurrentPeriodsRent());
                    bean1.setStatementDate(orderByStagesDtoList.get(i).getStatementDate());
                    dtoList.add(bean1);
                }
                if (dtoList != null && !dtoList.isEmpty() && dtoList.size() > 1) {
                    tvNextPayTime.setText("下次支付时间" + StringUtils.stringFrontToString(dtoList.get(1).getStatementDate(), " ") + "（￥" + dtoList.get(1).getCurrentPeriodsRent() + ")");
                    tvNextPayTime.setVisibility(View.VISIBLE);
                    layoutResidueContainer.setVisibility(View.VISIBLE);
                } else {
                    layoutResidueContainer.setVisibility(View.GONE);
                    tvNextPayTime.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Null data leaves the current status and the identity row as they are.
     */
    @Override
    public void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean) {
        QueryRealNameAuthInfoBean.DataBean data = queryRealNameAuthInfoBean.getData();
        if (data != null) {
            // The user counts as real-name verified only with a positive id and both a name and a
            // phone, e.g. id 5 with an empty phone keeps the identity row visible.
            if (data.getId() > 0 && !TextUtils.isEmpty(data.getUserName()) && !TextUtils.isEmpty(data.getTelephone())) {
                isRealNameStatus = true;
                layoutInputIdentity.setVisibility(View.GONE);
            } else {
                isRealNameStatus = false;
                layoutInputIdentity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Second step of the pay chain: keeps the order string for payment and requests the face-auth
     * certify data for the new order.
     */
    @Override
    public void onSubmitOrderResult(CommitUserSubmitOrderBean commitUserSubmitOrderBean) {
        CommitUserSubmitOrderBean.DataBean data = commitUserSubmitOrderBean.getData();
        if (data != null) {
            String orderId = data.getOrderId();
            freezeUrl = data.getFreezeUrl();
            getFaceAuthCertifyUrl(orderId);
        }
    }

    /**
     * The reply body is not read; its arrival alone triggers the certify result query.
     */
    @Override
    public void onQueryFaceAuthInitAsyncResult(String s) {
        queryUserCertify();
    }

    /**
     * Keeps the certify id, which the following steps need, and then starts the Alipay face check.
     */
    @Override
    public void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean) {
        GetFaceAuthCertifyUrlBean.DataBean data = getFaceAuthCertifyUrlBean.getData();
        if (data != null) {
            data.getFaceUrl();
            certifyId = data.getCertifyId();
            // Posts the call to the UI thread so that it runs there whatever thread delivered this
            // result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokingAlipayFace();
                }
            });
        }
    }

    /**
     * Last check before payment: "T" pays with the order string from the submit response, and any
     * other value only shows a failure toast.
     */
    @Override
    public void onQueryUserCertifyResult(QueryUserCertifyBean bean) {
        QueryUserCertifyBean.DataBean data = bean.getData();
        if (data != null) {
            if ("T".equals(data.getPassed())) {
                payV2(freezeUrl);
            } else {
                ToastUtils.SingleToastUtil(mContext, "认证失败");
            }
        }
    }

    /**
     * Starts the Alipay face verification for certifyId under the FACE_SDK biz code, with the
     * callback receiving a result map.
     */
    private void invokingAlipayFace() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizCode", "FACE_SDK");
        params.put("certifyId", certifyId);
        mService.startService(params, true, new ICallback() {
            @Override
            public void onResponse(Map<String, String> result) {
                String resultStatus = result.get("resultStatus");
                // Only status "9000" continues the chain, by querying the face-auth init state and
                // opening the Alipay app through an ACTION_VIEW intent; any other status ends the
                // chain here.
                if ("9000".equals(resultStatus)) {
                    queryFaceAuthInitAsync();
                    String str = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/mine/index";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    startActivity(intent);
                }
                // Logs the result as JSON whatever the status.
                Logger.i("认证数据：" + JSON.toJSONString(result));
            }
        });
    }

    /**
     * 调起支付宝支付
     */
    private void payV2(final String orderInfo) {
        // Marked before the pay thread starts.
        isPayFlag = true;
        // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and its result
        // map is posted to mHandler rather than handled here.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the activity on the main thread, so the pay result is handled there and it can
     * start activities; msg.what is not checked because only the pay thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Status "9000" opens the success screen; any other status opens the order list with
            // viewSource 1.
            if (resultStatus.equals("9000")) {
                startActivity(new Intent(mContext, PaySucessActivity.class));
            } else {
                startActivity(new Intent(mContext, MineOrderListActivity.class).putExtra("viewSource", 1));
            }
        }
    };

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the submit request from the data parsed in initData, the chosen address and the
        // coupon code; the presenter answers in onSubmitOrderResult.
        String remark = etRemark.getText().toString().trim();
        RequestSubmitOrderBean requestSubmitOrderBean = new RequestSubmitOrderBean();
        requestSubmitOrderBean.setOrderId(dataBean.getOrderId());
        requestSubmitOrderBean.setRepairOrderCofigsIds(dataBean.getRepairOrderCofigsIds());//增值服务
        requestSubmitOrderBean.setAddressId(addressId);
        // Both the original price and the price are sent as the sku price.
        requestSubmitOrderBean.setOriginalPrice(orderPriceDtoBean.getSkuPrice());//原价
        requestSubmitOrderBean.setPrice(orderPriceDtoBean.getSkuPrice());// 商品总价
        requestSubmitOrderBean.setProductId(productBean.getProductId()); // 商品id
        requestSubmitOrderBean.setStart(dataBean.getStart());
        requestSubmitOrderBean.setEnd(dataBean.getEnd());
        requestSubmitOrderBean.setDuration(dataBean.getDuration());
        String freightType = productBean.getFreightType();
        // Same three-way freight split as initData, so a null freight type sends "02".
        if ("FREE".equals(freightType)) {
            requestSubmitOrderBean.setLogisticForm("00");
        } else if ("PAY".equals(freightType)) {
            requestSubmitOrderBean.setLogisticForm("01");
        } else {
            requestSubmitOrderBean.setLogisticForm("02");
        }
        requestSubmitOrderBean.setNum(1);
        ConfirmOrderBean.DataBean.SkuDtoBean skuDto = dataBean.getSkuDto();
        if (skuDto != null) {
            requestSubmitOrderBean.setSkuId(skuDto.getSkuId());
        }
        requestSubmitOrderBean.setMonthRentAmount(orderPriceDtoBean.getOriginalMonthRentPrice());
        requestSubmitOrderBean.setDeposit(orderPriceDtoBean.getFreezePrice());
        List<String> couponIdList = new ArrayList<>();
        // Sends the selected coupon code when one is set and is not the no-coupon entry; otherwise
        // sends an empty list rather than null.
        if (!TextUtils.isEmpty(couponCode) && !couponCode.equals("-1")) {
            couponIdList.add(couponCode);
            requestSubmitOrderBean.setCouponIdList(couponIdList);
        } else {
            requestSubmitOrderBean.setCouponIdList(couponIdList);
        }
        requestSubmitOrderBean.setRentAmount(orderPriceDtoBean.getRentPrice());
        requestSubmitOrderBean.setInstallmentCount(orderPriceDtoBean.getTotalPeriods());
        requestSubmitOrderBean.setLocalAddress(dataBean.getLocalAddress());
        requestSubmitOrderBean.setClient(1);
        requestSubmitOrderBean.setLogisticType(0);
        requestSubmitOrderBean.setCreditAmount(0);
        // An empty remark is sent as an empty string.
        requestSubmitOrderBean.setRemark(TextUtils.isEmpty(remark) ? "" : remark);
        requestSubmitOrderBean.setChannelId(ConstantUtils.channelId);
        requestSubmitOrderBean.setNsfLevel("nsfLevel");
        requestSubmitOrderBean.setAntiCheatingLevel("rank1");
        requestSubmitOrderBean.setUid(ConstantUtils.UID);
        requestSubmitOrderBean.setChannelProvenance(0);
        // The request goes out as a JSON string built from the bean.
        String json = StringUtils.clzToJson(requestSubmitOrderBean);
        presenter.submitOrder(json);
    }

    /**
     * 查询期数
     */
    private void queryDtoList(ConfirmOrderBean.DataBean.CouponsBean couponsBean) {
        // Builds the repricing request from the sku price, product and rental period for the
        // chosen coupon; the reply goes to onQueryDtoListResult.
        RequestDtoListBean requestDtoListBean = new RequestDtoListBean();
        requestDtoListBean.setPrice(orderPriceDtoBean.getSkuPrice());
        ConfirmOrderBean.DataBean.SkuDtoBean skuDto = dataBean.getSkuDto();
        if (skuDto != null) {
            requestDtoListBean.setSkuId(skuDto.getSkuId());
        }
        requestDtoListBean.setProductId(productBean.getProductId());
        requestDtoListBean.setDuration(dataBean.getDuration());
        requestDtoListBean.setStart(dataBean.getStart());
        requestDtoListBean.setEnd(dataBean.getEnd());
        requestDtoListBean.setNum(1);
        requestDtoListBean.setUid(ConstantUtils.UID);
        // The no-coupon entry sends an empty item and no coupon id; a real coupon sends its code
        // as the coupon id and copies its fields into the item.
        if (couponsBean.getCode().equals("-1")) {
            requestDtoListBean.setItem(new RequestDtoListBean.ItemBean());
        } else {
            RequestDtoListBean.ItemBean itemBean = new RequestDtoListBean.ItemBean();
            itemBean.setCode(couponsBean.getCode());
            itemBean.setScene(couponsBean.getScene());
            itemBean.setAmountType(couponsBean.getAmountType());
            itemBean.setShopId(couponsBean.getShopId());
            itemBean.setTitle(couponsBean.getTitle());
            itemBean.setDiscountAmount(couponsBean.getDiscountAmount());
            itemBean.setMinLease(couponsBean.getMinLease());
            itemBean.setDelayDays(couponsBean.getDelayDays());
            itemBean.setMinAmount(couponsBean.getMinAmount());
            itemBean.setStartTime(couponsBean.getStartTime());
            itemBean.setEndTime(couponsBean.getEndTime());
            requestDtoListBean.setCouponId(couponsBean.getCode());
            requestDtoListBean.setItem(itemBean);
        }
        String json = StringUtils.clzToJson(requestDtoListBean);
        presenter.queryDtoList(json);
    }

}
