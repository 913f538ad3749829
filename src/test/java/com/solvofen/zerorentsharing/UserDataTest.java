/*
 * Drives the address, collection, coupon, coupon-centre and real-name screens under Robolectric
 * against the RentalServer that ServerTest starts. Each test first logs in through the back end
 * with a phone number no other test uses, so the uid-keyed server state it seeds or checks belongs
 * to it alone. Tests feed input with type and click, reach follow-on screens with next or the
 * recorded start-for-result Intent, and wait on waitUntil or settle because answers arrive on
 * other threads. Most assertions read the screen through rows, row, text, page and findText, and
 * compare against server.state() or the catalogue file loaded before every test.
 */
package com.solvofen.zerorentsharing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solvofen.zerorentsharing.activity.AddEditAddressActivity;
import com.solvofen.zerorentsharing.activity.AddressManagerActivity;
import com.solvofen.zerorentsharing.activity.ConfirmOrderInfoActivity;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.MineCollectActivity;
import com.solvofen.zerorentsharing.activity.MineCouponActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.RealNameAuthActivity;
import com.solvofen.zerorentsharing.net.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, collection, my coupons, the coupon centre, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest extends ServerTest {

    /** Item rows shown (an empty view is not one). */
    private static int rows(RecyclerView list) {
        // A missing adapter gives -1, so a wait for any row count fails until the screen has set
        // its adapter.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int count = adapter == null ? -1 : adapter.getItemCount();
        // A single item whose view type at position 0 is not 0 is treated as an empty placeholder
        // and counted as 0; e.g. one placeholder gives 0, one real row gives 1, three real rows
        // give 3.
        return count == 1 && adapter.getItemViewType(0) != 0 ? 0 : count;
    }

    /** Whether the refresh header (the spinner, first child of the layout) is showing. */
    private static View findText(View root, String text) {
        // Depth-first search in child order: returns the first TextView whose whole text equals
        // the given text, or null if the tree has none, which is how the dialog's confirm button
        // is found by its label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page of a ViewPager host whose fragment got this "title" argument. */
    private static View page(FragmentActivity host, String title) {
        // Only fragments of the host's own manager are searched, and a fragment whose view is not
        // created yet is skipped, so callers wait until the result is non-null.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && title.equals(f.getArguments().getString("title")) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Filters the server's coupon list by owner in that list's order; the JsonObjects are added as
     * they come, so later edits change what this list's entries point to.
     */
    private static List<JsonObject> couponsOf(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : server.state().coupons) {
            if (uid.equals(c.get("uid").getAsString())) {
                out.add(c);
            }
        }
        return out;
    }

    @Test
    public void addListEditAndDeleteAnAddress() {
        // The list must start empty for this user, so the first saved address is the only row.
        login("13900000001");
        ActivityController<AddressManagerActivity> listController = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        AddressManagerActivity list = listController.get();
        RecyclerView rv = list.findViewById(R.id.recycleView);
        settle();
        assertEquals(0, rows(rv));

        click(list.findViewById(R.id.tvAdd));
        AddEditAddressActivity add = next(list, AddEditAddressActivity.class);
        type(add, R.id.etName, "张三");
        type(add, R.id.etPhone, "13900000001");
        type(add, R.id.etStreet, "长安街1号");
        // Opening the area picker and confirming without scrolling keeps its first entries, which
        // the next assertion expects as the slash-joined province/city/district.
        click(add.findViewById(R.id.tvChooseAddress));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市/北京市/东城区", text(add.getWindow().getDecorView(), R.id.tvChooseAddress));
        click(add.findViewById(R.id.tvSaveAddress));
        waitUntil(add::isFinishing);
        assertEquals("新增地址成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen makes it query again, after which the new address
        // appears; without it the row count would stay 0.
        listController.pause().resume();
        waitUntil(() -> rows(rv) == 1);
        View first = row(rv, 0);
        assertEquals("北京市北京市东城区", text(first, R.id.tvProvince));
        assertEquals("长安街1号", text(first, R.id.tvArea));
        // The row joins name and phone with two spaces and shows the area without the slashes used
        // in the picker field.
        assertEquals("张三  13900000001", text(first, R.id.tvPhone));

        click(first.findViewById(R.id.ivEditAddress));
        AddEditAddressActivity edit = next(list, AddEditAddressActivity.class);
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.etName));
        type(edit, R.id.etStreet, "长安街2号");
        click(edit.findViewById(R.id.tvSaveAddress));
        waitUntil(edit::isFinishing);
        assertEquals("编辑地址成功", ShadowToast.getTextOfLatestToast());
        listController.pause().resume();
        waitUntil(() -> rows(rv) == 1 && "长安街2号".equals(text(row(rv, 0), R.id.tvArea)));

        click(row(rv, 0).findViewById(R.id.ivEditAddress));
        AddEditAddressActivity delete = next(list, AddEditAddressActivity.class);
        // The delete action sits in the edit screen's title bar, so the same row icon used for
        // editing opens the screen that deletes.
        click(delete.findViewById(R.id.tvBaseRight));
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        listController.pause().resume();
        waitUntil(() -> rows(rv) == 0);
    }

    @Test
    public void addressWithoutNameIsRefused() {
        String uid = login("13900000002");
        // The add screen is opened directly with type 2, with no list screen in between.
        AddEditAddressActivity add = Robolectric.buildActivity(AddEditAddressActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        type(add, R.id.etPhone, "13900000002");
        type(add, R.id.etStreet, "长安街1号");
        click(add.findViewById(R.id.tvSaveAddress));
        settle();
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // getOrDefault covers a user who never had an address stored, so "nothing was sent" reads
        // as an empty list.
        assertTrue(server.state().addresses.getOrDefault(uid, new ArrayList<>()).isEmpty());
    }

    @Test
    public void pickedAddressReachesTheOrder() {
        String uid = login("13900000003");
        // Each add screen is waited on until it finishes before the next starts, so the server
        // holds 李四 first and 王五 second.
        for (String name : new String[]{"李四", "王五"}) {
            AddEditAddressActivity add = Robolectric.buildActivity(AddEditAddressActivity.class,
                    new Intent().putExtra("type", 2)).setup().get();
            type(add, R.id.etName, name);
            type(add, R.id.etPhone, "13900000003");
            type(add, R.id.etStreet, name + "路8号");
            click(add.findViewById(R.id.tvChooseAddress));
            click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            click(add.findViewById(R.id.tvSaveAddress));
            waitUntil(add::isFinishing);
        }
        ConfirmOrderInfoActivity order = Robolectric.buildActivity(ConfirmOrderInfoActivity.class).setup().get();
        settle();
        click(order.findViewById(R.id.layoutHaveAddress));
        // Tapping the address area starts the list for a result; that Intent is reused below so
        // the list opens in the same mode the order screen asked for.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), pick.intent.getComponent().getClassName());

        AddressManagerActivity list = Robolectric.buildActivity(AddressManagerActivity.class, pick.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitUntil(() -> rows(rv) == 2);
        // Row 1 is the second stored address (王五); the list finishes at once and returns its
        // server id as the "id" extra.
        click(row(rv, 1));
        assertTrue(list.isFinishing());
        int picked = server.state().addresses.get(uid).get(1).get("id").getAsInt();
        assertEquals(picked, shadowOf(list).getResultIntent().getIntExtra("id", 0));

        // Handing the list's result back to the order screen must fill both address and recipient
        // from the picked entry.
        shadowOf(order).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("北京市北京市东城区王五路8号", text(order.getWindow().getDecorView(), R.id.tvAddress));
        assertEquals("王五  13900000003", text(order.getWindow().getDecorView(), R.id.tvUserInfo));
    }

    @Test
    public void collectionListsCollectedProducts() {
        String uid = login("13900000004");
        // The collection is written straight into server state rather than through the product
        // screens.
        server.state().collections.put(uid, new LinkedHashSet<>(Arrays.asList("P1001", "P2001")));
        MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView rv = collect.findViewById(R.id.recycleView);
        waitUntil(() -> rows(rv) == 2);
        assertEquals("MacBook Air M2 13寸", text(row(rv, 0), R.id.tvProductName));
        assertEquals("Apple iPhone 14 全网通", text(row(rv, 1), R.id.tvProductName));

        // Row 1 carries P1001, the first id put in the set, so the rows come back in the opposite
        // order of that set.
        click(row(rv, 1));
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("P1001", detail.getStringExtra("productId"));
    }

    @Test
    public void couponsFallIntoTheirTabs() {
        String uid = login("13900000005");
        // Templates 1 to 3 are claimed through the network call directly, giving this user three
        // coupons in claim order.
        for (int template = 1; template <= 3; template++) {
            HttpManager.getInstance().getCoupon(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                    "{\"uid\":\"" + uid + "\",\"templateId\":" + template + "}")).blockingFirst();
        }
        List<JsonObject> coupons = couponsOf(uid);
        // The second coupon is marked used and the third gets an end time already past, so each of
        // the three tabs should hold exactly one coupon.
        coupons.get(1).addProperty("status", "USED");
        coupons.get(2).addProperty("endTime", "2020-01-01 23:59:59");

        MineCouponActivity mine = Robolectric.buildActivity(MineCouponActivity.class).setup().get();
        // The wait is on the second tab's page; moving the pager to index 2 and idling then makes
        // the third tab's page exist before the loop reads it.
        waitUntil(() -> page(mine, "已使用") != null);
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        String[][] expected = {{"未使用", "新人租金立减10元"}, {"已使用", "满30天减20元"}, {"已过期", "租期延长7天"}};
        for (String[] tab : expected) {
            RecyclerView rv = page(mine, tab[0]).findViewById(R.id.recycleView);
            assertEquals(tab[0], 1, rows(rv));
            assertEquals(tab[1], text(row(rv, 0), R.id.tvTitle));
        }

        RecyclerView unused = page(mine, "未使用").findViewById(R.id.recycleView);
        click(row(unused, 0).findViewById(R.id.tvGetCoupon));
        Intent products = shadowOf(mine).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The unused coupon's button opens the product list for its template (1) with intentType
        // 3.
        assertEquals(1, products.getIntExtra("templateId", 0));
        assertEquals(3, products.getIntExtra("intentType", 0));
    }

    @Test
    public void couponCentreClaimsACouponAndAPackage() {
        String uid = login("13900000006");
        GetCouponCenterActivity centre = Robolectric.buildActivity(GetCouponCenterActivity.class).setup().get();
        // The page exists before its list is filled, so the wait also requires all three coupon
        // rows.
        waitUntil(() -> page(centre, "租赁券") != null
                && rows(page(centre, "租赁券").findViewById(R.id.recycleView2)) == 3);
        View rent = page(centre, "租赁券");
        RecyclerView packages = rent.findViewById(R.id.recycleView1);
        RecyclerView coupons = rent.findViewById(R.id.recycleView2);
        assertEquals("新人租金立减10元", text(row(coupons, 0), R.id.tvTitle));
        View delayed = row(coupons, 2);
        // The third coupon shows its value "7" plus a visible day label instead of an amount in
        // money.
        assertEquals("7", text(delayed, R.id.tvPrice));
        assertEquals(View.VISIBLE, delayed.findViewById(R.id.tvDay).getVisibility());

        click(row(coupons, 0).findViewById(R.id.tvGetCoupon));
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, couponsOf(uid).size());
        assertEquals(1, couponsOf(uid).get(0).get("templateId").getAsInt());

        assertEquals("新人大礼包", text(row(packages, 0), R.id.tvProductName));
        assertEquals("立即领取", text(row(packages, 0), R.id.tvGetCoupon));
        // Clearing the toast stops the next wait from matching the "领取成功" left by the coupon
        // claim.
        ShadowToast.reset();
        click(row(packages, 0).findViewById(R.id.tvGetCoupon));
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())
                && "已领取".equals(text(row(packages, 0), R.id.tvGetCoupon)));
        // Claiming the package records uid:1 as bound and adds one more coupon to this user,
        // giving 2.
        assertTrue(server.state().boundPackages.contains(uid + ":1"));
        assertEquals(2, couponsOf(uid).size());
    }

    @Test
    public void failedListQueriesStopTheSpinnerSoAPullRetries() throws Exception {
        String uid = login("13900000007");
        server.state().collections.put(uid, new LinkedHashSet<>(Arrays.asList("P1001")));
        String standIn = System.getProperty(HttpManager.SERVER_PROPERTY);
        GetCouponCenterActivity centre;
        MineCollectActivity collect;
        // A back end that takes the requests and never answers; closing it fails them.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(HttpManager.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            centre = Robolectric.buildActivity(GetCouponCenterActivity.class).setup().get();
            collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
            waitUntil(() -> page(centre, "租赁券") != null && spinning(collect.findViewById(R.id.refreshLayout))
                    && spinning(page(centre, "租赁券").findViewById(R.id.refreshLayout)));
        } finally {
            System.setProperty(HttpManager.SERVER_PROPERTY, standIn);
        }
        View centreRefresh = page(centre, "租赁券").findViewById(R.id.refreshLayout);
        View collectRefresh = collect.findViewById(R.id.refreshLayout);
        // The spinners must stop on their own once the requests fail; a header left spinning would
        // block the pull-to-refresh below.
        waitUntil(() -> !spinning(centreRefresh) && !spinning(collectRefresh));

        ((SmartRefreshLayout) centreRefresh).autoRefresh();
        ((SmartRefreshLayout) collectRefresh).autoRefresh();
        waitUntil(() -> rows(page(centre, "租赁券").findViewById(R.id.recycleView2)) == 3
                && rows(collect.findViewById(R.id.recycleView)) == 1);
    }

    @Test
    public void realNameWithPhotoIsStoredAndShown() throws Exception {
        String uid = login("13900000008");
        // With the camera permission granted, tapping the front-card image goes straight to the
        // picker started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        settle();

        click(auth.findViewById(R.id.ivFrontCard));
        ShadowActivity.IntentForResult picker = shadowOf(auth).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The picker's answer is faked with one LocalMedia whose compressed path is an 8x8 PNG;
        // the screen uploads that file on its own.
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        waitUntil(() -> server.state().files.size() == 1);
        // The server must hold the exact bytes of the file written above.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.state().files.values().iterator().next());
        settle();

        type(auth, R.id.etName, "张三");
        // This card number has 17 digits and is refused with a toast before any request, so no
        // record exists for the user afterwards.
        type(auth, R.id.etCardId, "11010119900307123");
        click(auth.findViewById(R.id.tvCommit));
        assertEquals("请填写正确的身份信息~", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(server.state().realNames.containsKey(uid));

        type(auth, R.id.etCardId, "110101199003071234");
        click(auth.findViewById(R.id.tvCommit));
        waitUntil(auth::isFinishing);
        JsonObject record = server.state().realNames.get(uid);
        assertEquals("110101199003071234", record.get("idCard").getAsString());
        // The stored front-card url ends with the key under which the upload was saved, tying the
        // record to that file.
        assertTrue(record.get("idCardFrontUrl").getAsString().endsWith(
                "/files/" + server.state().files.keySet().iterator().next()));

        // A fresh screen loads the saved record from the server and fills both name and card
        // number.
        RealNameAuthActivity again = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        waitUntil(() -> "张三".equals(text(again.getWindow().getDecorView(), R.id.etName)));
        assertEquals("110101199003071234", text(again.getWindow().getDecorView(), R.id.etCardId));
    }
}
