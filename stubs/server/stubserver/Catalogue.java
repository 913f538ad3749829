// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: the catalogue read from catalogue.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.RentalServer.num;
import static stubserver.RentalServer.obj;
import static stubserver.RentalServer.str;

/**
 * The fixed data of the stand-in, read from one JSON file (see catalogue.json). Tests may change
 * data() in place or load another file with replace(Path).
 */
public final class Catalogue {
    private JsonObject data;
    /** Base URL that image names are served under; set by the server. */
    String imageBase = "";

    private Catalogue(JsonObject data) {
        this.data = data;
    }

    public static Catalogue load(Path file) throws IOException {
        return new Catalogue(read(file));
    }

    /** The property rental.catalogue, else stubs/server/catalogue.json found from here upwards. */
    static Path defaultPath() {
        String property = System.getProperty("rental.catalogue");
        if (property != null) {
            return Paths.get(property);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Catalogue.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // only the working directory is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path candidate = p.resolve("stubs/server/catalogue.json");
                if (Files.exists(candidate)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/server/catalogue.json not found; set -Drental.catalogue");
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The raw catalogue; changes take effect on the next request. */
    public JsonObject data() {
        return data;
    }

    public void replace(Path file) throws IOException {
        data = read(file);
    }

    JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    JsonObject home() {
        return data.has("home") ? data.getAsJsonObject("home") : new JsonObject();
    }

    List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> products() {
        return objects(list("products"));
    }

    JsonObject findById(String listKey, String idKey, String id) {
        for (JsonObject o : objects(list(listKey))) {
            if (id != null && id.equals(str(o, idKey))) {
                return o;
            }
        }
        return null;
    }

    JsonObject product(String productId) {
        JsonObject p = findById("products", "productId", productId);
        if (p == null) {
            throw new RentalServer.Fail("PRODUCT_NOT_FOUND", "商品不存在");
        }
        return p;
    }

    JsonObject shop(String shopId) {
        JsonObject s = findById("shops", "shopId", shopId);
        if (s == null) {
            throw new RentalServer.Fail("SHOP_NOT_FOUND", "店铺不存在");
        }
        return s;
    }

    JsonObject template(String id) {
        JsonObject t = findById("couponTemplates", "id", id);
        if (t == null) {
            throw new RentalServer.Fail("COUPON_NOT_FOUND", "优惠券不存在");
        }
        return t;
    }

    JsonObject category(int id) {
        return findById("categories", "id", String.valueOf(id));
    }

    List<JsonObject> children(int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(list("categories"))) {
            if ((int) num(c, "parentId") == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    /** The category and all categories below it. */
    Set<Integer> withDescendants(int id) {
        Set<Integer> out = new HashSet<>();
        out.add(id);
        for (JsonObject c : children(id)) {
            out.addAll(withDescendants((int) num(c, "id")));
        }
        return out;
    }

    List<JsonObject> productsIn(int categoryId) {
        Set<Integer> ids = withDescendants(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products()) {
            if (ids.contains((int) num(p, "categoryId"))) {
                out.add(p);
            }
        }
        return out;
    }

    List<JsonObject> productsByIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject p = findById("products", "productId", id.getAsString());
                if (p != null) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** A URL for an image name ("http..." stays as it is). */
    String img(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        return imageBase + "/img/" + name + ".png";
    }

    JsonObject sku(JsonObject product, int skuId) {
        for (JsonObject s : objects(product.getAsJsonArray("skus"))) {
            if ((int) num(s, "skuId") == skuId) {
                return s;
            }
        }
        throw new RentalServer.Fail("SKU_NOT_FOUND", "商品规格不存在");
    }

    /** Index of a lease length in the product's terms, failing when it is not offered. */
    int termIndex(JsonObject product, int days) {
        JsonArray terms = product.getAsJsonArray("terms");
        for (int i = 0; i < terms.size(); i++) {
            if (terms.get(i).getAsInt() == days) {
                return i;
            }
        }
        throw new RentalServer.Fail("TERM_NOT_OFFERED", "该商品不支持" + days + "天租期");
    }

    double lowestPrice(JsonObject product) {
        double min = Double.MAX_VALUE;
        for (JsonObject s : objects(product.getAsJsonArray("skus"))) {
            for (JsonElement p : s.getAsJsonArray("price")) {
                min = Math.min(min, p.getAsDouble());
            }
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    int minRentCycle(JsonObject product) {
        int min = Integer.MAX_VALUE;
        for (JsonElement d : product.getAsJsonArray("terms")) {
            min = Math.min(min, d.getAsInt());
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    String firstImage(JsonObject product) {
        JsonArray images = product.getAsJsonArray("images");
        return images == null || images.size() == 0 ? null : img(images.get(0).getAsString());
    }

    /** "颜色:午夜色 容量:128G"-style title of a SKU from its spec values. */
    String skuTitle(JsonObject product, JsonObject sku) {
        StringBuilder b = new StringBuilder();
        for (String v : specValues(product, sku)) {
            b.append(b.length() == 0 ? "" : ",").append(v);
        }
        return b.toString();
    }

    List<String> specValues(JsonObject product, JsonObject sku) {
        List<String> out = new ArrayList<>();
        JsonArray specs = product.getAsJsonArray("specs");
        for (JsonElement id : sku.getAsJsonArray("specIds")) {
            for (JsonElement group : specs) {
                for (JsonObject v : objects(group.getAsJsonArray())) {
                    if (v.get("id").getAsInt() == id.getAsInt()) {
                        out.add(str(v, "value"));
                    }
                }
            }
        }
        return out;
    }

    /** The list entry used by search, category and shop pages. */
    JsonObject summary(JsonObject p) {
        return obj("productId", str(p, "productId"), "name", str(p, "name"), "src", firstImage(p),
                "oldNewDegree", (int) num(p, "oldNewDegree"), "lowestSalePrice", lowestPrice(p),
                "minRentCycle", minRentCycle(p), "labels", p.get("labels"),
                "salesVolume", (int) num(p, "salesVolume"));
    }

    /** Whether a coupon template applies to a product (an empty productIds list means all). */
    boolean appliesTo(JsonObject template, String productId) {
        JsonArray ids = template.getAsJsonArray("productIds");
        if (ids == null || ids.size() == 0) {
            return true;
        }
        for (JsonElement id : ids) {
            if (id.getAsString().equals(productId)) {
                return true;
            }
        }
        return false;
    }
}
