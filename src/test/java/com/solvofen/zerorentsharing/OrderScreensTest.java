/*
 * Drives the screens reached from an order under Robolectric and checks both what each screen
 * shows and what the server object from ServerTest records. Each test logs a user in, creates an
 * order through the OrderTestBase helpers and often edits that order's JSON in the server state to
 * reach a status or stage. It then opens the detail screen (GoPaymentActivity) or builds a screen
 * from an intent, and follows each started activity with next. Payment attempts are expected to
 * end with the 支付失败 toast, after which the newest recorded payment's kind, extra and amount are
 * checked. Agreement tests read the bundled HTML asset and call the JavaScript bridge getters that
 * its data-get attributes name.
 */
package com.solvofen.zerorentsharing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvofen.zerorentsharing.activity.BackAddressActivity;
import com.solvofen.zerorentsharing.activity.BuyOutActivity;
import com.solvofen.zerorentsharing.activity.ComplaintActivity;
import com.solvofen.zerorentsharing.activity.AgreementListActivity;
import com.solvofen.zerorentsharing.activity.GoPaymentActivity;
import com.solvofen.zerorentsharing.activity.ImagesPreviewActivity;
import com.solvofen.zerorentsharing.activity.LogiscisTimerActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.PayBillActivity;
import com.solvofen.zerorentsharing.activity.ReletActivity;
import com.solvofen.zerorentsharing.activity.ReturnProductActivity;
import com.solvofen.zerorentsharing.activity.SelectServiceActivity;
import com.solvofen.zerorentsharing.activity.WebViewActivity;
import com.solvofen.zerorentsharing.activity.WebViewActivity2;
import com.solvofen.zerorentsharing.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens an order opens: bills, renewal, buy-out, return, logistics, complaint, agreements. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends OrderTestBase {

    /**
     * n is 1-based, so stage(id, 1) reads index 0 of the order's "stages" array; the tests change
     * fields on the result before a screen loads it.
     */
    private static JsonObject stage(String orderId, int n) {
        return order(orderId).getAsJsonArray("stages").get(n - 1).getAsJsonObject();
    }

    /** Picks the entry at index in the wheel dialog on top and confirms it. */
    private static void pickInWheel(int index) {
        // The wheel is taken as the latest dialog, so this must run right after the tap that
        // opened it and before any other dialog appears.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheelView)).setValue(index);
        wheel.findViewById(R.id.tvWheelConfirm).performClick();
        // Runs the work posted by the confirm tap before the caller reads the chosen text.
        idle();
    }

    /** Taps an entry of the detail's "more" popup. */
    private static void more(GoPaymentActivity detail, int entry) {
        click(detail, R.id.tvMore);
        // The entry is looked up in the popup that tvMore opened and must be visible, so an entry
        // hidden for this order fails the test instead of being clicked silently.
        View item = ShadowDialog.getLatestDialog().findViewById(entry);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        idle();
    }

    @Test
    public void billsListAndAPayAttemptEndsUnpaid() {
        String uid = login("13800002001");
        // A 365-day order, which the list below expects to show as 13 periods.
        String id = order(uid, "P1001", 5001, 365, "06");
        // Status "2" marks period 1 as paid; row 0 must then read 已支付 and row 1 待支付.
        stage(id, 1).addProperty("status", "2");
        double first = stage(id, 1).get("currentPeriodsRent").getAsDouble();
        double total = order(id).get("totalRent").getAsDouble();
        GoPaymentActivity detail = openDetail(id);
        more(detail, R.id.radioButton5);
        PayBillActivity bills = next(detail, PayBillActivity.class);
        RecyclerView rv = bills.findViewById(R.id.recycleView);
        // Waits for both the 13 rows and the remaining-amount price, since the list and the
        // summary prices can appear at different times.
        waitUntil(() -> children(rv).size() == 13 && text(bills, R.id.tvPrice3).startsWith("￥"));
        assertEquals("1/13期", text(children(rv).get(0), R.id.tvNumberPeriods));
        assertEquals("已支付", text(children(rv).get(0), R.id.tvStatus));
        assertEquals("待支付", text(children(rv).get(1), R.id.tvStatus));
        // The summary shows the total, the paid first period and what remains; with a total of
        // 1200.0 and a first period of 100.0, tvPrice3 reads "￥1100.0".
        assertEquals("￥" + total, text(bills, R.id.tvPrice1));
        assertEquals("￥" + first, text(bills, R.id.tvPrice2));
        assertEquals("￥" + (total - first), text(bills, R.id.tvPrice3));

        // With no period selected, paying only shows a toast.
        click(bills, R.id.tvPay);
        assertEquals("请选择要支付的期数", ShadowToast.getTextOfLatestToast());
        // Tapping rows 1 and 2 selects periods 2 and 3; each tap is followed by idle so the
        // selection and the pay bar update.
        children(rv).get(1).performClick();
        idle();
        children(rv).get(2).performClick();
        idle();
        double sum = stage(id, 2).get("currentPeriodsRent").getAsDouble() + stage(id, 3).get("currentPeriodsRent").getAsDouble();
        // The expected text is built with BigDecimal so it matches decimal addition: 0.1 and 0.2
        // give "￥0.3", where adding the doubles would print 0.30000000000000004.
        assertEquals("￥" + java.math.BigDecimal.valueOf(stage(id, 2).get("currentPeriodsRent").getAsDouble())
                .add(java.math.BigDecimal.valueOf(stage(id, 3).get("currentPeriodsRent").getAsDouble())), text(bills, R.id.tvFirstPrice2));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.layoutPayContainer).getVisibility());
        // The count before the tap proves that exactly one new payment is recorded.
        int payments = server.state().payments.size();
        click(bills, R.id.tvPay);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(payments + 1, server.state().payments.size());
        assertEquals("STAGES", lastPayment().get("kind").getAsString());
        // For period payments, extra holds the selected period numbers as a JSON array.
        assertEquals("[2,3]", lastPayment().get("extra").toString());
        // The amount is compared with the plain double sum, within 0.001.
        assertEquals(sum, lastPayment().get("amount").getAsDouble(), 0.001);
        // After the failed attempt, period 2 is still "1" (unpaid) and the bills screen stays
        // open.
        assertEquals("1", stage(id, 2).get("status").getAsString());
        assertFalse(bills.isFinishing());
    }

    @Test
    public void renewalReachesTheBackEnd() {
        String uid = login("13800002002");
        String id = order(uid, "06");
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvXuZu);
        ReletActivity relet = next(detail, ReletActivity.class);
        RecyclerView rv = relet.findViewById(R.id.recycleView);
        // Two rows: the order's original period and the one the renewal adds.
        waitUntil(() -> children(rv).size() == 2);
        // Opening the renewal screen is what sets isRelet to "1" on the server.
        assertEquals("1", order(id).get("isRelet").getAsString());
        View renewed = children(rv).get(1);
        assertEquals("2/2期", text(renewed, R.id.tvNumberPeriods));
        // The added period is marked with the ivXuzu icon.
        assertEquals(View.VISIBLE, renewed.findViewById(R.id.ivXuzu).getVisibility());
        renewed.performClick();
        idle();
        click(relet, R.id.tvPay);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("STAGES", lastPayment().get("kind").getAsString());
        // Only the renewed period, number 2, is paid for.
        assertEquals("[2]", lastPayment().get("extra").toString());
        assertEquals("1", stage(id, 2).get("status").getAsString());

        // a second renewal asks first
        GoPaymentActivity again = openDetail(id);
        click(again, R.id.tvXuZu);
        // Once isRelet is set, tvXuZu starts nothing until the confirm dialog is accepted.
        assertNull(shadowOf(again).getNextStartedActivity());
        confirmDialog();
        assertEquals(ReletActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyOutWithACouponChoiceReachesTheBackEnd() {
        String uid = login("13800002003");
        // Claims the coupon of template 4 for this user through the API, and the next line reads
        // the code of the newest coupon in the server state.
        HttpManager.getInstance().getCoupon(json("uid", uid, "templateId", 4)).blockingFirst();
        String code = server.state().coupons.get(server.state().coupons.size() - 1).get("code").getAsString();
        String id = order(uid, "06");
        double fund = order(id).get("buyOutAmount").getAsDouble();
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvBuyOut);
        BuyOutActivity buyOut = next(detail, BuyOutActivity.class);
        waitUntil(() -> !text(buyOut, R.id.tvTotalPrice).isEmpty());
        assertEquals(fund + "", text(buyOut, R.id.tvCurrentPrice));
        // The coupon is worth 50.0, so the total is the end fund less 50; a fund of 800.0 shows
        // "750.0".
        assertEquals("50.0", text(buyOut, R.id.tvCoupon));
        assertEquals((fund - 50) + "", text(buyOut, R.id.tvTotalPrice));
        click(buyOut, R.id.tvConfirm);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("BUYOUT", lastPayment().get("kind").getAsString());
        // For a buy-out, extra carries the coupon code used.
        assertEquals(code, lastPayment().get("extra").getAsString());
        assertEquals(fund - 50, lastPayment().get("amount").getAsDouble(), 0.001);

        // without the coupon
        ShadowToast.reset();
        // Opens the coupon chooser; entry 0 is the coupon and entry 1 is the choice to use none.
        click(buyOut, R.id.layoutCoupon);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        List<View> choices = children(coupons);
        assertEquals("不使用优惠卷", text(choices.get(1), R.id.tvCouponTitle));
        choices.get(1).performClick();
        idle();
        assertEquals(fund + "", text(buyOut, R.id.tvTotalPrice));
        click(buyOut, R.id.tvConfirm);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Without a coupon, extra is JSON null and the full fund is charged.
        assertTrue(lastPayment().get("extra").isJsonNull());
        assertEquals(fund, lastPayment().get("amount").getAsDouble(), 0.001);
        // The failed buy-outs leave the order at status "06".
        assertEquals("06", status(id));

        // An end fund in cents less the coupon shows the amount in cents, also after a choice.
        order(id).addProperty("buyOutAmount", 1024.1);
        // A fresh screen from the same intent, so it loads the changed buy-out amount.
        BuyOutActivity cents = Robolectric.buildActivity(BuyOutActivity.class, buyOut.getIntent()).setup().get();
        waitUntil(() -> !text(cents, R.id.tvTotalPrice).isEmpty());
        assertEquals("974.1", text(cents, R.id.tvTotalPrice));
        click(cents, R.id.layoutCoupon);
        // Choosing the coupon again (entry 0) must keep the same two-decimal-free total.
        children(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView)).get(0).performClick();
        idle();
        assertEquals("974.1", text(cents, R.id.tvTotalPrice));
    }

    @Test
    public void returnNeedsAnExpressCompanyThenIsRecorded() {
        String uid = login("13800002004");
        String id = order(uid, "P2001", 6001, 30, "06");
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvReturn);
        ReturnProductActivity ret = next(detail, ReturnProductActivity.class);
        // Waits until the default return address replaces the 选择地址 placeholder.
        waitUntil(() -> !"选择地址".equals(text(ret, R.id.tvBackAddress)));
        assertEquals("优品归还中心;021-66660002", text(ret, R.id.tvBackAddress));

        // the other return address
        click(ret, R.id.tvBackAddress);
        // The address picker is started for a result; the test builds it from the captured intent
        // and hands its result back to the return screen by hand.
        ShadowActivity.IntentForResult asked = shadowOf(ret).getNextStartedActivityForResult();
        BackAddressActivity picker = Robolectric.buildActivity(BackAddressActivity.class, asked.intent).setup().get();
        List<View> addresses = children(picker.findViewById(R.id.recycleView));
        // Two return addresses are offered; the second has id 3, which is what the order records
        // at the end.
        assertEquals(2, addresses.size());
        addresses.get(1).performClick();
        // Tapping an address sets the result and finishes the picker.
        assertTrue(picker.isFinishing());
        shadowOf(ret).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("优品北京仓;010-55550003", text(ret, R.id.tvBackAddress));

        ((EditText) ret.findViewById(R.id.etLogisicsNo)).setText("JD9001");
        // A tracking number alone is not enough: after the confirm dialog, the screen asks for an
        // express company and the status stays "06".
        click(ret, R.id.tvConfirm);
        confirmDialog();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        assertEquals("06", status(id));

        click(ret, R.id.tvLogiscisCompany);
        // Entry 1 of the company wheel, recorded below as unrentExpressId "2".
        pickInWheel(1);
        assertEquals("京东物流", text(ret, R.id.tvLogiscisCompany));
        click(ret, R.id.tvConfirm);
        confirmDialog();
        waitUntil(ret::isFinishing);
        assertEquals("归还成功", ShadowToast.getTextOfLatestToast());
        // A recorded return moves the order from "06" to "07" and stores the address, company and
        // tracking number.
        assertEquals("07", status(id));
        assertEquals(3, order(id).get("giveBackAddressId").getAsInt());
        assertEquals("2", order(id).get("unrentExpressId").getAsString());
        assertEquals("JD9001", order(id).get("unrentExpressNo").getAsString());
    }

    @Test
    public void logisticsShowsTheTrackingLines() {
        String uid = login("13800002005");
        String id = placeOrder(uid, "P1001", 5001, 30);
        // Completes the payment of the placed order, then ships it with express id "1" and the
        // given tracking number.
        server.completePayment(lastPayment().get("tradeNo").getAsString());
        server.shipOrder(id, "1", "SF2001");
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvLogiscis);
        LogiscisTimerActivity delivery = next(detail, LogiscisTimerActivity.class);
        // The header is filled in once the tracking answer arrives; its prefix is what the wait
        // keys on.
        waitUntil(() -> text(delivery, R.id.tvName).startsWith("配送快递"));
        assertEquals("配送快递：顺丰速运", text(delivery, R.id.tvName));
        List<View> lines = children(delivery.findViewById(R.id.recycleView));
        assertEquals(1, lines.size());
        assertEquals("顺丰速运已揽收，运单号SF2001", text(lines.get(0), R.id.tvTitle));

        // the return's tracking, from the row of the 待结算 tab
        order(id).addProperty("status", "06");
        HttpManager.getInstance().commitOrderBack(json("orderId", id, "addressId", 1, "expressId", 3, "expressNo", "ZT77"))
                .blockingFirst();
        // Tab index 5 is the 待结算 tab, whose row shows the return-tracking button.
        MineOrderListActivity list = openList(5).get();
        View row = rows(shownList(list)).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvReturnCondition).getVisibility());
        row.findViewById(R.id.tvReturnCondition).performClick();
        idle();
        LogiscisTimerActivity back = next(list, LogiscisTimerActivity.class);
        waitUntil(() -> text(back, R.id.tvName).startsWith("配送快递"));
        assertEquals("配送快递：中通快递", text(back, R.id.tvName));
        lines = children(back.findViewById(R.id.recycleView));
        assertEquals(1, lines.size());
        assertEquals("中通快递已揽收，寄往星租归还仓，运单号ZT77", text(lines.get(0), R.id.tvTitle));
    }

    @Test
    public void complaintWithTypeTextAndImageIsRecorded() throws Exception {
        String uid = login("13800002006");
        String id = order(uid, "06");
        GoPaymentActivity detail = openDetail(id);
        more(detail, R.id.radioButton1);
        ComplaintActivity complaint = next(detail, ComplaintActivity.class);
        // Lets the complaint screen finish its loading before the type wheel is opened.
        settle();
        click(complaint, R.id.tvComplaintType);
        pickInWheel(2);
        assertEquals("服务态度", text(complaint, R.id.tvComplaintType));
        ((EditText) complaint.findViewById(R.id.etContent)).setText("客服一直不回复");
        ((EditText) complaint.findViewById(R.id.etMobile)).setText("13800002006");
        click(complaint, R.id.tvCommit);
        // Type, text and phone are not enough: at least one picture is required.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // the add cell: camera permission, the picker, then the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = complaint.findViewById(R.id.recycleView);
        // While no picture is chosen, the grid holds only the add cell.
        children(grid).get(0).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(complaint).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        File photo = File.createTempFile("complaint", ".png");
        // A few bytes starting with the PNG signature, enough to act as an image file for the
        // upload.
        Files.write(photo.toPath(), new byte[]{(byte) 137, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Marked as compressed with the compressed path set, so the screen uploads that path.
        media.setCompressed(true);
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // PictureSelector.putIntentResult packs the chosen media into the result intent the picker
        // would return.
        shadowOf(complaint).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        // Two cells once the upload is done: the picture, then the add cell; the server then holds
        // one file.
        waitUntil(() -> children(grid).size() == 2);
        assertEquals(1, server.state().files.size());

        // a tap on the uploaded picture previews it
        children(grid).get(0).performClick();
        Intent preview = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ImagesPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagesPreviewActivity shown = Robolectric.buildActivity(ImagesPreviewActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.viewpager)).getAdapter().getCount());

        click(complaint, R.id.tvCommit);
        waitUntil(complaint::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        JsonObject recorded = server.state().complaints.get(server.state().complaints.size() - 1);
        assertEquals(id, recorded.get("orderId").getAsString());
        assertEquals(3, recorded.get("typeId").getAsInt());
        assertEquals("客服一直不回复", recorded.get("content").getAsString());
        assertEquals(1, recorded.getAsJsonArray("images").size());
        String url = recorded.getAsJsonArray("images").get(0).getAsString();
        // The stored image URL ends with /files/ and the key of the one uploaded file.
        assertTrue(url, url.endsWith("/files/" + server.state().files.keySet().iterator().next()));
    }

    /** What the page's script writes into each data-get element, called on the bridge as the page does. */
    private static Map<String, String> fillIn(String asset, Object bridge) throws Exception {
        // Reads the page from the app's assets as UTF-8.
        String html;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page must call the bridge's getters by name, which is what makes calling them here
        // stand in for the page's script.
        assertTrue(html.contains("window.android[name]()"));
        Map<String, String> out = new HashMap<>();
        // Each data-get="name" attribute names one bridge method; a name repeated in the page just
        // overwrites the same key.
        Matcher m = Pattern.compile("data-get=\"(\\w+)\"").matcher(html);
        while (m.find()) {
            // getMethod finds only public methods with no parameters, so a missing or misnamed
            // getter throws here.
            Method getter = bridge.getClass().getMethod(m.group(1));
            // Every getter the page uses must carry @JavascriptInterface, since a WebView bridge
            // exposes only annotated methods.
            assertNotNull(m.group(1), getter.getAnnotation(JavascriptInterface.class));
            // Lets the call go through even when the bridge's class itself is not public.
            getter.setAccessible(true);
            out.put(m.group(1), (String) getter.invoke(bridge));
        }
        return out;
    }

    @Test
    public void agreementPagesFillInTheOrdersValuesThroughTheBridge() throws Exception {
        String uid = login("13800002007");
        String id = placeOrder(uid, "P1001", 5001, 30);
        JsonObject o = order(id);
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvAgree);
        WebViewActivity rent = next(detail, WebViewActivity.class);
        WebView web = rent.findViewById(R.id.webView);
        // Waits until the rental agreement asset is loaded before its bridge is read.
        waitUntil(() -> "file:///android_asset/rent.html".equals(shadowOf(web).getLastLoadedUrl()));
        // The bridge is the object registered under the name "android", the name the page's script
        // uses.
        Map<String, String> page = fillIn("rent.html", shadowOf(web).getJavascriptInterface("android"));
        assertEquals(id, page.get("getOrderNo"));
        assertEquals("张三", page.get("getUserName"));
        assertEquals("110101199001011234", page.get("getUserCard"));
        assertEquals(o.get("productName").getAsString(), page.get("getDeviceName"));
        assertEquals(o.get("skuTitle").getAsString(), page.get("getMealName"));
        // The total rent is shown with a 元 suffix.
        assertEquals(o.get("totalRent").getAsDouble() + "元", page.get("getTotalRent"));
        // The shop name is the name of the first shop in the server's catalogue.
        assertEquals(server.catalogue().data().getAsJsonArray("shops").get(0).getAsJsonObject().get("name").getAsString(),
                page.get("getShopName"));

        // tvAgree2 opens the authorisation agreement, which is filled from the user's name and the
        // order's creation time.
        click(detail, R.id.tvAgree2);
        WebViewActivity auth = next(detail, WebViewActivity.class);
        WebView web2 = auth.findViewById(R.id.webView);
        waitUntil(() -> "file:///android_asset/agree.html".equals(shadowOf(web2).getLastLoadedUrl()));
        page = fillIn("agree.html", shadowOf(web2).getJavascriptInterface("android"));
        assertEquals("张三", page.get("getUserName"));
        assertEquals(o.get("createTime").getAsString(), page.get("getUserDate"));
    }

    @Test
    public void agreementAfterARenewalShowsItsDaysPeriodsAndRentPerPeriod() throws Exception {
        String uid = login("13800002010");
        String id = order(uid, "06");
        GoPaymentActivity detail = openDetail(id);
        click(detail, R.id.tvXuZu);
        ReletActivity relet = next(detail, ReletActivity.class);
        // Waits for the renewal to be recorded (two periods) before the agreement is opened.
        waitUntil(() -> children(relet.findViewById(R.id.recycleView)).size() == 2);
        click(detail, R.id.tvAgree);
        WebView web = next(detail, WebViewActivity.class).findViewById(R.id.webView);
        waitUntil(() -> "file:///android_asset/rent.html".equals(shadowOf(web).getLastLoadedUrl()));
        Map<String, String> page = fillIn("rent.html", shadowOf(web).getJavascriptInterface("android"));
        // A 30-day order with one renewal reads as 60 days in 2 periods, and the unit rent is that
        // of the renewed period.
        assertEquals("60天2期", page.get("getTeancyTerm"));
        assertEquals(stage(id, 2).get("currentPeriodsRent").getAsDouble() + "元/期", page.get("getUnitRentalPrice"));
    }

    @Test
    public void overdueBillsCanStillBePaid() {
        String uid = login("13800002008");
        String id = order(uid, "06");
        // A statement date long past makes period 1 overdue.
        stage(id, 1).addProperty("statementDate", "2020-01-01 00:00:00");
        // Opened directly with the orderId and totalRent extras the detail screen would pass.
        PayBillActivity bills = Robolectric.buildActivity(PayBillActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayBillActivity.class).putExtra("orderId", id).putExtra("totalRent", order(id).get("totalRent").getAsDouble())).setup().get();
        RecyclerView rv = bills.findViewById(R.id.recycleView);
        waitUntil(() -> children(rv).size() == 1);
        // The overdue notice is shown, yet the period can still be selected and paid.
        assertEquals(View.VISIBLE, bills.findViewById(R.id.tvTips).getVisibility());
        children(rv).get(0).performClick();
        idle();
        assertEquals(View.VISIBLE, bills.findViewById(R.id.layoutPayContainer).getVisibility());
        click(bills, R.id.tvPay);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[1]", lastPayment().get("extra").toString());
    }

    @Test
    public void agreementListOpensThePagesWithThePlannedTerms() throws Exception {
        // as the order confirmation screen opens it: 12 periods, 99.0 a period
        AgreementListActivity agreements = Robolectric.buildActivity(AgreementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgreementListActivity.class)
                        .putExtra("teancyTerm", 12).putExtra("unitRentalPrice", 99.0)).setup().get();
        click(agreements, R.id.layoutAgreement1);
        WebViewActivity rent = next(agreements, WebViewActivity.class);
        WebView web = rent.findViewById(R.id.webView);
        // The page is checked without waiting, so it is loaded as the screen opens.
        assertEquals("file:///android_asset/rent.html", shadowOf(web).getLastLoadedUrl());
        Map<String, String> page = fillIn("rent.html", shadowOf(web).getJavascriptInterface("android"));
        assertTrue(page.get("getTeancyTerm"), page.get("getTeancyTerm").contains("12期"));
        assertEquals("99.0元/期", page.get("getUnitRentalPrice"));

        // layoutAgreement7 loads a remote page rather than an asset.
        click(agreements, R.id.layoutAgreement7);
        WebViewActivity privacy = next(agreements, WebViewActivity.class);
        assertEquals("https://www.rental.example/xieyi240125.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void serviceDescriptionShowsTheServiceContent() {
        String uid = login("13800002009");
        // The trailing 1 adds service config 1 to the order, which gives it a goods order id.
        String id = placeOrder(uid, "P1001", 5001, 30, 1);
        String goodsOrderId = order(id).getAsJsonArray("goodsOrderIds").get(0).getAsString();
        SelectServiceActivity service = Robolectric.buildActivity(SelectServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectServiceActivity.class).putExtra("id", goodsOrderId)).setup().get();
        waitUntil(() -> goodsOrderId.equals(text(service, R.id.tvOrderNo)));
        click(service, R.id.tvDes);
        WebViewActivity2 page = next(service, WebViewActivity2.class);
        // WebViewActivity2 loads its HTML with loadDataWithBaseURL, and the service text must be
        // wrapped in a body element.
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>租期内屏幕意外碎裂免费维修一次。</p></body>"));
    }
}
