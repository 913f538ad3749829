/*
 * Drives the rental flow through real activities under Robolectric against the shared test server:
 * product detail, spec and term choice, coupons, the confirm page, submission and paying for a
 * service order. Users, addresses, real-name records, coupons and orders are set up by calling
 * HttpManager and blocking on the first answer, so each page opens on state the server already
 * holds. Assertions read both the rendered views and server.state(), the server's record of what
 * the app sent. Dialog contents come from the latest dialog, so each read has to follow the click
 * that opens it.
 */
package com.solvofen.zerorentsharing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvofen.zerorentsharing.activity.ConfirmOrderInfoActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.PaySucessActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.SelectServiceActivity;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.fragment.ProductDetailFragment;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, spec and term, confirming, submitting and paying an order, the service order. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlacementTest extends ServerTest {

    private static View root(Activity a) {
        // The decor view covers the whole window, so ids are found in any part of the page.
        return a.getWindow().getDecorView();
    }

    private static View dialog() {
        // Returns whatever dialog appeared last, so a call made before the opening click would
        // read an older dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The product page as its callers open it, with the detail, coupons and tabs loaded. */
    private static ProductDetailActivity detail(String productId) {
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        // The page loads its detail asynchronously, so views are read only after
        // ProductDetailFragment is attached and settle has run.
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProductDetailFragment));
        settle();
        return a;
    }

    private static boolean collectedIcon(ProductDetailActivity a) {
        ImageView icon = a.findViewById(R.id.ivCollect);
        // Drawables loaded from one resource share a ConstantState, so an identity check tells
        // which icon is set without comparing pixels.
        return icon.getDrawable().getConstantState()
                == a.getDrawable(R.mipmap.icon_collected_tre).getConstantState();
    }

    /** A logged-in user with an address and, if asked, a real name, added through the back end's endpoints. */
    private static String user(String phone, boolean address, boolean realName) {
        String uid = login(phone);
        if (address) {
            // blockingFirst waits for the answer, so the address exists before any page asks for
            // it.
            HttpManager.getInstance().addUserAddress(json("uid", uid, "realname", "张三", "telephone", phone,
                    "provinceStr", "浙江省", "cityStr", "杭州市", "areaStr", "西湖区", "street", "文一路1号")).blockingFirst();
        }
        if (realName) {
            HttpManager.getInstance().userCertificationAuth(json("uid", uid, "userName", "张三",
                    "idCard", "110101199001011234")).blockingFirst();
        }
        return uid;
    }

    /** The confirm page as ProductDetailActivity opens it with the answer of order/confirm. */
    private static ConfirmOrderInfoActivity confirmPage(String uid, int skuId, int days, Integer... services) {
        // Sends the same order/confirm request as the detail page; the services varargs become the
        // repairOrderCofigsIds array, which is empty when none are given.
        ConfirmOrderBean bean = HttpManager.getInstance().confirmOrder(json("uid", uid, "productId", "P1001",
                "skuId", skuId, "duration", days, "repairOrderCofigsIds", services)).blockingFirst();
        // The answer is serialized with StringUtils.clzToJson into "orderDetail", the extra the
        // confirm page is opened with.
        ConfirmOrderInfoActivity c = Robolectric.buildActivity(ConfirmOrderInfoActivity.class, new Intent()
                .putExtra("orderDetail", StringUtils.clzToJson(bean))).setup().get();
        settle();
        return c;
    }

    private static List<JsonObject> ordersOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        // Scans every order on the server; the list follows the map's iteration order.
        for (JsonObject o : server.state().orders.values()) {
            if (uid.equals(o.get("uid").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    @Test
    public void detailShowsTheProductAndAsksForLoginToOrder() {
        ProductDetailActivity a = detail("P1001");
        View v = root(a);
        // The expected name keeps its leading spaces, so trimming the displayed text would fail
        // this check.
        assertEquals("          Apple iPhone 14 全网通", text(v, R.id.tvProductName));
        assertEquals("6.5", text(v, R.id.tvPrice));
        assertEquals("9.75元/天", text(v, R.id.tvOriginalPrice));
        assertEquals("全新", text(v, R.id.tvOldNewDegree));
        assertEquals("杭州 | 包邮 | 归还自付", text(v, R.id.tvCity));
        assertEquals("新人租金立减10元  |  满30天减20元  |  租期延长7天", text(v, R.id.tvCountDownList));
        assertEquals("2", text(v, R.id.tvRightNumber));
        assertEquals("暂无优惠劵可使用", text(v, R.id.tvDiscountCoupon));

        // With no one logged in, the pay button shows a toast and starts LoginActivity instead of
        // opening the spec dialog.
        click(a.findViewById(R.id.tvPay));
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectTogglesAndIsRecorded() {
        String uid = user("13700000001", false, false);
        ProductDetailActivity a = detail("P1001");
        assertFalse(collectedIcon(a));
        click(a.findViewById(R.id.layoutCollect));
        waitUntil(() -> collectedIcon(a));
        // The server keeps a set of collected product ids per uid; after the tap, this user's set
        // holds only P1001.
        assertEquals(Collections.singleton("P1001"), server.state().collections.get(uid));

        // Opened again, the page shows the product as collected, and a tap takes it out.
        ProductDetailActivity again = detail("P1001");
        assertTrue(collectedIcon(again));
        click(again.findViewById(R.id.layoutCollect));
        waitUntil(() -> !collectedIcon(again));
        // Removal empties the user's set rather than dropping it, so get(uid) is not null here.
        assertTrue(server.state().collections.get(uid).isEmpty());
    }

    @Test
    public void claimedCouponIsRecorded() {
        String uid = user("13700000002", false, false);
        ProductDetailActivity a = detail("P1001");
        click(a.findViewById(R.id.tvCoupon));
        RecyclerView list = dialog().findViewById(R.id.recycleView);
        // The picker lists three coupons; the first row is the one claimed below.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("新人租金立减10元", text(first, R.id.tvTitle));
        click(first.findViewById(R.id.tvGetCoupon));
        // The claim is asynchronous, so the success toast marks the point at which the server has
        // recorded it.
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> claimed = new ArrayList<>();
        server.state().coupons.stream().filter(x -> uid.equals(x.get("uid").getAsString())).forEach(claimed::add);
        assertEquals(1, claimed.size());
        assertEquals("1", claimed.get(0).get("templateId").getAsString());
    }

    @Test
    public void specAndTermGiveThePriceAndConfirmOpensTheOrder() {
        String uid = user("13700000003", true, true);
        // Location permissions are granted on the application before the detail page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ProductDetailActivity a = detail("P1001");
        click(a.findViewById(R.id.tvPay));
        View d = dialog();
        // The second entry of the second spec, combined with the second term ("30天"), selects sku
        // 5002, as the draft check below confirms.
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout2)).getChildAt(1));
        TagFlowLayout terms = d.findViewById(R.id.id_flowlayout3);
        assertEquals("30天", text(terms.getChildAt(1), R.id.tv_flow));
        click(terms.getChildAt(1));
        assertEquals("已选午夜色,256G", text(d, R.id.tvSelectValue));
        assertEquals("11.5/天", text(d, R.id.tvPrice));
        // The period total is the daily price times the term: 11.5 × 30 = 345.00.
        assertEquals("￥345.00", text(d, R.id.tvPrice2));
        assertEquals("￥5300.0", text(d, R.id.tvPrice3));
        // The choice made in the dialog is also copied to the detail page's tvSelectParams.
        assertEquals("已选午夜色,256G", text(root(a), R.id.tvSelectParams));

        click(d.findViewById(R.id.tvConfirm));
        // Peek leaves the intent in place so getNextStartedActivity below can still take it once
        // the draft exists.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // get() throws if no draft with this uid was sent, which fails the test.
        JsonObject draft = server.state().drafts.values().stream()
                .filter(x -> uid.equals(x.get("uid").getAsString())).findFirst().get();
        assertEquals(5002, draft.get("skuId").getAsInt());
        assertEquals(30, draft.get("duration").getAsInt());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        // Reusing the started intent builds the confirm page with exactly the extras the detail
        // page passed.
        ConfirmOrderInfoActivity c = Robolectric.buildActivity(ConfirmOrderInfoActivity.class, next).setup().get();
        settle();
        View v = root(c);
        assertEquals("Apple iPhone 14 全网通", text(v, R.id.tvTitle));
        assertEquals("午夜色,256G", text(v, R.id.tvSelectParams));
        // The confirm page formats the same 345 as "￥ 345.0", unlike the dialog's "￥345.00".
        assertEquals("￥ 345.0", text(v, R.id.tvPrice));
        // No service was tapped in the dialog, yet the confirm page lists one.
        assertEquals("碎屏保障  ￥39.0", text(v, R.id.tvService));
        assertEquals("浙江省-杭州市-西湖区-文一路1号", text(v, R.id.tvAddress));
        // The user has a real-name record, so the identity input stays hidden.
        assertEquals(View.GONE, c.findViewById(R.id.layoutInputIdentity).getVisibility());
    }

    @Test
    public void productWithOneSpecAndConditionZeroCanBeChosen() {
        // A copy of P1001 with colour as its only spec, condition 0 and no "off" (default service) flag;
        // its second colour has only the shortest term.
        JsonObject p = server.catalogue().data().getAsJsonArray("products").get(0).getAsJsonObject().deepCopy();
        // The product is a deep copy under a new id, so the P1001 entry it came from keeps its own
        // specs and skus.
        p.addProperty("productId", "P9");
        p.addProperty("oldNewDegree", 0);
        p.remove("off");
        p.remove("speSecName");
        JsonArray colours = new JsonArray();
        colours.add(p.getAsJsonArray("specs").get(0));
        p.add("specs", colours);
        // Each sku's price and buyOut arrays are indexed by term position, so 9001 offers three
        // terms and 9002 offers only the first; Gson parses the unquoted keys.
        p.add("skus", new Gson().fromJson("[{skuId:9001,specIds:[101],price:[15.0,9.9,6.5],buyOut:[4999,4600,2000]},"
                + "{skuId:9002,specIds:[102],price:[16.0],buyOut:[5799]}]", JsonArray.class));
        // Appending to the catalogue data lets the server answer detail("P9") with this product.
        server.catalogue().data().getAsJsonArray("products").add(p);

        ProductDetailActivity a = detail("P9");
        // Condition 0 shows the same label as P1001's condition.
        assertEquals("全新", text(root(a), R.id.tvOldNewDegree));
        click(a.findViewById(R.id.tvSelectParams));
        View d = dialog();
        // Without speSecName, the second spec container is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.layoutSepcTwoContainer).getVisibility());
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout)).getChildAt(1));
        assertEquals("已选星光色", text(d, R.id.tvSelectValue));
        assertEquals("16.0/天", text(d, R.id.tvPrice));
        // With the "off" flag removed, nothing starts selected in the fourth tag layout.
        assertTrue(((TagFlowLayout) d.findViewById(R.id.id_flowlayout4)).getSelectedList().isEmpty());

        // The longest term of the first colour, which the second colour lacks, gives way to its first term.
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout)).getChildAt(0));
        // The third term maps to index 2 of 9001's prices, 6.5.
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout3)).getChildAt(2));
        assertEquals("6.5/天", text(d, R.id.tvPrice));
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout)).getChildAt(1));
        assertEquals("16.0/天", text(d, R.id.tvPrice));
        // Colour 102 has a single price, so the term list shrinks to one entry and the price falls
        // back to 16.0.
        assertEquals(1, ((TagFlowLayout) d.findViewById(R.id.id_flowlayout3)).getChildCount());
    }

    @Test
    public void couponRepricesThePlan() {
        String uid = user("13700000004", true, true);
        // Templates 1 and 2 are claimed up front, giving the three-row picker seen below.
        for (int template : new int[]{1, 2}) {
            HttpManager.getInstance().getCoupon(json("uid", uid, "templateId", template)).blockingFirst();
        }
        ConfirmOrderInfoActivity c = confirmPage(uid, 5001, 365);
        View v = root(c);
        // With the -20 coupon applied, the first period is 195 − 20 = 175 and the other 12 periods
        // stay at 195.
        assertEquals("￥ 2352.5", text(v, R.id.tvPrice));
        assertEquals("￥175.0", text(v, R.id.tvFirstPrice));
        assertEquals("￥195.0 * 12期", text(v, R.id.tvResiduePeriods));
        assertEquals("-￥20", text(v, R.id.tvSelectDiscountCoupon));

        click(c.findViewById(R.id.tvSelectDiscountCoupon));
        RecyclerView list = dialog().findViewById(R.id.recycleView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the -10 coupon, so the total rises by 10 to 2362.5 and the first period by 10
        // to 185.
        click(row(list, 1));
        waitUntil(() -> "￥ 2362.5".equals(text(v, R.id.tvPrice)));
        assertEquals("￥185.0", text(v, R.id.tvFirstPrice));
        assertEquals("-￥10", text(v, R.id.tvSelectDiscountCoupon));
        click(c.findViewById(R.id.tvResiduePeriods));
        RecyclerView plan = dialog().findViewById(R.id.recycleView);
        // Thirteen rows: the first period plus the 12 remaining ones.
        assertEquals(13, plan.getAdapter().getItemCount());
        assertEquals("第1期", text(row(plan, 0), R.id.tvNumberPeriods));
        // The plan rows show whole yuan, without the decimals used on the page.
        assertEquals("￥185", text(row(plan, 0), R.id.tvPrice));
        assertEquals("￥195", text(row(plan, 1), R.id.tvPrice));

        click(c.findViewById(R.id.tvSelectDiscountCoupon));
        // Row 2 applies no discount: the total becomes 2352.5 + 20 = 2372.5 and the coupon line
        // reads "-￥0".
        click(row(dialog().findViewById(R.id.recycleView), 2));
        waitUntil(() -> "￥ 2372.5".equals(text(v, R.id.tvPrice)));
        assertEquals("-￥0", text(v, R.id.tvSelectDiscountCoupon));
    }

    @Test
    public void submitIsRefusedUntilAgreementAddressAndRealName() {
        String uid = user("13700000005", false, false);
        ConfirmOrderInfoActivity c = confirmPage(uid, 5001, 30);
        assertEquals(View.VISIBLE, c.findViewById(R.id.layoutNoAddress).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.layoutInputIdentity).getVisibility());
        // The checks run in a fixed order: the agreement first, then the address, then the real
        // name; each tap reports only the first one unmet.
        click(c.findViewById(R.id.tvPay));
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        click(c.findViewById(R.id.layoutAgreement));
        click(c.findViewById(R.id.tvPay));
        assertEquals("请选择地址信息", ShadowToast.getTextOfLatestToast());

        // The same phone is used again to add an address, and the first uid is kept for the new
        // confirm page.
        user("13700000005", true, false);
        ConfirmOrderInfoActivity withAddress = confirmPage(uid, 5001, 30);
        click(withAddress.findViewById(R.id.layoutAgreement));
        click(withAddress.findViewById(R.id.tvPay));
        assertEquals("请先实名后在提交订单", ShadowToast.getTextOfLatestToast());
        settle();
        // settle lets any pending request finish before checking that none of the refused taps
        // created an order.
        assertTrue(ordersOf(uid).isEmpty());
    }

    @Test
    public void fullSubmitCreatesTheOrderAndEndsUnpaidOnTheOrderList() {
        String uid = user("13700000006", true, true);
        // Service id 1 is passed, so the created order carries one goodsOrderIds entry.
        ConfirmOrderInfoActivity c = confirmPage(uid, 5001, 30, 1);
        click(c.findViewById(R.id.layoutAgreement));
        click(c.findViewById(R.id.tvPay));
        // An intent without a component does not end the wait; only a started activity with a
        // resolved class does.
        waitUntil(() -> {
            Intent next = shadowOf(c).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(MineOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("viewSource", 0));

        List<JsonObject> orders = ordersOf(uid);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        // A submitted order stays unpaid with status "01", and faceAuthStatus is "03".
        assertEquals("01", order.get("status").getAsString());
        assertEquals(5001, order.get("skuId").getAsInt());
        assertEquals("03", order.get("faceAuthStatus").getAsString());
        assertEquals(1, order.getAsJsonArray("goodsOrderIds").size());
    }

    @Test
    public void serviceOrderShowsAndStaysUnpaid() {
        String uid = user("13700000007", true, true);
        // The order is confirmed and submitted directly through HttpManager, with no UI involved.
        String orderId = HttpManager.getInstance().confirmOrder(json("uid", uid, "productId", "P1001", "skuId", 5001,
                "duration", 30, "repairOrderCofigsIds", new int[]{1})).blockingFirst().getData().getOrderId();
        // The first stored address of this user supplies the addressId for submission.
        int addressId = server.state().addresses.get(uid).get(0).get("id").getAsInt();
        HttpManager.getInstance().submitOrder(json("uid", uid, "orderId", orderId, "addressId", addressId)).blockingFirst();
        // The single goodsOrderIds entry identifies the service order that SelectServiceActivity
        // is opened with.
        String goodsOrderId = server.state().orders.get(orderId).getAsJsonArray("goodsOrderIds").get(0).getAsString();

        SelectServiceActivity s = Robolectric.buildActivity(SelectServiceActivity.class,
                new Intent().putExtra("id", goodsOrderId)).setup().get();
        View v = root(s);
        waitUntil(() -> "碎屏保障".equals(text(v, R.id.tvServiceName)));
        assertEquals("Apple iPhone 14 全网通", text(v, R.id.tvSubName));
        assertEquals(orderId, text(v, R.id.tvBindOrderNo));
        assertEquals("￥39.0", text(v, R.id.tvPirce));
        assertEquals(View.VISIBLE, s.findViewById(R.id.tvPay).getVisibility());

        click(s.findViewById(R.id.tvPay));
        // Paying ends with a failure toast, yet a payment record is still written.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject payment = server.state().payments.values().stream()
                .filter(x -> goodsOrderId.equals(x.get("orderId").getAsString())).findFirst().get();
        assertEquals(39.0, payment.get("amount").getAsDouble(), 0.001);
        assertFalse(payment.get("paid").getAsBoolean());
        // The payment is recorded at 39.0 with paid false, and the service order keeps status
        // "01".
        assertEquals("01", server.state().serviceOrders.get(goodsOrderId).get("status").getAsString());
    }

    @Test
    public void paySuccessButtonsLeadHomeAndToTheOrders() {
        // The page needs no extras; its buttons only start other activities.
        PaySucessActivity p = Robolectric.buildActivity(PaySucessActivity.class).setup().get();
        assertEquals("下单成功", text(root(p), R.id.tvBaseTitle));
        click(p.findViewById(R.id.tvGoOrderList));
        assertEquals(MineOrderListActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        click(p.findViewById(R.id.tvGoHome));
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownProductClosesTheDetail() {
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "P404")).setup().get();
        // An unknown id makes the detail page finish itself, which happens asynchronously and is
        // therefore waited on.
        waitUntil(a::isFinishing);
    }
}
