/*
 * Detail and payment screen for one service order, whose id arrives as the id extra. It loads the
 * order through the presenter, fills the labels in onUserMakeOrderInfoResult, keeps the price and
 * the service text, and shows the pay button only for status 01. Paying runs in this order: the
 * button sends a pay request with the stored price, the presenter returns a pay string through
 * onUserPayMakeOrderResult, payV2 hands that string to the Alipay SDK on a worker thread, and
 * mHandler receives the outcome on the main thread and reloads the order on success.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.UserMakeOrderInfoBean;
import com.solvofen.zerorentsharing.bean.UserPayMakeOrderBean;
import com.solvofen.zerorentsharing.contract.SelectServiceContract;
import com.solvofen.zerorentsharing.model.SelectServiceModel;
import com.solvofen.zerorentsharing.presenter.SelectServicePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SelectServiceActivity extends BaseActMvpActivity<SelectServiceModel, SelectServicePresenter> implements SelectServiceContract.View {

    /**
     * The what code that payV2 puts on its result message.
     */
    private static final int SDK_PAY_FLAG = 111;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvServiceName)
    TextView tvServiceName;
    @BindView(R.id.tvSubName)
    TextView tvSubName;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvBindOrderNo)
    TextView tvBindOrderNo;
    @BindView(R.id.tvPirce)
    TextView tvPirce;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvDes)
    TextView tvDes;
    private Context mContext;
    /**
     * Order id from the launching intent; reused for the pay request and for the reload after a
     * successful payment.
     */
    private String id;
    /**
     * Zero until order info has loaded; then set from the order's payment amount and sent as the
     * pay amount.
     */
    private double price;
    /**
     * Chooses the loading text in onStartLoading. The pay button sets it to 1 and each order-info
     * query sets it back to 0, so plain loads show the loading text.
     */
    private int dialogType;
    /**
     * Service description from the last order info. It decides whether the description link shows
     * and is passed to WebViewActivity2.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service);
        setTitle("质选服务详情");
        setLeftTextView("");
        showTitle();
        mContext = this;
        id = getIntent().getStringExtra("id");
        queryServiceInfo(id);
    }

    @Override
    protected void initView() {

    }

    /**
     * Resets the loading-text choice to the plain one before the request, so a reload after
     * payment does not show the paying text.
     */
    private void queryServiceInfo(String id) {
        dialogType = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        presenter.userMakeOrderInfo(params);
    }

    /**
     * Builds the request from the stored id and price, so it depends on order info having loaded
     * first; the pay button becomes visible only after that.
     */
    private void userPayOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("buyerId", "YOUR_ALIPAY_BUYER_ID");
        params.put("channelId", ConstantUtils.channelId);
        params.put("orderId", id);
        params.put("amount", price);
        presenter.userPayMakeOrder(params);
    }

    @OnClick({R.id.tvPay, R.id.tvDes})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                // Set before the request so that onStartLoading picks the paying text for this
                // request.
                dialogType = 1;
                userPayOrder();
                break;
            case R.id.tvDes:
                startActivity(new Intent(mContext, WebViewActivity2.class).putExtra("content", content));
                break;
        }
    }

    @Override
    protected SelectServicePresenter initPresenter() {
        return new SelectServicePresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new SelectServiceModel();
    }

    @Override
    public void onSuccess() {
        // Success and failure both close the loading dialog opened in onStartLoading.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onFail(Throwable error) {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        if (dialogType == 1) {
            startIOSDialogLoading(mContext, "正在支付..");
        } else {
            startIOSDialogLoading(mContext, "加载中..");
        }
    }

    @Override
    public void onUserMakeOrderInfoResult(UserMakeOrderInfoBean bean) {
        // A null data block leaves every label and the price unchanged.
        UserMakeOrderInfoBean.DataBean data = bean.getData();
        if (data != null) {
            tvServiceName.setText(data.getServiceName());
            tvSubName.setText(data.getProductName());
            tvOrderNo.setText(data.getOrderId());
            tvBindOrderNo.setText(data.getOriginalOrderId());
            price = data.getOrderPaymentAmount();
            // The price is shown by concatenating a double onto a string, so an amount of 25 shows
            // as ￥25.0.
            tvPirce.setText("￥" + price);
            tvPrice2.setText("￥" + data.getOrderPaymentAmount());
            tvOrderTime.setText(data.getCreateTime());
            // A null or empty payment time is shown as an empty string.
            tvPayTime.setText(TextUtils.isEmpty(data.getPaymentTime()) ? "" : data.getPaymentTime());
            content = data.getServiceContent();
            if (TextUtils.isEmpty(content)) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setVisibility(View.VISIBLE);
            }

            // Only status 01 shows the pay button; any other status, including null, hides it.
            if ("01".equals(data.getStatus())) {
                tvPay.setVisibility(View.VISIBLE);
            } else {
                tvPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserPayMakeOrderResult(UserPayMakeOrderBean bean) {
        // A null data block does nothing and shows no message; only an empty pay string shows the
        // failure toast.
        UserPayMakeOrderBean.DataBean data = bean.getData();
        if (data != null) {
            String payData = data.getPayUrl();
            if (TextUtils.isEmpty(payData)) {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            } else {
                payV2(payData);
            }
        }
    }

    /**
     * 支付宝支付业务
     */
    private void payV2(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map comes back through mHandler instead of touching views from that thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectServiceActivity.this);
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
     * Created on the main thread along with the other field initializers, so handleMessage runs
     * there and may update views. It does not check msg.what and relies on payV2 being the only
     * sender.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultInfo.equals("9000")) {
                ToastUtils.SingleToastUtil(mContext, "支付成功");
                // Reloads the order so the labels and the pay button reflect the new status.
                queryServiceInfo(id);
            } else {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            }
        }
    };
}
