/*
 * Shows the renewal bill for one rental order and lets the user pay chosen periods through the
 * Alipay SDK. onCreate fills the product header from Intent extras, then starts a chain of
 * presenter calls: the renewal request, whose reply triggers the period query, whose reply in turn
 * triggers the buy-out query. The period reply fills payBillList and sums repaidRent, which the
 * buy-out reply then uses for the paid and remaining totals. Tapping rows toggles their check flag
 * and rebuilds totalPrice and selectPeriodsList, which the pay button sends. The returned pay
 * string is run on a worker thread, and its result comes back through mHandler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ReletAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.bean.UserAllNewOrderReletBean;
import com.solvofen.zerorentsharing.contract.ReletContract;
import com.solvofen.zerorentsharing.model.ReletModel;
import com.solvofen.zerorentsharing.presenter.ReletPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReletActivity extends BaseActMvpActivity<ReletModel, ReletPresenter> implements ReletContract.View {

    private Context mContext;
    @BindView(R.id.ivProductPic)
    ImageView ivProductPic;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvPrice3)
    TextView tvPrice3;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tvFirstPrice2)
    TextView tvFirstPrice2;
    @BindView(R.id.layoutWaring)
    LinearLayout layoutWaring;
    @BindView(R.id.tvNexPayDay)
    TextView tvNexPayDay;
    @BindView(R.id.layoutPayContainer)
    LinearLayout layoutPayContainer;
    @BindView(R.id.tvTips)
    TextView tvTips;

    private ReletAdapter reletAdapter;

    /**
     * Rows shown in the list. The same list instance is handed to ReletAdapter, so changes to a
     * row are seen by both the adapter and filterPayBillList. Rows whose status is "5" are never
     * added.
     */
    private List<QueryOrderByStagesByOrderIdBean.DataBean> payBillList = new ArrayList<>();
    /**
     * Sum of currentPeriodsRent over the checked rows, kept as BigDecimal so repeated additions do
     * not pick up binary rounding. Zero means nothing is selected, and payOrderStages then refuses
     * to pay.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;
    private String orderId;
    /**
     * Period numbers of the checked rows as strings, in list order; sent as periodList with the
     * pay request.
     */
    private List<String> selectPeriodsList = new ArrayList<>();
    /**
     * Rent of rows with status "2" or "3", summed while the period reply is read and used later by
     * the buy-out reply.
     */
    private double repaidRent;
    /**
     * Set by the first unsettled row whose statement date is after now, so only that row drives
     * the due-date warning.
     */
    private boolean isSkip = false;
    /**
     * Order total from the Intent, 0.0 when the extra is absent; the remaining amount is shown as
     * totalRent minus repaidRent.
     */
    private double totalRent;
    /**
     * Message code used to hand the pay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill);
        setTitle("账单详情");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The caller must put these extras on the Intent; a missing string extra comes back as
        // null.
        String productUrl = getIntent().getStringExtra("productUrl");
        String productName = getIntent().getStringExtra("productName");
        String skuTitle = getIntent().getStringExtra("skuTitle");
        totalRent = getIntent().getDoubleExtra("totalRent", 0.0);
        orderId = getIntent().getStringExtra("orderId");

        tvProductName.setText(productName);
        tvType.setText("规格：" + skuTitle);
        // The raw double is shown as is, so a total of 1200 appears as "1200.0".
        tvPrice.setText(totalRent + "");
        tvPrice1.setText("￥" + totalRent);
        GlideEngine.createGlideEngine().loadImage(mContext, productUrl, ivProductPic);
        // The adapter must exist before the chained replies call setNewData on it.
        initRecycleView();
        // The bill query is chained from the renewal's reply, so the renewed periods are listed.
        // The buy-out query is chained from the bill query's result so repaidRent is already summed.
        userAllNewOrderRelet();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        reletAdapter = new ReletAdapter(payBillList);
        recyclerView.setAdapter(reletAdapter);
        reletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's check flag is flipped in place. Because the adapter holds payBillList
                // itself, filterPayBillList sees the change at once.
                QueryOrderByStagesByOrderIdBean.DataBean dataBean = (QueryOrderByStagesByOrderIdBean.DataBean) adapter.getItem(position);
                if (dataBean != null)
                    dataBean.setCheck(!dataBean.isCheck());
                // A full refresh redraws the checked state before the totals are recomputed.
                reletAdapter.notifyDataSetChanged();
                filterPayBillList();
            }
        });
    }

    /**
     * Click ids are wired by the generated binding: the close icon hides the warning banner, and
     * the pay button starts payment.
     */
    @OnClick({R.id.ivWaringLayout, R.id.tvPay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivWaringLayout:
                layoutWaring.setVisibility(View.GONE);
                break;
            case R.id.tvPay:
                payOrderStages();
                break;
        }
    }

    /**
     * Rebuilds the selection from scratch on every tap rather than adjusting it, so the totals
     * cannot drift. Example: two checked rows with periods 1 and 2 and rents 300.5 and 200 give
     * periods ["1","2"] and totalPrice 500.5.
     */
    private void filterPayBillList() {
        totalPrice = BigDecimal.ZERO;
        selectPeriodsList.clear();
        for (int i = 0; i < payBillList.size(); i++) {
            if (payBillList.get(i).isCheck()) {
                selectPeriodsList.add(payBillList.get(i).getCurrentPeriods() + "");
                totalPrice = totalPrice.add(BigDecimal.valueOf(payBillList.get(i).getCurrentPeriodsRent()));
            }
        }
        tvFirstPrice2.setText("￥" + totalPrice);
        // The pay bar is shown after any tap, even when nothing is left checked; payOrderStages
        // then rejects the zero total.
        layoutPayContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The reply arrives in onQueryOrderByStagesByOrderIdResult.
     */
    private void queryOrderByStagesByOrderId() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.queryOrderByStagesByOrderId(params);
    }

    /**
     * The reply arrives in onQueryOrderByStagesByButOutOrderIDResult and fills tvPrice2 and
     * tvPrice3.
     */
    private void queryOrderByStagesByBuyOutOrderId() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.queryOrderByStagesByBuyOutOrderId(params);
    }

    /**
     * totalPrice and selectPeriodsList must come from filterPayBillList. With no checked rows the
     * total is zero, and a toast asks the user to pick periods.
     */
    private void payOrderStages() {
        if (totalPrice.doubleValue() <= 0) {
            ToastUtils.SingleToastUtil(mContext, "请选择要支付的期数");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ConstantUtils.channelId);
        params.put("newVersion", 555);
        params.put("periodList", selectPeriodsList);
        params.put("totalAmount", totalPrice.doubleValue());
        params.put("buyerId", "YOUR_ALIPAY_BUYER_ID");
        // The reply, which holds the pay string, arrives in onOrderByStagesPayResult.
        presenter.orderByStagesPay(params);
    }

    /**
     * First call of the chain. Its reply body is not read; it only triggers the period query.
     */
    private void userAllNewOrderRelet() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ConstantUtils.channelId);
        presenter.userAllNewOrderRelet(params);
    }

    @Override
    protected ReletPresenter initPresenter() {
        return new ReletPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ReletModel();
    }

    @Override
    protected void initView() {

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

    /*
    续租账单详情
     */
    @Override
    public void onUserAllNewOrderReletResult(UserAllNewOrderReletBean data) {
        queryOrderByStagesByOrderId();
    }


    @Override
    public void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean data) {
        // Each row is classified by its status. "2" and "3" add to repaidRent. Anything other than
        // "5" is listed. A row that is none of these three can set the due-date warning. Every row
        // needs a non-null status, because getStatus() is called on each one.
        List<QueryOrderByStagesByOrderIdBean.DataBean> dataBeans = data.getData();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getStatus().equals("2") || dataBeans.get(i).getStatus().equals("3")) {
                    repaidRent += dataBeans.get(i).getCurrentPeriodsRent();
                }
                if (!dataBeans.get(i).getStatus().equals("5")) {
                    payBillList.add(dataBeans.get(i));
                }
                if (!isSkip && !dataBeans.get(i).getStatus().equals("5") && !dataBeans.get(i).getStatus().equals("2") && !dataBeans.get(i).getStatus().equals("3")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    Calendar endTime = Calendar.getInstance();//结束时间
                    // The text from StringUtils.stringFrontToString is split on '-' into year,
                    // month and day. The month is lowered by one because Calendar months count
                    // from 0. Each part must be numeric text, or parseInt throws.
                    String cs = StringUtils.stringFrontToString(dataBeans.get(i).getStatementDate(), " ");
                    String[] str = cs.split("-");
                    int year = Integer.parseInt(str[0]);
                    int month = Integer.parseInt(str[1]) - 1;
                    int day = Integer.parseInt(str[2]);
                    // endTime keeps the current clock time, so only its date fields differ from
                    // now.
                    endTime.set(year, month, day);
                    // 对比日期：今天早于账单日（结果 < 0）时提示剩余天数，否则视为已过期
                    if (calendar.compareTo(endTime) < 0) {
                        // Whole days until the statement date are put into the str_pay_waring
                        // format string.
                        int days = daysBetween(calendar, endTime);
                        String waringDay = String.format(getString(R.string.str_pay_waring), days);
                        tvNexPayDay.setText(waringDay);
                        isSkip = true;
                    } else {
                        //过期
                        System.out.println("已过期");
                    }
                }

            }

            // The warning banner and the tips text are exclusive: the banner shows when a future
            // due date was found, and the tips show otherwise.
            if (isSkip) {
                tvTips.setVisibility(View.GONE);
                layoutWaring.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                layoutWaring.setVisibility(View.GONE);
            }
            // A non-empty list hides the tips again and hands the list to the adapter; an empty
            // one hides the pay bar.
            if (payBillList != null && !payBillList.isEmpty()) {
                tvTips.setVisibility(View.GONE);
                reletAdapter.setNewData(payBillList);
            } else {
                layoutPayContainer.setVisibility(View.GONE);
            }
        }
        // Sent even when no rows came back, so the buy-out totals are always requested after the
        // period reply.
        queryOrderByStagesByBuyOutOrderId();
    }

    /**
     * Copies only the date fields into fresh calendars, which keep the current time of day, then
     * divides the millisecond gap by 86,400,000 and truncates toward zero. Example: the 10th to
     * the 13th of the same month gives 3.
     */
    public static int daysBetween(Calendar start, Calendar end) {
        Calendar ca1 = Calendar.getInstance();
        ca1.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DATE));
        Calendar ca2 = Calendar.getInstance();
        ca2.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DATE));
        long start1 = ca1.getTimeInMillis();
        long end1 = ca2.getTimeInMillis();
        return (int) ((end1 - start1) / (1000 * 3600 * 24));
    }


    /*
    查询剩余金额
     */
    @Override
    public void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean data) {
        // With no data the method returns and tvPrice2 and tvPrice3 keep their layout text.
        QueryOrderByStagesByBuyOutOrderIdBean.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }
        String status = dataBean.getStatus();
        String endFund = dataBean.getEndFund();
        // The status is text compared with "true". When it matches, the remaining amount shows
        // 0.00 and the paid amount is endFund plus repaidRent. Example: endFund "500" and
        // repaidRent 300.0 show ￥800.0.
        if ("true".equals(status)) {
            if (!TextUtils.isEmpty(endFund)) {
                // endFund must be numeric text, or parseDouble throws.
                double endRend = Double.parseDouble(endFund);
                tvPrice2.setText("￥" + (endRend + repaidRent));
            } else {
                tvPrice2.setText("￥" + repaidRent);
            }
            tvPrice3.setText("￥ 0.00");
        } else {
            // Otherwise paid shows repaidRent, or the text 0.00 when nothing has been paid.
            // Remaining shows totalRent minus repaidRent, so 1200.0 and 300.0 show ￥900.0.
            tvPrice2.setText("￥" + (repaidRent > 0 ? repaidRent : "0.00"));
            tvPrice3.setText("￥" + (totalRent - repaidRent));
        }
    }

    /*
    支付
     */
    @Override
    public void onOrderByStagesPayResult(OrderByStagerPayBean data) {
        // With no data nothing happens. An empty pay string shows a failure toast instead of
        // opening the payment.
        OrderByStagerPayBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            String payUrl = dataBean.getPayUrl();
            if (TextUtils.isEmpty(payUrl)) {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            } else {
                payV2(payUrl);
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread; passing true
     * asks the SDK to show its loading view.
     */
    private void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ReletActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map is posted to mHandler so the screen is changed on the handler's
                // thread, not on the worker.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that constructs it, which
     * here is the thread creating the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to a map; this class only sends SDK_PAY_FLAG messages, and each
            // carries the map from payV2.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            // "9000" is the only status treated as success. The success screen opens and this
            // screen finishes, so back does not return to the paid bill. Any other status shows a
            // failure toast.
            if (result.getResultStatus().equals("9000")) {
                startActivity(new Intent(mContext, PaySucessActivity.class));
                finish();
            } else {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            }
        }
    };
}
