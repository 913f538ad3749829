package com.solvofen.zerorentsharing;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list with its tabs, the order detail, and the actions on an order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends OrderTestBase {

    /**
     * Clicks the child view with the given id inside a list row, then runs the main looper so that
     * whatever the click posted, such as a dialog or a started screen, has happened before the
     * test checks it.
     */
    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        String uid = login("13800001001");
        // One order per status, created in this order, so ids.get(i) belongs to statuses[i]; the
        // last one created is the newest and leads any tab it appears in.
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
        // Expected first row per tab, indexed by the tab index, which only works because the tabs
        // above run from 0 to 6 in order. Tab 0 holds all seven orders and starts with ids.get(6),
        // the status 11 order; tab 5 holds the 07 and 08 orders and starts with ids.get(5), the
        // newer 08 one.
        String[] firstIds = {ids.get(6), ids.get(0), ids.get(1), ids.get(2), ids.get(3), ids.get(5), ids.get(6)};
        for (Object[] tab : tabs) {
            int index = (int) tab[0];
            // A fresh list screen per tab, opened on that tab; the next line checks that the pager
            // really landed there.
            MineOrderListActivity list = openList(index).get();
            assertEquals(index, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
            List<View> rows = rows(shownList(list));
            assertEquals("tab " + index, (int) tab[1], rows.size());
            assertEquals("tab " + index, tab[2], text(rows.get(0), R.id.tvStatus));
            // the row tap opens that order's detail
            rows.get(0).performClick();
            // Read from this iteration's own screen, so a start queued by an earlier tab's tap
            // cannot be picked up here.
            assertEquals(firstIds[index], shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));
        }
    }

    @Test
    public void detailShowsTheOrder() {
        String uid = login("13800001002");
        String id = placeOrder(uid, "P1001", 5001, 30, 1);
        JsonObject o = order(id);
        // The first stage's rent is read from the stored order, so the rent check below follows
        // whatever the back end computed rather than a fixed amount.
        double rent = o.getAsJsonArray("stages").get(0).getAsJsonObject().get("currentPeriodsRent").getAsDouble();
        GoPaymentActivity detail = openDetail(id);
        assertEquals("待支付", text(detail, R.id.tvTopStatus));
        assertEquals("碎屏保障  ￥39.0", text(detail, R.id.tvService));
        // Built by concatenating a double, so a rent of 12.5 has to show as ￥12.5*1期.
        assertEquals("￥" + rent + "*1期", text(detail, R.id.tvResiduePeriods));
        assertEquals(o.get("productName").getAsString(), text(detail, R.id.tvTitle));
        assertEquals("已选择:" + o.get("skuTitle").getAsString(), text(detail, R.id.tvSelectParams));
        assertEquals("文一路1号", text(detail, R.id.tvAddress));
        assertEquals("张三   13900000009", text(detail, R.id.tvUserInfo));
        assertEquals("￥" + o.get("totalRent").getAsDouble(), text(detail, R.id.tvTotalPrice));
        assertEquals(id, text(detail, R.id.tvOrderNo));
        // Only the first ten characters of rentStart are compared, as a prefix of the rental
        // period text.
        assertTrue(text(detail, R.id.tvNumberPeriods).startsWith("租期：" + o.get("rentStart").getAsString().substring(0, 10)));
        // Advances the clock one second so the countdown has ticked at least once and filled its
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(detail, R.id.tvCountDownTime));
        // The pattern accepts 20 to 23 whole hours left, so the check holds anywhere in that band;
        // the actual text is the failure message.
        assertTrue(text(detail, R.id.tvCountDownTime), text(detail, R.id.tvCountDownTime).matches("订单2[0-3]:\\d+:\\d+后将自动取消，请尽快支付"));
        // For an unpaid order, pay, change address and contact are offered, while the face check,
        // return and tvXuZu actions stay hidden.
        assertTrue(shown(detail, R.id.tvPay) && shown(detail, R.id.tvModifyAddress) && shown(detail, R.id.tvContactCustomer));
        assertFalse(shown(detail, R.id.tvFaceAuth) || shown(detail, R.id.tvReturn) || shown(detail, R.id.tvXuZu));
    }

    @Test
    public void cancelFromTheDetailCancelsOnTheBackEnd() {
        String uid = login("13800001003");
        // Created straight in status 13, whose heading is checked next; the test then cancels from
        // that state.
        String id = order(uid, "13");
        GoPaymentActivity detail = openDetail(id);
        assertEquals("授权完成", text(detail, R.id.tvTopStatus));
        // A reason picked in a dialog that was then closed does not count when it opens again.
        click(detail, R.id.tvCancelDispatch);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButton1)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        click(detail, R.id.tvCancelDispatch);
        // The reopened dialog is kept in a variable because both confirms below must act on this
        // same instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming with no reason only shows this toast and leaves the dialog usable, which is
        // why the same dialog is checked again below.
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.radioButton2)).setChecked(true);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Waiting until the screen finishes lets the cancel request answer before the back end is
        // read.
        waitUntil(detail::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("14", status(id));
        // The stored reason is the label of radioButton2, not its index.
        assertEquals("商品价格较贵", order(id).get("cancelReason").getAsString());
    }

    @Test
    public void confirmReceiptFromTheListMovesTheOrderToRenting() {
        String uid = login("13800001004");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // Completing the last recorded payment and then shipping with a courier code puts the
        // order in the state that tab 3 lists.
        server.completePayment(lastPayment().get("tradeNo").getAsString());
        server.shipOrder(id, "1", "SF1001");
        MineOrderListActivity list = openList(3).get();
        RecyclerView rv = shownList(list);
        View row = rows(rv).get(0);
        // A shipped row offers its logistics entry.
        assertTrue(row.findViewById(R.id.tvLogiscis).getVisibility() == View.VISIBLE);
        tap(row, R.id.tvConfirmReceipt);
        confirmDialog();
        // At status 06 the order leaves tab 3, so the emptied list shows that the request and the
        // reload have both finished.
        waitUntil(() -> emptyShown(rv));
        assertEquals("06", status(id));
    }

    @Test
    public void addressChangeFromTheDetailIsStored() {
        String uid = login("13800001005");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // A second address for this user, added straight through HttpManager and blocked on, so
        // that it exists before the picker loads. Its street, name and city ids are what the order
        // must carry afterwards.
        HttpManager.getInstance().addUserAddress(json("uid", uid, "realname", "李四", "telephone", "13700000002",
                "provinceStr", "上海市", "cityStr", "上海市", "street", "漕溪路8号", "province", 310000, "city", 310100,
                "area", 310104)).blockingFirst();
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvModifyAddress);
        // The detail asks for an address with a start for result; Robolectric records the request
        // instead of launching it, so the picker is built by hand from that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddressManagerActivity picker = Robolectric.buildActivity(AddressManagerActivity.class, asked.intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.recycleView);
        // The user's earlier address and the new one make two rows; the checks below show that row
        // index 1 is the new one.
        waitUntil(() -> rows2(rv) == 2);
        rv.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between separately built screens, so the picker's
        // result code and intent are handed to the detail directly.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("漕溪路8号", text(detail, R.id.tvAddress));
        // The street shows at once, but the save answers later; this toast marks that the update
        // request finished.
        waitUntil(() -> "地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject address = order(id).getAsJsonObject("address");
        assertEquals("漕溪路8号", address.get("street").getAsString());
        assertEquals("李四", address.get("realname").getAsString());
        assertEquals(310100, address.get("city").getAsInt());
    }

    /**
     * RecyclerView only has children for rows it has laid out, so the list is laid out on each
     * poll before the children are counted.
     */
    private static int rows2(RecyclerView rv) {
        layout(rv);
        return rv.getChildCount();
    }

    @Test
    public void payingAnUnpaidOrderEndsUnpaid() {
        String uid = login("13800001006");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // Baseline count, because every test in the class shares one server and earlier tests may
        // already have recorded payments.
        int payments = server.state().payments.size();
        // from the list: the row's 立即下单
        MineOrderListActivity list = openList(1).get();
        tap(rows(shownList(list)).get(0), R.id.tvImmediateOrder);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one new payment record from the row's tap, of kind FREEZE and left unpaid.
        assertEquals(payments + 1, server.state().payments.size());
        assertEquals("FREEZE", lastPayment().get("kind").getAsString());
        assertFalse(lastPayment().get("paid").getAsBoolean());
        // from the detail: 去支付 leads back to the order list
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvPay);
        // The pay flow from the detail finishes that screen and opens the order list.
        waitUntil(detail::isFinishing);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MineOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 passed here makes a missing viewSource extra fail the check.
        assertEquals(1, next.getIntExtra("viewSource", 0));
        assertEquals(payments + 2, server.state().payments.size());
        // Two payment attempts later, the order still has status 01.
        assertEquals("01", status(id));
    }

    @Test
    public void settlementApplyAndPayFromTheListReachTheBackEnd() {
        String uid = login("13800001007");
        String id = order(uid, "07");
        // The back end puts a settlement amount of 88.5 on the order, and tab 5 lists it under the
        // settlement label.
        server.settleOrder(id, 88.5);
        MineOrderListActivity list = openList(5).get();
        View row = rows(shownList(list)).get(0);
        assertEquals("结算中", text(row, R.id.tvStatus));
        tap(row, R.id.tvApplyModify);
        confirmDialog();
        waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The apply is recorded as a timestamp field on the order, so its presence is the check.
        assertTrue(order(id).has("settlementApplyTime"));
        // Looked up again so that the tap reaches the row bound after the apply.
        row = rows(shownList(list)).get(0);
        tap(row, R.id.tvConfirmPay);
        // lastPayment is checked for null before kind is read, and the wait ends only on a payment
        // of kind SETTLEMENT.
        waitUntil(() -> lastPayment() != null && "SETTLEMENT".equals(lastPayment().get("kind").getAsString()));
        // The charge is the amount set above, compared with a 0.001 tolerance for doubles.
        assertEquals(88.5, lastPayment().get("amount").getAsDouble(), 0.001);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the status at 08.
        assertEquals("08", status(id));
    }

    @Test
    public void aFailedLoadDoesNotStopTheListFromReloading() {
        String uid = login("13800001008");
        order(uid, "04");
        // Requests read the global UID, so an unknown id makes the first load of tab 2 miss the
        // user's order.
        ConstantUtils.UID = "nobody";
        ActivityController<MineOrderListActivity> controller = openList(2);
        // settle runs the looper 30 times for 10 ms with real sleeps in between, letting that load
        // finish before the id is restored.
        settle();
        ConstantUtils.UID = uid;
        // back on the screen (e.g. from another app): the tab reloads
        controller.pause().resume();
        RecyclerView list = shownList(controller.get());
        // One row shows that the resume reloaded with the restored id after the earlier load
        // missed.
        assertEquals(1, rows(list).size());
    }

    @Test
    public void closingTheDetailOfAnUnpaidOrderStopsItsCountdown() {
        String uid = login("13800001009");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // Built through a controller, so the screen can be paused, stopped and destroyed below.
        ActivityController<GoPaymentActivity> controller = Robolectric.buildActivity(GoPaymentActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoPaymentActivity.class).putExtra("orderId", id)).setup();
        // Waits for the first countdown text, so the timer is known to be running before the
        // screen closes.
        waitUntil(() -> text(controller.get(), R.id.tvCountDownTime).startsWith("订单"));
        // The test has no assertion: it passes when three more seconds of looper time run after
        // destroy without any exception from a tick.
        controller.pause().stop().destroy();
        // A tick after closing would write to the unbound countdown view and crash the app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void anUnpaidRowNeverOffersFaceAuth() {
        String uid = login("13800001010");
        order(uid, "04");
        ActivityController<MineOrderListActivity> controller = openList(0);
        View paid = rows(shownList(controller.get())).get(0);
        // A status 04 order offers face verification in its row.
        assertTrue(paid.findViewById(R.id.tvFaceAuth).getVisibility() == View.VISIBLE);
        String unpaid = placeOrder(uid, "P1001", 5001, 30);
        // Pause and resume make the list reload, and waitUntil covers the asynchronous answer
        // until the new order appears.
        controller.pause().resume();
        RecyclerView rv = shownList(controller.get());
        waitUntil(() -> rows(rv).size() == 2);
        View first = rows(rv).get(0);
        // The new unpaid order is the newest, so it leads the tab.
        assertEquals("待下单", text(first, R.id.tvStatus));
        assertEquals(View.GONE, first.findViewById(R.id.tvFaceAuth).getVisibility());
    }

    @Test
    public void purchaseTabsFromTheTitleMenuShowNoOrders() {
        login("13800001011");
        MineOrderListActivity list = openList(0).get();
        // tvBaseRight opens a popup menu; the application shadow keeps the latest popup so that
        // the test can reach it.
        click(list, R.id.tvBaseRight);
        android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ((RadioButton) menu.getContentView().findViewById(R.id.radioButton2)).setChecked(true);
        // Checking the option is enough: the menu reacts to the change, closes and switches the
        // title and the pager.
        idle();
        assertFalse(menu.isShowing());
        assertEquals("购买订单", text(list, R.id.tvBaseRight));
        assertFalse(shown(list, R.id.viewpager));
        androidx.viewpager.widget.ViewPager buy = list.findViewById(R.id.viewpager2);
        assertTrue(buy.getVisibility() == View.VISIBLE);
        // The list inside the first purchase tab's fragment, taken from the pager's adapter.
        RecyclerView rv = ((Fragment) ((androidx.fragment.app.FragmentPagerAdapter) buy.getAdapter()).getItem(0))
                .getView().findViewById(R.id.recycleView);
        assertTrue(emptyShown(rv));
        // With no orders, the only child is the empty row and its message.
        assertEquals("当前暂无订单\n快去找心仪的商品下单吧", ((TextView) rv.getChildAt(0).findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void faceVerificationFromTheDetailIsRecorded() {
        String uid = login("13800001012");
        String id = order(uid, "04");
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvFaceAuth);
        // No result on screen is read here; the test polls the stored order until its
        // faceAuthStatus becomes 03.
        waitUntil(() -> "03".equals(order(id).get("faceAuthStatus").getAsString()));
    }

    @Test
    public void contactCustomerServiceFromTheListDialsTheShop() {
        String uid = login("13800001013");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // The number comes from the stored order, so the dialog and the dial intent are checked
        // against back-end data.
        String tel = order(id).get("serviceTel").getAsString();
        MineOrderListActivity list = openList(1).get();
        tap(rows(shownList(list)).get(0), R.id.tvContactCustomer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mobile = dialog.findViewById(R.id.tvMobile);
        assertEquals("呼叫   " + tel, mobile.getText().toString());
        mobile.performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }

    @Test
    public void reorderFromTheListOpensTheProduct() {
        String uid = login("13800001014");
        // A status 10 order is listed with the closed label, and its product P1001 is what the
        // product screen must receive.
        order(uid, "10");
        MineOrderListActivity list = openList(0).get();
        View row = rows(shownList(list)).get(0);
        assertEquals("已关闭", text(row, R.id.tvStatus));
        tap(row, R.id.tvReorder);
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals(com.solvofen.zerorentsharing.activity.ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P1001", product.getStringExtra("productId"));
        // Reordering also finishes the list screen.
        assertTrue(list.isFinishing());
    }
}
