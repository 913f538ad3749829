// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: everything it learns from requests.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in learned from requests. Tests may read and change it between requests
 * (records are plain JSON objects with the keys the server answers with).
 */
public final class State {
    /** Users by phone: {uid, telephone, nickName, avatar, channel, thirdId}. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Last SMS code per phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Addresses per uid. */
    public final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** Collected product ids per uid, newest last. */
    public final Map<String, Set<String>> collections = new HashMap<>();
    /** Search words per uid, newest last. */
    public final Map<String, List<String>> searchHistory = new HashMap<>();
    /** Claimed coupons: {code, uid, templateId, status UNUSED/USED/EXPIRED, startTime, endTime}. */
    public final List<JsonObject> coupons = new ArrayList<>();
    /** Bound coupon packages, as "uid:packageId". */
    public final Set<String> boundPackages = new LinkedHashSet<>();
    /** Order drafts made by order/confirm, by orderId. */
    public final Map<String, JsonObject> drafts = new LinkedHashMap<>();
    /** Submitted orders by orderId (see OrderApi for the keys). */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Payment strings handed out, by tradeNo: {tradeNo, kind, orderId, amount, paid, ...}. */
    public final Map<String, JsonObject> payments = new LinkedHashMap<>();
    /** Real-name records per uid. */
    public final Map<String, JsonObject> realNames = new HashMap<>();
    /** Face verifications by certifyId: {certifyId, orderId, passed}. */
    public final Map<String, JsonObject> certifications = new HashMap<>();
    /** Value-added service orders by goodsOrderId. */
    public final Map<String, JsonObject> serviceOrders = new LinkedHashMap<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    /** Uploaded files by name, served back under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileTypes = new HashMap<>();

    private long sequence = 1000;

    /** A new id with the given prefix. */
    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    JsonObject userByUid(String uid) {
        for (JsonObject u : users.values()) {
            if (uid != null && uid.equals(u.get("uid").getAsString())) {
                return u;
            }
        }
        return null;
    }

    /** The user of a request's uid, failing when there is none. */
    JsonObject requireUser(String uid) {
        JsonObject u = userByUid(uid);
        if (u == null) {
            throw new RentalServer.Fail("USER_NOT_LOGIN", "请先登录");
        }
        return u;
    }

    /** The coupons of a user, marking unused ones past their end time EXPIRED. */
    List<JsonObject> couponsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        String now = OrderApi.now();
        for (JsonObject c : coupons) {
            if (uid != null && uid.equals(c.get("uid").getAsString())) {
                if ("UNUSED".equals(c.get("status").getAsString()) && c.get("endTime").getAsString().compareTo(now) < 0) {
                    c.addProperty("status", "EXPIRED");
                }
                out.add(c);
            }
        }
        return out;
    }

    JsonObject requireOrder(String orderId) {
        JsonObject o = orderId == null ? null : orders.get(orderId);
        if (o == null) {
            throw new RentalServer.Fail("ORDER_NOT_FOUND", "订单不存在");
        }
        return o;
    }
}
