// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: orders, instalment plans, payments, settlements, returns, logistics, complaints and the face check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.RentalServer.Fail;
import static stubserver.RentalServer.Req;
import static stubserver.RentalServer.arr;
import static stubserver.RentalServer.money;
import static stubserver.RentalServer.num;
import static stubserver.RentalServer.obj;
import static stubserver.RentalServer.page;
import static stubserver.RentalServer.str;

/**
 * Orders: confirm (draft) and instalment plan, submit, face check, list and detail, status
 * changes, bills, renewal, buy-out, settlement, return and logistics, agreement, service orders,
 * and the payment strings handed to Alipay's SDK.
 *
 * Status codes: 01 待下单 (deposit not frozen), 04 待发货, 05 待收货, 06 租用中, 07 待结算 (returned),
 * 08 结算中 (settlement set by the shop), 09 已完成, 10 已关闭, 11 已逾期, 14 申请取消中.
 */
final class OrderApi {
    private static final int PERIOD_DAYS = 30;
    private final RentalServer server;
    private final State state;
    private final Catalogue cat;

    OrderApi(RentalServer server) {
        this.server = server;
        this.state = server.state;
        this.cat = server.catalogue;
    }

    void register() {
        server.route("/hzsx/api/order/confirm", this::confirm);
        server.route("/hzsx/api/order/trailOrderByStage", this::trail);
        server.route("/hzsx/api/order/userSubmitOrder", this::submit);
        server.route("/hzsx/api/order/appGetFaceAuthCertifyUrl", this::faceCertify);
        server.route("/hzsx/api/components/appFaceAuthInitAsync", this::faceInit);
        server.route("/hzsx/userCertification/appUserCertifyOpenQuery", this::faceQuery);
        server.route("/hzsx/api/order/userOrderList", this::list);
        server.route("/hzsx/api/order/userOrderStatusCount", this::count);
        server.route("/hzsx/api/order/selectUserOrderDetail", this::detail);
        server.route("/hzsx/api/order/userFreezeAgain", this::freezeAgain);
        server.route("/hzsx/api/order/userOrderAddressModify", this::modifyAddress);
        server.route("/hzsx/api/order/setUserOrderStatus", this::cancel);
        server.route("/hzsx/api/order/userConfirmReceipt", this::confirmReceipt);
        server.route("/hzsx/api/orderByStages/queryOrderByStagesByOrderId", r -> own(r).getAsJsonArray("stages"));
        server.route("/hzsx/api/orderByStages/queryOrderByStagesByBuyOutOrderId", this::buyOutStages);
        server.route("/hzsx/api/orderByStages/orderByStagesPay", this::payStages);
        server.route("/hzsx/api/orderRelet/userAllNewOrderRelet", this::relet);
        server.route("/hzsx/api/buyOutOrder/buyOutPage", this::buyOutPage);
        server.route("/hzsx/api/buyOutOrder/buyOutOrderPay", this::buyOutPay);
        server.route("/hzsx/api/order/settlement/userModifySettlementApply", this::settlementApply);
        server.route("/hzsx/api/order/settlement/userPaySettlement", this::paySettlement);
        server.route("/hzsx/api/order/giveBack/queryOrderGiveBackAddress", r -> shopOf(own(r)).get("giveBackAddresses"));
        server.route("/hzsx/api/order/giveBack/userOrderBackSubmitConfirm", this::giveBack);
        server.route("/hzsx/api/order/userGetExpressByOrderId", r -> track(own(r), "delivery"));
        server.route("/hzsx/api/components/queryExpressInfo", this::returnTrack);
        server.route("/hzsx/api/order/userOrderAgreementV2", this::agreement);
        server.route("/hzsx/api/makeOrder/userMakeOrderInfo", this::serviceOrder);
        server.route("/hzsx/api/makeOrder/userPayMakeOrder", this::payServiceOrder);
    }

    // ---- time ----

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static Date plusDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    static String daysFromNow(int days) {
        return format(plusDays(new Date(), days), "yyyy-MM-dd");
    }

    // ---- pricing ----

    /** A user's unused coupon by code, failing when it is not theirs or not usable. */
    private JsonObject coupon(String uid, String code) {
        if (code == null || code.isEmpty() || "-1".equals(code)) {
            return null;
        }
        for (JsonObject c : state.couponsOf(uid)) {
            if (code.equals(str(c, "code")) && "UNUSED".equals(str(c, "status"))) {
                return c;
            }
        }
        throw new Fail("COUPON_UNAVAILABLE", "优惠券不可用");
    }

    /** Whether a claimed coupon can be used on a rent of this product, days and amount. */
    private boolean usable(JsonObject c, String productId, int days, double rent) {
        JsonObject t = cat.findById("couponTemplates", "id", str(c, "templateId"));
        return t != null && !"BUY_OUT".equals(str(c, "scene")) && cat.appliesTo(t, productId)
                && rent >= num(c, "minAmount") && days >= num(c, "minLease");
    }

    /**
     * The instalment plan of a SKU and lease length, with an optional coupon: 30-day periods, the
     * coupon taken off the first periods, the deposit frozen at the product's value.
     */
    JsonObject plan(JsonObject product, JsonObject sku, int days, JsonObject coupon, Date start) {
        int t = cat.termIndex(product, days);
        double daily = sku.getAsJsonArray("price").get(t).getAsDouble();
        double rent = money(daily * days);
        if (coupon != null && !usable(coupon, str(product, "productId"), days, rent)) {
            throw new Fail("COUPON_UNAVAILABLE", "优惠券不满足使用条件");
        }
        double discount = coupon != null && "RENT".equals(str(coupon, "scene")) ? Math.min(rent, num(coupon, "discountAmount")) : 0;
        int periods = (days + PERIOD_DAYS - 1) / PERIOD_DAYS;
        double deposit = sku.getAsJsonArray("buyOut").get(0).getAsDouble();
        List<JsonElement> stages = new ArrayList<>();
        double left = discount;
        double first = 0;
        double firstRent = 0;
        for (int i = 0; i < periods; i++) {
            double full = money(daily * Math.min(PERIOD_DAYS, days - i * PERIOD_DAYS));
            double off = Math.min(left, full);
            left -= off;
            if (i == 0) {
                first = money(full - off);
                firstRent = full;
            }
            stages.add(obj("totalPeriods", periods, "currentPeriods", i + 1, "totalRent", money(rent - discount),
                    "currentPeriodsRent", money(full - off),
                    "statementDate", format(plusDays(start, i * PERIOD_DAYS), "yyyy-MM-dd HH:mm:ss")));
        }
        return obj("skuPrice", daily, "rentPrice", rent, "totalRent", money(rent - discount), "totalPeriods", periods,
                "firstPeriodsPrice", first, "firstPeriodsRentPrice", firstRent,
                "otherPeriodsPrice", periods > 1 ? money(daily * PERIOD_DAYS) : 0, "restPeriods", periods - 1,
                "shopCouponPrice", 0, "couponPrice", discount, "platformCouponPrice", discount,
                "additionalServicesPrice", 0, "logisticPrice", 0, "depositAmount", deposit, "depositReduce", 0,
                "originalMonthRentPrice", money(daily * PERIOD_DAYS), "orderAmount", money(rent - discount),
                "freezePrice", deposit, "deposit", deposit,
                "expireBuyOutPrice", sku.getAsJsonArray("buyOut").get(t).getAsDouble(),
                "orderByStagesDtoList", arr(stages));
    }

    /** End date of a lease: start + days - 1, plus the delay of a DELAYED coupon. */
    private static String end(Date start, int days, JsonObject coupon) {
        int delay = coupon != null && "DELAYED".equals(str(coupon, "scene")) ? (int) num(coupon, "delayDays") : 0;
        return format(plusDays(start, days - 1 + delay), "yyyy-MM-dd");
    }

    // ---- drafts and submit ----

    private JsonElement confirm(Req r) {
        String uid = r.s("uid");
        state.requireUser(uid);
        JsonObject product = cat.product(r.need("productId"));
        JsonObject sku = cat.sku(product, r.i("skuId", 0));
        int days = r.i("duration", 0);
        List<Integer> serviceIds = new ArrayList<>();
        for (String id : r.list("repairOrderCofigsIds")) {
            serviceIds.add((int) Double.parseDouble(id));
        }
        for (int id : serviceIds) {
            service(product, id);
        }
        Date start = new Date();
        JsonObject prices = plan(product, sku, days, null, start);
        double rent = num(prices, "rentPrice");
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject c : state.couponsOf(uid)) {
            if ("UNUSED".equals(str(c, "status")) && usable(c, str(product, "productId"), days, rent)) {
                usable.add(c);
            }
        }
        usable.sort((a, b) -> Double.compare(num(b, "discountAmount"), num(a, "discountAmount")));
        JsonObject best = usable.isEmpty() ? null : usable.get(0);
        if (best != null) {
            prices = plan(product, sku, days, best, start);
        }
        List<JsonElement> coupons = new ArrayList<>();
        for (JsonObject c : usable) {
            coupons.add(obj("code", str(c, "code"), "scene", str(c, "scene"), "title", str(c, "title"),
                    "discountAmount", num(c, "discountAmount"), "minAmount", num(c, "minAmount"),
                    "minLease", (int) num(c, "minLease"), "delayDays", (int) num(c, "delayDays"),
                    "startTime", str(c, "startTime"), "endTime", str(c, "endTime")));
        }
        List<JsonElement> specs = new ArrayList<>();
        for (String v : cat.specValues(product, sku)) {
            specs.add(obj("name", v));
        }
        List<JsonElement> images = new ArrayList<>();
        for (JsonElement i : product.getAsJsonArray("images")) {
            images.add(obj("src", cat.img(i.getAsString())));
        }
        String orderId = state.nextId("O" + format(start, "yyyyMMdd"));
        JsonObject data = obj("orderId", orderId, "realNameStatus", realNamed(uid),
                "estimateStart", format(start, "yyyy-MM-dd"), "estimateEnd", end(start, days, best),
                "start", format(start, "yyyy-MM-dd"), "end", end(start, days, null), "duration", days,
                "expireBuyOutPrice", String.valueOf(num(prices, "expireBuyOutPrice")),
                "product", obj("productId", str(product, "productId"), "name", str(product, "name"),
                        "buyOutSupport", (int) num(product, "buyOutSupport"), "specs", arr(specs), "images", arr(images),
                        "repairOrderCofigs", product.get("services"), "freightType", str(product, "freightType")),
                "repairOrderCofigsIds", serviceIds, "coupons", arr(coupons), "orderPricesDto", prices,
                "skuDto", obj("skuId", (int) num(sku, "skuId")), "localAddress", r.get("localAddress"));
        state.drafts.put(orderId, obj("uid", uid, "productId", str(product, "productId"), "skuId", (int) num(sku, "skuId"),
                "duration", days, "serviceIds", serviceIds, "createTime", now()));
        return data;
    }

    private boolean realNamed(String uid) {
        JsonObject rec = state.realNames.get(uid);
        return rec != null && str(rec, "userName") != null;
    }

    private JsonObject service(JsonObject product, int id) {
        for (JsonObject s : cat.objects(product.getAsJsonArray("services"))) {
            if ((int) num(s, "id") == id) {
                return s;
            }
        }
        throw new Fail("SERVICE_NOT_FOUND", "增值服务不存在");
    }

    private JsonElement trail(Req r) {
        String uid = r.s("uid");
        state.requireUser(uid);
        JsonObject product = cat.product(r.need("productId"));
        JsonObject sku = cat.sku(product, r.i("skuId", 0));
        return plan(product, sku, r.i("duration", 0), coupon(uid, r.s("couponId")), new Date());
    }

    private JsonElement submit(Req r) {
        String uid = r.s("uid");
        JsonObject user = state.requireUser(uid);
        String orderId = r.need("orderId");
        JsonObject draft = state.drafts.get(orderId);
        if (draft == null || !uid.equals(str(draft, "uid"))) {
            throw new Fail("ORDER_NOT_FOUND", "订单不存在或已提交");
        }
        if (!realNamed(uid)) {
            throw new Fail("NOT_REAL_NAMED", "请先完成实名认证");
        }
        JsonObject address = null;
        for (JsonObject a : state.addresses.getOrDefault(uid, new ArrayList<>())) {
            if ((int) num(a, "id") == r.i("addressId", 0)) {
                address = a;
            }
        }
        if (address == null) {
            throw new Fail("ADDRESS_NOT_FOUND", "请选择收货地址");
        }
        List<String> codes = r.list("couponIdList");
        JsonObject coupon = coupon(uid, codes.isEmpty() ? null : codes.get(0));
        JsonObject product = cat.product(str(draft, "productId"));
        JsonObject sku = cat.sku(product, (int) num(draft, "skuId"));
        int days = (int) num(draft, "duration");
        Date start = new Date();
        JsonObject prices = plan(product, sku, days, coupon, start);
        if (coupon != null) {
            coupon.addProperty("status", "USED");
        }
        JsonArray stages = new JsonArray();
        for (JsonElement e : prices.getAsJsonArray("orderByStagesDtoList")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("id", Long.parseLong(state.nextId("")));
            s.addProperty("orderId", orderId);
            s.addProperty("status", "1");
            s.addProperty("isXuZuFlag", 0);
            s.addProperty("leaseTerm", days);
            s.addProperty("overdueDays", 0);
            s.addProperty("createTime", now());
            s.addProperty("shopId", str(product, "shopId"));
            stages.add(s);
        }
        String freight = str(product, "freightType");
        JsonObject order = obj("orderId", orderId, "uid", uid, "productId", str(product, "productId"),
                "productName", str(product, "name"), "skuId", (int) num(sku, "skuId"), "skuTitle", cat.skuTitle(product, sku),
                "mainImageUrl", cat.firstImage(product), "shopId", str(product, "shopId"),
                "serviceTel", str(shopOf(product), "serviceTel"), "status", "01", "orderType", "01",
                "createTime", now(), "rentStart", format(start, "yyyy-MM-dd") + " 00:00:00",
                "unrentTime", end(start, days, coupon) + " 23:59:59", "duration", days,
                "dailyPrice", num(prices, "skuPrice"), "totalRent", num(prices, "totalRent"),
                "couponCode", coupon == null ? null : str(coupon, "code"), "couponReduction", num(prices, "couponPrice"),
                "freezePrice", num(prices, "freezePrice"), "buyOutAmount", num(prices, "expireBuyOutPrice"),
                "buyOutSupport", (int) num(product, "buyOutSupport"),
                "logisticForm", "FREE".equals(freight) ? "0" : "PAY".equals(freight) ? "1" : "2",
                "remark", r.s("remark") == null ? "" : r.s("remark"), "address", address.deepCopy(),
                "faceAuthStatus", "01", "withholdType", "1", "userIsSigned", "1", "isRelet", "0",
                "settlementRent", 0, "stages", stages, "deliveryTrack", new JsonArray(), "returnTrack", new JsonArray(),
                "telephone", str(user, "telephone"));
        order.getAsJsonObject("address").addProperty("createTime", now());
        JsonArray goods = new JsonArray();
        for (JsonElement id : draft.getAsJsonArray("serviceIds")) {
            JsonObject s = service(product, id.getAsInt());
            String goodsOrderId = state.nextId("G");
            JsonObject g = obj("goodsOrderId", goodsOrderId, "originalOrderId", orderId, "uid", uid,
                    "serviceName", str(s, "name"), "servicePrice", num(s, "price"), "serviceContent", str(s, "content"),
                    "productName", str(product, "name"), "status", "01", "createTime", now(), "paymentTime", "");
            state.serviceOrders.put(goodsOrderId, g);
            goods.add(goodsOrderId);
        }
        order.add("goodsOrderIds", goods);
        state.drafts.remove(orderId);
        state.orders.put(orderId, order);
        JsonObject answer = payment("freezeUrl", "FREEZE", order, num(order, "freezePrice"), null);
        answer.addProperty("orderId", orderId);
        answer.addProperty("isAuth", true);
        answer.addProperty("isFaceAuth", false);
        return answer;
    }

    // ---- payments ----

    /**
     * {urlKey: a payment string for Alipay's SDK, serialNo: its trade number}; completePayment
     * applies the payment.
     */
    private JsonObject payment(String urlKey, String kind, JsonObject order, double amount, JsonElement extra) {
        String tradeNo = state.nextId("PAY");
        state.payments.put(tradeNo, obj("tradeNo", tradeNo, "kind", kind, "orderId", str(order, "orderId"),
                "amount", money(amount), "paid", false, "extra", extra));
        String subject;
        try {
            subject = URLEncoder.encode(str(order, "productName") == null ? kind : str(order, "productName"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // Unlike a real alipay.trade.app.pay order string, which Alipay's open API requires to
        // carry sign_type, timestamp, version and a biz_content JSON (holding out_trade_no,
        // total_amount and subject) and to be signed with the merchant's key, this one sets those
        // fields as plain parameters, uses a fixed app_id and a fixed sign, and sends no timestamp
        // or version.
        return obj(urlKey, "app_id=RENTAL_STUB&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + String.format(Locale.US, "%.2f", amount) + "&subject=" + subject + "&sign=stub",
                "serialNo", tradeNo);
    }

    static void completePayment(RentalServer server, String tradeNo) {
        State state = server.state;
        JsonObject p = state.payments.get(tradeNo);
        if (p == null || p.get("paid").getAsBoolean()) {
            throw new IllegalArgumentException("no open payment " + tradeNo);
        }
        p.addProperty("paid", true);
        String kind = str(p, "kind");
        if ("SERVICE".equals(kind)) {
            JsonObject g = state.serviceOrders.get(str(p, "orderId"));
            g.addProperty("status", "02");
            g.addProperty("paymentTime", now());
            return;
        }
        JsonObject order = state.orders.get(str(p, "orderId"));
        if ("FREEZE".equals(kind)) {
            order.addProperty("status", "04");
        } else if ("STAGES".equals(kind)) {
            for (JsonElement n : p.getAsJsonArray("extra")) {
                stage(order, n.getAsInt()).addProperty("status", "2");
            }
        } else if ("BUYOUT".equals(kind)) {
            order.addProperty("boughtOut", true);
            order.addProperty("buyOutPaid", num(p, "amount"));
            order.addProperty("status", "09");
            JsonElement code = p.get("extra");
            if (code != null && !code.isJsonNull()) {
                for (JsonObject c : state.coupons) {
                    if (code.getAsString().equals(str(c, "code"))) {
                        c.addProperty("status", "USED");
                    }
                }
            }
        } else if ("SETTLEMENT".equals(kind)) {
            order.addProperty("status", "09");
        }
    }

    // ---- order access ----

    /** The order named by the request's orderId (or order_id). */
    private JsonObject own(Req r) {
        String id = r.s("orderId") != null ? r.s("orderId") : r.s("order_id");
        JsonObject order = state.requireOrder(id);
        String uid = r.s("uid");
        if (uid != null && !uid.isEmpty() && !uid.equals(str(order, "uid"))) {
            throw new Fail("ORDER_NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private static void needStatus(JsonObject order, String message, String... statuses) {
        if (!Arrays.asList(statuses).contains(str(order, "status"))) {
            throw new Fail("ORDER_STATUS_ERROR", message);
        }
    }

    private JsonObject shopOf(JsonObject productOrOrder) {
        return cat.shop(str(productOrOrder, "shopId"));
    }

    private static JsonObject stage(JsonObject order, int period) {
        for (JsonElement e : order.getAsJsonArray("stages")) {
            if (e.getAsJsonObject().get("currentPeriods").getAsInt() == period) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("PERIOD_NOT_FOUND", "账单期数不存在");
    }

    private static double paidRent(JsonObject order) {
        double paid = 0;
        for (JsonElement e : order.getAsJsonArray("stages")) {
            JsonObject s = e.getAsJsonObject();
            if ("2".equals(str(s, "status")) || "3".equals(str(s, "status"))) {
                paid += num(s, "currentPeriodsRent");
            }
        }
        return money(paid);
    }

    private JsonArray goodsOf(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("goodsOrderIds")) {
            out.add(state.serviceOrders.get(id.getAsString()));
        }
        return out;
    }

    private JsonObject record(JsonObject o) {
        JsonObject rec = obj("showReletButton", "06".equals(str(o, "status")));
        String[] keys = {"orderId", "productId", "productName", "skuTitle", "mainImageUrl", "createTime", "totalRent",
            "settlementRent", "status", "orderType", "faceAuthStatus", "withholdType", "userIsSigned", "buyOutSupport",
            "serviceTel", "unrentExpressId", "unrentExpressNo", "rentStart", "unrentTime"};
        for (String k : keys) {
            if (o.has(k)) {
                rec.add(k, o.get(k));
            }
        }
        rec.add("orderGoodsDtoList", goodsOf(o));
        return rec;
    }

    // ---- list, count, detail ----

    private List<JsonObject> ordersOf(String uid) {
        state.requireUser(uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.orders.values()) {
            if (uid.equals(str(o, "uid"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    private JsonElement list(Req r) {
        List<String> statuses = r.list("statusList");
        boolean overdue = Boolean.parseBoolean(r.s("overDueQueryFlag"));
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject o : ordersOf(r.s("uid"))) {
            String status = str(o, "status");
            if ((statuses.isEmpty() && !overdue) || statuses.contains(status) || (overdue && "11".equals(status))) {
                records.add(record(o));
            }
        }
        return page(records, r.i("pageNumber", 1), r.i("pageSize", 10));
    }

    private JsonElement count(Req r) {
        JsonObject counts = new JsonObject();
        List<String> wanted = r.list("status");
        for (String s : wanted) {
            counts.addProperty(s, 0);
        }
        for (JsonObject o : ordersOf(r.s("uid"))) {
            String s = str(o, "status");
            if (wanted.isEmpty() || wanted.contains(s)) {
                counts.addProperty(s, (int) num(counts, s) + 1);
            }
        }
        return obj("uid", r.s("uid"), "statusCount", counts);
    }

    private JsonElement detail(Req r) {
        JsonObject o = own(r);
        JsonObject a = o.getAsJsonObject("address");
        List<JsonElement> goods = new ArrayList<>();
        for (JsonElement g : goodsOf(o)) {
            goods.add(obj("serviceName", str(g.getAsJsonObject(), "serviceName"),
                    "servicePrice", num(g.getAsJsonObject(), "servicePrice")));
        }
        JsonObject user = record(o);
        user.addProperty("remark", str(o, "remark"));
        user.addProperty("logisticForm", str(o, "logisticForm"));
        user.addProperty("orderBuyOutSupport", (int) num(o, "buyOutSupport"));
        return obj("isRelet", str(o, "isRelet"), "shopDto", obj("serviceTel", str(o, "serviceTel")),
                "orderAddressDto", obj("realname", str(a, "realname"), "telephone", str(a, "telephone"),
                        "street", str(a, "street"), "createTime", str(o, "createTime")),
                "orderProductDetailDto", obj("mainImageUrl", str(o, "mainImageUrl"), "productId", str(o, "productId"),
                        "productName", str(o, "productName"), "skuTitle", str(o, "skuTitle")),
                "userOrdersDto", user,
                "userOrderCashesDto", obj("orderId", str(o, "orderId"), "createTime", str(o, "createTime"),
                        "totalRent", num(o, "totalRent"), "settlementRent", num(o, "settlementRent"),
                        "couponReduction", num(o, "couponReduction"), "buyOutAmount", num(o, "buyOutAmount"),
                        "freezePrice", num(o, "freezePrice")),
                "orderByStagesDtoList", o.get("stages"), "orderGoodsDtos", arr(goods));
    }

    // ---- status changes ----

    private JsonElement freezeAgain(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单当前状态无需支付", "01");
        return payment("freezeAgainUrl", "FREEZE", o, num(o, "freezePrice"), null);
    }

    private JsonElement modifyAddress(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单已发货，无法修改地址", "01", "04");
        for (JsonObject a : state.addresses.getOrDefault(str(o, "uid"), new ArrayList<>())) {
            if (r.need("realName").equals(str(a, "realname")) && r.need("telephone").equals(str(a, "telephone"))
                    && r.need("street").equals(str(a, "street")) && r.i("area", 0) == (int) num(a, "area")) {
                o.add("address", a.deepCopy());
                return null;
            }
        }
        throw new Fail("ADDRESS_NOT_FOUND", "请选择收货地址");
    }

    /** Cancelling: an order with nothing paid closes at once, a paid one waits for the shop. */
    private JsonElement cancel(Req r) {
        JsonObject o = own(r);
        String wanted = r.need("status");
        if (!"14".equals(wanted) && !"10".equals(wanted)) {
            throw new Fail("ORDER_STATUS_ERROR", "不支持的订单状态");
        }
        needStatus(o, "订单已发货，无法取消", "01", "04", "13");
        o.addProperty("cancelReason", r.s("reson"));
        o.addProperty("status", "01".equals(str(o, "status")) ? "10" : "14");
        return null;
    }

    private JsonElement confirmReceipt(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单不是待收货状态", "05");
        o.addProperty("status", "06");
        o.getAsJsonArray("deliveryTrack").add(obj("remark", "快件已签收，签收人：" + str(o.getAsJsonObject("address"), "realname"),
                "datetime", now()));
        return null;
    }

    // ---- bills, renewal, buy-out, settlement ----

    private JsonElement buyOutStages(Req r) {
        JsonObject o = own(r);
        boolean bought = o.has("boughtOut") && o.get("boughtOut").getAsBoolean();
        return obj("status", String.valueOf(bought), "endFund", String.valueOf(bought ? num(o, "buyOutPaid") : endFund(o)),
                "orderByStagesDto", o.get("stages"));
    }

    private JsonElement payStages(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单当前状态不能支付账单", "04", "05", "06", "07", "11");
        List<String> periods = r.list("periodList");
        if (periods.isEmpty()) {
            throw new Fail("PARAM_ERROR", "请选择要支付的期数");
        }
        double sum = 0;
        JsonArray numbers = new JsonArray();
        for (String p : periods) {
            JsonObject s = stage(o, (int) Double.parseDouble(p));
            if (!Arrays.asList("0", "1", "4").contains(str(s, "status"))) {
                throw new Fail("PERIOD_PAID", "第" + p + "期已支付");
            }
            sum += num(s, "currentPeriodsRent");
            numbers.add((int) Double.parseDouble(p));
        }
        if (Math.abs(money(sum) - r.d("totalAmount", -1)) > 0.005) {
            throw new Fail("AMOUNT_ERROR", "支付金额不正确");
        }
        return payment("payUrl", "STAGES", o, sum, numbers);
    }

    /** Renewal: one more period at the daily price of the order's SKU. */
    private JsonElement relet(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单当前状态不能续租", "06");
        JsonArray stages = o.getAsJsonArray("stages");
        int next = stages.size() + 1;
        double rent = money(num(o, "dailyPrice") * PERIOD_DAYS);
        String unrent = str(o, "unrentTime");
        Date from;
        try {
            from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(unrent);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : stages) {
            e.getAsJsonObject().addProperty("totalPeriods", next);
        }
        stages.add(obj("id", Long.parseLong(state.nextId("")), "orderId", str(o, "orderId"), "totalPeriods", next,
                "currentPeriods", next, "totalRent", money(num(o, "totalRent") + rent), "currentPeriodsRent", rent,
                "statementDate", format(plusDays(from, 1), "yyyy-MM-dd") + " 00:00:00", "status", "1",
                "isXuZuFlag", 1, "leaseTerm", PERIOD_DAYS, "overdueDays", 0, "createTime", now(),
                "shopId", str(o, "shopId")));
        o.addProperty("totalRent", money(num(o, "totalRent") + rent));
        o.addProperty("unrentTime", format(plusDays(from, PERIOD_DAYS), "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("duration", (int) num(o, "duration") + PERIOD_DAYS);
        o.addProperty("isRelet", "1");
        return null;
    }

    /** What is left to pay to buy the product: its buy-out price less the rent paid. */
    private static double endFund(JsonObject o) {
        return money(Math.max(0, num(o, "buyOutAmount") - paidRent(o)));
    }

    private List<JsonObject> buyOutCoupons(String uid, double amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.couponsOf(uid)) {
            if ("UNUSED".equals(str(c, "status")) && "BUY_OUT".equals(str(c, "scene")) && amount >= num(c, "minAmount")) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonElement buyOutPage(Req r) {
        JsonObject o = own(r);
        if ((int) num(o, "buyOutSupport") != 1) {
            throw new Fail("BUYOUT_NOT_SUPPORTED", "该商品暂不支持买断");
        }
        double fund = endFund(o);
        List<JsonElement> coupons = new ArrayList<>();
        for (JsonObject c : buyOutCoupons(str(o, "uid"), fund)) {
            coupons.add(obj("code", str(c, "code"), "minAmount", num(c, "minAmount"), "discountAmount", num(c, "discountAmount"),
                    "scene", str(c, "scene"), "delayDays", (int) num(c, "delayDays"), "title", str(c, "title")));
        }
        return obj("orderId", str(o, "orderId"), "productName", str(o, "productName"), "skuTitle", str(o, "skuTitle"),
                "images", str(o, "mainImageUrl"), "totalRent", num(o, "totalRent"), "endFund", fund,
                "dueBuyOutAmount", num(o, "buyOutAmount"), "paid", paidRent(o), "orderCouponDtos", arr(coupons));
    }

    private JsonElement buyOutPay(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单当前状态不能买断", "06", "11");
        if ((int) num(o, "buyOutSupport") != 1) {
            throw new Fail("BUYOUT_NOT_SUPPORTED", "该商品暂不支持买断");
        }
        double fund = endFund(o);
        String code = r.s("couponId");
        double off = 0;
        if (code != null && !code.isEmpty() && !"-1".equals(code)) {
            JsonObject c = null;
            for (JsonObject x : buyOutCoupons(str(o, "uid"), fund)) {
                if (code.equals(str(x, "code"))) {
                    c = x;
                }
            }
            if (c == null) {
                throw new Fail("COUPON_UNAVAILABLE", "优惠券不可用");
            }
            off = num(c, "discountAmount");
        }
        return payment("payUrl", "BUYOUT", o, Math.max(0, fund - off), code == null ? null : new JsonPrimitive(code));
    }

    private JsonElement settlementApply(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单不在结算中", "08");
        if (o.has("settlementApplyTime")) {
            throw new Fail("ALREADY_APPLIED", "已申请修改结算单，请等待商家处理");
        }
        o.addProperty("settlementApplyTime", now());
        return null;
    }

    private JsonElement paySettlement(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单不在结算中", "08");
        if (Math.abs(num(o, "settlementRent") - r.d("amount", -1)) > 0.005) {
            throw new Fail("AMOUNT_ERROR", "结算金额不正确");
        }
        return payment("payUrl", "SETTLEMENT", o, num(o, "settlementRent"), null);
    }

    // ---- return and logistics ----

    private JsonElement giveBack(Req r) {
        JsonObject o = own(r);
        needStatus(o, "订单当前状态不能归还", "06", "11");
        JsonObject address = null;
        for (JsonObject a : cat.objects(shopOf(o).getAsJsonArray("giveBackAddresses"))) {
            if ((int) num(a, "id") == r.i("addressId", 0)) {
                address = a;
            }
        }
        if (address == null) {
            throw new Fail("ADDRESS_NOT_FOUND", "请选择归还地址");
        }
        JsonObject express = cat.findById("expressCompanies", "id", String.valueOf(r.i("expressId", 0)));
        if (express == null) {
            throw new Fail("EXPRESS_NOT_FOUND", "请选择物流公司");
        }
        String no = r.need("expressNo");
        o.addProperty("status", "07");
        o.addProperty("unrentExpressId", str(express, "id"));
        o.addProperty("unrentExpressNo", no);
        o.addProperty("giveBackAddressId", (int) num(address, "id"));
        o.getAsJsonArray("returnTrack").add(obj("remark", str(express, "name") + "已揽收，寄往" + str(address, "name")
                + "，运单号" + no, "datetime", now()));
        return null;
    }

    private JsonElement track(JsonObject o, String which) {
        JsonArray events = o.getAsJsonArray(which + "Track");
        String expressId = "delivery".equals(which) ? str(o, "deliveryExpressId") : str(o, "unrentExpressId");
        if (events.size() == 0 || expressId == null) {
            return null;
        }
        JsonObject express = cat.findById("expressCompanies", "id", expressId);
        List<JsonElement> list = new ArrayList<>();
        for (int i = events.size() - 1; i >= 0; i--) {
            list.add(events.get(i));
        }
        return obj("result", obj("company", express == null ? "" : str(express, "name"), "list", arr(list)));
    }

    private JsonElement returnTrack(Req r) {
        JsonObject o = own(r);
        String expressNo = r.s("expressNo");
        if (expressNo != null && !expressNo.equals(str(o, "unrentExpressNo"))) {
            throw new Fail("EXPRESS_NOT_FOUND", "未查询到物流信息");
        }
        return track(o, "return");
    }

    /** What the shop does when it ships an order (status 04 to 05). */
    static void ship(RentalServer server, String orderId, String expressId, String expressNo) {
        JsonObject o = server.state.requireOrder(orderId);
        needStatus(o, "订单不是待发货状态", "04");
        JsonObject express = server.catalogue.findById("expressCompanies", "id", expressId);
        o.addProperty("status", "05");
        o.addProperty("deliveryExpressId", expressId);
        o.addProperty("deliveryExpressNo", expressNo);
        o.getAsJsonArray("deliveryTrack").add(obj("remark", (express == null ? "" : str(express, "name"))
                + "已揽收，运单号" + expressNo, "datetime", now()));
    }

    /** What the shop does when it has checked a returned product (status 07 to 08). */
    static void settle(RentalServer server, String orderId, double amount) {
        JsonObject o = server.state.requireOrder(orderId);
        needStatus(o, "订单不是待结算状态", "07");
        o.addProperty("status", "08");
        o.addProperty("settlementRent", money(amount));
        o.getAsJsonArray("returnTrack").add(obj("remark", "商家已签收归还商品", "datetime", now()));
    }

    // ---- face check ----

    private JsonElement faceCertify(Req r) {
        JsonObject o = own(r);
        String certifyId = state.nextId("CERT");
        state.certifications.put(certifyId, obj("certifyId", certifyId, "orderId", str(o, "orderId"), "passed", "F"));
        return obj("certifyId", certifyId, "faceUrl", server.url() + "/face/" + certifyId);
    }

    private JsonObject certification(Req r) {
        JsonObject c = state.certifications.get(r.need("certifyId"));
        if (c == null) {
            throw new Fail("CERTIFY_NOT_FOUND", "认证记录不存在");
        }
        return c;
    }

    /**
     * Called by the app once the identity SDK reported that the user went through the check: it
     * passes when the order's user has a real-name record.
     */
    private JsonElement faceInit(Req r) {
        JsonObject c = certification(r);
        JsonObject o = state.orders.get(str(c, "orderId"));
        String passed = o != null && state.realNames.containsKey(str(o, "uid")) ? "T" : "F";
        c.addProperty("passed", passed);
        if ("T".equals(passed)) {
            o.addProperty("faceAuthStatus", "03");
        }
        return new JsonPrimitive(passed);
    }

    private JsonElement faceQuery(Req r) {
        return obj("passed", str(certification(r), "passed"));
    }

    // ---- agreement and service orders ----

    private JsonElement agreement(Req r) {
        JsonObject o = own(r);
        JsonObject shop = shopOf(o);
        JsonObject platform = cat.data().has("platform") ? cat.data().getAsJsonObject("platform") : new JsonObject();
        JsonObject id = state.realNames.get(str(o, "uid"));
        JsonObject a = o.getAsJsonObject("address");
        String address = str(a, "provinceStr") + str(a, "cityStr") + str(a, "areaStr") + str(a, "street");
        return obj("orderId", str(o, "orderId"), "shopName", str(shop, "name"), "shopAddress", str(shop, "address"),
                "shopLegalName", str(shop, "legalName"), "userName", str(id, "userName"), "idNo", str(id, "idCard"),
                "reciveAddress", address, "reciveCity", str(a, "cityStr"), "telephone", str(o, "telephone"), "email", "",
                "platformName", str(platform, "name"), "platformAddress", str(platform, "address"),
                "platformLegalName", str(platform, "legalName"), "productName", str(o, "productName"),
                "skuTitle", str(o, "skuTitle"), "totalPeriod", String.valueOf(o.getAsJsonArray("stages").size()),
                "totalDays", String.valueOf((int) num(o, "duration")), "leaseTerm", String.valueOf((int) num(o, "duration")),
                "totalRent", String.valueOf(num(o, "totalRent")),
                "originalRent", String.valueOf(money(num(o, "dailyPrice") * PERIOD_DAYS)),
                "deposit", String.valueOf(num(o, "freezePrice")), "totalDeposit", String.valueOf(num(o, "freezePrice")),
                "buyOutPrice", String.valueOf(num(o, "buyOutAmount")), "finalBuyOutPrice", String.valueOf(num(o, "buyOutAmount")),
                "createTime", str(o, "createTime"));
    }

    private JsonObject goods(Req r) {
        JsonObject g = state.serviceOrders.get(r.need("orderId"));
        if (g == null) {
            throw new Fail("ORDER_NOT_FOUND", "服务订单不存在");
        }
        return g;
    }

    private JsonElement serviceOrder(Req r) {
        JsonObject g = goods(r);
        return obj("orderId", str(g, "goodsOrderId"), "originalOrderId", str(g, "originalOrderId"),
                "serviceName", str(g, "serviceName"), "productName", str(g, "productName"),
                "orderPaymentAmount", num(g, "servicePrice"), "createTime", str(g, "createTime"),
                "paymentTime", str(g, "paymentTime"), "serviceContent", str(g, "serviceContent"), "status", str(g, "status"));
    }

    private JsonElement payServiceOrder(Req r) {
        JsonObject g = goods(r);
        if (!"01".equals(str(g, "status"))) {
            throw new Fail("ORDER_STATUS_ERROR", "服务订单已支付");
        }
        if (Math.abs(num(g, "servicePrice") - r.d("amount", num(g, "servicePrice"))) > 0.005) {
            throw new Fail("AMOUNT_ERROR", "支付金额不正确");
        }
        JsonObject holder = obj("orderId", str(g, "goodsOrderId"), "productName", str(g, "serviceName"));
        return payment("payUrl", "SERVICE", holder, num(g, "servicePrice"), null);
    }
}
