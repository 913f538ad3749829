/*
 * Shows the buy-out details for one order and pays for it through the Alipay SDK. onCreate reads
 * the order id from the intent and asks the presenter for the buy-out info, and
 * onQueryBuyOutInfoResult fills the views, preselects the first coupon and computes the amount
 * due. The coupon dialog lets the user switch coupons, which updates couponCode and the shown
 * total. The confirm button sends the order id and the chosen coupon to the presenter. The
 * returned pay string goes to PayTask on a worker thread, and its result comes back through
 * mHandler, which opens the success screen or shows a failure toast.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.SelectDiscountCouponAdapter2;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.BuyOutOrderPayBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.contract.BuyOutContract;
import com.solvofen.zerorentsharing.model.BuyOutModel;
import com.solvofen.zerorentsharing.presenter.BuyOutPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  买断Activity
 */
public class BuyOutActivity extends BaseActMvpActivity<BuyOutModel, BuyOutPresenter> implements BuyOutContract.View {

    private Context mContext;

    @BindView(R.id.ivProductPic)
    ImageView ivProductPic;

    @BindView(R.id.tvProductName)
    TextView tvProductName;

    @BindView(R.id.tvType)
    TextView tvType;


    @BindView(R.id.tvPrice)
    TextView tvPrice;


    @BindView(R.id.tvCurrentPrice)
    TextView tvCurrentPrice;


    @BindView(R.id.tvDaoQiPrice)
    TextView tvDaoQiPrice;


    @BindView(R.id.tvCoupon)
    TextView tvCoupon;


    @BindView(R.id.tvYj)
    TextView tvYj;


    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    /**
     * Coupons from the last info query plus a trailing "-1" entry for choosing none; the dialog
     * adapter and filterCouponData both work on this same list and its checked flags.
     */
    private List<QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean> couponsList = new ArrayList<>();

    @BindView(R.id.ivCoupon)
    ImageView ivCoupon;

    private String orderId;

    /**
     * Code of the selected coupon: null until the info result holds coupons, then the first
     * coupon's code, or "-1" once the user picks no coupon.
     */
    private String couponCode;
    /**
     * Amount before any coupon. It is set only when the info result has coupons, and it is read
     * only from the coupon dialog, which refuses to open with an empty list.
     */
    private double endFundPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_out);
        setTitle("买断");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The order id must come as the "orderId" extra; both the info query and the payment
        // request send it.
        orderId = getIntent().getStringExtra("orderId");

        // Answered asynchronously by onQueryBuyOutInfoResult; until then couponsList is empty, so
        // tapping the coupon row does nothing.
        queryBuyOutInfo();
    }

    @Override
    protected void initView() {
    }

    private void queryBuyOutInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        presenter.queryBuyOutInfo(map);
    }

    /**
     * Builds the pay request from the channel id, the order id and, only when a real coupon is
     * selected, its code; the reply arrives in onBuyOutOrderPayResult.
     */
    private void buyOutOrderPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", ConstantUtils.channelId);
        // "-1" is the "no coupon" entry
        if (!TextUtils.isEmpty(couponCode) && !couponCode.equals("-1")) {
            map.put("couponId", couponCode);
        }
        map.put("orderId", orderId);
        presenter.buyOutOrderPay(map);
    }

    @OnClick({R.id.layoutCoupon, R.id.tvConfirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCoupon://选择优惠券
                showSelectDiscountCouponBottomDialog();
                break;
            case R.id.tvConfirm://确认支付
                buyOutOrderPay();
                break;
        }
    }

    @Override
    protected BuyOutPresenter initPresenter() {
        return new BuyOutPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new BuyOutModel();
    }


    /**
     * Both onSuccess and onFail close the loading dialog that onStartLoading opens.
     */
    @Override
    public void onSuccess() {
        stopIOSDialogLoading(BuyOutActivity.this);
    }

    @Override
    public void onStartLoading() {
        startIOSDialogLoading(mContext, "加载中..");
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(BuyOutActivity.this);
    }

    @Override
    public void onQueryBuyOutInfoResult(QueryBuyOutInfoBean infoBean) {
        QueryBuyOutInfoBean.DataBean data = infoBean.getData();
        if (data != null) {
            //商品信息
            tvProductName.setText(data.getProductName());

            tvType.setText("规格：" + data.getSkuTitle());
            GlideEngine.createGlideEngine().loadImage(mContext, data.getImages(), ivProductPic);

            //总租金
            tvPrice.setText(data.getTotalRent() + "");

            tvCurrentPrice.setText(data.getEndFund() + "");

            //到期买断金额
            tvDaoQiPrice.setText(data.getDueBuyOutAmount() + "");


            //优惠券
            List<QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean> couponDtos = data.getOrderCouponDtos();
            if (couponDtos != null && !couponDtos.isEmpty()) {
                this.couponsList = couponDtos;
                tvCoupon.setText(couponDtos.get(0).getDiscountAmount() + "");

                endFundPrice = data.getEndFund();

                // Subtracts the first coupon's discount using BigDecimal.valueOf, which avoids
                // binary rounding noise. For example, an end fund of 100.3 with a discount of 0.1
                // gives 100.2, and a discount of 120 on 100 gives -20, which is shown as "0".
                double price = BigDecimal.valueOf(endFundPrice)
                        .subtract(BigDecimal.valueOf(couponDtos.get(0).getDiscountAmount())).doubleValue();
                if (price <= 0) {
                    tvTotalPrice.setText("0");
                } else {
                    tvTotalPrice.setText(price + "");
                }

                // The first coupon is preselected so the shown total matches couponCode. The "-1"
                // entry is appended after that, so it is offered in the dialog but is never the
                // default.
                this.couponsList.get(0).setChecked(true);
                couponCode = this.couponsList.get(0).getCode();
                couponsList.add(couponsList.size(), new QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean(-1, "-1"));

                ivCoupon.setVisibility(View.VISIBLE);
            } else {
                // Without coupons the total is the end fund unchanged, and the coupon arrow is
                // hidden.
                tvTotalPrice.setText(data.getEndFund() + "");
                ivCoupon.setVisibility(View.GONE);
            }

            tvYj.setText(data.getPaid() + "");
        }

    }

    /**
     * The no-argument Handler uses the looper of the thread creating the activity, so the views
     * can be touched here. Every message is treated as a pay result map whatever its what value,
     * and only status "9000" counts as paid; any other status shows the failure toast and leaves
     * the screen open.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);  //得到支付宝支付的结果
            if (payResult.getResultStatus().equals("9000")) {
                startActivity(new Intent(mContext, PaySucessActivity.class));
                finish();
            } else {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            }
        }
    };

    @Override
    public void onBuyOutOrderPayResult(BuyOutOrderPayBean orderPayBean) {
        BuyOutOrderPayBean.DataBean data = orderPayBean.getData();
        if (data != null) {
            String orderInfo = data.getPayUrl();
            if (TextUtils.isEmpty(orderInfo)) {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            } else {
                payV2(orderInfo);
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the payment flow finishes, so it runs on a new thread and posts
     * its result map to mHandler.
     */
    private void payV2(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyOutActivity.this);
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
     * Tags pay-result messages; mHandler does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;

    //显示选择優惠券dialog
    private void showSelectDiscountCouponBottomDialog() {
        // There is nothing to choose before the info query has returned coupons.
        if (couponsList == null || couponsList.isEmpty()) return;
        final Dialog dialog = BaseDialog.showDialog(BuyOutActivity.this, R.layout.dialog_select_discount_coupon_bottom);
        dialog.findViewById(R.id.ivCloseCouponDialog).setOnClickListener(view -> {
            dialog.dismiss();
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares couponsList, so the flags set by filterCouponData show up after
        // notifyDataSetChanged.
        SelectDiscountCouponAdapter2 couponListAdapter = new SelectDiscountCouponAdapter2(couponsList);
        recyclerView.setAdapter(couponListAdapter);

        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean dtosBean = (QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean) adapter.getItem(position);
                if (dtosBean == null) return;
                couponCode = dtosBean.getCode();
                //重置图标
                filterCouponData(couponCode);
                //刷新UI界面
                couponListAdapter.notifyDataSetChanged();

                // The "-1" entry restores the full end fund and a zero coupon. Any other coupon
                // recomputes the total the same way as the initial result, clamped at "0".
                if (dtosBean.getCode().equals("-1")) {
                    tvTotalPrice.setText(endFundPrice + "");
                    tvCoupon.setText("0");
                } else {
                    tvCoupon.setText(dtosBean.getDiscountAmount() + "");
                    double price = BigDecimal.valueOf(endFundPrice)
                            .subtract(BigDecimal.valueOf(dtosBean.getDiscountAmount())).doubleValue();
                    if (price <= 0) {
                        tvTotalPrice.setText("0");
                    } else {
                        tvTotalPrice.setText(price + "");
                    }
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //选择优惠券
    private void filterCouponData(String couponCode) {
        for (QueryBuyOutInfoBean.DataBean.OrderCouponDtosBean dtosBean : couponsList) {
            if (dtosBean.getCode().equals(couponCode)) {
                dtosBean.setChecked(true);
            } else {
                dtosBean.setChecked(false);
            }
        }
    }
}
