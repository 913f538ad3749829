// Part of the rental back end's stand-in (see RentalServer), for tests and local runs only: users, SMS codes, login by code or password, addresses, collections, search history and real-name records.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.RentalServer.Fail;
import static stubserver.RentalServer.Req;
import static stubserver.RentalServer.arr;
import static stubserver.RentalServer.log;
import static stubserver.RentalServer.num;
import static stubserver.RentalServer.obj;
import static stubserver.RentalServer.str;

/** Login by SMS code or password, addresses, collections, search history, real name, uploads, complaints. */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final RentalServer server;
    private final State state;
    private final Catalogue cat;

    AccountApi(RentalServer server) {
        this.server = server;
        this.state = server.state;
        this.cat = server.catalogue;
    }

    void register() {
        server.route("/hzsx/aliPay/user/sendCode", this::sendCode);
        server.route("/hzsx/aliPay/user/appLogin", this::login);
        server.route("/login/login", this::passwordLogin);
        server.route("/hzsx/userAddress/getUserAddress", r -> arr(addresses(user(r))));
        server.route("/hzsx/userAddress/addUserAddress", r -> saveAddress(r, false));
        server.route("/hzsx/userAddress/modifyUserAddress", r -> saveAddress(r, true));
        server.route("/hzsx/userAddress/deleteUserAddress", this::deleteAddress);
        server.route("/hzsx/userAddress/getLastUserAddress", this::lastAddress);
        server.route("/hzsx/userCollection/addProductCollection", r -> collect(r, true));
        server.route("/hzsx/userCollection/cancelProductCollection", r -> collect(r, false));
        server.route("/hzsx/userCollection/getProductCollection", this::collections);
        server.route("/hzsx/userWordHistory/getUserWordHistory", this::history);
        server.route("/hzsx/userWordHistory/deleteUserWordHistory", this::clearHistory);
        server.route("/hzsx/userCertification/getByUid", this::realName);
        server.route("/hzsx/userCertification/userCertificationAuth", this::saveRealName);
        server.route("/hzsx/api/components/uploadFile", this::upload);
        server.route("/hzsx/aliPay/orderComplaints/addOrderComplaints", this::complain);
    }

    private String user(Req r) {
        String uid = r.s("uid");
        state.requireUser(uid);
        return uid;
    }

    private JsonElement sendCode(Req r) {
        String phone = r.need("telephone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("PHONE_INVALID", "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.codes.put(phone, code);
        log("SMS to " + phone + ": verification code " + code);
        return null;
    }

    private JsonElement login(Req r) {
        String phone = r.need("telephone");
        String code = r.s("code");
        if (code == null || !code.equals(state.codes.get(phone))) {
            throw new Fail("CODE_ERROR", "验证码错误");
        }
        state.codes.remove(phone);
        return userOf(phone);
    }

    /** Only the catalogue's accounts have a password. */
    private JsonElement passwordLogin(Req r) {
        String phone = r.need("telephone");
        JsonObject account = cat.findById("accounts", "telephone", phone);
        if (account == null || !str(account, "password").equals(r.s("password"))) {
            throw new Fail("PASSWORD_ERROR", "手机号或密码错误");
        }
        return userOf(phone);
    }

    /** The user of a phone, made at its first login; an account of the catalogue gives its nickname. */
    private JsonObject userOf(String phone) {
        JsonObject user = state.users.get(phone);
        if (user == null) {
            JsonObject account = cat.findById("accounts", "telephone", phone);
            user = obj("uid", state.nextId("U"), "telephone", phone,
                    "nickName", account == null ? "租友" + phone.substring(7) : str(account, "nickName"),
                    "avatar", cat.img("avatar_default"), "channel", "008", "thirdId", "");
            state.users.put(phone, user);
        }
        return user.deepCopy();
    }

    List<JsonObject> addresses(String uid) {
        return state.addresses.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private JsonObject findAddress(String uid, int id) {
        for (JsonObject a : addresses(uid)) {
            if ((int) num(a, "id") == id) {
                return a;
            }
        }
        throw new Fail("ADDRESS_NOT_FOUND", "地址不存在");
    }

    private JsonElement saveAddress(Req r, boolean modify) {
        String uid = user(r);
        JsonObject a = modify ? findAddress(uid, r.i("id", 0)) : obj("id", Integer.parseInt(state.nextId("")));
        for (String k : new String[]{"realname", "telephone", "provinceStr", "street"}) {
            a.addProperty(k, r.need(k));
        }
        a.addProperty("cityStr", r.s("cityStr") == null ? "" : r.s("cityStr"));
        a.addProperty("areaStr", r.s("areaStr") == null ? "" : r.s("areaStr"));
        a.addProperty("uid", uid);
        for (String k : new String[]{"province", "city", "area"}) {
            a.addProperty(k, r.i(k, (int) num(a, k)));
        }
        List<JsonObject> list = addresses(uid);
        boolean isDefault = Boolean.parseBoolean(r.s("isDefault")) || list.isEmpty()
                || (list.size() == 1 && modify);
        if (isDefault) {
            for (JsonObject other : list) {
                other.addProperty("isDefault", false);
            }
        }
        a.addProperty("isDefault", isDefault);
        if (!modify) {
            list.add(a);
        }
        return null;
    }

    private JsonElement deleteAddress(Req r) {
        String uid = user(r);
        JsonObject a = findAddress(uid, r.i("id", 0));
        List<JsonObject> list = addresses(uid);
        list.remove(a);
        if (a.get("isDefault").getAsBoolean() && !list.isEmpty()) {
            list.get(0).addProperty("isDefault", true);
        }
        return null;
    }

    /** The default address, else the newest; null when the user has none. */
    private JsonElement lastAddress(Req r) {
        List<JsonObject> list = addresses(user(r));
        for (JsonObject a : list) {
            if (a.get("isDefault").getAsBoolean()) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private JsonElement collect(Req r, boolean add) {
        String uid = user(r);
        String productId = str(cat.product(r.need("resourceId")), "productId");
        Set<String> set = state.collections.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        set.remove(productId);
        if (add) {
            set.add(productId);
        }
        return null;
    }

    private JsonElement collections(Req r) {
        List<JsonElement> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(state.collections.getOrDefault(user(r), Collections.emptySet()));
        Collections.reverse(ids);
        for (String id : ids) {
            JsonObject p = cat.findById("products", "productId", id);
            if (p != null) {
                out.add(obj("productId", id, "name", str(p, "name"), "image", cat.firstImage(p),
                        "oldNewDegree", (int) num(p, "oldNewDegree"), "minPrice", CatalogueApi.price2(cat.lowestPrice(p))));
            }
        }
        return arr(out);
    }

    private JsonElement history(Req r) {
        List<String> words = new ArrayList<>(state.searchHistory.getOrDefault(r.s("uid"), Collections.emptyList()));
        Collections.reverse(words);
        List<JsonElement> out = new ArrayList<>();
        for (String w : words) {
            out.add(obj("word", w));
        }
        return arr(out);
    }

    private JsonElement clearHistory(Req r) {
        state.searchHistory.remove(user(r));
        return null;
    }

    /** The stored identity; a blank editable record (id 0) when there is none yet. */
    private JsonElement realName(Req r) {
        String uid = user(r);
        JsonObject rec = state.realNames.get(uid);
        if (rec == null) {
            return obj("id", 0, "uid", uid, "modifyName", 1, "modifyPhoto", 1, "modifyFace", 1, "idCardVeried", false);
        }
        return rec;
    }

    private JsonElement saveRealName(Req r) {
        String uid = user(r);
        String name = r.need("userName");
        String idCard = r.need("idCard").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new Fail("ID_CARD_INVALID", "身份证号码格式不正确");
        }
        JsonObject rec = state.realNames.get(uid);
        String now = OrderApi.now();
        if (rec == null) {
            rec = obj("id", Integer.parseInt(state.nextId("")), "uid", uid, "createTime", now, "modifyName", 1,
                    "modifyPhoto", 1, "modifyFace", 1);
            state.realNames.put(uid, rec);
        }
        rec.addProperty("userName", name);
        rec.addProperty("idCard", idCard);
        rec.addProperty("telephone", str(state.userByUid(uid), "telephone"));
        for (String k : new String[]{"idCardFrontUrl", "idCardBackUrl"}) {
            if (r.s(k) != null) {
                rec.addProperty(k, r.s(k));
            }
        }
        rec.addProperty("updateTime", now);
        rec.addProperty("idCardVeried", true);
        return null;
    }

    private JsonElement upload(Req r) {
        if (r.fileBytes == null) {
            throw new Fail("FILE_MISSING", "未收到文件");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String key = state.nextId("F") + ext.replaceAll("[^.A-Za-z0-9]", "");
        state.files.put(key, r.fileBytes);
        state.fileTypes.put(key, r.fileType);
        return new com.google.gson.JsonPrimitive(server.url() + "/files/" + key);
    }

    private JsonElement complain(Req r) {
        String uid = user(r);
        JsonObject order = state.requireOrder(r.need("orderId"));
        if (!uid.equals(str(order, "uid"))) {
            throw new Fail("ORDER_NOT_FOUND", "订单不存在");
        }
        JsonObject type = cat.findById("complaintTypes", "id", r.need("typeId"));
        if (type == null) {
            throw new Fail("TYPE_NOT_FOUND", "投诉类型不存在");
        }
        String content = r.need("content");
        state.complaints.add(obj("id", state.nextId("T"), "uid", uid, "orderId", str(order, "orderId"),
                "typeId", type.get("id"), "typeName", str(type, "name"), "content", content,
                "telphone", r.need("telphone"), "name", r.s("name"), "images", r.get("images"), "createTime", OrderApi.now()));
        return null;
    }
}
