// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: home sections, categories, products, shops, search and the topic page, from the catalogue.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.RentalServer.Fail;
import static stubserver.RentalServer.Req;
import static stubserver.RentalServer.arr;
import static stubserver.RentalServer.num;
import static stubserver.RentalServer.obj;
import static stubserver.RentalServer.page;
import static stubserver.RentalServer.str;

/** Home page, categories, search, shops, product detail, topics and other read-only lists. */
final class CatalogueApi {
    private final RentalServer server;
    private final Catalogue cat;

    CatalogueApi(RentalServer server) {
        this.server = server;
        this.cat = server.catalogue;
    }

    void register() {
        server.flat("/hzsx/aliPay/index/getIndexActionListByPage", r -> indexActions());
        server.route("/hzsx/aliPay/category/queryCategoryCollectionPage", this::categoryCollection);
        server.route("/hzsx/aliPay/product/getOpeIndexOptimizationList", r -> optimization());
        server.flat("/hzsx/aliPay/index/getIndexTabAndProductByPage", this::tabProducts);
        server.flat("/hzsx/aliPay/category/selectReceptionCategoryList", this::categories);
        server.flat("/hzsx/aliPay/category/selectCategoryProduct", this::categoryProducts);
        server.flat("/hzsx/aliPay/product/searchProduct", this::searchProducts);
        server.raw("/hzsx/aliPay/product/searchShop", this::searchShops);
        server.flat("/hzsx/aliPay/product/selectShopProductListAndShop", this::shopDetail);
        server.flat("/hzsx/aliPay/product/selectProductDetail", this::productDetail);
        server.flat("/hzsx/aliPay/product/recommendproducts", this::recommend);
        server.flat("/hzsx/special/getTopicSpecialPageData", this::topic);
        server.route("/hzsx/aliPay/product/getStringentSelectDto", r -> strictSelection());
        server.raw("/hzsx/aliPay/platformExpress/selectExpressList", r -> idNames("expressCompanies"));
        server.route("/hzsx/aliPay/orderComplaints/getOrderComplaintsTypes", r -> idNames("complaintTypes"));
    }

    static String price2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private JsonArray images(JsonArray list, String nameKey, String imageKey, String... copyKeys) {
        JsonArray out = new JsonArray();
        for (JsonObject o : cat.objects(list == null ? new JsonArray() : list)) {
            JsonObject e = new JsonObject();
            for (String k : copyKeys) {
                e.add(k, o.get(k));
            }
            e.addProperty(imageKey, cat.img(str(o, nameKey)));
            out.add(e);
        }
        return out;
    }

    /** Product card of the home sections. */
    private JsonArray cards(JsonArray productIds) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : cat.productsByIds(productIds)) {
            out.add(obj("productId", str(p, "productId"), "src", cat.firstImage(p), "title", str(p, "name"),
                    "lowestSalePrice", price2(cat.lowestPrice(p))));
        }
        return arr(out);
    }

    private JsonObject keywordColumns(String key) {
        List<JsonElement> lists = new ArrayList<>();
        JsonArray src = cat.home().getAsJsonArray(key);
        for (JsonObject c : cat.objects(src == null ? new JsonArray() : src)) {
            lists.add(obj("keyWord", str(c, "keyWord"), "shopProductAddReqDtos", cards(c.getAsJsonArray("productIds"))));
        }
        return obj("opeFirstColumnLists", arr(lists));
    }

    /** Link that opens the second-level category page of a category. */
    private String categoryLink(int categoryId) {
        JsonObject c = cat.category(categoryId);
        int parent = c == null ? 0 : (int) num(c, "parentId");
        List<JsonObject> siblings = cat.children(parent);
        int index = 0;
        for (int i = 0; i < siblings.size(); i++) {
            if ((int) num(siblings.get(i), "id") == categoryId) {
                index = i;
            }
        }
        return "/pages/classifyAgain/index?id=" + parent + "&tertiary=" + categoryId + "&tertiaryIndex=" + index;
    }

    private JsonObject indexActions() {
        JsonObject home = cat.home();
        List<JsonElement> tabs = new ArrayList<>();
        for (JsonObject t : cat.objects(home.has("tabs") ? home.getAsJsonArray("tabs") : new JsonArray())) {
            tabs.add(obj("id", t.get("id"), "type", t.get("type"), "name", t.get("name"), "title", t.get("title")));
        }
        List<JsonElement> columns = new ArrayList<>();
        JsonArray cols = home.getAsJsonArray("columns");
        for (JsonObject c : cat.objects(cols == null ? new JsonArray() : cols)) {
            columns.add(obj("url", categoryLink((int) num(c, "categoryId")), "backgIocn", cat.img(str(c, "backgIocn")),
                    "shopProductAddReqDtos", cards(c.getAsJsonArray("productIds"))));
        }
        return obj("bannerList", images(home.getAsJsonArray("banners"), "imgSrc", "imgSrc", "jumpUrl", "bannerName"),
                "loinBanner", images(home.getAsJsonArray("loginBanners"), "imgSrc", "imgSrc", "jumpUrl", "bannerName"),
                "waterbanner", images(home.getAsJsonArray("waterBanners"), "imgUrl", "imgUrl", "jumpUrl", "name"),
                "tabList", arr(tabs),
                "opeFirstColumnArrayList", obj("opeFirstColumnLists", arr(columns)),
                "opeFirstColumnArrayListTpTwo", keywordColumns("hotRent"),
                "opeFirstColumnArrayListTpThree", keywordColumns("secondHand"));
    }

    private JsonElement categoryCollection(Req r) {
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject c : cat.children(0)) {
            records.add(obj("icon", cat.img(str(c, "icon")), "name", str(c, "name"), "jumpUrl", categoryLink((int) num(c, "id")),
                    "classificationCode", str(c, "id")));
        }
        return page(records, r.i("pageNumber", 1), r.i("pageSize", 10));
    }

    private JsonElement optimization() {
        return images(cat.home().getAsJsonArray("optimization"), "imgSrc", "imgSrc", "jumpUrl");
    }

    private JsonObject tabProducts(Req r) {
        JsonArray tabs = cat.home().has("tabs") ? cat.home().getAsJsonArray("tabs") : new JsonArray();
        int tabId = r.i("tabId", 0);
        JsonObject tab = null;
        for (JsonObject t : cat.objects(tabs)) {
            if ((int) num(t, "id") == tabId || (tabId == 0 && tab == null)) {
                tab = t;
            }
        }
        if (tab == null) {
            throw new Fail("TAB_NOT_FOUND", "栏目不存在");
        }
        List<JsonObject> products = tab.has("productIds") ? cat.productsByIds(tab.getAsJsonArray("productIds"))
                : cat.productsIn((int) num(tab, "categoryId"));
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject p : products) {
            records.add(obj("itemId", str(p, "productId"), "productName", str(p, "name"), "image", cat.firstImage(p),
                    "price", price2(cat.lowestPrice(p)), "labels", p.get("labels"),
                    "oldNewDegree", String.valueOf((int) num(p, "oldNewDegree"))));
        }
        return obj("products", page(records, r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    private JsonObject categories(Req r) {
        int parent = r.i("categoryId", 0);
        if (parent != 0 && cat.category(parent) == null) {
            throw new Fail("CATEGORY_NOT_FOUND", "分类不存在");
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : cat.children(parent)) {
            out.add(obj("id", (int) num(c, "id"), "name", str(c, "name"), "icon", cat.img(str(c, "icon"))));
        }
        return obj("category", arr(out));
    }

    /** Filters and sorts of the category and search pages, then one page of summaries. */
    private JsonObject listProducts(Req r, List<JsonObject> products) {
        String logistics = r.s("logisticsService");
        double min = r.d("minPrice", -1);
        double max = r.d("maxPrice", -1);
        int cycle = r.i("minRentCycleDays", 0);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject p : products) {
            double low = cat.lowestPrice(p);
            if ((logistics == null || logistics.isEmpty() || logistics.equals(str(p, "freightType")))
                    && (min < 0 || low >= min) && (max < 0 || low <= max)
                    && (cycle <= 0 || cat.minRentCycle(p) <= cycle)) {
                kept.add(p);
            }
        }
        sort(kept, r.s("oldNewDegreeStatus"), p -> num(p, "oldNewDegree"));
        sort(kept, r.s("priceSort"), cat::lowestPrice);
        sort(kept, r.s("salesSort"), p -> num(p, "salesVolume"));
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject p : kept) {
            records.add(cat.summary(p));
        }
        return page(records, r.i("pageNumber", 1), r.i("pageSize", 10));
    }

    /** "0" sorts descending (down arrow), "1" ascending. */
    private static void sort(List<JsonObject> list, String direction, java.util.function.ToDoubleFunction<JsonObject> key) {
        if ("0".equals(direction)) {
            list.sort(Comparator.comparingDouble(key).reversed());
        } else if ("1".equals(direction)) {
            list.sort(Comparator.comparingDouble(key));
        }
    }

    private JsonObject categoryProducts(Req r) {
        int categoryId = r.i("categoryId", -1);
        if (cat.category(categoryId) == null) {
            throw new Fail("CATEGORY_NOT_FOUND", "分类不存在");
        }
        return listProducts(r, cat.productsIn(categoryId));
    }

    static boolean matches(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty()
                || (text != null && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT)));
    }

    private JsonObject searchProducts(Req r) {
        String keyword = r.s("content");
        String uid = r.s("uid");
        if (keyword != null && !keyword.trim().isEmpty() && server.state.userByUid(uid) != null
                && r.i("pageNumber", 1) == 1) {
            List<String> words = server.state.searchHistory.computeIfAbsent(uid, k -> new ArrayList<>());
            words.remove(keyword.trim());
            words.add(keyword.trim());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : cat.products()) {
            JsonObject c = cat.category((int) num(p, "categoryId"));
            if (matches(str(p, "name"), keyword) || matches(c == null ? null : str(c, "name"), keyword)
                    || matches(String.valueOf(p.get("labels")), keyword)) {
                found.add(p);
            }
        }
        return listProducts(r, found);
    }

    private JsonElement searchShops(Req r) {
        List<JsonElement> shops = new ArrayList<>();
        for (JsonObject s : cat.objects(cat.list("shops"))) {
            if (matches(str(s, "name"), r.s("content"))) {
                shops.add(obj("shopId", str(s, "shopId"), "name", str(s, "name"), "logo", cat.img(str(s, "logo"))));
            }
        }
        return page(shops, r.i("pageNumber", 1), r.i("pageSize", 10)).get("records");
    }

    private JsonObject shopDetail(Req r) {
        JsonObject shop = cat.shop(r.need("shopId"));
        List<JsonElement> records = new ArrayList<>();
        for (JsonObject p : cat.products()) {
            if (str(shop, "shopId").equals(str(p, "shopId"))) {
                records.add(cat.summary(p));
            }
        }
        return obj("shop", obj("shopId", str(shop, "shopId"), "name", str(shop, "name"), "logo", cat.img(str(shop, "logo")),
                "serviceTel", str(shop, "serviceTel")),
                "productPage", page(records, r.i("pageNumber", 1), r.i("pageSize", 10)));
    }

    private JsonObject productDetail(Req r) {
        JsonObject p = cat.product(r.need("itemId"));
        String productId = str(p, "productId");
        List<JsonElement> images = new ArrayList<>();
        for (JsonElement i : p.getAsJsonArray("images")) {
            images.add(obj("src", cat.img(i.getAsString())));
        }
        // SKUs in first-spec-major order, as the detail screen indexes them.
        List<JsonObject> skus = cat.objects(p.getAsJsonArray("skus"));
        JsonArray specs = p.getAsJsonArray("specs");
        skus.sort(Comparator.comparingInt(s -> specRank(specs, s)));
        JsonArray terms = p.getAsJsonArray("terms");
        List<JsonElement> skuList = new ArrayList<>();
        for (JsonObject s : skus) {
            List<JsonElement> specAll = new ArrayList<>();
            JsonArray ids = s.getAsJsonArray("specIds");
            for (int g = 0; g < ids.size(); g++) {
                int specId = ids.get(g).getAsInt();
                for (JsonObject v : cat.objects(specs.get(g).getAsJsonArray())) {
                    if ((int) num(v, "id") == specId) {
                        specAll.add(obj("opeSpecId", g + 1, "platformSpecId", specId, "platformSpecValue", str(v, "value")));
                    }
                }
            }
            // A SKU offers the product's terms that it has a price for.
            List<JsonElement> cycs = new ArrayList<>();
            for (int t = 0; t < Math.min(terms.size(), s.getAsJsonArray("price").size()); t++) {
                cycs.add(obj("days", terms.get(t).getAsInt(), "price", s.getAsJsonArray("price").get(t).getAsDouble(),
                        "expireBuyOutPrice", s.getAsJsonArray("buyOut").get(t).getAsDouble(),
                        "skuId", (int) num(s, "skuId"), "itemId", productId));
            }
            skuList.add(obj("skuId", (int) num(s, "skuId"), "specAll", arr(specAll), "cycs", arr(cycs)));
        }
        List<String> couponLst = new ArrayList<>();
        for (JsonObject t : cat.objects(cat.list("couponTemplates"))) {
            if (!"BUY_OUT".equals(str(t, "scene")) && cat.appliesTo(t, productId)) {
                couponLst.add(str(t, "title"));
            }
        }
        Set<String> collected = server.state.collections.get(r.s("uid"));
        return obj("productId", productId, "name", str(p, "name"), "oldNewDegree", (int) num(p, "oldNewDegree"),
                "lowestSalePrice", cat.lowestPrice(p), "serviceTel", str(cat.shop(str(p, "shopId")), "serviceTel"),
                "couponLst", couponLst, "images", arr(images), "freightType", str(p, "freightType"),
                "city", str(p, "city"), "detail", str(p, "detail"), "shopId", str(p, "shopId"),
                "collected", collected != null && collected.contains(productId),
                "speFirstName", str(p, "speFirstName"), "speSecName", str(p, "speSecName"),
                "productSkuses", arr(skuList), "repairOrderCofigs", p.get("services"), "off", str(p, "off"),
                "buyOutSupport", (int) num(p, "buyOutSupport"), "labels", p.get("labels"));
    }

    private static int specRank(JsonArray specs, JsonObject sku) {
        int rank = 0;
        JsonArray ids = sku.getAsJsonArray("specIds");
        for (int g = 0; g < ids.size(); g++) {
            JsonArray group = specs.get(g).getAsJsonArray();
            int pos = 0;
            for (int i = 0; i < group.size(); i++) {
                if (group.get(i).getAsJsonObject().get("id").getAsInt() == ids.get(g).getAsInt()) {
                    pos = i;
                }
            }
            rank = rank * 100 + pos;
        }
        return rank;
    }

    private JsonObject recommend(Req r) {
        String productId = r.s("productId");
        String shopId = r.s("shopId");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject p : cat.products()) {
            if (!str(p, "productId").equals(productId) && str(p, "shopId").equals(shopId)) {
                picked.add(p);
            }
        }
        for (JsonObject p : cat.products()) {
            if (picked.size() < 4 && !str(p, "productId").equals(productId) && !picked.contains(p)) {
                picked.add(p);
            }
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : picked) {
            out.add(obj("productId", str(p, "productId"), "name", str(p, "name"), "src", cat.firstImage(p),
                    "lowestSalePrice", cat.lowestPrice(p), "labels", p.get("labels")));
        }
        return obj("products", arr(out));
    }

    private JsonObject topic(Req r) {
        JsonObject t = cat.findById("topics", "id", r.need("indexId"));
        if (t == null) {
            throw new Fail("TOPIC_NOT_FOUND", "专题不存在");
        }
        JsonObject labels = new JsonObject();
        int id = 1;
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("labels").entrySet()) {
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject p : cat.productsByIds(e.getValue().getAsJsonArray())) {
                items.add(obj("createTime", "2024-01-01 00:00:00", "id", id++, "image", cat.firstImage(p),
                        "indexId", (int) num(t, "id"), "label", e.getKey(), "pageId", (int) num(t, "id"),
                        "price", cat.lowestPrice(p), "productId", str(p, "productId"), "productName", str(p, "name"),
                        "status", 1));
            }
            labels.add(e.getKey(), arr(items));
        }
        return obj("topic", obj("title", str(t, "title"), "subtitle", str(t, "subtitle"),
                "backgroundColor", str(t, "backgroundColor"), "navColor", str(t, "navColor"),
                "buttonColor", str(t, "buttonColor"), "adPic", cat.img(str(t, "adPic")),
                "topList", images(t.getAsJsonArray("topList"), "imgUrl", "imgUrl", "targetUrl", "order"),
                "labelProducts", labels,
                "bottom", images(t.getAsJsonArray("bottom"), "pic", "pic", "url")));
    }

    private JsonArray strictProducts(List<JsonObject> products) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : products) {
            out.add(obj("productId", str(p, "productId"), "productName", str(p, "name"), "sale", cat.lowestPrice(p),
                    "src", cat.firstImage(p)));
        }
        return arr(out);
    }

    private JsonElement strictSelection() {
        JsonObject home = cat.home();
        JsonObject s = home.has("strict") ? home.getAsJsonObject("strict") : new JsonObject();
        List<JsonElement> slides = new ArrayList<>();
        String[][] groups = {{"banners", "imgSrc"}, {"loginBanners", "imgSrc"}, {"waterBanners", "imgUrl"}};
        for (String[] g : groups) {
            JsonArray list = home.getAsJsonArray(g[0]);
            List<JsonElement> items = new ArrayList<>();
            for (JsonObject b : cat.objects(list == null ? new JsonArray() : list)) {
                items.add(obj("address", str(b, "jumpUrl"), "icon", cat.img(str(b, g[1]))));
            }
            slides.add(obj("openSlideShowConfigurationDtoList", arr(items),
                    "openSlideShowDtoList", obj("moduleIcon", cat.img(str(s, "smallIcon")))));
        }
        List<JsonElement> labels = new ArrayList<>();
        JsonArray labelList = s.getAsJsonArray("labels");
        for (JsonObject l : cat.objects(labelList == null ? new JsonArray() : labelList)) {
            labels.add(obj("lableDto", obj("lableName", str(l, "name")),
                    "productDtoList", strictProducts(cat.productsIn((int) num(l, "categoryId")))));
        }
        return obj("openStringentSelectDto", obj("bigIcon", cat.img(str(s, "bigIcon")), "bagColor", str(s, "bagColor"),
                "navColor", str(s, "navColor"), "waist", cat.img(str(s, "waist")), "smallIcon", cat.img(str(s, "smallIcon"))),
                "todayProduct", obj("productDtoList", strictProducts(cat.productsByIds(s.getAsJsonArray("todayProductIds")))),
                "slideShowDtoList", arr(slides), "lableProductDtoList", arr(labels));
    }

    private JsonElement idNames(String key) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : cat.objects(cat.list(key))) {
            out.add(obj("id", o.get("id"), "name", o.get("name")));
        }
        return arr(out);
    }
}
