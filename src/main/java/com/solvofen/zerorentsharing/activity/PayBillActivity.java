/*
 * Shows the instalment bills of one rental order, lets the user tick bills, and pays the ticked
 * ones through the Alipay SDK. onCreate fills the product header from Intent extras, builds the
 * list and then asks the presenter for the order's bills. That callback fills payBillList, sums
 * repaidRent and shows the next due date, then asks for the buy-out data, whose callback reads
 * repaidRent, so the two queries must run in that order. Ticking rows rebuilds totalPrice and
 * selectPeriodsList, which the pay button sends to the presenter. The returned payUrl goes to
 * PayTask on a worker thread, and the result comes back through mHandler on the main thread.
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
import com.solvofen.zerorentsharing.adapter.PayBillAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.contract.PayBillContract;
import com.solvofen.zerorentsharing.model.PayBillModel;
import com.solvofen.zerorentsharing.presenter.PayBillPresenter;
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

public class PayBillActivity extends BaseActMvpActivity<PayBillModel, PayBillPresenter> implements PayBillContract.View {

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

    private Context mContext;
    private PayBillAdapter payBillAdapter;
    private String orderId;
    /**
     * Read from the Intent with a default of 0; used for the header prices and for the remaining
     * amount when there is no buy-out.
     */
    private double totalRent;
    /**
     * Sum of currentPeriodsRent over bills with status "2" or "3"; it is only ever added to, and
     * the buy-out callback reads it.
     */
    private double repaidRent;//已还租

    /**
     * Bills with any status but "5". The adapter wraps this same list instance, so the check flags
     * toggled on its items are what filterPayBillList scans.
     */
    private List<QueryOrderByStagesByOrderIdBean.DataBean> payBillList = new ArrayList<>();
    /**
     * Rebuilt from zero on every tick; BigDecimal.valueOf keeps sums such as 99.9 + 100.1 at
     * exactly 200.0 instead of adding double rounding error.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;//选择的总费用
    /**
     * Period numbers as strings, in list order, sent as periodList.
     */
    private List<String> selectPeriodsList = new ArrayList<>();//已选择要支付的期数
    /**
     * Set as msg.what on the message that carries the SDK result map.
     */
    private static final int SDK_PAY_FLAG = 111;
    /**
     * Becomes true at the first unpaid bill (status not 2, 3 or 5) whose statement date is later
     * than now; it stops further date checks and picks which banner shows.
     */
    private boolean isSkip = false;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill);
        setTitle("账单详情");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The adapter must exist before the query starts, because the result callback calls
        // setNewData on it.
        initData();
        initRecycleView();
        queryOrderByStagesByOrderId();
    }

    private void initData() {

        // Example: totalRent 600 shows "600.0" in tvPrice and "￥600.0" in tvPrice1; a missing
        // extra shows 0.0.
        String productUrl = getIntent().getStringExtra("productUrl");
        String productName = getIntent().getStringExtra("productName");
        String skuTitle = getIntent().getStringExtra("skuTitle");
        totalRent = getIntent().getDoubleExtra("totalRent", 0);
        orderId = getIntent().getStringExtra("orderId");

        tvProductName.setText(productName);
        tvType.setText("规格：" + skuTitle);
        tvPrice.setText(totalRent + "");
        tvPrice1.setText("￥" + totalRent);

        GlideEngine.createGlideEngine().loadImage(mContext, productUrl, ivProductPic);

    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        payBillAdapter = new PayBillAdapter(payBillList);
        recyclerView.setAdapter(payBillAdapter);
        // A null item is skipped, but totals are still recomputed and the rows redrawn.
        payBillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QueryOrderByStagesByOrderIdBean.DataBean item = (QueryOrderByStagesByOrderIdBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    item.setCheck(!item.isCheck());
                }
                payBillAdapter.notifyDataSetChanged();
                filterPayBillList();
            }
        });

    }

    @OnClick({R.id.tvPay, R.id.ivWaringLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPay://合并支付

                payOrderStages();
                break;
            case R.id.ivWaringLayout://关闭还款提醒

                layoutWaring.setVisibility(View.GONE);
                break;
        }
    }

    //过滤选中的账单支付
    private void filterPayBillList() {
        // Recomputed from scratch so that unticking removes an amount. Example: ticking periods 1
        // and 3 with rents 100 and 150 gives selectPeriodsList ["1","3"] and totalPrice 250.
        totalPrice = BigDecimal.ZERO;
        selectPeriodsList.clear();
        for (int i = 0; i < payBillList.size(); i++) {
            if (payBillList.get(i).isCheck()) {
                selectPeriodsList.add(payBillList.get(i).getCurrentPeriods() + "");
                totalPrice = totalPrice.add(BigDecimal.valueOf(payBillList.get(i).getCurrentPeriodsRent()));
            }
        }
        tvFirstPrice2.setText("￥" + totalPrice);
        // The pay area appears after any tick, even when the new total is zero; payOrderStages
        // refuses that case.
        layoutPayContainer.setVisibility(View.VISIBLE);
    }

    //根据订单号查询每一期的账单
    private void queryOrderByStagesByOrderId() {

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The presenter answers through onQueryOrderByStagesByOrderIdResult.
        presenter.queryOrderByStagesByOrderId(map);
    }

    //查询买断单的买断信息
    private void queryOrderByStagesByBuyOutOrderId() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The presenter answers through onQueryOrderByStagesByButOutOrderIDResult.
        presenter.queryOrderByStagesByBuyOutOrderId(map);
    }

    //支付选中的分期账单
    private void payOrderStages() {
        // When nothing is ticked, totalPrice is still zero and only a toast is shown; ticked bills
        // whose rents sum to zero or less are refused the same way.
        if (totalPrice.doubleValue() <= 0) {
            ToastUtils.SingleToastUtil(mContext, "请选择要支付的期数");
            return;
        }

        // Carries the order id, the ticked period numbers and their summed amount; the reply
        // arrives in onOrderByStagesPayResult.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("channelId", ConstantUtils.channelId);
        map.put("newVersion", 555);
        map.put("periodList", selectPeriodsList);
        map.put("totalAmount", totalPrice.doubleValue());
        map.put("buyerId", "YOUR_ALIPAY_BUYER_ID");
        presenter.orderByStagesPay(map);
    }

    @Override
    protected PayBillPresenter initPresenter() {
        // This activity is passed as the view that receives the presenter's callbacks.
        return new PayBillPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new PayBillModel();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable t) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * 根据订单号查询每一期的账单
     *
     * @param queryOrderByStagerPayBean
     */
    @Override
    public void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagerPayBean) {
        // For each bill: statuses "2" and "3" add to repaidRent, any status but "5" joins the
        // list, and until isSkip is set the first unpaid bill has its statement date compared with
        // now.
        List<QueryOrderByStagesByOrderIdBean.DataBean> dataBeanList = queryOrderByStagerPayBean.getData();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getStatus().equals("2") || dataBeanList.get(i).getStatus().equals("3")) {
                    repaidRent += dataBeanList.get(i).getCurrentPeriodsRent();
                }
                if (!dataBeanList.get(i).getStatus().equals("5")) {
                    payBillList.add(dataBeanList.get(i));
                }

                if (!isSkip) {
                    if (!dataBeanList.get(i).getStatus().equals("5") && !dataBeanList.get(i).getStatus().equals("2") && !dataBeanList.get(i).getStatus().equals("3")) {

                        Calendar today_Calendar = Calendar.getInstance();
                        today_Calendar.setTimeInMillis(System.currentTimeMillis());

                        // getInstance gives the current time of day; only year, month and day are
                        // replaced below.
                        Calendar state_Calendar = Calendar.getInstance();

                        // The date part StringUtils returns for the separator " " is split on '-'
                        // into year, month and day. Calendar months count from 0, hence the minus
                        // one.
                        String date = StringUtils.stringFrontToString(dataBeanList.get(i).getStatementDate(), " ");
                        String[] split = date.split("-");
                        state_Calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

                        // Only a statement date later than this moment counts as upcoming; an
                        // earlier one is logged and the loop goes on to the next bill.
                        if (today_Calendar.compareTo(state_Calendar) < 0) {
                            //还款日在今天之后
                            int across_day = daysBetween(today_Calendar, state_Calendar);
                            String day = String.format(getString(R.string.str_pay_waring), across_day);
                            tvNexPayDay.setText(day);
                            // Later bills are not date-checked after this, so the banner shows the
                            // first upcoming unpaid bill in response order.
                            isSkip = true;
                        } else {
                            System.out.println("已过期");
                        }
                    }
                }
            }

            //判断是否有待还款的账单
            if (isSkip) {
                // With no upcoming bill, the pay area stays hidden until a bill is ticked
                // (filterPayBillList), so overdue bills can still be paid.
                tvTips.setVisibility(View.GONE);
                layoutWaring.setVisibility(View.VISIBLE);
                layoutPayContainer.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.VISIBLE);
                layoutWaring.setVisibility(View.GONE);
                layoutPayContainer.setVisibility(View.GONE);
            }

            if (payBillList != null && !payBillList.isEmpty()) {
                // Hands the adapter the same list it was built with, which refreshes the rows.
                payBillAdapter.setNewData(payBillList);
            }
        }
        // Runs even when no bills came back, and only after repaidRent has been summed, because
        // the buy-out callback reads it.
        queryOrderByStagesByBuyOutOrderId();
    }

    /**
     * Copies only the year, month and day of each calendar onto fresh instances that share the
     * current time of day, then returns the second minus the first in whole days, truncated, and
     * negative when the second is earlier.
     */
    public static int daysBetween(Calendar cal, Calendar today) {
        Calendar d1 = Calendar.getInstance();
        d1.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        Calendar d2 = Calendar.getInstance();
        d2.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));

        long time1 = d1.getTimeInMillis();
        long time2 = d2.getTimeInMillis();
        // 1000 * 3600 * 24 = 86,400,000 ms per day, which still fits in an int.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return (int) between_days;
    }

    /**
     * 查询买断单的买断信息
     *
     * @param dataBean
     */
    @Override
    public void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean dataBean) {

        QueryOrderByStagesByBuyOutOrderIdBean.DataBean data = dataBean.getData();
        if (data != null) {
            String status = data.getStatus();
            String endFund = data.getEndFund();
            // When status is "true", tvPrice2 shows endFund plus repaidRent and tvPrice3 is fixed
            // at zero. Example: endFund "300" and repaidRent 200 give "￥500.0".
            if ("true".equals(status)) {
                if (!TextUtils.isEmpty(endFund)) {
                    double funds = Double.parseDouble(endFund);
                    tvPrice2.setText("￥" + (funds + repaidRent));
                } else {
                    tvPrice2.setText("￥" + repaidRent);
                }

                //买断单
                tvPrice3.setText("￥ 0.00");
            } else {
                // Otherwise tvPrice2 shows repaidRent, or the text 0.00 when nothing was repaid,
                // and tvPrice3 shows totalRent minus repaidRent. Example: 600 and 200 give
                // "￥400.0".
                tvPrice2.setText("￥" + (repaidRent > 0 ? repaidRent : "0.00"));
                tvPrice3.setText("￥" + (totalRent - repaidRent));
            }
        }

    }

    /**
     * 分期账单支付结果
     *
     * @param dataBean
     */
    @Override
    public void onOrderByStagesPayResult(OrderByStagerPayBean dataBean) {
        // A null data leaves the screen unchanged; an empty payUrl only shows a failure toast.
        OrderByStagerPayBean.DataBean data = dataBean.getData();
        if (data != null) {
            String payUrl = data.getPayUrl();
            if (TextUtils.isEmpty(payUrl)) {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            } else {
                payV2(payUrl);
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is handed to mHandler because toasts and startActivity belong on the main thread.
     */
    private void payV2(String orderInfo) {

        final String orderInfo1 = orderInfo;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBillActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝返回码
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultInfo.equals("9000")) {
                Intent intent = new Intent(mContext, PaySucessActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from the success screen does not
                // return to the paid bills.
                finish();
            } else {
                ToastUtils.SingleToastUtil(mContext, "支付失败");
            }
        }
    };
}
