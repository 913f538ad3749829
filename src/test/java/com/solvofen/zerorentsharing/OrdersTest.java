package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.activity.AddressManagerActivity;
import com.solvofen.zerorentsharing.activity.GoPaymentActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.fragment.MineOrderFragment;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the order list with its tabs, the order detail, and the actions on an order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrderTestBase {

    /** The order list at the tab TabMineFragment asks for (index 0 = 全部). */
    private static ActivityController<MineOrderListActivity> openList(int index) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineOrderListActivity.class)
                .putExtra("viewSource", 0);
        if (index > 0) {
            intent.putExtra("index", index);
        }
        return Robolectric.buildActivity(MineOrderListActivity.class, intent).setup();
    }

    /** The list of the tab on screen, once its first answer is shown. */
    private static RecyclerView shownList(MineOrderListActivity list) {
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineOrderFragment && f.isResumed()) {
                    found[0] = f.getView().findViewById(R.id.recycleView);
                }
            }
            return found[0] != null && !rows(found[0]).isEmpty() || found[0] != null && emptyShown(found[0]);
        });
        return found[0];
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The order rows shown, top first. */
    private static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tvStatus) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    private static boolean emptyShown(RecyclerView rv) {
        layout(rv);
        return rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tvEmpty) != null;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    private static GoPaymentActivity openDetail(String orderId) {
        GoPaymentActivity detail = Robolectric.buildActivity(GoPaymentActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoPaymentActivity.class)
                        .putExtra("orderId", orderId)).setup().get();
        waitUntil(() -> !text(detail, R.id.tvTopStatus).isEmpty());
        return detail;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static JsonObject lastPayment() {
        JsonObject last = null;
        for (JsonObject p : server.state().payments.values()) {
            last = p;
        }
        return last;
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        String uid = login("13800001001");
        String[] statuses = {"01", "04", "05", "06", "07", "08", "11"};
        List<String> ids = new ArrayList<>();
        for (String s : statuses) {
            ids.add(order(uid, s));
        }
        // tab index -> orders listed (newest first) and the status label of the first row
        Object[][] tabs = {
            {0, 7, "待发货"},
            {1, 1, "待下单"}, {2, 1, "待发货"}, {3, 1, "待收货"}, {4, 1, "租用中"}, {5, 2, "结算中"}, {6, 1, "待发货"},
        };
        String[] firstIds = {ids.get(6), ids.get(0), ids.get(1), ids.get(2), ids.get(3), ids.get(5), ids.get(6)};
        for (Object[] tab : tabs) {
            int index = (int) tab[0];
            MineOrderListActivity list = openList(index).get();
            assertEquals(index, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
            List<View> rows = rows(shownList(list));
            assertEquals("tab " + index, (int) tab[1], rows.size());
            assertEquals("tab " + index, tab[2], rowText(rows.get(0), R.id.tvStatus));
            // the row tap opens that order's detail
            rows.get(0).performClick();
            assertEquals(firstIds[index], shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));
        }
    }

    @Test
    public void detailShowsTheOrder() {
        String uid = login("13800001002");
        String id = placeOrder(uid, "P1001", 5001, 30);
        JsonObject o = order(id);
        GoPaymentActivity detail = openDetail(id);
        assertEquals("待支付", text(detail, R.id.tvTopStatus));
        assertEquals(o.get("productName").getAsString(), text(detail, R.id.tvTitle));
        assertEquals("已选择:" + o.get("skuTitle").getAsString(), text(detail, R.id.tvSelectParams));
        assertEquals("文一路1号", text(detail, R.id.tvAddress));
        assertEquals("张三   13900000009", text(detail, R.id.tvUserInfo));
        assertEquals("￥" + o.get("totalRent").getAsDouble(), text(detail, R.id.tvTotalPrice));
        assertEquals(id, text(detail, R.id.tvOrderNo));
        assertTrue(text(detail, R.id.tvNumberPeriods).startsWith("租期：" + o.get("rentStart").getAsString().substring(0, 10)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(detail, R.id.tvCountDownTime));
        assertTrue(text(detail, R.id.tvCountDownTime), text(detail, R.id.tvCountDownTime).matches("订单2[0-3]:\\d+:\\d+后将自动取消，请尽快支付"));
        assertTrue(shown(detail, R.id.tvPay) && shown(detail, R.id.tvModifyAddress) && shown(detail, R.id.tvContactCustomer));
        assertFalse(shown(detail, R.id.tvFaceAuth) || shown(detail, R.id.tvReturn) || shown(detail, R.id.tvXuZu));
    }

    @Test
    public void cancelFromTheDetailCancelsOnTheBackEnd() {
        String uid = login("13800001003");
        String id = order(uid, "13");
        GoPaymentActivity detail = openDetail(id);
        assertEquals("授权完成", text(detail, R.id.tvTopStatus));
        click(detail, R.id.tvCancelDispatch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.radioButton2)).setChecked(true);
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("14", status(id));
        assertEquals("商品价格较贵", order(id).get("cancelReason").getAsString());
    }

    @Test
    public void confirmReceiptFromTheListMovesTheOrderToRenting() {
        String uid = login("13800001004");
        String id = placeOrder(uid, "P1001", 5001, 30);
        server.completePayment(lastPayment().get("tradeNo").getAsString());
        server.shipOrder(id, "1", "SF1001");
        MineOrderListActivity list = openList(3).get();
        RecyclerView rv = shownList(list);
        View row = rows(rv).get(0);
        assertTrue(row.findViewById(R.id.tvLogiscis).getVisibility() == View.VISIBLE);
        tap(row, R.id.tvConfirmReceipt);
        confirmDialog();
        waitUntil(() -> emptyShown(rv));
        assertEquals("06", status(id));
    }

    @Test
    public void addressChangeFromTheDetailIsStored() {
        String uid = login("13800001005");
        String id = placeOrder(uid, "P1001", 5001, 30);
        HttpManager.getInstance().addUserAddress(json("uid", uid, "realname", "李四", "telephone", "13700000002",
                "provinceStr", "上海市", "cityStr", "上海市", "street", "漕溪路8号", "province", 310000, "city", 310100,
                "area", 310104)).blockingFirst();
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvModifyAddress);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddressManagerActivity picker = Robolectric.buildActivity(AddressManagerActivity.class, asked.intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.recycleView);
        waitUntil(() -> rows2(rv) == 2);
        rv.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("漕溪路8号", text(detail, R.id.tvAddress));
        waitUntil(() -> "地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject address = order(id).getAsJsonObject("address");
        assertEquals("漕溪路8号", address.get("street").getAsString());
        assertEquals("李四", address.get("realname").getAsString());
        assertEquals(310100, address.get("city").getAsInt());
    }

    private static int rows2(RecyclerView rv) {
        layout(rv);
        return rv.getChildCount();
    }

    @Test
    public void payingAnUnpaidOrderEndsUnpaid() {
        String uid = login("13800001006");
        String id = placeOrder(uid, "P1001", 5001, 30);
        int payments = server.state().payments.size();
        // from the list: the row's 立即下单
        MineOrderListActivity list = openList(1).get();
        tap(rows(shownList(list)).get(0), R.id.tvImmediateOrder);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(payments + 1, server.state().payments.size());
        assertEquals("FREEZE", lastPayment().get("kind").getAsString());
        assertFalse(lastPayment().get("paid").getAsBoolean());
        // from the detail: 去支付 leads back to the order list
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvPay);
        waitUntil(detail::isFinishing);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MineOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("viewSource", 0));
        assertEquals(payments + 2, server.state().payments.size());
        assertEquals("01", status(id));
    }

    @Test
    public void settlementApplyAndPayFromTheListReachTheBackEnd() {
        String uid = login("13800001007");
        String id = order(uid, "07");
        server.settleOrder(id, 88.5);
        MineOrderListActivity list = openList(5).get();
        View row = rows(shownList(list)).get(0);
        assertEquals("结算中", rowText(row, R.id.tvStatus));
        tap(row, R.id.tvApplyModify);
        confirmDialog();
        waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order(id).has("settlementApplyTime"));
        row = rows(shownList(list)).get(0);
        tap(row, R.id.tvConfirmPay);
        waitUntil(() -> lastPayment() != null && "SETTLEMENT".equals(lastPayment().get("kind").getAsString()));
        assertEquals(88.5, lastPayment().get("amount").getAsDouble(), 0.001);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("08", status(id));
    }

    @Test
    public void aFailedLoadDoesNotStopTheListFromReloading() {
        String uid = login("13800001008");
        order(uid, "04");
        ConstantUtils.UID = "nobody";
        ActivityController<MineOrderListActivity> controller = openList(2);
        settle();
        ConstantUtils.UID = uid;
        // back on the screen (e.g. from another app): the tab reloads
        controller.pause().resume();
        RecyclerView list = shownList(controller.get());
        assertEquals(1, rows(list).size());
    }

    @Test
    public void closingTheDetailOfAnUnpaidOrderStopsItsCountdown() {
        String uid = login("13800001009");
        String id = placeOrder(uid, "P1001", 5001, 30);
        ActivityController<GoPaymentActivity> controller = Robolectric.buildActivity(GoPaymentActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoPaymentActivity.class).putExtra("orderId", id)).setup();
        waitUntil(() -> text(controller.get(), R.id.tvCountDownTime).startsWith("订单"));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void anUnpaidRowNeverOffersFaceAuth() {
        String uid = login("13800001010");
        order(uid, "04");
        ActivityController<MineOrderListActivity> controller = openList(0);
        View paid = rows(shownList(controller.get())).get(0);
        assertTrue(paid.findViewById(R.id.tvFaceAuth).getVisibility() == View.VISIBLE);
        String unpaid = placeOrder(uid, "P1001", 5001, 30);
        controller.pause().resume();
        RecyclerView rv = shownList(controller.get());
        waitUntil(() -> rows(rv).size() == 2);
        View first = rows(rv).get(0);
        assertEquals("待下单", rowText(first, R.id.tvStatus));
        assertEquals(View.GONE, first.findViewById(R.id.tvFaceAuth).getVisibility());
    }
}
