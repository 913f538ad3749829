/*
 * Shows one rental order, looked up by the "orderId" intent extra, and offers the actions that the
 * order's status allows. onCreate asks the presenter for the order, and
 * onQueryUserOrderByOrderIdResult fills the views and a set of shared fields (product data, rents,
 * return express numbers, status, shop phone). It then runs setTopTvStatus and setTvStatus, which
 * choose the visible buttons and leave a tally in count that showMoreDialog reads later to lay out
 * its pop-up. Clicks either open other screens with the cached fields, or build a parameter map
 * for a presenter call whose answer returns in the matching on...Result method. Payment and face
 * verification use the Alipay SDKs: payV2 runs PayTask on a worker thread and posts the result to
 * mHandler, while the face flow stores a certifyId that onResume checks afterwards.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.PayTask;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.QueryUserOrderByOrderIdBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.contract.GoPaymentContract;
import com.solvofen.zerorentsharing.model.GoPaymentModel;
import com.solvofen.zerorentsharing.presenter.GoPaymentPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.MyDialog;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter field used by the request helpers is inherited; initPresenter and initModule below
 * supply the presenter and the model it works with.
 */
public class GoPaymentActivity extends BaseActMvpActivity<GoPaymentModel, GoPaymentPresenter> implements GoPaymentContract.View {


    /**
     * Butter Knife fills these fields from the layout ids, and it needs them to be non-private.
     * Most of these views are buttons whose visibility setTopTvStatus and setTvStatus rewrite on
     * every order result.
     */
    @BindView(R.id.layoutService)
    LinearLayout layoutService;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvModifyAddress)
    TextView tvModifyAddress;
    @BindView(R.id.tvContactCustomer)
    TextView tvContactCustomer;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.ivCouponRight)
    ImageView ivCouponRight;
    @BindView(R.id.tvSelectParams)
    TextView tvSelectParams;
    @BindView(R.id.tvSelectDiscountCoupon)
    TextView tvSelectDiscountCoupon;
    @BindView(R.id.layoutResidueContainer)
    LinearLayout layoutResidueContainer;
    @BindView(R.id.tvBuyOut)
    TextView tvBuyOut;
    @BindView(R.id.tvPayBill)
    TextView tvPayBill;
    @BindView(R.id.tvReorder)
    TextView tvReorder;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.tvLogiscis)
    TextView tvLogiscis;
    @BindView(R.id.tvComplaint)
    TextView tvComplaint;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvCancelDispatch)
    TextView tvCancelDispatch;
    @BindView(R.id.tvTopStatus)
    TextView tvTopStatus;
    @BindView(R.id.tvCountDownTime)
    TextView tvCountDownTime;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvFreightType)
    TextView tvFreightType;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvFirstPrice)
    TextView tvFirstPrice;
    @BindView(R.id.tvTotalCashDeposit)
    TextView tvTotalCashDeposit;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvResiduePeriods)
    TextView tvResiduePeriods;
    @BindView(R.id.tvNumberPeriods)
    TextView tvNumberPeriods;
    @BindView(R.id.tvConfirmReceipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.tvReturnCondition)
    TextView tvReturnCondition;
    @BindView(R.id.tvFaceAuth)
    TextView tvFaceAuth;
    @BindView(R.id.ivPic)
    ImageView ivPic;

    /**
     * tvXuZu is made visible only in the status 06 branch of setTopTvStatus, and only when the
     * server allows relet. tvApplyModify and tvConfirmPay are made visible only in the status 08
     * branch of setTvStatus.
     */
    @BindView(R.id.tvXuZu)
    TextView tvXuZu;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvApplyModify)
    TextView tvApplyModify;
    @BindView(R.id.tvConfirmPay)
    TextView tvConfirmPay;
    @BindView(R.id.tvNoSale)
    TextView tvNoSale;
    @BindView(R.id.tvFreezePrice)
    TextView tvFreezePrice;

    /**
     * Written into Message.what by payV2 so that mHandler can tell that msg.obj holds an Alipay
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Context mContext;
    /**
     * Taken from the launching intent and sent with almost every request and extra. It is null if
     * the extra is missing.
     */
    private String orderId;
    /**
     * Button tally written by setTvStatus for each status and read by showMoreDialog to choose the
     * pop-up entries and height. It starts at 0 and is left unchanged for statuses that
     * setTvStatus does not count.
     */
    private int count;
    /**
     * Alipay verification service, built once in onCreate and reused by every invokingAlipayFace
     * call.
     */
    private IService mService;
    /**
     * Set from the face-auth URL response and cleared in onQueryUserCertifyResult. While it is
     * empty, queryUserCertify and queryFaceAuthInitAsync send nothing.
     */
    private String certifyId;
    /**
     * Request code that lets onActivityResult recognise the answer from AddressManagerActivity.
     */
    private static final int REQUEST_ADDRESS_CODE = 0x0000006F;
    /**
     * Return-shipment id and number from the order. They are passed to LogiscisTimerActivity only
     * for the return-logistics button (type 2).
     */
    private String expressId;
    private String expressNo;
    /**
     * productName, mainImageUrl, skuTitle and totalRent are copied from the order response and
     * forwarded as extras to the bill, return and relet screens. They stay null or 0 until that
     * response arrives.
     */
    private String productName;
    private String mainImageUrl;
    private String skuTitle;
    private double totalRent;
    /**
     * Two-digit status code of the order. showMoreDialog branches on it, together with count, to
     * lay out the pop-up.
     */
    private String status;
    /**
     * Must be assigned before setTopTvStatus runs, because the status 06 branch reads it to show
     * or hide tvXuZu.
     */
    private boolean isShowReletBtn;
    /**
     * When this is "1", the relet button asks for confirmation first; any other value, including
     * null, opens ReletActivity directly.
     */
    private String isRelet;
    /**
     * Settlement amount from the cash section. It is sent unchanged as "amount" when the user
     * confirms settlement payment.
     */
    private double settlementRent;
    private String serviceTel;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the layout and title are set up, the order query is sent. The views keep their
        // layout defaults until the presenter answers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_payment);
        setTitle("订单详情");
        setLeftTextView("");
        showTitle();

        mContext = this;
        Intent intent = getIntent();
        // A missing extra leaves orderId null, and the query map then carries a null value.
        orderId = intent.getStringExtra("orderId");

        queryOrderByOrderId(orderId);

        // Built once here so that a later face-verification tap can start the SDK without building
        // the service again.
        mService = ServiceFactory.create(this).build();
    }

    /**
     * 查询用户指定的订单详情
     */
    private void queryOrderByOrderId(String orderId) {
        // Each request helper builds a fresh map of server field names and hands it to the
        // presenter. The answer arrives in the matching on...Result method; for this query that is
        // onQueryUserOrderByOrderIdResult, which fills the whole screen.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        presenter.queryUserOrderByOrderId(params);
    }

    /**
     * 订单二次冻结
     */
    private void userFreezeAgain(String orderId) {
        // Used by both the submit and pay buttons. onUserFreezeAgainResult passes the returned
        // freezeAgainUrl to payV2, which starts the Alipay payment.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.userFreezeAgain(params);
    }

    /**
     * 用户支付前修改订单收货地址
     */
    private void userOrderAddressModify(String orderId, int province, int city, int area, String realName, String telephone, String street) {
        // province, city and area are the integer ids returned by the address picker; a missing
        // extra becomes 0 in onActivityResult. onUserOrderAddressModifyResult shows a toast when
        // the errorMessage is empty.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("realName", realName);
        params.put("telephone", telephone);
        params.put("street", street);
        presenter.userOrderAddressModify(params);
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // Uses the orderId field. onConfirmReceiptResult closes the screen whatever the response
        // contains.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.confirmReceipt(params);
    }

    /**
     * 查询认证url
     */
    private void getFaceAuthCertifyUrl(String orderId) {
        // The response carries the certifyId that invokingAlipayFace needs, so verification can
        // only start after this request returns.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.getFaceAuthCertifyUrl(params);
    }

    /**
     * 查询用户认证信息
     */
    private void queryUserCertify() {
        // onResume calls this on every resume. The guard keeps a request from going out before a
        // face session has produced a certifyId, or after the result has cleared it.
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("certifyId", certifyId);
        presenter.queryUserCertify(params);
    }

    /**
     * 查询人脸认证结果
     */
    private void queryFaceAuthInitAsync() {
        // Reached from two places after a successful verification: the SDK callback with "9000"
        // and a passed "T" from onQueryUserCertifyResult. Both need a certifyId.
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("certifyId", certifyId);
        presenter.queryFaceAuthInitAsync(params);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reson) {
        // Unlike the other requests, the order key here is "order_id". The fixed status "14"
        // matches the cancelled entry in the status table below. The reason text comes from the
        // cancel dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("status", "14");
        params.put("reson", reson);
        presenter.setUserOrderStatus(params);
    }

    /**
     * 用户申请商家修改结算单
     */
    private void applyModifyOrder() {
        // onUserModifySettlementApplyResult shows either the server's error message or a success
        // toast.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.userModifySettlementApply(params);
    }

    /**
     * 用户确认支付结算
     */
    private void userPaySettlement(double settlementRent) {
        // amount is the settlementRent cached from the last order response, so a stale screen
        // sends the stale amount. onUserPaySettlementResult hands the returned payUrl to payV2.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ConstantUtils.channelId);
        params.put("amount", settlementRent);
        presenter.userPaySettlement(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks certification while certifyId is set, so a verification started
        // from this screen is checked when the user comes back. The result handler clears
        // certifyId, so each session is checked once.
        queryUserCertify();
    }

    @OnClick({R.id.tvAgree, R.id.tvOrderNo, R.id.tvPay, R.id.tvModifyAddress, R.id.tvCommit,
            R.id.layoutNoAddress, R.id.tvMore, R.id.tvComplaint, R.id.tvContactCustomer,
            R.id.tvCancelDispatch, R.id.tvLogiscis, R.id.tvBuyOut, R.id.tvReturnCondition,
            R.id.tvComment, R.id.tvPayBill, R.id.tvFaceAuth, R.id.tvReorder, R.id.tvReturn,
            R.id.tvConfirmReceipt, R.id.tvAgree2, R.id.tvConfirmPay, R.id.tvApplyModify,
            R.id.tvXuZu})
    public void onViewClick(View view) {
        // Every id in the annotation routes here. Ids without a case below fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.tvModifyAddress:
                //修改地址
                startActivityForResult(new Intent(mContext, AddressManagerActivity.class), REQUEST_ADDRESS_CODE);
                break;
            case R.id.tvContactCustomer:
                //联系客服
                showContactCustomerDialog(serviceTel);
                break;
            case R.id.tvMore:
                //查看更多
                showMoreDialog(tvMore, count);
                break;
            case R.id.tvCommit:
            // Status 01 shows both tvCommit (through setTopTvStatus) and tvPay (through
            // setTvStatus), and both start the same freeze-again payment.
            case R.id.tvPay:
                //支付 提交订单
                userFreezeAgain(orderId);
                break;
            case R.id.tvReorder:
                //重新下单
                startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", productId));
                finish();
                break;
            case R.id.tvPayBill:
                //账单支付
                startActivity(new Intent(mContext, PayBillActivity.class).
                        putExtra("productUrl", mainImageUrl).
                        putExtra("productName", productName).
                        putExtra("skuTitle", skuTitle).
                        putExtra("totalRent", totalRent).
                        putExtra("orderId", orderId));
                break;
            case R.id.tvReturn:
                //申请归还
                startActivity(new Intent(mContext, ReturnProductActivity.class).
                        putExtra("productUrl", mainImageUrl).
                        putExtra("productName", productName).
                        putExtra("skuTitle", skuTitle).
                        putExtra("totalRent", totalRent).
                        putExtra("orderId", orderId));
                break;
            case R.id.tvBuyOut:
                //买断
                startActivity(new Intent(mContext, BuyOutActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.tvReturnCondition:
                //归还物流
                startActivity(new Intent(mContext, LogiscisTimerActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("type", 2)
                        .putExtra("expressId", expressId)
                        .putExtra("expressNo", expressNo));
                break;
            case R.id.tvLogiscis:
                //物流
                startActivity(new Intent(mContext, LogiscisTimerActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("type", 1));
                break;
            case R.id.tvCancelDispatch:
                //取消订单
                showCancelOrder();
                break;
            case R.id.tvComplaint:
                //申诉 投诉
                startActivity(new Intent(mContext, ComplaintActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.tvConfirmReceipt:
                //收货
                showConfirmReceipt();
                break;
            case R.id.tvFaceAuth:
                //认证
                getFaceAuthCertifyUrl(orderId);
                break;
            case R.id.tvAgree:
                //租赁协议
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("url", "file:///android_asset/rent.html")
                        .putExtra("title", "租赁协议"));
                break;
            case R.id.tvAgree2:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("url", "file:///android_asset/agree.html")
                        .putExtra("title", "个人授权查询授权书"));
                break;
            case R.id.tvXuZu:
                //续租
                if ("1".equals(isRelet)) {
                    showXuZuDialog();
                } else {
                    startActivity(new Intent(mContext, ReletActivity.class).
                            putExtra("productUrl", mainImageUrl).
                            putExtra("productName", productName).
                            putExtra("skuTitle", skuTitle).
                            putExtra("totalRent", totalRent).
                            putExtra("orderId", orderId));
                }
                break;
            case R.id.tvApplyModify:
                //修改结算单
                showApplyModifyOrder();
                break;
            case R.id.tvConfirmPay:
                //支付结算
                userPaySettlement(settlementRent);
                break;
        }
    }

    /**
     * Unlike reordering, opening ReletActivity here leaves this order screen open behind it.
     */
    private void showXuZuDialog() {
        MyDialog myDialog = new MyDialog(mContext);
        myDialog.setTitle("提示");
        myDialog.setMessage("您已经续租过了，是否确定再续一期？");
        myDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        }, "取消");
        myDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ReletActivity.class).
                        putExtra("productUrl", mainImageUrl).
                        putExtra("productName", productName).
                        putExtra("skuTitle", skuTitle).
                        putExtra("totalRent", totalRent).
                        putExtra("orderId", orderId));
                myDialog.dismiss();
            }
        }, "确定");
        myDialog.show();
    }

    /**
     * Whether a number exists is only checked on tap: the label may read "呼叫   null", and tapping
     * with an empty number does nothing and leaves the dialog open. ACTION_DIAL only opens the
     * dialer with the number filled in, so no call permission is needed.
     */
    private void showContactCustomerDialog(String tel) {
        Dialog dialog = BaseDialog.showDialog(this, R.layout.dialog_contact_customer, .3f);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        tvMobile.setText("呼叫   " + tel);
        tvMobile.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tel)) {
                return;
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Only the "确认申请" button sends the request; "再想想" just closes the dialog.
     */
    private void showApplyModifyOrder() {
        MyDialog myDialog = new MyDialog(mContext);
        myDialog.setTitle("提示！");
        myDialog.setMessage("是否申请商家修改结算单？");
        myDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyModifyOrder();
                myDialog.dismiss();
            }
        }, "确认申请");

        myDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        }, "再想想");
        myDialog.show();
    }

    /**
     * Kept as a field so the radio listener and the confirm handler share it. It is cleared when
     * the dialog opens, so only a reason picked in this opening counts.
     */
    String reson;

    private void showCancelOrder() {
        reson = null;
        Dialog dialog = BaseDialog.showCenterDialog(this, R.layout.dialog_cancel_order);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the five radio ids to the fixed reason text that cancelOrder sends as
                // "reson". Any other id leaves the previous value in place.
                switch (checkedId) {
                    case R.id.radioButton1:
                        reson = "想要重新下单";
                        break;
                    case R.id.radioButton2:
                        reson = "商品价格较贵";
                        break;
                    case R.id.radioButton3:
                        reson = "等待时间较长";
                        break;
                    case R.id.radioButton4:
                        reson = "是想了解流程";
                        break;
                    case R.id.radioButton5:
                        reson = "不想要了";
                        break;
                }
            }
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // If no reason has been picked, a toast asks for one and the dialog stays open.
            // Otherwise the cancel request is sent and the dialog closes before the server
            // answers.
            if(TextUtils.isEmpty(reson)){
                ToastUtils.SingleToastUtil(mContext, "请选择取消订单原因");
                return;
            }
            cancelOrder(reson);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 确认是否收货
     */
    private void showConfirmReceipt() {
        // No button labels are passed here, unlike the other MyDialog uses, so MyDialog's own
        // default texts are shown.
        MyDialog myDialog = new MyDialog(mContext);
        myDialog.setTitle("确认收货？");
        myDialog.setMessage("确认已收到商品");
        myDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt();
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled picker, change nothing. Integer extras that are
        // missing read as 0.
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_OK) {
            int area = data.getIntExtra("area", 0);
            int city = data.getIntExtra("city", 0);
            int province = data.getIntExtra("province", 0);
            String realName = data.getStringExtra("realName");
            String telephone = data.getStringExtra("telephone");
            String street = data.getStringExtra("street");

            // The picked address is shown at once, before the server answers.
            // onUserOrderAddressModifyResult only adds a success toast.
            tvAddress.setText(street);
            tvUserInfo.setText(realName + "  " + telephone);

            userOrderAddressModify(orderId, province, city, area, realName, telephone, street);
        }
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an int, so the int multiplication does not
     * overflow before it widens to long.
     */
    private static final long ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Holds the last timer that countDownTime started, so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from writing to tvCountDownTime after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void countDownTime(String createTime) {
        // createTime is parsed in the device's default time zone. The time left is one day minus
        // the time since creation. Example: created 10:00:00 and now 13:30:00 gives 12,600,000 ms
        // elapsed and 86,400,000 − 12,600,000 = 73,800,000 ms left.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date createDate = dateFormat.parse(createTime);
            long currentTimeMillis = System.currentTimeMillis();
            long diffMillis = ONE_DAY_IN_MILLIS - (currentTimeMillis - createDate.getTime());

            // A negative result means more than 24 hours have passed since creation, so a fixed
            // message is shown and no timer starts.
            if (diffMillis < 0) {
                tvCountDownTime.setText("输入的时间已经超过了24小时，倒计时结束");
            } else {
                // The timer ticks once per 1000 ms from the remaining time and replaces the text
                // on each tick.
                countDownTimer = new CountDownTimer(diffMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // 计算剩余的小时、分钟和秒数
                        int hours = (int) (millisUntilFinished / 3600000);
                        int minutes = (int) ((millisUntilFinished / 60000) % 60);
                        int seconds = (int) ((millisUntilFinished / 1000) % 60);

                        tvCountDownTime.setText("订单" + hours + ":" + minutes + ":" + seconds + "后将自动取消，请尽快支付");
                    }

                    public void onFinish() {
                        tvCountDownTime.setText("倒计时结束");
                    }
                }.start();
            }
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and no timer starts, so
            // tvCountDownTime keeps its previous text.
            e.printStackTrace();
        }
    }

    @Override
    protected GoPaymentPresenter initPresenter() {
        // The presenter gets this activity as its view, so its answers arrive in the on...Result
        // methods below.
        return new GoPaymentPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new GoPaymentModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {
        // Success and failure both hide the loading dialog started in onStartLoading. onFail shows
        // the user nothing else.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中..");
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onQueryUserOrderByOrderIdResult(QueryUserOrderByOrderIdBean bean) {
        // Each section of the response is null-checked on its own. A partial response fills only
        // the sections that are present, and the fields from absent sections keep their earlier
        // values.
        QueryUserOrderByOrderIdBean.DataBean data = bean.getData();
        if (data != null) {
            //是否已续租
            isRelet = data.getIsRelet();

            QueryUserOrderByOrderIdBean.DataBean.ShopDtoBean shopDto = data.getShopDto();
            if (shopDto != null) {
                serviceTel = shopDto.getServiceTel();
            }

            QueryUserOrderByOrderIdBean.DataBean.OrderAddressDtoBean orderAddressDto = data.getOrderAddressDto();
            if (orderAddressDto != null) {
                String telephone = orderAddressDto.getTelephone();
                String realname = orderAddressDto.getRealname();
                // The name and phone line is replaced only when a telephone exists, while the
                // street is always written, even if it is null.
                if (!TextUtils.isEmpty(telephone)) {
                    tvUserInfo.setText(realname + "   " + telephone);
                }

                tvAddress.setText(orderAddressDto.getStreet());
            }

            QueryUserOrderByOrderIdBean.DataBean.OrderProductDetailDtoBean orderProductDetailDto = data.getOrderProductDetailDto();
            if (orderProductDetailDto != null) {
                mainImageUrl = orderProductDetailDto.getMainImageUrl();
                productId = orderProductDetailDto.getProductId();
                productName = orderProductDetailDto.getProductName();
                tvTitle.setText(productName);
                skuTitle = orderProductDetailDto.getSkuTitle();
                tvSelectParams.setText("已选择:" + skuTitle);
                // The cached image URL and product fields are reused later as extras by the bill,
                // return and relet screens.
                GlideEngine.createGlideEngine().loadImage(mContext, mainImageUrl, ivPic);
            }

            QueryUserOrderByOrderIdBean.DataBean.UserOrdersDtoBean userOrdersDto = data.getUserOrdersDto();
            if (userOrdersDto != null) {
                // This is read before setTopTvStatus runs, because the status 06 branch there uses
                // it to decide whether tvXuZu shows.
                isShowReletBtn = userOrdersDto.isShowReletButton();

                String rentStart = userOrdersDto.getRentStart();
                String unrentTime = userOrdersDto.getUnrentTime();
                tvNumberPeriods.setText("租期：" + StringUtils.stringFrontToString(rentStart, " ") + " ~ " + StringUtils.stringFrontToString(unrentTime, " "));
                status = userOrdersDto.getStatus();
                expressId = userOrdersDto.getUnrentExpressId();
                expressNo = userOrdersDto.getUnrentExpressNo();
                // setTopTvStatus sets the header text along with tvCommit, the countdown and
                // tvXuZu. setTvStatus then sets the bottom action buttons and count.
                setTopTvStatus(status);
                tvRemark.setText(StringUtils.isEmpty(userOrdersDto.getRemark()) ? "无" : userOrdersDto.getRemark());
                String logisticForm = userOrdersDto.getLogisticForm();
                // "0", "1" and "2" choose the three freight labels. Any other value, including
                // null, shows the same text as "1".
                if ("0".equals(logisticForm)) {
                    tvFreightType.setText("快递");
                } else if ("1".equals(logisticForm)) {
                    tvFreightType.setText("到付");
                } else if ("2".equals(logisticForm)) {
                    tvFreightType.setText("自提");
                } else {
                    tvFreightType.setText("到付");
                }

                setTvStatus(userOrdersDto);
            }

            QueryUserOrderByOrderIdBean.DataBean.UserOrderCashesDtoBean userOrderCashesDto = data.getUserOrderCashesDto();
            if (userOrderCashesDto != null) {
                // Both amounts are cached for later taps: totalRent goes out as an extra, and
                // settlementRent is what tvConfirmPay pays.
                totalRent = userOrderCashesDto.getTotalRent();
                settlementRent = userOrderCashesDto.getSettlementRent();
                tvTotalPrice.setText("￥" + totalRent);
                tvSelectDiscountCoupon.setText("减￥ " + userOrderCashesDto.getCouponReduction());
                tvSalePrice.setText("￥" + userOrderCashesDto.getBuyOutAmount());
                tvTotalCashDeposit.setText("芝麻信用最高可减￥ " + userOrderCashesDto.getFreezePrice());

                tvOrderNo.setText(userOrderCashesDto.getOrderId());
                tvCreateTime.setText(userOrderCashesDto.getCreateTime());
                // The countdown starts for any order that has a cash section. setTopTvStatus only
                // makes tvCountDownTime visible for status 01.
                countDownTime(userOrderCashesDto.getCreateTime());
            }

            List<QueryUserOrderByOrderIdBean.DataBean.OrderByStagesDtoListBean> orderByStagesDtoList = data.getOrderByStagesDtoList();
            // The first entry's rent is shown as the first payment and multiplied by the number of
            // entries. For example, a rent of 99 and 12 entries shows ￥, then the rent, then *12期.
            // An empty or missing list hides the block.
            if (orderByStagesDtoList != null && !orderByStagesDtoList.isEmpty()) {
                tvFirstPrice.setText("￥" + orderByStagesDtoList.get(0).getCurrentPeriodsRent());
                layoutResidueContainer.setVisibility(View.VISIBLE);
                tvResiduePeriods.setText("￥" + orderByStagesDtoList.get(0).getCurrentPeriodsRent() + "*" + orderByStagesDtoList.size() + "期");
            } else {
                layoutResidueContainer.setVisibility(View.GONE);
            }

            List<QueryUserOrderByOrderIdBean.DataBean.OrderGoodsDtosBean> orderGoodsDtos = data.getOrderGoodsDtos();
            if (orderGoodsDtos != null && !orderGoodsDtos.isEmpty()) {

                StringBuilder stringBuilder = new StringBuilder();
                // Each service adds "name  ￥price" followed by a newline, and trim drops the last
                // newline. The layout shows whenever the list is non-empty, but the text is only
                // replaced when the joined string is non-empty.
                for (int i = 0; i < orderGoodsDtos.size(); i++) {
                    stringBuilder.append(orderGoodsDtos.get(i).getServiceName() + "  ￥" + orderGoodsDtos.get(i).getServicePrice() + "\n");
                }

                String service = stringBuilder.toString().trim();
                if (!TextUtils.isEmpty(service)) {
                    tvService.setText(service);
                }
                layoutService.setVisibility(View.VISIBLE);

            } else {
                layoutService.setVisibility(View.GONE);
            }

        }
    }

    /*
        01   待支付
        02   支付中
        03   已支付申请关单
        04   待发货
        05   待确认收货
        06   租用中
        07   待结算
        08   结算待支付
        09   订单完成
        10   交易关闭
        11   待审核
        12   待归还
        13   授权完成
        14   订单已取消
        15   商家关单
        16   订单等待完结中
        17   订单撤销

     */
    private void setTopTvStatus(String status) {
        // Only status 01 shows tvCommit and the countdown. A null or unlisted status matches no
        // branch and leaves the header views as they were.
        if ("01".equals(status)) {
            tvTopStatus.setText("待支付");
            tvCommit.setVisibility(View.VISIBLE);
            tvCountDownTime.setVisibility(View.VISIBLE);
        } else if ("02".equals(status)) {
            tvTopStatus.setText("支付中");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("03".equals(status)) {
            tvTopStatus.setText("已支付申请关单");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("04".equals(status)) {
            tvTopStatus.setText("待发货");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("05".equals(status)) {
            tvTopStatus.setText("待确认收货");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("06".equals(status)) {
            tvTopStatus.setText("租用中");
            if (isShowReletBtn) {
                tvXuZu.setVisibility(View.VISIBLE);
            } else {
                tvXuZu.setVisibility(View.GONE);
            }
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("07".equals(status)) {
            tvTopStatus.setText("待结算");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("08".equals(status)) {
            tvTopStatus.setText("结算待支付");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("09".equals(status)) {
            tvTopStatus.setText("订单完成");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("10".equals(status)) {
            tvTopStatus.setText("交易关闭");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("11".equals(status)) {
            tvTopStatus.setText("待审核");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("09".equals(status)) {
            tvTopStatus.setText("订单完成");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("12".equals(status)) {
            tvTopStatus.setText("待归还");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("13".equals(status)) {
            tvTopStatus.setText("授权完成");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("14".equals(status)) {
            tvTopStatus.setText("订单已取消");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("15".equals(status)) {
            tvTopStatus.setText("商家关单");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("16".equals(status)) {
            tvTopStatus.setText("订单等待完结中");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        } else if ("17".equals(status)) {
            tvTopStatus.setText("订单撤销");
            tvCommit.setVisibility(View.GONE);
            tvCountDownTime.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch sets the visibility of every bottom button it handles and, where it counts,
     * stores count for showMoreDialog. Statuses 03, 12 and 14 to 17, and unknown ones, reach the
     * final branch, which hides everything and leaves count untouched; status 10 also leaves count
     * untouched.
     */
    private void setTvStatus(QueryUserOrderByOrderIdBean.DataBean.UserOrdersDtoBean userOrdersDto) {
        if ("01".equals(userOrdersDto.getStatus())) {   //待支付
            tvMore.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.VISIBLE);
            tvComplaint.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            tvContactCustomer.setVisibility(View.VISIBLE);
        } else if ("04".equals(userOrdersDto.getStatus()) || "02".equals(userOrdersDto.getStatus()) || "11".equals(userOrdersDto.getStatus())) {
            //待发货、支付中、待审核
            //支持代扣没有签约 不显示账单支付
            tvCancelDispatch.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.VISIBLE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // && binds tighter than ||, so bill payment shows only for status 04, and only if
            // withholdType is not "2", or is "2" with userIsSigned "2". Example: status 04 with
            // withholdType "1" shows it and sets count to 3. Statuses 02 and 11 always hide it and
            // set count to 2.
            if ("04".equals(userOrdersDto.getStatus()) && ("2".equals(userOrdersDto.getWithholdType()) && "2".equals(userOrdersDto.getUserIsSigned()) || !"2".equals(userOrdersDto.getWithholdType()))) {
                tvPayBill.setVisibility(View.VISIBLE);
                count = 3;
            } else {
                count = 2;
                tvPayBill.setVisibility(View.GONE);
            }

            // In this branch the status is 04, 02 or 11, so only a faceAuthStatus of "03" hides
            // the face-auth button. Otherwise the button shows and count goes up by one.
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count++;
            }

            // count reaches 4 only for status 04 with both bill payment and face auth (3 + 1). In
            // that case More replaces Complaint, and the complaint entry moves into the pop-up.
            if (count == 4) {
                tvMore.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.VISIBLE);
            }
        } else if ("05".equals(userOrdersDto.getStatus())) {
            //待确认收货
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // Status 05 stores 4 without face auth and 5 with it. showMoreDialog uses the same
            // values.
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
                count = 4;
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count = 5;
            }

            // With count 5, bill payment leaves the bar, and showMoreDialog's status 05, count 5
            // branch makes the pop-up's bill entry visible instead.
            if (count == 5) {
                tvPayBill.setVisibility(View.GONE);
                tvLogiscis.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
            } else {
                tvLogiscis.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
            }
        } else if ("06".equals(userOrdersDto.getStatus())) {
            //租用中
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // Status 06 starts at 6 and adds one each for the face-auth button and for
            // getOrderBuyOutSupport() == 1. So 7 can come from either one, and 8 means both.
            count = 6;
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count++;
            }

            if (userOrdersDto.getOrderBuyOutSupport() == 1) {
                tvBuyOut.setVisibility(View.VISIBLE);
                count++;
            } else {
                tvBuyOut.setVisibility(View.GONE);
            }

            // The more buttons are shown, the fewer secondary ones stay in the bar. At count 8,
            // bill payment moves into the pop-up, which showMoreDialog makes visible for that
            // count.
            if (count == 6) {
                tvReorder.setVisibility(View.VISIBLE);
                tvReturn.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
            } else if (count == 7) {
                tvReorder.setVisibility(View.GONE);
                tvReturn.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
            } else if (count == 8) {
                tvReorder.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.GONE);
                tvReturn.setVisibility(View.VISIBLE);
            }
        } else if ("07".equals(userOrdersDto.getStatus())) {
            //待结算
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // Status 07 stores 5 or 6. At 6, reordering leaves the bar, and the return-logistics
            // and bill buttons stay.
            count = 5;
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count++;
            }

            if (count == 5) {
                tvReorder.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReturnCondition.setVisibility(View.VISIBLE);
            } else if (count == 6) {
                tvReorder.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReturnCondition.setVisibility(View.VISIBLE);
            }
        } else if ("08".equals(userOrdersDto.getStatus())) {
            //结算待支付
            tvMore.setVisibility(View.VISIBLE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);

            // Status 08 stores 6 or 7. At 7, bill payment moves from the bar into the pop-up,
            // while modify-settlement and confirm-pay always stay visible.
            count = 6;
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count++;
            }

            if (count == 6) {
                tvPayBill.setVisibility(View.VISIBLE);
                tvApplyModify.setVisibility(View.VISIBLE);
                tvConfirmPay.setVisibility(View.VISIBLE);
            } else if (count == 7) {
                tvPayBill.setVisibility(View.GONE);
                tvApplyModify.setVisibility(View.VISIBLE);
                tvConfirmPay.setVisibility(View.VISIBLE);
            }
        } else if ("09".equals(userOrdersDto.getStatus())) {
            //订单完成
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // Status 09 stores 3 or 4. At 4, More replaces Complaint, as in statuses 04 and 13.
            count = 3;
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count++;
            }

            if (count == 4) {
                tvMore.setVisibility(View.VISIBLE);
                tvPayBill.setVisibility(View.VISIBLE);
                tvReorder.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            } else {
                tvPayBill.setVisibility(View.VISIBLE);
                tvReorder.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
            }
        } else if ("10".equals(userOrdersDto.getStatus())) {
            //交易关闭
            tvMore.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            // A closed trade shows only the reorder button. count is left at its previous value.
            tvReorder.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
        } else if ("13".equals(userOrdersDto.getStatus())) {
            //授权完成
            tvModifyAddress.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.VISIBLE);
            tvCancelDispatch.setVisibility(View.VISIBLE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);

            // Status 13 stores 3 or 4. Only this status shows the cancel button in the bar, which
            // opens showCancelOrder.
            if ("03".equals(userOrdersDto.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(userOrdersDto.getStatus())) {
                tvFaceAuth.setVisibility(View.GONE);
                count = 3;
            } else {
                tvFaceAuth.setVisibility(View.VISIBLE);
                count = 4;
            }

            if(count == 4){
                tvMore.setVisibility(View.VISIBLE);
                tvComplaint.setVisibility(View.GONE);
            }else{
                tvMore.setVisibility(View.GONE);
                tvComplaint.setVisibility(View.VISIBLE);
            }
        } else {
            //其他状态全部隐藏
            tvMore.setVisibility(View.GONE);
            tvModifyAddress.setVisibility(View.GONE);
            tvComplaint.setVisibility(View.GONE);
            tvContactCustomer.setVisibility(View.GONE);
            tvCancelDispatch.setVisibility(View.GONE);
            tvReorder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvConfirmReceipt.setVisibility(View.GONE);
            tvPayBill.setVisibility(View.GONE);
            tvReturnCondition.setVisibility(View.GONE);
            tvLogiscis.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
            tvBuyOut.setVisibility(View.GONE);
            tvFaceAuth.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvApplyModify.setVisibility(View.GONE);
            tvConfirmPay.setVisibility(View.GONE);
        }
    }


    /**
     * A new Dialog is built from the pop-up layout on every tap. Its entries radioButton1 to
     * radioButton5 stand for complaint, contact, reorder, a close-only entry and bill payment.
     * status and count decide which entries stay and how far above the More button the dialog
     * sits.
     */
    private void showMoreDialog(View view, int count) {
        Dialog dialog = new Dialog(view.getContext());
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popuwindow_more, null);
        dialog.setContentView(popupView);
        // A transparent background leaves only the inflated layout visible, without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView tvComplaint = popupView.findViewById(R.id.radioButton1);
        tvComplaint.setOnClickListener(v -> {
            //申诉
            startActivity(new Intent(mContext, ComplaintActivity.class).putExtra("orderId", orderId));
            dialog.dismiss();
        });

        TextView tvContact = popupView.findViewById(R.id.radioButton2);
        tvContact.setOnClickListener(v -> {
            //联系客服
            showContactCustomerDialog(serviceTel);
            dialog.dismiss();
        });

        TextView tvReorder = popupView.findViewById(R.id.radioButton3);
        tvReorder.setOnClickListener(v -> {
            //重新下单
            startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", productId));
            dialog.dismiss();
            // As with the bar button, reordering closes both the pop-up and this order screen.
            finish();
        });

        TextView tvCancelDispatch = popupView.findViewById(R.id.radioButton4);
        // This entry only closes the pop-up, and the line after the status branches hides it in
        // every case.
        tvCancelDispatch.setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView tvPayBill = popupView.findViewById(R.id.radioButton5);
        tvPayBill.setOnClickListener(v -> {
            //账单支付
            startActivity(new Intent(mContext, PayBillActivity.class).
                    putExtra("productUrl", mainImageUrl).
                    putExtra("productName", productName).
                    putExtra("skuTitle", skuTitle).
                    putExtra("totalRent", totalRent).
                    putExtra("orderId", orderId));
            dialog.dismiss();
        });

        // 在指定坐标位置显示对话框
        int[] location = new int[2];
        // Screen coordinates of the More button. The dialog's x uses its left edge, and its y uses
        // its top edge in the offset formula below.
        view.getLocationOnScreen(location);

        int x = (view.getWidth() - dialog.getWindow().getDecorView().getWidth()) / 2;
        // y is minus the button height minus the dialog's decor height. Each branch below then
        // subtracts a fixed pixel offset that grows with the number of entries. Example: button
        // top 1800, height 120 and a decor height of 0 give 1800 − 120 − 300 = 1380 for status 05
        // with count 5.
        int y = -view.getHeight() - dialog.getWindow().getDecorView().getHeight();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // With LEFT | TOP gravity, x and y are offsets from the left and top edges of the screen,
        // so the computed values place the dialog directly.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = location[0];

        // 判断状态，待支付时不做调整
        if ("01".equals(status)) {

        } else if ("04".equals(status)) {
            // 待发货
            if (count == 4) {
                tvContact.setVisibility(View.GONE);
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 200;
            }
        } else if ("05".equals(status)) {
            // 待收货
            if (count == 4) {
                tvContact.setVisibility(View.GONE);
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 200;
            } else if (count == 5) {
                tvContact.setVisibility(View.GONE);
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = (location[1] + y) - 300;
            }
        } else if ("06".equals(status)) {
            // 租用中
            if (count == 7) {
                layoutParams.y = (location[1] + y) - 600;
            } else if (count == 8) {
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = (location[1] + y) - 760;
            } else {
                tvReorder.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 460;
            }
        } else if ("09".equals(status)) {
            // 订单完成
            if (count == 4) {
                tvContact.setVisibility(View.GONE);
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 200;
            }
        } else if ("07".equals(status)) {
            // 待结算
            if (count == 6) {
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 460;
            } else if (count == 5) {
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 360;
            }
        } else if ("08".equals(status)) {
            // 结算待支付
            if (count == 6) {
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 460;
            } else if (count == 7) {
                tvCancelDispatch.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = (location[1] + y) - 600;
            }
        } else if ("13".equals(status)) {
            // 授权完成
            if (count == 4) {
                tvContact.setVisibility(View.GONE);
                tvReorder.setVisibility(View.GONE);
                tvCancelDispatch.setVisibility(View.GONE);
                layoutParams.y = (location[1] + y) - 200;
            }
        }

        // This runs after the branches, so the close-only entry is hidden for every status and
        // count.
        tvCancelDispatch.setVisibility(View.GONE);

        // The position must be applied before show() for the first frame to appear at the computed
        // place.
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onUserFreezeAgainResult(SubmitOrderBean bean) {
        // If data is null, nothing happens; the loading dialog is handled separately by the
        // onSuccess and onFail callbacks.
        SubmitOrderBean.DataBean data = bean.getData();
        if (data != null) {
            //跳转支付宝
            payV2(data.getFreezeAgainUrl());
        }
    }

    @Override
    public void onUserOrderAddressModifyResult(UserOrderAddressModifyBean bean) {
        String errorMessage = bean.getErrorMessage();
        // An empty errorMessage counts as success. An error brings no message, and the address
        // already shown on screen stays.
        if (TextUtils.isEmpty(errorMessage)) {
            ToastUtils.SingleToastUtil(mContext, "地址修改成功");
        }
    }

    @Override
    public void onConfirmReceiptResult(ConfirmReceiptBean bean) {
        // The screen closes whatever the response contains.
        finish();
    }

    @Override
    public void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean bean) {
        GetFaceAuthCertifyUrlBean.DataBean data = bean.getData();
        if (data != null) {
            String faceUrl = data.getFaceUrl();
            // certifyId must be stored before the SDK starts, because the callback and the later
            // onResume check both read it. runOnUiThread runs the call at once when already on the
            // main thread.
            certifyId = data.getCertifyId();

            //FACE_SDK
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invokingAlipayFace();
                }
            });
        }
    }


    /**
     * 调起支付宝人脸认证
     */
    private void invokingAlipayFace() {
        Map<String, Object> params = new HashMap<>();
        // "FACE_SDK" and the stored certifyId tell the verify SDK which face session to open.
        params.put("bizCode", "FACE_SDK");
        params.put("certifyId", certifyId);
        mService.startService(params, true, new ICallback() {
            @Override
            public void onResponse(Map<String, String> response) {
                // A resultStatus of "9000" counts as success and triggers the result query. Any
                // other value, including a missing one, shows the failure toast. In both cases the
                // full response is logged as JSON.
                if ("9000".equals(response.get("resultStatus"))) {
                    queryFaceAuthInitAsync();
                    ToastUtils.SingleToastUtil(mContext, "认证成功");
                } else {
                    ToastUtils.SingleToastUtil(mContext, "认证失败");
                }
                Logger.i("认证数据：" + JSON.toJSONString(response));
            }
        });
    }


    @Override
    public void onQueryFaceAuthInitAsyncResult(String bean) {

    }

    @Override
    public void onQueryUserCertifyResult(QueryUserCertifyBean bean) {
        QueryUserCertifyBean.DataBean data = bean.getData();
        if (data != null) {
            // "T" counts as passed, and a passed result is also reported through
            // queryFaceAuthInitAsync. Any other value shows the failure toast.
            String passed = data.getPassed();
            if (passed.equals("T")) {
                ToastUtils.SingleToastUtil(mContext, "认证成功");
                queryFaceAuthInitAsync();
            } else {
                ToastUtils.SingleToastUtil(mContext, "认证失败");
            }
        }
        // Cleared on every answer, so onResume stops re-querying until a new face session sets
        // another id.
        certifyId = null;
    }

    @Override
    public void onSetUserOrderStatusResult(CancelUserOrderBean bean) {
        // Success is shown and the screen closes without checking the response.
        ToastUtils.SingleToastUtil(mContext, "订单取消成功");
        finish();
    }

    @Override
    public void onUserModifySettlementApplyResult(UserModifySettlmentApplyBean bean) {
        String errorMessage = bean.getErrorMessage();
        // A non-empty errorMessage is shown as is and stops there. Only an empty one shows the
        // success toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.SingleToastUtil(mContext, errorMessage);
            return;
        }

        ToastUtils.SingleToastUtil(mContext, "申请成功");
    }

    @Override
    public void onUserPaySettlementResult(UserPaySettlementBean bean) {
        UserPaySettlementBean.DataBean data = bean.getData();
        if (data != null) {
            String payUrl = data.getPayUrl();
            // An empty payUrl shows the failure toast instead of opening Alipay, and null data
            // does nothing.
            if (TextUtils.isEmpty(payUrl)) {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            } else {
                payV2(payUrl);
            }
        }
    }

    /**
     * 在子线程中调起支付宝支付，结果通过 mHandler 返回
     */
    private void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread. The
        // result map goes back to the main thread through mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoPaymentActivity.this);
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
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the screen changes below run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultInfo.equals("9000")) {
                        startActivity(new Intent(mContext, PaySucessActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(mContext, MineOrderListActivity.class).putExtra("viewSource", 1));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
