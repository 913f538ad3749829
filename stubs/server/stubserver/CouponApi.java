// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: coupon centre, claimed coupons and coupon packages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stubserver.RentalServer.Fail;
import static stubserver.RentalServer.Req;
import static stubserver.RentalServer.arr;
import static stubserver.RentalServer.num;
import static stubserver.RentalServer.obj;
import static stubserver.RentalServer.page;
import static stubserver.RentalServer.str;

/** Coupon templates and packages from the catalogue; the coupons users claimed. */
final class CouponApi {
    private final RentalServer server;
    private final State state;
    private final Catalogue cat;

    CouponApi(RentalServer server) {
        this.server = server;
        this.state = server.state;
        this.cat = server.catalogue;
    }

    void register() {
        server.route("/hzsx/aliPay/couponCenter/home", r -> home());
        server.route("/hzsx/aliPay/couponCenter/getProductCoupon", this::productCoupons);
        server.route("/hzsx/aliPay/couponCenter/getUserAlreadyGetCoupon", this::userProductCoupons);
        server.route("/hzsx/aliPay/couponCenter/bindCoupon", this::claim);
        server.route("/hzsx/aliPay/couponCenter/index", this::center);
        server.route("/hzsx/aliPay/couponCenter/bindCouponPackage", this::bindPackage);
        server.route("/hzsx/aliPay/couponCenter/myCoupons", this::mine);
        server.route("/hzsx/aliPay/couponCenter/getCouponProduct", this::couponProducts);
    }

    private List<JsonObject> templates() {
        return cat.objects(cat.list("couponTemplates"));
    }

    private boolean claimed(String uid, String templateId) {
        for (JsonObject c : state.couponsOf(uid)) {
            if (templateId.equals(str(c, "templateId"))) {
                return true;
            }
        }
        return false;
    }

    /** Template fields as the coupon beans name them. */
    static JsonObject describe(JsonObject t) {
        return obj("templateId", (int) num(t, "id"), "title", str(t, "title"), "scene", str(t, "scene"),
                "discountAmount", num(t, "discountAmount"), "minAmount", num(t, "minAmount"),
                "minLease", (int) num(t, "minLease"), "delayDays", (int) num(t, "delayDays"),
                "delayDayNum", (int) num(t, "delayDayNum"), "rangeStr", str(t, "rangeStr"));
    }

    private JsonElement home() {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : templates()) {
            if (t.has("home") && t.get("home").getAsBoolean()) {
                out.add(obj("id", (int) num(t, "id"), "name", str(t, "title"), "discountAmount", num(t, "discountAmount")));
            }
        }
        return obj("couponList", arr(out));
    }

    private JsonElement productCoupons(Req r) {
        String productId = str(cat.product(r.need("productId")), "productId");
        String uid = r.s("uid");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : templates()) {
            if (!"BUY_OUT".equals(str(t, "scene")) && cat.appliesTo(t, productId)) {
                boolean got = claimed(uid, str(t, "id"));
                JsonObject d = describe(t);
                d.addProperty("bind", got);
                d.addProperty("isBind", got);
                d.addProperty("isCanGet", !got);
                d.addProperty("canGetMaxNum", 1);
                d.addProperty("userAlreadyGetNum", got ? 1 : 0);
                out.add(d);
            }
        }
        return arr(out);
    }

    private JsonElement userProductCoupons(Req r) {
        String productId = str(cat.product(r.need("productId")), "productId");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : state.couponsOf(r.s("uid"))) {
            JsonObject t = cat.findById("couponTemplates", "id", str(c, "templateId"));
            if ("UNUSED".equals(str(c, "status")) && t != null && cat.appliesTo(t, productId)
                    && !"BUY_OUT".equals(str(t, "scene"))) {
                out.add(describe(t));
            }
        }
        return arr(out);
    }

    /** Gives the user one coupon of the template; one per template and user. */
    private JsonObject give(String uid, JsonObject t) {
        if (claimed(uid, str(t, "id"))) {
            throw new Fail("COUPON_ALREADY_GOT", "您已领取过该优惠券");
        }
        JsonObject c = describe(t);
        c.addProperty("code", state.nextId("CP"));
        c.addProperty("uid", uid);
        c.addProperty("status", "UNUSED");
        c.addProperty("startTime", OrderApi.now());
        c.addProperty("endTime", OrderApi.daysFromNow((int) num(t, "delayDayNum")) + " 23:59:59");
        state.coupons.add(c);
        return c;
    }

    private JsonElement claim(Req r) {
        String uid = r.s("uid");
        state.requireUser(uid);
        give(uid, cat.template(r.need("templateId")));
        return new JsonPrimitive("领取成功");
    }

    private boolean inScene(JsonObject o, String scene) {
        String s = str(o, "scene");
        return "BUY_OUT".equals(scene) ? "BUY_OUT".equals(s) : !"BUY_OUT".equals(s);
    }

    private JsonElement center(Req r) {
        String uid = r.s("uid");
        String scene = r.s("scene");
        List<JsonElement> packages = new ArrayList<>();
        for (JsonObject p : cat.objects(cat.list("couponPackages"))) {
            if (inScene(p, scene)) {
                packages.add(obj("id", (int) num(p, "id"), "name", str(p, "name"),
                        "isBind", state.boundPackages.contains(uid + ":" + str(p, "id"))));
            }
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : templates()) {
            if (inScene(t, scene)) {
                JsonObject d = describe(t);
                d.addProperty("id", (int) num(t, "id"));
                d.addProperty("name", str(t, "title"));
                d.addProperty("isCanGet", !claimed(uid, str(t, "id")));
                list.add(d);
            }
        }
        return obj("couponPackageList", arr(packages), "couponList", arr(list));
    }

    /** ApiService.bindCouponPackage: a packageId binds a package. */
    private JsonElement bindPackage(Req r) {
        String uid = r.s("uid");
        String packageId = r.s("packageId");
        state.requireUser(uid);
        JsonObject p = cat.findById("couponPackages", "id", packageId);
        if (p == null) {
            throw new Fail("PACKAGE_NOT_FOUND", "礼包不存在");
        }
        if (!state.boundPackages.add(uid + ":" + packageId)) {
            throw new Fail("PACKAGE_ALREADY_GOT", "您已领取过该礼包");
        }
        for (JsonElement id : p.getAsJsonArray("templateIds")) {
            if (!claimed(uid, id.getAsString())) {
                give(uid, cat.template(id.getAsString()));
            }
        }
        return null;
    }

    private JsonElement mine(Req r) {
        String uid = r.s("uid");
        state.requireUser(uid);
        List<JsonElement> unused = new ArrayList<>();
        List<JsonElement> used = new ArrayList<>();
        List<JsonElement> expired = new ArrayList<>();
        for (JsonObject c : state.couponsOf(uid)) {
            String status = str(c, "status");
            ("USED".equals(status) ? used : "EXPIRED".equals(status) ? expired : unused).add(c);
        }
        return obj("unUseCouponList", arr(unused), "usedCouponList", arr(used), "expiredCouponList", arr(expired));
    }

    private JsonElement couponProducts(Req r) {
        JsonObject t = cat.template(r.need("templateId"));
        int cycle = r.i("minRentCycleDays", 0);
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject p : cat.products()) {
            if (cat.appliesTo(t, str(p, "productId")) && (cycle <= 0 || cat.minRentCycle(p) <= cycle)) {
                records.add(obj("productId", str(p, "productId"), "name", str(p, "name"),
                        "oldNewDegree", (int) num(p, "oldNewDegree"), "minPrice", cat.lowestPrice(p),
                        "minRentCycle", cat.minRentCycle(p), "image", cat.firstImage(p)));
            }
        }
        return page(records, r.i("pageNumber", 1), r.i("pageSize", 10));
    }
}
