package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.api.ApiService;
import com.solvofen.zerorentsharing.net.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders held by the stand-in, placed through its endpoints as the purchase screens do, and small screen helpers. */
abstract class OrderTestBase extends ServerTest {

    static RequestBody json(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** A submitted, unpaid (01) order of the user: address and real name first, then confirm and submit. */
    static String placeOrder(String uid, String productId, int skuId, int days) {
        ApiService api = HttpManager.getInstance();
        if (!server.state().addresses.containsKey(uid)) {
            api.addUserAddress(json("uid", uid, "realname", "张三", "telephone", "13900000009", "provinceStr", "浙江省",
                    "cityStr", "杭州市", "areaStr", "西湖区", "street", "文一路1号")).blockingFirst();
            api.userCertificationAuth(json("uid", uid, "userName", "张三", "idCard", "110101199001011234")).blockingFirst();
        }
        String orderId = api.confirmOrder(json("uid", uid, "productId", productId, "skuId", skuId, "duration", days))
                .blockingFirst().getData().getOrderId();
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
        order(id).addProperty("status", status);
        return id;
    }

    static JsonObject order(String orderId) {
        return server.state().orders.get(orderId);
    }

    static String status(String orderId) {
        return order(orderId).get("status").getAsString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen the given one has just started, with the Intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the positive button of the MyDialog on top. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDialogPositive).performClick();
        idle();
    }
}
