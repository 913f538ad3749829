/*
 * Shows one tab of the user's rental orders as a paged, pull-to-refresh list, filtered by the tab
 * title passed in the arguments. Buttons on each row either open other screens or open confirm
 * dialogs, which build parameter maps and send them to the presenter. Results come back through
 * the MineOrderContract.View callbacks below: they refresh the list, start face verification with
 * the Alipay verify SDK, or run an Alipay PayTask on a worker thread whose result returns through
 * mHandler. Shared fields carry state between calls. orderId holds the row last acted on, page,
 * swipeLoadMore and totalPage drive paging, and certifyId links a started face check to the check
 * made in onResume.
 */
package com.solvofen.zerorentsharing.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.logger.Logger;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.activity.AddressManagerActivity;
import com.solvofen.zerorentsharing.activity.BuyOutActivity;
import com.solvofen.zerorentsharing.activity.ComplaintActivity;
import com.solvofen.zerorentsharing.activity.GoPaymentActivity;
import com.solvofen.zerorentsharing.activity.LogiscisTimerActivity;
import com.solvofen.zerorentsharing.activity.PayBillActivity;
import com.solvofen.zerorentsharing.activity.PaySucessActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ReturnProductActivity;
import com.solvofen.zerorentsharing.adapter.MineOrderListAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseMvpFragment;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.PayResult;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.contract.MineOrderContract;
import com.solvofen.zerorentsharing.model.MineOrderModel;
import com.solvofen.zerorentsharing.presenter.MineOrderPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.MyDialog;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter field used by every request method below comes from BaseMvpFragment, built from
 * initPresenter and initModule. Every result or failure arrives back through the View methods this
 * class implements.
 */
public class MineOrderFragment extends BaseMvpFragment<MineOrderModel, MineOrderPresenter> implements MineOrderContract.View {
    /**
     * The what value that payV2's worker thread puts on its result Message; mHandler acts only on
     * messages carrying this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for the address picker; onActivityResult acts only when this code comes back
     * together with RESULT_OK.
     */
    private static final int REQUEST_ADDRESS_CODE = 111;
    /**
     * Tab name read from the arguments. queryMineOrder compares it with fixed tab names to choose
     * status filters, and any unmatched value sends no filter at all.
     */
    private String title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private MineOrderListAdapter orderListAdapter;
    /**
     * Backing list for the adapter. A refresh replaces it with the server's records list, and a
     * load-more appends the new page to it.
     */
    private List<QueryMineOrderListBean.DataBean.RecordsBean> orderList = new ArrayList<>();
    /**
     * Id of the row whose child button was tapped last. The confirm, cancel, apply-modify and
     * settlement-pay requests, the popup's complaint option and the address change after the
     * picker all read it later, so it must be set by a row tap first.
     */
    private String orderId;
    /**
     * One-based page number sent as pageNumber. loadMore raises it before querying, refreshData
     * resets it to 1, and onFail rolls it back after a failed load-more.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight. It decides whether a result is appended or
     * replaces the list, and which refresh indicator gets closed.
     */
    private boolean swipeLoadMore;
    /**
     * Page count from the last successful response. It starts at 0, so a load-more before any
     * response goes straight to the "no more data" toast.
     */
    private int totalPage;
    /**
     * Sent as channelIdList on every list query.
     */
    private String[] channelList = {"008"};
    /**
     * status and statusList are parallel arrays, and queryMineOrder always picks the same indices
     * from both. For example, the 待结算 tab uses indices 6, 7 and 8, which sends WAITING_SETTLEMENT,
     * WAITING_CONFIRM_SETTLEMENT and WAITING_SETTLEMENT_PAYMENT alongside "07",
     * "WAITING_CONFIRM_SETTLEMENT" and "08".
     */
    private String[] status = {"WAITING_PAYMENT", "PENDING_DEAL", "WAITING_USER_RECEIVE_CONFIRM", "RENTING", "OVER_DUE", "ORDER_VERDUE", "WAITING_SETTLEMENT", "WAITING_CONFIRM_SETTLEMENT", "WAITING_SETTLEMENT_PAYMENT"};//全部
    private String[] statusList = {"01", "04", "05", "06", "11", "ORDER_VERDUE", "07", "WAITING_CONFIRM_SETTLEMENT", "08"};//全部

    @Override
    protected void initView() {
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments for this line to work.
        title = getArguments().getString("title");
        initRefreshLayout();
        initRecycleView();
        // The face-verification service is built here. invokingAlipayFace depends on it, so
        // initView must run before any face-auth URL result arrives.
        mService = ServiceFactory.create(getActivity()).build();
    }


    /**
     * Sets up a vertical list over orderList and wires two kinds of taps. A tap on the row itself
     * opens payment, and a tap on a button inside the row is dispatched by view id.
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置adapter
        orderListAdapter = new MineOrderListAdapter(orderList);
        recyclerView.setAdapter(orderListAdapter);
        //设置item的点击事件
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for an out-of-range position, so a null item simply
                // ignores the tap.
                QueryMineOrderListBean.DataBean.RecordsBean item = (QueryMineOrderListBean.DataBean.RecordsBean) adapter.getItem(position);
                if (item != null) {
                    String orderId = item.getOrderId();
                    startActivity(new Intent(getActivity(), GoPaymentActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        //订单条目上按钮点击
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryMineOrderListBean.DataBean.RecordsBean item = (QueryMineOrderListBean.DataBean.RecordsBean) adapter.getItem(position);
                // The orderId field is overwritten here, before any dialog opens, so the dialog
                // and picker actions below apply to this row.
                orderId = item.getOrderId();
                String productId = item.getProductId();
                String status = item.getStatus();
                switch (view.getId()) {
                    case R.id.tvComplaint://投诉
                        startActivity(new Intent(getActivity(), ComplaintActivity.class).putExtra("orderId", orderId));
                        break;
                    case R.id.tvContactCustomer: //联系客服
                        showContactCustomerDialog(item.getServiceTel());
                        break;
                    case R.id.tvLogiscis: //查看物流
                        // type 1 asks the logistics screen for outgoing delivery; the
                        // return-logistics case below sends type 2 plus the return express id and
                        // number.
                        startActivity(new Intent(getActivity(), LogiscisTimerActivity.class).putExtra("orderId", item.getOrderId()).putExtra("type", 1));
                        break;
                    case R.id.tvFaceAuth: //人脸识别
                        getFaceAuthCertifyUrl(orderId);
                        break;
                    case R.id.tvConfirmReceipt: //确认收货
                        // The dialog's positive button calls confirmReceipt, which reads the
                        // orderId field set above.
                        showConfirmReceipte();
                        break;
                    case R.id.tvModifyAddress: //修改地址
                        // The picker's result is handled in onActivityResult, which pairs the
                        // chosen address with the orderId stored above.
                        startActivityForResult(new Intent(getActivity(), AddressManagerActivity.class), REQUEST_ADDRESS_CODE);
                        break;
                    case R.id.tvCancelDispatch: //取消订单
                        showCancelOrder();
                        break;
                    case R.id.tvApplyModify: //申请修改结算单
                        showApplyModifyOrder();
                        break;
                    case R.id.tvConfirmPay: //结算单支付
                        // The row's settlement rent becomes the payment amount; the presenter
                        // reply goes to onUserPaySettlementResult and from there to payV2.
                        userPaySettlement(item.getSettlementRent());
                        break;
                    case R.id.tvImmediateOrder: ///重新冻结押金
                        // The reply arrives in onUserFreezeAgainResult, which passes the returned
                        // URL to payV2.
                        userFreezeAgain(orderId);
                        break;
                    case R.id.tvPayBill: // 支付账单
                        startActivity(new Intent(getActivity(), PayBillActivity.class)
                                .putExtra("productUrl", item.getMainImageUrl())
                                .putExtra("productName", item.getProductName())
                                .putExtra("skuTitle", item.getSkuTitle())
                                .putExtra("totalRent", item.getTotalRent())
                                .putExtra("orderId", item.getOrderId()));
                        break;
                    case R.id.tvReorder: // 重新下单
                        startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
                        // The host activity is finished after product detail opens, so going back
                        // does not return to this list.
                        getActivity().finish();
                        break;
                    case R.id.tvReturn: // 归还商品
                        startActivity(new Intent(getActivity(), ReturnProductActivity.class)
                                .putExtra("productUrl", item.getMainImageUrl())
                                .putExtra("productName", item.getProductName())
                                .putExtra("skuTitle", item.getSkuTitle())
                                .putExtra("totalRent", item.getTotalRent())
                                .putExtra("orderId", item.getOrderId()));
                        break;
                    case R.id.tvReturnCondition: // 查看归还物流
                        startActivity(new Intent(getActivity(), LogiscisTimerActivity.class).putExtra("orderId", item.getOrderId()).putExtra("type", 2)
                                .putExtra("expressId", item.getUnrentExpressId()).putExtra("expressNo", item.getUnrentExpressNo()));
                        break;
                    case R.id.tvBuyOut: // 买断
                        startActivity(new Intent(getActivity(), BuyOutActivity.class).putExtra("orderId", item.getOrderId()));
                        break;
                    case R.id.tvMore: // more
                        // The popup receives the row status and the item, because which options
                        // show and where the popup sits depend on the status and on showCountBtn.
                        showPopupWindow(view, status, productId, item);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示客服信息 说明，这里主要是将点击事件设置页面加载布局的的控件之上
     */
    private void showContactCustomerDialog(String phoneNumber) {
        // Builds the dialog from the contact layout. Cancel only closes it, and tapping the number
        // opens the dialer.
        final Dialog dialogContactCustomer = BaseDialog.showDialog(getActivity(), R.layout.dialog_contact_customer, 0.3f);
        dialogContactCustomer.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialogContactCustomer.dismiss();
        });
        TextView tvMobile = dialogContactCustomer.findViewById(R.id.tvMobile);
        // The number is shown after a fixed prefix, and the same raw number builds the tel: URI
        // below.
        tvMobile.setText("呼叫   " + phoneNumber);
        tvMobile.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so
            // no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            dialogContactCustomer.dismiss();
        });
        dialogContactCustomer.show();
    }

    /**
     * 申请修改结算单
     */
    private void showApplyModifyOrder() {
        // Asks for confirmation before sending the settlement-change request for the row in
        // orderId.
        MyDialog dialog = new MyDialog(getActivity());
        dialog.setTitle("提示！");
        dialog.setMessage("是否申请商家修改结算单？");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives in onUserModifySettlementApplyResult, which shows any error
                // message or else refreshes the list.
                applyModifyOrder();
                dialog.dismiss();
            }
        }, "确认申请");
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, "再想想");
        dialog.show();
    }

    /**
     * 取消订单 说明： 这个可获取到单选框的数值
     * 这里设置监听，然后再内部设置监听器 radioGroup，要注意的点是使用id相应
     */
    String reson;

    private void showCancelOrder() {
        reson = null;
        // A centered dialog with a radio group. Confirm sends the chosen reason, and cancel
        // discards the choice.
        final Dialog dialogCancelOrder = BaseDialog.showCenterDialog(getActivity(), R.layout.dialog_cancel_order);
        RadioGroup radioGroup = dialogCancelOrder.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to a fixed reason text, which is sent as the reson parameter.
                // An id not listed leaves reson unchanged.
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
        dialogCancelOrder.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialogCancelOrder.dismiss();
        });
        dialogCancelOrder.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // reson is a field that is cleared when the dialog opens, so only a reason picked in
            // this dialog passes this check.
            if (TextUtils.isEmpty(reson)) {
                ToastUtils.SingleToastUtil(getActivity(), "请选择取消订单原因");
                return;
            }
            // cancelOrder reads the orderId field. The reply goes to onSetUserOrderStatusResult,
            // which shows a toast and refreshes.
            cancelOrder(reson);
            dialogCancelOrder.dismiss();
        });
        dialogCancelOrder.show();
    }

    /**
     * 显示确认收货弹窗
     */
    private void showConfirmReceipte() {
        // Confirm-receipt dialog. Only the positive button sends the request, and the reply
        // triggers a list refresh in onConfirmReceiptResult.
        MyDialog dialog = new MyDialog(getActivity());
        dialog.setTitle("确认收货？");
        dialog.setMessage("确认已收到商品");
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 二次popupwindow
     *
     * @param attachedView 显示为位置
     */
    private void showPopupWindow(View attachedView, String status, String productId, QueryMineOrderListBean.DataBean.RecordsBean item) {
        // Builds the "more" menu as a plain Dialog. It hides options according to the row's status
        // and showCountBtn, and moves the window up from the tapped view by a status-dependent
        // offset.
        Dialog dialog = new Dialog(attachedView.getContext());
        View contentView = LayoutInflater.from(attachedView.getContext()).inflate(R.layout.layout_popuwindow_more, null);
        dialog.setContentView(contentView);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvComplaint = contentView.findViewById(R.id.radioButton1);
        tvComplaint.setOnClickListener(v -> {
            // Uses the orderId field, which the same child tap set just before this popup opened.
            startActivity(new Intent(getActivity(), ComplaintActivity.class).putExtra("orderId", orderId));
            dialog.dismiss();
        });
        TextView tvContactCustomer = contentView.findViewById(R.id.radioButton2);
        tvContactCustomer.setOnClickListener(v -> {
            // The popup is dismissed before the contact dialog opens, so the two never show at
            // once.
            dialog.dismiss();
            showContactCustomerDialog(item.getServiceTel());
        });
        TextView tvDetail = contentView.findViewById(R.id.radioButton3);
        tvDetail.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ProductDetailActivity.class).putExtra("productId", productId));
            dialog.dismiss();
            // As with the reorder button, the host activity closes after product detail is
            // launched.
            getActivity().finish();
        });
        TextView tvOption4 = contentView.findViewById(R.id.radioButton4);
        tvOption4.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tvPayBill = contentView.findViewById(R.id.radioButton5);
        tvPayBill.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PayBillActivity.class)
                    .putExtra("productUrl", item.getMainImageUrl())
                    .putExtra("productName", item.getProductName())
                    .putExtra("skuTitle", item.getSkuTitle())
                    .putExtra("totalRent", item.getTotalRent())
                    .putExtra("orderId", item.getOrderId()));
            dialog.dismiss();
        });
        //获取点击控件的位置
        int[] location = new int[2];
        // location receives the tapped view's absolute screen x and y, which become the base for
        // the popup's position.
        attachedView.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int widthLeft = (attachedView.getWidth() - dialog.getWindow().getDecorView().getWidth()) / 2;
        // heightTop is negative: minus the tapped view's height and minus the decor height, as
        // read before show(). For a view 60 high with a decor height read as 0, heightTop is -60.
        int heightTop = -attachedView.getHeight() - dialog.getWindow().getDecorView().getHeight();//注意此时高度也得算上
        //设置dialog的位置
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y become offsets from the screen's top-left corner rather
        // than from the center.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT; //可以理解为从左上方开始定位（确定xy轴原点位置）

        // The popup's left edge lines up with the tapped view's left edge.
        layoutParams.x = location[0];//此种方式是确定左边x位置
        // Statuses and button counts not matched below leave y at the window's existing value, and
        // no options are hidden beyond the final line.
        if ("01".equals(status)) {     // 待下单
        } else if ("04".equals(status)) {    // 待发货
            if (item.getShowCountBtn() == 4) {
                tvContactCustomer.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
                // With the view at y = 1500 and heightTop = -60, this gives y = 1500 - 60 - 200 =
                // 1240, placing the popup above the tapped view.
                layoutParams.y = location[1] + heightTop - 200;
            }
        } else if ("05".equals(status)) { // 待收货
            if (item.getShowCountBtn() == 4) {
                tvContactCustomer.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 200;
            } else if (item.getShowCountBtn() == 5) {
                tvContactCustomer.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
                // With five buttons the pay-bill option is made visible and the popup rises 300
                // rather than 200, to make room for it.
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = location[1] + heightTop - 300;
            }
        } else if ("06".equals(status)) {      // 租用中
            if (item.getShowCountBtn() == 7) {
                // "06" rows with seven buttons keep every option and rise 600. With eight buttons
                // pay-bill is added and the rise becomes 760, and any other count hides detail and
                // rises 460.
                layoutParams.y = location[1] + heightTop - 600;
            } else if (item.getShowCountBtn() == 8) {
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = location[1] + heightTop - 760;
            } else {
                tvDetail.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 460;
            }
        } else if ("07".equals(status)) {
            // For "07", six buttons hides only option 4, while five buttons also hides detail and
            // lifts the popup less.
            if (item.getShowCountBtn() == 6) {
                tvOption4.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 460;
            } else if (item.getShowCountBtn() == 5) {
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 360;
            }
        } else if ("08".equals(status)) {
            // For "08", seven buttons adds pay-bill and rises 600, and six buttons rises 460. Both
            // branches hide option 4.
            if (item.getShowCountBtn() == 6) {
                tvOption4.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 460;
            } else if (item.getShowCountBtn() == 7) {
                tvOption4.setVisibility(View.GONE);
                tvPayBill.setVisibility(View.VISIBLE);
                layoutParams.y = location[1] + heightTop - 600;
            }
        } else if ("09".equals(status)) {
            if (item.getShowCountBtn() == 4) {
                layoutParams.y = location[1] + heightTop - 200;
                tvContactCustomer.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
            }
        } else if ("13".equals(status)) {
            if (item.getShowCountBtn() == 4) {
                tvContactCustomer.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
                tvOption4.setVisibility(View.GONE);
                layoutParams.y = location[1] + heightTop - 200;
            }
        }
        // Option 4 is hidden for every row, whatever branch ran above.
        tvOption4.setVisibility(View.GONE);
        // The attributes are applied before show(), so the popup first appears at the computed
        // position.
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Pull-down runs refreshData and pull-up runs loadMore. Both go through queryMineOrder, and
     * their replies close the indicators in onQueryMineOrderListResult or onFail.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableLoadMore(true);
        // Load-more cannot start while the list does not fill the screen, so a short first page
        // never triggers paging.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //底部加载更多的主题颜色
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setAccentColor(getResources().getColor(R.color.color_60));
        refreshLayout.setRefreshFooter(classicsFooter);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page advances before the bounds check. If it passes totalPage it stays there until
        // the next refresh resets it to 1, and a failed request rolls it back in onFail.
        page++;
        swipeLoadMore = true;
        // Example: with totalPage = 3, the pull that moves page from 3 to 4 takes the toast branch
        // and sends no request.
        if (page <= totalPage) {
            queryMineOrder();
        } else {
            delayedToast();
        }
    }

    /**
     * 提示无更多数据
     */
    private void delayedToast() {
        int delayMillis = 100;
        // The toast shows at once. The flag is cleared and the footer closed only after the 100 ms
        // delay, on the RecyclerView's message queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadMore = false;
                refreshLayout.finishLoadMore();
            }
        }, delayMillis);
        Toast.makeText(getActivity(), "没有更多数据啦~", Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting the page and clearing the flag makes the reply replace the list rather than
        // append to it.
        page = 1;
        swipeLoadMore = false;
        queryMineOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            // autoRefresh shows the header and fires the refresh listener, so the list reloads
            // every time the fragment returns to the foreground, for example after payment or
            // verification screens.
            refreshLayout.autoRefresh();
        }
        // Does nothing unless a face check has started and its certifyId has not yet been cleared
        // by onQueryUserCertifyResult.
        queryUserCertify();
    }

    /**
     * 订单列表数据
     */
    private void queryMineOrder() {
        // Every query sends the page, a fixed page size of 10, the user id and the channel list;
        // the tab title then adds the status filters.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNumber", page);
        params.put("pageSize", 10);
        params.put("uid", ConstantUtils.UID);
        params.put("channelIdList", channelList);
        // The 全部 tab adds no filters, so the server applies none, and a title matching no branch
        // behaves the same way.
        if ("全部".equals(title)) {

        } else if ("待下单".equals(title)) {
            params.put("overDueQueryFlag", false);
            params.put("status", new String[]{status[0]});
            params.put("statusList", new String[]{statusList[0]});

        } else if ("待发货".equals(title)) {
            params.put("overDueQueryFlag", false);
            params.put("status", new String[]{status[1]});
            params.put("statusList", new String[]{statusList[1]});

        } else if ("待收货".equals(title)) {
            params.put("overDueQueryFlag", false);
            params.put("status", new String[]{status[2]});
            params.put("statusList", new String[]{statusList[2]});

        } else if ("租用中".equals(title)) {
            params.put("overDueQueryFlag", false);
            params.put("status", new String[]{status[3]});
            params.put("statusList", new String[]{statusList[3]});

        } else if ("待结算".equals(title)) {
            params.put("overDueQueryFlag", false);
            // 待结算 is the one tab that filters on three states at once.
            params.put("status", new String[]{status[6], status[7], status[8]});
            params.put("statusList", new String[]{statusList[6], statusList[7], statusList[8]});

        } else if ("已逾期".equals(title)) {
            // 已逾期 is the only tab that sends overDueQueryFlag as true.
            params.put("overDueQueryFlag", true);
            params.put("status", new String[]{status[4], status[5]});
            params.put("statusList", new String[]{statusList[4], statusList[5]});
        }
        // The reply arrives in onQueryMineOrderListResult, or in onFail on error.
        presenter.queryMineOrderList(params);
    }

    /**
     * 重新冻结押金
     */
    private void userFreezeAgain(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // The reply is handled in onUserFreezeAgainResult, which starts payment with the returned
        // URL.
        presenter.userFreezeAgain(params);
    }

    /**
     * 修改地址
     */
    private void userOrderAddressModify(String orderId, int province, int city, int area, String realName, String telephone, String street) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("realName", realName);
        params.put("telephone", telephone);
        params.put("street", street);
        // The province, city and area ids come from the picker's result extras, and any missing
        // one arrives as 0.
        presenter.userOrderAddressModify(params);
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.confirmReceipt(params);
    }

    /**
     * 去阿里面部验证
     */
    private void getFaceAuthCertifyUrl(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // The reply in onGetFaceAuthCertifyUrlResult stores a certifyId and launches the SDK.
        presenter.getFaceAuthCertifyUrl(params);
    }

    /**
     * 查询用户认证信息
     */
    private void queryUserCertify() {
        // An empty certifyId means no face check is pending, so no request is made.
        if (TextUtils.isEmpty(certifyId)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("certifyId", certifyId);
        presenter.queryUserCertify(params);
    }

    /**
     * 人脸初始化结果获取
     */
    private void queryFaceAuthInitAsync() {
        // Called after a successful SDK callback or a passed certification, while certifyId still
        // holds the check's id.
        if (TextUtils.isEmpty(certifyId)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("certifyId", certifyId);
        presenter.queryFaceAuthInitAsync(params);
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reson) {
        Map<String, Object> params = new HashMap<>();
        // This request uses the key order_id, unlike the orderId key in the other calls, and sends
        // status "14" together with the chosen reason.
        params.put("order_id", orderId);
        params.put("status", "14");
        params.put("reson", reson);
        presenter.setUserOrderStatus(params);
    }

    /**
     * 申请修改订单
     */
    private void applyModifyOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.userModifySettlementApply(params);
    }

    /**
     * 结算单支付
     */
    private void userPaySettlement(double totalRent) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("channelId", ConstantUtils.channelId);
        // amount is the row's settlement rent, passed in from the button handler.
        params.put("amount", totalRent);
        presenter.userPaySettlement(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == Activity.RESULT_OK) {
            // Each int extra falls back to 0 when absent, and each string extra to null.
            int area = data.getIntExtra("area", 0);
            int city = data.getIntExtra("city", 0);
            int province = data.getIntExtra("province", 0);
            String realName = data.getStringExtra("realName");
            String telephone = data.getStringExtra("telephone");
            String street = data.getStringExtra("street");
            // Uses the orderId stored when the modify-address button was tapped, before the picker
            // opened.
            userOrderAddressModify(orderId, province, city, area, realName, telephone, street);
        }
    }

    //////////////////////////////////基类功能mvp的相关实现///////////////////////////////////////

    @Override
    protected MineOrderPresenter initPresenter() {
        // Called by the base class; the presenter gets this fragment as its View so that replies
        // land in the callbacks below.
        return new MineOrderPresenter(getActivity(), this);
    }

    @Override
    protected MineOrderModel initModule() {
        return new MineOrderModel();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_mine_order;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * A failed load-more moves the page back, so the next pull asks for the same page again. Both
     * indicators are closed, because either kind of request may have failed.
     */
    @Override
    public void onFail(Throwable error) {
        if (swipeLoadMore) {
            page--;
            swipeLoadMore = false;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onQueryMineOrderListResult(QueryMineOrderListBean dataBean) {
        // Only the indicator that started this request is closed, chosen by swipeLoadMore.
        if (swipeLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        QueryMineOrderListBean.DataBean data = dataBean.getData();
        if (data != null) {
            // totalPage is refreshed from each reply, and loadMore checks it before every next
            // page.
            totalPage = data.getPages();
            List<QueryMineOrderListBean.DataBean.RecordsBean> records = data.getRecords();
            //根据订单的每个状态显示按钮的状态 说明表组件状态的在这里
            setShowBtnCount(records);
            if (records != null && !records.isEmpty()) {
                if (swipeLoadMore) {
                    // A load-more appends the new page after the rows already shown.
                    orderList.addAll(orderList.size(), records);
                } else {
                    // A refresh makes the field point at the server's list, and setNewData then
                    // hands that list to the adapter.
                    orderList = records;
                }
                orderListAdapter.setNewData(orderList);
            } else {
                // This branch also runs for a load-more, so an empty later page clears rows
                // already shown as well.
                orderList.clear();
                orderListAdapter.notifyDataSetChanged();
                orderListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据"));
            }
        } else {
            orderList.clear();
            orderListAdapter.notifyDataSetChanged();
            orderListAdapter.setEmptyView(getEmptyView("抱歉，暂无数据"));
        }
        // Cleared after every successful reply, so the next request is treated as a refresh unless
        // loadMore sets the flag again.
        swipeLoadMore = false;
    }

    /**
     * Works out how many action buttons each row shows and stores the count on the record;
     * showPopupWindow reads it to decide options and offsets. Statuses not listed keep their
     * existing count. Examples: "06" with faceAuthStatus "03" and buyOutSupport 1 gives 6 + 1 = 7,
     * and "04" with withholdType "2" and userIsSigned "1" starts at 2.
     */
    private void setShowBtnCount(List<QueryMineOrderListBean.DataBean.RecordsBean> records) {
        if (records == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            QueryMineOrderListBean.DataBean.RecordsBean item = records.get(i);
            if (item != null) {
                String status = item.getStatus();
                if ("01".equals(status)) { // 待下单
                    records.get(i).setShowCountBtn(3);
                } else if ("04".equals(status) || "02".equals(status) || "11".equals(status)) {
                    int count = 2;
                    if ("04".equals(item.getStatus())) {
                        if ("2".equals(item.getWithholdType())) {
                            if ("2".equals(item.getUserIsSigned())) {
                                count = 3;
                            }
                        } else {
                            count = 3;
                        }

                    }
                    // One is added unless faceAuthStatus is "03"; the "04" example above then
                    // becomes 3.
                    if (!"03".equals(item.getFaceAuthStatus()) && !"WAITING_PAYMENT".equals(item.getStatus())) {
                        count += 1;
                    }
                    records.get(i).setShowCountBtn(count);
                } else if ("05".equals(status)) { // 待收货
                    // For "05", faceAuthStatus "03" or a WAITING_PAYMENT status gives 4 buttons,
                    // and otherwise 5; the popup reads these two values.
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        records.get(i).setShowCountBtn(4);
                    } else {
                        records.get(i).setShowCountBtn(5);
                    }
                } else if ("06".equals(status)) { // 租用中
                    int count = 7;
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        count = 6;
                    }
                    // A buy-out flag of 1 adds one more button, so "06" ends up with a count of 6,
                    // 7 or 8.
                    if (item.getBuyOutSupport() == 1) {
                        count++;
                    }
                    records.get(i).setShowCountBtn(count);
                } else if ("07".equals(status)) {
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        records.get(i).setShowCountBtn(5);
                    } else {
                        records.get(i).setShowCountBtn(6);
                    }
                } else if ("08".equals(status)) {
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        records.get(i).setShowCountBtn(6);
                    } else {
                        records.get(i).setShowCountBtn(7);
                    }
                } else if ("09".equals(status)) {
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        records.get(i).setShowCountBtn(3);
                    } else {
                        records.get(i).setShowCountBtn(4);
                    }
                } else if ("10".equals(status)) {

                    // "10" rows always show a single button, whatever their face-auth state.
                    records.get(i).setShowCountBtn(1);
                } else if ("13".equals(status)) {
                    int count = 4;
                    if ("03".equals(item.getFaceAuthStatus()) || "WAITING_PAYMENT".equals(item.getStatus())) {
                        count = 3;
                    }
                    records.get(i).setShowCountBtn(count);
                }
            }
        }
    }

    @Override
    public void onUserFreezeAgainResult(SubmitOrderBean dataBean) {
        //拉取到订单信息，直接调用支付
        SubmitOrderBean.DataBean data = dataBean.getData();
        // A null data block leaves the tap with no visible effect.
        if (data != null) {
            String freezeAgainUrl = data.getFreezeAgainUrl();
            // The returned URL is passed to payV2 as the order string for PayTask.
            payV2(freezeAgainUrl);
        }
    }

    @Override
    public void onUserOrderAddressModifyResult(UserOrderAddressModifyBean dataBean) {

    }

    @Override
    public void onConfirmReceiptResult(ConfirmReceiptBean dataBean) {
        // The list refreshes so the confirmed row appears under its new status.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean dataBean) {
        GetFaceAuthCertifyUrlBean.DataBean data = dataBean.getData();
        if (data != null) {
            //拿到认证连接,这里启动SDK交互逻辑
            String faceUrl = data.getFaceUrl();
            // certifyId is kept after launch, so onResume can ask the server for the result once
            // the user comes back from verification.
            certifyId = data.getCertifyId();
            // Posting to the main looper starts the SDK on the UI thread, whichever thread
            // delivered this reply.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    invokingAlipayFace();
                }
            });
        }
    }

    /**
     * 支付宝面部认证服务
     */
    private IService mService;

    /**
     * Starts the verify SDK with the stored certifyId. On result status "9000" it requests the
     * face-auth init result and shows success; any other status shows failure.
     */
    private void invokingAlipayFace() {
        Map<String, Object> options = new HashMap<>();
        options.put("bizCode", "FACE_SDK");
        options.put("certifyId", certifyId);

        // mService must already exist from initView; the callback receives the SDK's result map as
        // strings.
        mService.startService(options, true, new ICallback() {
            @Override
            public void onResponse(Map<String, String> result) {
                if ("9000".equals(result.get("resultStatus"))) {
                    // 认证成功
                    queryFaceAuthInitAsync();
                    ToastUtils.SingleToastUtil(getActivity(), "认证成功");
                } else {
                    // 认证失败
                    ToastUtils.SingleToastUtil(getActivity(), "认证失败");
                }
                // The whole result map is logged as JSON, whatever the outcome.
                Logger.i("认证数据：" + JSON.toJSONString(result));
            }
        });

    }

    @Override
    public void onQueryFaceAuthInitAsyncResult(String str) {

    }

    @Override
    public void onQueryUserCertifyResult(QueryUserCertifyBean dataBean) {
        // A null data block leaves certifyId set, so the next onResume asks again.
        QueryUserCertifyBean.DataBean data = dataBean.getData();
        if (data != null) {
            String passed = data.getPassed();
            // Only a passed value of "T" counts as success; any other value, including null, shows
            // failure.
            if ("T".equals(passed)) {
                ToastUtils.SingleToastUtil(getActivity(), "认证成功");
                queryFaceAuthInitAsync();
            } else {
                ToastUtils.SingleToastUtil(getActivity(), "认证失败");
            }
            // Clearing certifyId after any answer stops onResume from querying the same check
            // again; queryFaceAuthInitAsync has already read it above.
            certifyId = null;
        }
    }

    @Override
    public void onSetUserOrderStatusResult(CancelUserOrderBean dataBean) {
        // The success toast shows whatever the bean contains, and the list then reloads.
        ToastUtils.SingleToastUtil(getActivity(), "取消订单成功");
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onUserModifySettlementApplyResult(UserModifySettlmentApplyBean dataBean) {
        String errorMessage = dataBean.getErrorMessage();
        // A non-empty error message is shown, and the list is not refreshed.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.SingleToastUtil(getActivity(), errorMessage);
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        ToastUtils.SingleToastUtil(getActivity(), "申请成功");
    }


    @Override
    public void onUserPaySettlementResult(UserPaySettlementBean dataBean) {
        //拉取到订单信息，直接调用支付
        UserPaySettlementBean.DataBean data = dataBean.getData();
        if (data != null) {
            // The settlement pay URL takes the same payV2 route as the re-freeze URL.
            String freezeAgainUrl = data.getPayUrl();
            payV2(freezeAgainUrl);
        }
    }


    /**
     * Set by onGetFaceAuthCertifyUrlResult and cleared by onQueryUserCertifyResult; an empty value
     * stops both status queries.
     */
    private String certifyId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages carry a payment result, and every other what is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // Any status other than "9000", including a cancelled payment, takes the
                        // failure toast.
                        startActivity(new Intent(getActivity(), PaySucessActivity.class));
                    } else {
                        ToastUtils.SingleToastUtil(getActivity(), "支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread, and its result
     * is sent to mHandler as an SDK_PAY_FLAG message.
     */
    private void payV2(String freezeAgainUrl) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask takes the current activity, and the true argument passed to payV2 below
                // asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(freezeAgainUrl, true);
                Log.i("msp", result.toString());

                // The result map rides in obj, and what = SDK_PAY_FLAG is the tag mHandler
                // switches on.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        // Each call starts its own thread, so two quick taps start two independent payment flows.
        payThread.start();
    }


    @Override
    protected void initStep() {

    }

}
