/*
 * Builds orders through the ApiService calls the purchase screens use and reads them back as JSON
 * from server.state(), adding helpers that open and lay out the order screens under Robolectric.
 * placeOrder is the base path; the order(uid, …) overloads then write the wanted status straight
 * into the stored order. The list helpers force a layout so a RecyclerView's rows exist as child
 * views before they are read.
 */
package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.activity.GoPaymentActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.api.ApiService;
import com.solvofen.zerorentsharing.fragment.MineOrderFragment;
import com.solvofen.zerorentsharing.net.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Orders held by the stand-in, placed through its endpoints as the purchase screens do, and small screen helpers. */
abstract class OrderTestBase extends ServerTest {

    /** A submitted, unpaid (01) order of the user: address and real name first, then confirm and submit. */
    static String placeOrder(String uid, String productId, int skuId, int days, int... services) {
        ApiService api = HttpManager.getInstance();
        // The address and real-name steps run only for a user with no address yet, so a second
        // order skips them.
        if (!server.state().addresses.containsKey(uid)) {
            api.addUserAddress(json("uid", uid, "realname", "张三", "telephone", "13900000009", "provinceStr", "浙江省",
                    "cityStr", "杭州市", "areaStr", "西湖区", "street", "文一路1号")).blockingFirst();
            api.userCertificationAuth(json("uid", uid, "userName", "张三", "idCard", "110101199001011234")).blockingFirst();
        }
        // The service ids go in as repairOrderCofigsIds; with none given an empty array is sent.
        String orderId = api.confirmOrder(json("uid", uid, "productId", productId, "skuId", skuId, "duration", days,
                "repairOrderCofigsIds", services))
                .blockingFirst().getData().getOrderId();
        // The order ships to the user's first address.
        int addressId = server.state().addresses.get(uid).get(0).get("id").getAsInt();
        api.submitOrder(json("uid", uid, "orderId", orderId, "addressId", addressId)).blockingFirst();
        return orderId;
    }

    /** A 30-day iPhone order of the user, moved to the given status as the shop would leave it. */
    static String order(String uid, String status) {
        return order(uid, "P1001", 5001, 30, status);
    }

    static String order(String uid, String productId, int skuId, int days, String status) {
        String id = placeOrder(uid, productId, skuId, days);
        // Only the stored status changes; stages and payments stay as submission left them.
        order(id).addProperty("status", status);
        return id;
    }

    static JsonObject order(String orderId) {
        return server.state().orders.get(orderId);
    }

    static String status(String orderId) {
        return order(orderId).get("status").getAsString();
    }

    /** The order list at the tab TabMineFragment asks for (index 0 = 全部). */
    static ActivityController<MineOrderListActivity> openList(int index) {
        // viewSource 0 is always set; index is added only when above 0, so index 0 leaves it
        // absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderListActivity.class)
                .putExtra("viewSource", 0);
        if (index > 0) {
            intent.putExtra("index", index);
        }
        return Robolectric.buildActivity(MineOrderListActivity.class, intent).setup();
    }

    /** The list of the tab on screen, once its first answer is shown. */
    static RecyclerView shownList(MineOrderListActivity list) {
        RecyclerView[] found = new RecyclerView[1];
        // Waits until a resumed MineOrderFragment's list shows either order rows or the empty
        // view, so a tab with no orders also ends the wait.
        waitUntil(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineOrderFragment && f.isResumed()) {
                    found[0] = f.getView().findViewById(R.id.recycleView);
                }
            }
            // && binds tighter than ||, so each side needs the list to have been found.
            return found[0] != null && !rows(found[0]).isEmpty() || found[0] != null && emptyShown(found[0]);
        });
        return found[0];
    }

    /**
     * A RecyclerView creates child views only when laid out; the fixed 1080 by 20000 size lets
     * many rows exist at once.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** What a list shows, top first. */
    static List<View> children(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** The order rows shown, top first. */
    static List<View> rows(RecyclerView rv) {
        List<View> out = new ArrayList<>();
        for (View child : children(rv)) {
            // Only children holding tvStatus count as order rows; other children are skipped.
            if (child.findViewById(R.id.tvStatus) != null) {
                out.add(child);
            }
        }
        return out;
    }

    static boolean emptyShown(RecyclerView rv) {
        layout(rv);
        // The empty state is a single child holding tvEmpty.
        return rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.tvEmpty) != null;
    }

    static GoPaymentActivity openDetail(String orderId) {
        GoPaymentActivity detail = Robolectric.buildActivity(GoPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoPaymentActivity.class)
                        .putExtra("orderId", orderId)).setup().get();
        // The detail counts as loaded once the top status text is filled.
        waitUntil(() -> !text(detail, R.id.tvTopStatus).isEmpty());
        return detail;
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static JsonObject lastPayment() {
        JsonObject last = null;
        // Keeps the last value in the map's iteration order; null when no payment exists.
        for (JsonObject p : server.state().payments.values()) {
            last = p;
        }
        return last;
    }

    /** Taps the positive button of the MyDialog on top. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        idle();
    }
}
