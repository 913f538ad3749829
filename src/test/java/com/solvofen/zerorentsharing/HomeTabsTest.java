/*
 * Tests MainActivity's Home, Category and Mine tabs, plus the sorting and filter drawer of
 * CategorySecondActivity, against the JSON of the shared `server`. `addProduct`, `setHome` and
 * `filterData` edit the catalogue before `main()` builds the activity. Later edits show up at the
 * next request, for example after a sort tap or a resume. `tab` finds the visible fragment of a
 * class and hands back its root view. `row` scrolls a list to a position and returns the bound
 * row, and `started` takes the next launched Intent and checks its target. Most tests chain these:
 * set data, open a tab, wait on adapter counts, click rows, check the Intent.
 */
package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvofen.zerorentsharing.activity.AttractInvestmentActivity;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.EmptyActivity;
import com.solvofen.zerorentsharing.activity.GetCouponCenterActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.MineCollectActivity;
import com.solvofen.zerorentsharing.activity.MineCouponActivity;
import com.solvofen.zerorentsharing.activity.MineOrderListActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.RealNameAuthActivity;
import com.solvofen.zerorentsharing.activity.SettingActivity;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.fragment.TabCategoryFragment;
import com.solvofen.zerorentsharing.fragment.TabHomeFragment;
import com.solvofen.zerorentsharing.fragment.TabMineFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home, Category and Mine tabs of MainActivity and the filter drawer of CategorySecondActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends ServerTest {

    /**
     * The server's live catalogue object; any change made through it is served on the next
     * request.
     */
    private static JsonObject data() {
        return server.catalogue().data();
    }

    /**
     * Gson's `parseString` reads leniently, which is what lets the single-quoted JSON in this file
     * parse.
     */
    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /** A product of one SKU, one lease length and one daily price. */
    private static void addProduct(String id, String name, int categoryId, String freight, double price, int days, int degree) {
        // Built by string concatenation, so ids and names must not contain quotes. `price` is a
        // double, so 5 is written as 5.0. `terms` holds the one lease length, and the single SKU
        // has no spec ids.
        data().getAsJsonArray("products").add(json("{'productId':'" + id + "','name':'" + name + "','shopId':'S1',"
                + "'categoryId':" + categoryId + ",'oldNewDegree':" + degree + ",'freightType':'" + freight + "',"
                + "'labels':['测试'],'salesVolume':1,'images':['" + id + "'],'terms':[" + days + "],'specs':[[]],"
                + "'skus':[{'skuId':1,'specIds':[],'price':[" + price + "],'buyOut':[999]}]}"));
    }

    /** Home sections whose 优选 entries link to the given URLs and whose one tab lists the given products. */
    private static void setHome(List<String> pickUrls, List<String> tabProducts) {
        // Each URL becomes one 优选 entry, so the 优选 list gets one row per URL in order.
        JsonArray picks = new JsonArray();
        for (String url : pickUrls) {
            JsonObject pick = new JsonObject();
            pick.addProperty("imgSrc", "pick");
            pick.addProperty("jumpUrl", url);
            picks.add(pick);
        }
        JsonObject home = json("{'banners':[{'bannerName':'测试横幅','imgSrc':'b','jumpUrl':'/pages/productDetail/index?itemId=T2'}],"
                + "'loginBanners':[],'waterBanners':[],"
                + "'tabs':[{'id':7,'type':1,'name':'测试','title':'测试'}],"
                + "'columns':[{'categoryId':11,'backgIocn':'bg','productIds':['T1','T2','P1001']}],"
                + "'hotRent':[{'keyWord':'测试热租','productIds':['T1']}],"
                + "'secondHand':[{'keyWord':'测试二手','productIds':['T2']},{'keyWord':'二手','productIds':['T1']}]}").getAsJsonObject();
        // `data().add` below replaces any earlier `home` object, so a test's last `setHome` is the
        // one served.
        home.add("optimization", picks);
        // `toJsonTree` turns the list into a JSON string array; duplicates are kept, which the
        // paging test relies on.
        home.getAsJsonArray("tabs").get(0).getAsJsonObject().add("productIds", new Gson().toJsonTree(tabProducts));
        data().add("home", home);
    }

    private static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Returns -1 while no adapter is set, so a `waitUntil` on a count can be checked before
        // the fragment has filled the list, without throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at pos of a list, scrolled into view. */
    private static View row(View root, int id, int pos) {
        RecyclerView list = root.findViewById(id);
        // Scrolling and then idling makes the row's view holder bound; without that
        // `findViewHolderForAdapterPosition` can return null and the call fails.
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Takes the oldest unread started Intent; when nothing was started it is null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View tab(MainActivity main, int button, Class<? extends Fragment> cls) {
        // Button 0 means no tab is tapped, which these tests use for the Home tab shown after
        // setup.
        if (button != 0) {
            click(main.findViewById(button));
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible instance counts, so a fragment that was added but is hidden is
            // skipped.
            if (cls.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static MainActivity main() {
        // Built without an Intent and taken through setup, so the tab fragments make their first
        // requests here.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsItsSectionsAndATapOpensProductDetail() {
        // T1 has condition 1 and T2 condition 0; both are in category 11, as is the home column.
        addProduct("T1", "测试甲", 11, "FREE", 5, 7, 1);
        addProduct("T2", "测试乙", 11, "FREE", 6, 7, 0);
        // A fourth top category with id 4 makes four category cells; tapping the last one must
        // open category "4".
        data().getAsJsonArray("categories").add(json("{'id':4,'parentId':0,'name':'测试','icon':'c'}"));
        setHome(Arrays.asList("/pages/productDetail/index?itemId=T1"), Arrays.asList("T1", "T2"));
        MainActivity main = main();
        View home = tab(main, 0, TabHomeFragment.class);
        // Three rows in the tab grid are one picture row plus T1 and T2 from `setHome`; the other
        // counts only need to be non-zero before the exact checks below.
        waitUntil(() -> count(home, R.id.rvCategoryProduct) == 3 && count(home, R.id.rvFlashSale) > 0
                && count(home, R.id.rvSelectGoodProduct) > 0 && count(home, R.id.rvCategory) > 0);

        assertEquals(4, count(home, R.id.rvCategory));
        assertEquals(View.VISIBLE, home.findViewById(R.id.youhuiLayout).getVisibility());
        assertEquals(2, count(home, R.id.rvFlashSale));
        assertEquals(View.VISIBLE, home.findViewById(R.id.youxuanLayout).getVisibility());
        // One 优选 row for the one pick URL.
        assertEquals(1, count(home, R.id.rvSelectGoodProduct));
        assertEquals(1, count(home, R.id.rvHot));
        assertEquals(2, count(home, R.id.rvBrandRecommendation));
        assertEquals(1, count(home, R.id.rvHorProduct));
        assertEquals(2, count(home, R.id.rvSecondHandMobile));
        assertEquals(1, count(home, R.id.rvCategoryTitle));
        assertEquals(View.GONE, home.findViewById(R.id.layoutThree).getVisibility());
        // Row 0 is the picture; then the tab's products, condition 0 reading 全新.
        assertEquals("测试甲", text(row(home, R.id.rvCategoryProduct, 1), R.id.tvName));
        assertEquals("全新", text(row(home, R.id.rvCategoryProduct, 2), R.id.tvOldNewDegree));

        click(row(home, R.id.rvCategoryProduct, 1));
        assertEquals("T1", started(main, ProductDetailActivity.class).getStringExtra("productId"));
        click(row(home, R.id.rvCategory, 3));
        Intent list = started(main, ProductListActivity.class);
        assertEquals("4", list.getStringExtra("categoryId"));
        // intentType 2 is the category mode of ProductListActivity.
        assertEquals(2, list.getIntExtra("intentType", 0));
    }

    @Test
    public void categoryShowsBothListsAndOpensTheSecondLevel() {
        // Category 4 and its three children are added, so the left list gains a fourth entry.
        data().getAsJsonArray("categories").add(json("{'id':4,'parentId':0,'name':'测试','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':41,'parentId':4,'name':'甲类','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':42,'parentId':4,'name':'乙类','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':43,'parentId':4,'name':'丙类','icon':'c'}"));
        MainActivity main = main();
        View category = tab(main, R.id.rb_tab_search, TabCategoryFragment.class);
        // Before any tap the right grid shows two entries of the first top category.
        waitUntil(() -> count(category, R.id.rvLeft) == 4 && count(category, R.id.rvRight) == 2);

        // Row 3 of the left list is category 4; its three children replace the grid.
        click(row(category, R.id.rvLeft, 3));
        waitUntil(() -> count(category, R.id.rvRight) == 3);
        assertEquals("乙类", text(row(category, R.id.rvRight, 1), R.id.tvProductName));

        click(row(category, R.id.rvRight, 1));
        Intent second = started(main, CategorySecondActivity.class);
        assertEquals(42, second.getIntExtra("categoryId", 0));
        // The second level receives both the chosen id (42 for 乙类) and all three sibling entries
        // under `rightList`.
        assertEquals(3, ((List<?>) second.getSerializableExtra("rightList")).size());

        // A top category without children empties the grid.
        data().getAsJsonArray("categories").add(json("{'id':5,'parentId':0,'name':'空类','icon':'c'}"));
        main = main();
        View again = tab(main, R.id.rb_tab_search, TabCategoryFragment.class);
        waitUntil(() -> count(again, R.id.rvLeft) == 5 && count(again, R.id.rvRight) == 2);
        click(row(again, R.id.rvLeft, 4));
        // Choosing a category with no children leaves zero cells rather than the previous ones.
        waitUntil(() -> count(again, R.id.rvRight) == 0);
    }

    @Test
    public void mineLoggedOutSendsEveryEntryToLoginAndShowsTheGrid() {
        setHome(Arrays.asList("/pages/nothing/index"), Arrays.asList("P1002", "P1001"));
        MainActivity main = main();
        View mine = tab(main, R.id.rb_tab_account, TabMineFragment.class);
        // Thirteen entries, each of which must show the login toast and start LoginActivity while
        // no user is logged in.
        int[] entries = {R.id.layoutAvatar, R.id.tvGoRealNameAuth, R.id.rlOrderList, R.id.layoutMineJb,
                R.id.layoutCouponCenter, R.id.layoutCollect, R.id.llDfk, R.id.llDfh, R.id.llDsh, R.id.llZyz,
                R.id.llDjs, R.id.llYyq, R.id.ivSetting};
        for (int id : entries) {
            // Reset on every pass so that the latest toast belongs to this click.
            ShadowToast.reset();
            click(mine.findViewById(id));
            assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
            started(main, LoginActivity.class);
        }
        assertEquals(View.GONE, mine.findViewById(R.id.rlCount1).getVisibility());
        // 招商 is open without a login.
        click(mine.findViewById(R.id.ivAttractInvestment));
        started(main, AttractInvestmentActivity.class);

        // The grid repeats the tab products from `setHome` after a picture row, so row 1 is P1002,
        // the first of them.
        waitUntil(() -> count(mine, R.id.rvCategoryProduct) == 3);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rvlayout).getVisibility());
        click(row(mine, R.id.rvCategoryProduct, 1));
        assertEquals("P1002", started(main, ProductDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void mineLoggedInShowsBadgesAndOpensEachEntry() {
        String uid = login("13900005555");
        // Five orders for this user; the two with status 01 give badge 1 the count 2, and the same
        // status drives badge 1 in the next test.
        String[] statuses = {"01", "01", "04", "07", "08"};
        for (int i = 0; i < statuses.length; i++) {
            server.state().orders.put("OT" + i, json("{'uid':'" + uid + "','status':'" + statuses[i] + "'}").getAsJsonObject());
        }
        MainActivity main = main();
        View mine = tab(main, R.id.rb_tab_account, TabMineFragment.class);
        waitUntil(() -> mine.findViewById(R.id.rlCount1).getVisibility() == View.VISIBLE);
        // The phone number appears with its middle four digits masked.
        assertEquals("139****5555", text(mine, R.id.tvNickName));
        assertEquals("2", text(mine, R.id.tvCount1));
        assertEquals("1", text(mine, R.id.tvCount2));
        assertEquals(View.GONE, mine.findViewById(R.id.rlCount3).getVisibility());
        assertEquals("2", text(mine, R.id.tvCount5));

        Object[][] entries = {{R.id.ivSetting, SettingActivity.class}, {R.id.layoutMineJb, MineCouponActivity.class},
                {R.id.layoutCouponCenter, GetCouponCenterActivity.class}, {R.id.layoutCollect, MineCollectActivity.class},
                {R.id.tvGoRealNameAuth, RealNameAuthActivity.class}, {R.id.rlOrderList, MineOrderListActivity.class}};
        for (Object[] entry : entries) {
            click(mine.findViewById((int) entry[0]));
            started(main, (Class<?>) entry[1]);
        }
        // The six status entries open the order list with index 1 to 6, in this array's order.
        int[] byStatus = {R.id.llDfk, R.id.llDfh, R.id.llDsh, R.id.llZyz, R.id.llDjs, R.id.llYyq};
        for (int i = 0; i < byStatus.length; i++) {
            click(mine.findViewById(byStatus[i]));
            assertEquals(i + 1, started(main, MineOrderListActivity.class).getIntExtra("index", 0));
        }
    }

    @Test
    public void mineBadgesFollowTheCountsAndLogoutShowsTheFirstStartHeader() {
        String uid = login("13900007777");
        server.state().orders.put("OA", json("{'uid':'" + uid + "','status':'01'}").getAsJsonObject());
        server.state().orders.put("OB", json("{'uid':'" + uid + "','status':'11'}").getAsJsonObject());
        // The controller is kept so the activity can be paused and resumed later in the test,
        // which reloads the counts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = tab(controller.get(), R.id.rb_tab_account, TabMineFragment.class);
        // The single order with status 11 shows badge 6 with count 1.
        waitUntil(() -> mine.findViewById(R.id.rlCount6).getVisibility() == View.VISIBLE);
        assertEquals("1", text(mine, R.id.tvCount6));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rlCount1).getVisibility());

        // The unpaid order is paid: at the next resume its badge goes.
        server.state().orders.get("OA").addProperty("status", "04");
        controller.pause().resume();
        waitUntil(() -> mine.findViewById(R.id.rlCount1).getVisibility() == View.GONE);

        click(mine.findViewById(R.id.ivSetting));
        // `next` yields the SettingActivity the tap started, and its logout button is clicked
        // there.
        click(next(controller.get(), SettingActivity.class).findViewById(R.id.tvLogout));
        // Only after a resume does the Mine tab drop the user's header and badges and show 登录/注册.
        controller.pause().resume();
        assertEquals("登录/注册", text(mine, R.id.tvNickName));
        assertEquals(View.GONE, mine.findViewById(R.id.rlCount2).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rlCount6).getVisibility());
    }

    /** Category 4 with children 41 to 43, and products of 41 that differ in one filter each. */
    private static void filterData() {
        data().getAsJsonArray("categories").add(json("{'id':4,'parentId':0,'name':'测试','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':41,'parentId':4,'name':'甲类','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':42,'parentId':4,'name':'乙类','icon':'c'}"));
        data().getAsJsonArray("categories").add(json("{'id':43,'parentId':4,'name':'丙类','icon':'c'}"));
        // T1 passes every filter; T2 differs by freight, T3 by price (50), T4 by lease length (30
        // days), and T5 sits in category 42.
        addProduct("T1", "包邮便宜短租", 41, "FREE", 5, 7, 1);
        addProduct("T2", "到付", 41, "PAY", 5, 7, 1);
        addProduct("T3", "贵", 41, "FREE", 50, 7, 1);
        addProduct("T4", "长租", 41, "FREE", 5, 30, 1);
        addProduct("T5", "乙类商品", 42, "FREE", 5, 7, 1);
    }

    /** CategorySecondActivity opened from the category tab on 测试 / 乙类, its first page loaded. */
    private static CategorySecondActivity openSecondLevel() {
        MainActivity main = main();
        View category = tab(main, R.id.rb_tab_search, TabCategoryFragment.class);
        waitUntil(() -> count(category, R.id.rvLeft) == 4);
        click(row(category, R.id.rvLeft, 3));
        waitUntil(() -> count(category, R.id.rvRight) == 3);
        click(row(category, R.id.rvRight, 1));
        // The second level opens on category 42, so its first page holds only T5.
        CategorySecondActivity second = next(main, CategorySecondActivity.class);
        waitUntil(() -> productIds(second).equals(Arrays.asList("T5")));
        return second;
    }

    private static List<String> productIds(CategorySecondActivity second) {
        RecyclerView list = second.findViewById(R.id.recycleView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        // BaseQuickAdapter's `getItem` gives null past the end, so the loop stops there; it also
        // stops at a null placeholder row, giving an empty list for an empty result.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            ids.add(((QueryProductListBean.RecordsBean) adapter.getItem(i)).getProductId());
        }
        return ids;
    }

    private static View openDrawer(CategorySecondActivity second) {
        // The fragment's view is read right after the tap, without idling.
        click(second.findViewById(R.id.textView4));
        return second.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
    }

    @Test
    public void drawerConfirmReloadsTheListWithTheFilters() {
        filterData();
        CategorySecondActivity second = openSecondLevel();
        View drawer = openDrawer(second);
        // Together these choices, the first category (41), the first freight option, the third
        // lease option and a price range of 1 to 10, leave only T1.
        click(row(drawer, R.id.recycleView, 0));
        click(row(drawer, R.id.rvExpress, 0));
        click(row(drawer, R.id.rvExtension, 2));
        ((EditText) drawer.findViewById(R.id.etMinPirce)).setText("1");
        ((EditText) drawer.findViewById(R.id.etMaxPrice)).setText("10");
        click(drawer.findViewById(R.id.tvCommit));
        waitUntil(() -> productIds(second).equals(Arrays.asList("T1")));

        // Opened again the drawer shows no filter chosen, and 确定 lists the whole category.
        drawer = openDrawer(second);
        click(drawer.findViewById(R.id.tvCommit));
        waitUntil(() -> productIds(second).size() == 4);
    }

    @Test
    public void onlyTheSortTabLastTappedOrdersTheList() {
        filterData();
        CategorySecondActivity second = openSecondLevel();
        // T6 goes in after the page has loaded, so it appears only when a sort tap reloads the
        // list.
        addProduct("T6", "贵而热销", 42, "FREE", 9, 7, 1);
        JsonArray products = data().getAsJsonArray("products");
        // The product just added is last in the array, so it is T6 that gets the higher sales.
        products.get(products.size() - 1).getAsJsonObject().addProperty("salesVolume", 5);
        click(second.findViewById(R.id.textView3));
        waitUntil(() -> productIds(second).equals(Arrays.asList("T6", "T5")));
        // A second tap on the sales tab reverses the order.
        click(second.findViewById(R.id.textView3));
        waitUntil(() -> productIds(second).equals(Arrays.asList("T5", "T6")));
        // 价格 ↓ alone: the dearer first, whatever the sales say.
        click(second.findViewById(R.id.textView2));
        waitUntil(() -> productIds(second).equals(Arrays.asList("T6", "T5")));
    }

    @Test
    public void bannersOpenOnTheirFirstImage() {
        setHome(Arrays.asList("/pages/nothing/index"), Arrays.asList("P1001"));
        JsonObject home = data().getAsJsonObject("home");
        home.getAsJsonArray("banners").add(json("{'bannerName':'二','imgSrc':'b2','jumpUrl':'/pages/nothing/index'}"));
        home.add("loginBanners", json("[{'imgSrc':'l1','jumpUrl':'/pages/nothing/index'},{'imgSrc':'l2','jumpUrl':'/pages/nothing/index'}]"));
        View tab = tab(main(), 0, TabHomeFragment.class);
        // The detail page for P1001 is checked alongside the two home banners; each must hold two
        // images.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", "P1001")).setup().get();
        for (Banner<?, ?> banner : new Banner[]{tab.findViewById(R.id.banner), tab.findViewById(R.id.loginBanner), detail.findViewById(R.id.banner)}) {
            waitUntil(() -> banner.getRealCount() == 2);
            // The adapter's real position maps the possibly looped current item back to 0, the
            // first image.
            assertEquals(0, banner.getAdapter().getRealPosition(banner.getCurrentItem()));
        }
    }

    @Test
    public void homeLinksRouteAsTheirUrlSays() throws IOException {
        addProduct("T1", "测试甲", 11, "FREE", 5, 7, 1);
        addProduct("T2", "测试乙", 11, "FREE", 6, 7, 1);
        // Nine links, one per 优选 row in this order: product, topic, 招商, order list, a full
        // category link, Alipay, an unknown page and two category links each missing a part.
        setHome(Arrays.asList("/pages/productDetail/index?itemId=T1", "/activity/activityTimeLimitTOPIC/index?id=1",
                "/activity/merchantsJoin/index", "/pages/orderList/index?type=2",
                "/pages/classifyAgain/index?id=1&tertiary=12&tertiaryIndex=1", "alipays://platformapi/startapp?appId=1",
                "/pages/nothing/index", "/pages/classifyAgain/index?id=1",
                "/pages/classifyAgain/index?id=1&tertiaryIndex=1"), Arrays.asList("T1"));
        // 更多 tapped while the brand section has not arrived opens nothing.
        offline(() -> {
            MainActivity early = main();
            click(tab(early, 0, TabHomeFragment.class).findViewById(R.id.tvMore));
            assertNull(shadowOf(early).getNextStartedActivity());
        });
        MainActivity main = main();
        View home = tab(main, 0, TabHomeFragment.class);
        waitUntil(() -> count(home, R.id.rvSelectGoodProduct) == 9);

        click(row(home, R.id.rvSelectGoodProduct, 0));
        assertEquals("T1", started(main, ProductDetailActivity.class).getStringExtra("productId"));
        click(row(home, R.id.rvSelectGoodProduct, 1));
        assertEquals("1", started(main, BannerActivity.class).getStringExtra("bannerId"));
        click(row(home, R.id.rvSelectGoodProduct, 2));
        started(main, AttractInvestmentActivity.class);
        click(row(home, R.id.rvSelectGoodProduct, 3));
        started(main, MineOrderListActivity.class);
        click(row(home, R.id.rvSelectGoodProduct, 4));
        Intent second = started(main, CategorySecondActivity.class);
        // `tertiary` gives the category id 12 and `id` is passed on as the String "1".
        assertEquals(12, second.getIntExtra("categoryId", 0));
        assertEquals("1", second.getStringExtra("id"));
        click(row(home, R.id.rvSelectGoodProduct, 5));
        assertNull(shadowOf(main).getNextStartedActivity());
        // With no Alipay app to handle the link, nothing starts and this toast is shown.
        assertEquals("支付宝未安装，请安装后再次尝试！", ShadowToast.getTextOfLatestToast());
        click(row(home, R.id.rvSelectGoodProduct, 6));
        // An unknown path opens EmptyActivity.
        started(main, EmptyActivity.class);
        // A category link without its tertiary parts opens nothing.
        click(row(home, R.id.rvSelectGoodProduct, 7));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(home, R.id.rvSelectGoodProduct, 8));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The brand section's 更多 opens the category page of its column (11 under 1).
        click(home.findViewById(R.id.tvMore));
        // 更多 opens the column's category, 11.
        assertEquals(11, started(main, CategorySecondActivity.class).getIntExtra("categoryId", 0));
    }

    /** Lays the home scroll view out and scrolls it to the bottom, as a user's fling would end. */
    private static void scrollToEnd(View home) {
        NestedScrollView scroll = home.findViewById(R.id.mScrollView);
        // Fixed 1080 by 1800 specs give the scroll view a real size, since no window lays it out
        // in these tests.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1800);
        // The distance to the end, for example content 5000 tall minus viewport 1800 gives 3200;
        // the assertion needs room to scroll, or the scroll would not reach a new bottom.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        assertTrue(bottom > scroll.getScrollY());
        scroll.scrollTo(0, bottom);
    }

    @Test
    public void homeFeedPagesOnAtTheBottomUntilTheLastPage() throws IOException {
        addProduct("T1", "测试甲", 11, "FREE", 5, 7, 1);
        List<String> eleven = new ArrayList<>();
        // Eleven copies of T1, so the first page fills 10 rows and one item is left for a second
        // page.
        for (int i = 0; i < 11; i++) {
            eleven.add("T1");
        }
        setHome(Arrays.asList("/pages/nothing/index"), eleven);
        MainActivity main = main();
        View home = tab(main, 0, TabHomeFragment.class);
        // 11 rows are the picture row plus the first page of 10.
        waitUntil(() -> count(home, R.id.rvCategoryProduct) == 11);
        // A page that failed to load is asked for again at the next bottom.
        offline(() -> {
            // The first bottom is reached offline, so that page request fails.
            scrollToEnd(home);
            settle();
        });
        ((NestedScrollView) home.findViewById(R.id.mScrollView)).scrollTo(0, 0);
        scrollToEnd(home);
        // 12 rows: the page that failed is fetched now and adds the eleventh product.
        waitUntil(() -> count(home, R.id.rvCategoryProduct) == 12);
        ShadowToast.reset();
        scrollToEnd(home);
        // A further bottom only brings the no-more-data toast, and the count stays at 12.
        waitUntil(() -> "没有更多数据了哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, count(home, R.id.rvCategoryProduct));
    }

    @Test
    public void claimingAHomeCouponNeedsALogin() {
        setHome(Arrays.asList("/pages/nothing/index"), Arrays.asList("P1001"));
        MainActivity main = main();
        View home = tab(main, 0, TabHomeFragment.class);
        waitUntil(() -> count(home, R.id.rvFlashSale) == 2);
        // Logged out, claiming a coupon toasts, opens the login page and adds no coupon on the
        // server.
        click(row(home, R.id.rvFlashSale, 0).findViewById(R.id.tvGetCoupon));
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);
        assertTrue(server.state().coupons.isEmpty());

        // The same home view is used after login; a claim now stores one coupon on the server
        // under this user's uid.
        String uid = login("13900006666");
        click(row(home, R.id.rvFlashSale, 0).findViewById(R.id.tvGetCoupon));
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().coupons.size());
        assertEquals(uid, server.state().coupons.get(0).get("uid").getAsString());
    }
}
