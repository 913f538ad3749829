/*
 * Robolectric tests that drive the browsing screens against the catalogue and state held by the
 * shared `server`: keyword, category and coupon product lists, the search screen, the category
 * second level with its sorting, filters and drawer, shop search and shop pages, topic pages and
 * the gallery. Each test edits the server's JSON where it needs to, builds an activity from an
 * explicit Intent with extras, and waits until the list adapter reaches the expected size with the
 * refresh spinner stopped. It then checks text in the bound rows and reads the next started Intent
 * through `shadowOf`. `field` reads private activity fields by reflection where the screen exposes
 * no view for that state.
 */
package com.solvofen.zerorentsharing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvofen.zerorentsharing.activity.BannerActivity;
import com.solvofen.zerorentsharing.activity.CategorySecondActivity;
import com.solvofen.zerorentsharing.activity.ProductDetailActivity;
import com.solvofen.zerorentsharing.activity.ProductListActivity;
import com.solvofen.zerorentsharing.activity.SearchActivity;
import com.solvofen.zerorentsharing.activity.ShopDetailActivity;
import com.solvofen.zerorentsharing.activity.ShopListActivity;
import com.solvofen.zerorentsharing.activity.TestBannerActivity;
import com.solvofen.zerorentsharing.adapter.BannerCategoryTitleAdapter2;
import com.solvofen.zerorentsharing.adapter.BannerTabProductAdapter;
import com.solvofen.zerorentsharing.adapter.CategorySecondAdapter;
import com.solvofen.zerorentsharing.adapter.ProductListAdapter;
import com.solvofen.zerorentsharing.adapter.ProductListByCouponIdAdapter;
import com.solvofen.zerorentsharing.adapter.ShopDetailAdapter;
import com.solvofen.zerorentsharing.adapter.ShopListAdapter;
import com.solvofen.zerorentsharing.bean.FilterCategoryBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ServerTest {

    /**
     * Looks for the field on the runtime class first and then on each superclass, so a subclass
     * field hides a same-named one higher up. The unchecked cast means a wrong `T` fails only at
     * the caller's assignment, as a ClassCastException. A field no class declares raises
     * IllegalStateException carrying the name, and an access failure is wrapped in the same
     * exception type.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            // The walk ends when `getSuperclass` returns null, which happens after Object has been
            // tried.
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException ignored) {
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when every class in the chain lacked the field.
        throw new IllegalStateException(name);
    }

    /**
     * An explicit Intent against the Robolectric application, so `buildActivity` gets a component
     * naming the class under test.
     */
    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void keywordSearchListsMatchesAndOpensDetail() {
        login("13800000001");
        // The first iPhone is brand-new: degree 0.
        server.catalogue().data().getAsJsonArray("products").get(0).getAsJsonObject().addProperty("oldNewDegree", 0);
        // In these tests intentType 1 goes with `productName`, 2 with `categoryId` and 3 with
        // `templateId`.
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("productName", "iPhone").putExtra("intentType", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        View refresh = a.findViewById(R.id.refreshLayout);
        // Waiting for the spinner as well as the count keeps the assertions from running while a
        // load is still finishing.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && !spinning(refresh));
        ProductListAdapter ad = (ProductListAdapter) rv.getAdapter();
        assertTrue(ad.getItem(0).getName().contains("iPhone"));
        // Lets the RecyclerView lay out its rows, so `getChildAt(0)` returns a bound card rather
        // than null.
        idle();
        View card = rv.getChildAt(0);
        assertNotNull(card);
        assertEquals(ad.getItem(0).getName(), ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        // The degree 0 set on the first iPhone above is the value that must read 全新.
        assertEquals("全新", text(card, R.id.tvOldNewDegree));
        card.performClick();
        // Takes the Intent recorded by the card's click; a click that started nothing would leave
        // it null and fail on `getComponent`.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ad.getItem(0).getProductId(), next.getStringExtra("productId"));
    }

    @Test
    public void emptyKeywordResultShowsEmptyView() {
        login("13800000001");
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("productName", "不存在的东西").putExtra("intentType", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        View refresh = a.findViewById(R.id.refreshLayout);
        // An empty result is not zero items: the adapter holds one row whose item is null, and
        // that row carries the empty view.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && ((ProductListAdapter) rv.getAdapter()).getItem(0) == null
                && !spinning(refresh));
        idle();
        // Searched inside the RecyclerView because the empty message is drawn by that placeholder
        // row, not by the activity layout.
        TextView empty = rv.findViewById(R.id.tvEmpty);
        assertEquals("抱歉，暂无数据", empty.getText().toString());
    }

    /** Adds copies of the first product, so that the full product list runs to more pages. */
    private static JsonArray copies(int n) {
        // The live array from the server's data, so the copies appended here, and any later
        // removals by the caller, are what the next list request sees.
        JsonArray products = server.catalogue().data().getAsJsonArray("products");
        for (int i = 0; i < n; i++) {
            // `deepCopy` keeps the edit to `productId` off the original first product; the ids run
            // X0, X1 and so on up to n-1, so no two copies collide.
            JsonObject copy = products.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("productId", "X" + i);
            products.add(copy);
        }
        return products;
    }

    /** The list of every product, with its first page of 10 shown. */
    private static ProductListActivity allProducts() {
        // An empty `productName` with intentType 1 matches every product, and the wait for exactly
        // 10 rows ties the caller to a first page of 10.
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("productName", "").putExtra("intentType", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && !spinning(a.findViewById(R.id.refreshLayout)));
        return a;
    }

    @Test
    public void emptyLoadMorePageKeepsList() {
        JsonArray products = copies(5);
        ProductListActivity a = allProducts();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        ViewGroup refresh = a.findViewById(R.id.refreshLayout);
        // The second page has emptied by the time the list asks for it.
        for (int i = 0; i < 5; i++) {
            // Drops the five copies from the end after the first page has loaded, so the follow-up
            // request finds nothing past that page.
            products.remove(products.size() - 1);
        }
        // A scroll far beyond the content reaches the end of the list and asks for the next page.
        rv.scrollBy(0, 100000);
        // The footer is the refresh layout's last child; it shows while a page is loading and
        // hides when the load ends.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitUntil(() -> footer.getVisibility() == View.GONE);
        // Still 10 after the footer hides: an empty page neither clears the rows already shown nor
        // appends anything.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws IOException {
        // Ten extra copies make sure a second page exists to fetch once the server can be reached.
        copies(10);
        ProductListActivity a = allProducts();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        ViewGroup refresh = a.findViewById(R.id.refreshLayout);
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        // The first load-more runs while `offline` is in effect, so that request fails; the footer
        // hiding marks its end.
        offline(() -> {
            rv.scrollBy(0, 100000);
            waitUntil(() -> footer.getVisibility() == View.GONE);
        });
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling up a little and back down reaches the end again and so fires a fresh
        // load-more.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        // The list only grows past 10 if this retry asks for a page that still has rows, that is,
        // the page that failed.
        waitUntil(() -> rv.getAdapter().getItemCount() > 10);
    }

    @Test
    public void categoryAndCouponLists() {
        login("13800000001");
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("categoryId", "11").putExtra("intentType", 2)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        // Category "11" is passed as a String here, while CategorySecondActivity below receives
        // its `categoryId` as an Integer.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("P1001", ((ProductListAdapter) rv.getAdapter()).getItem(0).getProductId());

        ProductListActivity b = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("templateId", 1).putExtra("intentType", 3)).setup().get();
        RecyclerView rv2 = b.findViewById(R.id.recycleView);
        // The coupon list is checked for a non-null first item so that the empty-view placeholder
        // row does not count as a result.
        waitUntil(() -> rv2.getAdapter().getItemCount() > 0 && ((ProductListByCouponIdAdapter) rv2.getAdapter()).getItem(0) != null);
        idle();
    }

    @Test
    public void historyLoadsClearsAndTypingOffersShortcuts() {
        // The returned uid is the key the server uses for this user's search history.
        String uid = login("13800000002");
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class,
                intent(ProductListActivity.class).putExtra("productName", "华为").putExtra("intentType", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        // This keyword search is what puts 华为 into the user's history on the server before the
        // search screen loads it.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class)).setup().get();
        TagFlowLayout hot = s.findViewById(R.id.id_flowlayout);
        TagFlowLayout history = s.findViewById(R.id.id_flowlayout2);
        LinearLayout historyBox = s.findViewById(R.id.layoutHistoryContainer);
        // Six hot tags are present straight after setup; the history tags arrive later, hence the
        // wait.
        assertEquals(6, hot.getChildCount());
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals(View.VISIBLE, historyBox.getVisibility());
        history.getChildAt(0).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("华为", next.getStringExtra("productName"));

        // Clearing both hides the history block and removes the user's entry from the server's
        // `searchHistory` map.
        s.findViewById(R.id.tvClean).performClick();
        waitUntil(() -> historyBox.getVisibility() == View.GONE);
        assertNull(server.state().searchHistory.get(uid));

        View shortcuts = s.findViewById(R.id.layoutSearch);
        assertEquals(View.GONE, shortcuts.getVisibility());
        ((EditText) s.findViewById(R.id.etSearch)).setText("星租");
        assertEquals(View.VISIBLE, shortcuts.getVisibility());
        assertEquals("搜索“星租”店铺", ((TextView) s.findViewById(R.id.tvShop)).getText().toString());
        assertEquals("搜索“星租”商品", ((TextView) s.findViewById(R.id.tvProduct)).getText().toString());
        // As at the other `enableClicks` calls, it comes before a further click on a screen this
        // test has already clicked.
        enableClicks();
        s.findViewById(R.id.tvShop).performClick();
        next = shadowOf(s).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("星租", next.getStringExtra("shopName"));

        // a fresh screen after clearing: no history block
        SearchActivity s2 = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class)).setup().get();
        LinearLayout box2 = s2.findViewById(R.id.layoutHistoryContainer);
        waitUntil(() -> box2.getVisibility() == View.GONE);
    }

    @Test
    public void categoryPageSortsFiltersAndOpensDrawer() {
        login("13800000001");
        CategorySecondActivity c = Robolectric.buildActivity(CategorySecondActivity.class,
                intent(CategorySecondActivity.class).putExtra("categoryId", Integer.valueOf(11)).putExtra("id", "1")).setup().get();
        RecyclerView rv = c.findViewById(R.id.recycleView);
        View refresh = c.findViewById(R.id.refreshLayout);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && !spinning(refresh));
        // The filter drawer fragment is set after the first load; the reflective read waits for it
        // before the sort taps.
        waitUntil(() -> field(c, "drawlayoutFragment") != null);
        CategorySecondAdapter ad = (CategorySecondAdapter) rv.getAdapter();

        c.findViewById(R.id.textView2).performClick(); // price, first tap: "0" = descending
        // Descending order is checked through the lowest sale prices of the two rows, not through
        // fixed ids.
        waitUntil(() -> !spinning(refresh) && ad.getItemCount() == 2
                && ad.getItem(0).getLowestSalePrice() >= ad.getItem(1).getLowestSalePrice());
        double hi = ad.getItem(0).getLowestSalePrice();
        enableClicks();
        c.findViewById(R.id.textView2).performClick(); // second tap: ascending
        // After the second tap the higher price recorded as `hi` must sit in the second row, which
        // shows the order has flipped.
        waitUntil(() -> !spinning(refresh) && ad.getItemCount() == 2 && ad.getItem(1).getLowestSalePrice() == hi);

        FilterCategoryBean filter = new FilterCategoryBean();
        filter.setCategoryId(12);
        // A FilterCategoryBean posted on the default EventBus reloads the list for category 12,
        // which holds only P1003.
        EventBus.getDefault().post(filter);
        waitUntil(() -> !spinning(refresh) && ad.getItemCount() == 1 && "P1003".equals(ad.getItem(0).getProductId()));

        enableClicks();
        c.findViewById(R.id.textView4).performClick();
        // Idling for two seconds of looper time before the drawer's view is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        DrawerLayout drawer = c.findViewById(R.id.drawer_layout);
        View dv = c.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        assertSame(drawer, dv.getParent());
        // The filter fragment's view is a direct child of the DrawerLayout with END gravity, so it
        // slides in from the end edge.
        assertEquals(android.view.Gravity.END, ((DrawerLayout.LayoutParams) dv.getLayoutParams()).gravity);
        c.findViewById(R.id.ivBack).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void filterTabBeforeDrawerAndFailureStopRefresh() {
        login("13800000001");
        CategorySecondActivity c = Robolectric.buildActivity(CategorySecondActivity.class,
                intent(CategorySecondActivity.class).putExtra("categoryId", Integer.valueOf(999)).putExtra("id", "999")).setup().get();
        View refresh = c.findViewById(R.id.refreshLayout);
        settle();
        assertNull(field(c, "drawlayoutFragment"));
        // Tapping the filter tab with no drawer fragment must leave the spinner off rather than
        // start a refresh.
        c.findViewById(R.id.textView4).performClick();
        assertFalse(spinning(refresh));

        ShopDetailActivity d = Robolectric.buildActivity(ShopDetailActivity.class,
                intent(ShopDetailActivity.class).putExtra("shopId", "NOPE")).setup().get();
        settle();
        assertFalse(spinning(d.findViewById(R.id.refreshLayout)));
    }

    @Test
    public void shopSearchAndShopPage() {
        login("13800000001");
        ShopListActivity l = Robolectric.buildActivity(ShopListActivity.class,
                intent(ShopListActivity.class).putExtra("shopName", "星租")).setup().get();
        RecyclerView rv = l.findViewById(R.id.recycleView);
        // One match, and its item must be non-null so that the empty-view row does not pass for a
        // result.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && ((ShopListAdapter) rv.getAdapter()).getItem(0) != null);
        idle();
        assertEquals("星租数码旗舰店", ((TextView) rv.getChildAt(0).findViewById(R.id.tvShopName)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(l).getNextStartedActivity();
        assertEquals("S1", next.getStringExtra("shopId"));

        // Builds the shop page from the Intent the row click produced, so it carries shop id S1.
        ShopDetailActivity d = Robolectric.buildActivity(ShopDetailActivity.class, next).setup().get();
        RecyclerView rv2 = d.findViewById(R.id.recycleView);
        // The shop page adapter holds four items for S1.
        waitUntil(() -> rv2.getAdapter().getItemCount() == 4);
        assertEquals("星租数码旗舰店", ((TextView) d.findViewById(R.id.tvShopName)).getText().toString());
        idle();
        rv2.getChildAt(0).performClick();
        assertEquals(((ShopDetailAdapter) rv2.getAdapter()).getItem(0).getProductId(),
                shadowOf(d).getNextStartedActivity().getStringExtra("productId"));

        ShopListActivity none = Robolectric.buildActivity(ShopListActivity.class,
                intent(ShopListActivity.class).putExtra("shopName", "没有这家")).setup().get();
        RecyclerView rv3 = none.findViewById(R.id.recycleView);
        // A shop name with no match leaves a single null item, the empty-view row.
        waitUntil(() -> rv3.getAdapter().getItemCount() == 1 && ((ShopListAdapter) rv3.getAdapter()).getItem(0) == null);
    }

    @Test
    public void topicPageBuildsTabsFromJson() {
        BannerActivity b = Robolectric.buildActivity(BannerActivity.class,
                intent(BannerActivity.class).putExtra("bannerId", "1").putExtra("bannerName", "数码专题")).setup().get();
        RecyclerView titles = b.findViewById(R.id.rvCategoryTitle);
        RecyclerView grid = b.findViewById(R.id.rvCategoryProduct);
        // Topic 1 has two label tabs; the product grid starts on the first tab's products.
        waitUntil(() -> titles.getAdapter().getItemCount() == 2);
        BannerCategoryTitleAdapter2 tabs = (BannerCategoryTitleAdapter2) titles.getAdapter();
        BannerTabProductAdapter products = (BannerTabProductAdapter) grid.getAdapter();
        assertEquals("手机", tabs.getItem(0).getName());
        int first = products.getItemCount();
        assertTrue(first > 0);
        idle();
        titles.getChildAt(1).performClick();
        idle();
        // `assertSame` checks identity: after the second tab is tapped the grid shows that tab's
        // own list objects, not copies of them.
        assertSame(tabs.getItem(1).getDataList().get(0), products.getItem(0));
        assertTrue(((RecyclerView) b.findViewById(R.id.rvTopList)).getAdapter().getItemCount() > 0);

        // A topic whose colours are missing (null) or empty still builds its tabs.
        server.catalogue().data().getAsJsonArray("topics").add(JsonParser.parseString("{'id':2,'title':'t',"
                + "'subtitle':'s','buttonColor':'','adPic':'','topList':[],'labels':{'A':['P1001']},'bottom':[]}"));
        BannerActivity c = Robolectric.buildActivity(BannerActivity.class,
                intent(BannerActivity.class).putExtra("bannerId", "2")).setup().get();
        RecyclerView t2 = c.findViewById(R.id.rvCategoryTitle);
        waitUntil(() -> t2.getAdapter().getItemCount() == 1);
        idle();
        // One title row is actually laid out, so binding the tab with those missing values did not
        // fail.
        assertEquals(1, t2.getChildCount());
    }

    @Test
    public void galleryShowsThreeImages() {
        TestBannerActivity t = Robolectric.buildActivity(TestBannerActivity.class, intent(TestBannerActivity.class)).setup().get();
        LinearLayout dots = t.findViewById(R.id.gallery_indicator);
        ViewPager pager = t.findViewById(R.id.gallery_pager);
        // Three indicator dots, one per image.
        assertEquals(3, dots.getChildCount());
        // The modulo accepts a pager that starts at any multiple of 3, which still shows the first
        // image.
        assertEquals(0, pager.getCurrentItem() % 3);
        assertTrue(pager.getChildCount() > 0);
    }
}
