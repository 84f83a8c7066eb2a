// Part of the backend stand-in (see BackendServer): a business's promotion products — publish, edit, pay
// from the business wallet, list, close, delete — their sign-ups and settle orders.
// A product is a row of table("products") keyed by productId, named as ExtensionPostListBean reads it;
// orderStatus 0 unpaid, 1 in review, 2 refused, 3 promoting, 4 ended. The platform's review (1 → 3, or 2 with
// orderAuditFailureCause) is no part of the app, so nothing here does it. Sign-ups (table "promoteEnrolls")
// and settle orders (table "settleOrders", settleStatus 0 asked, 1 settled) come from job hunters.
// Money moves through WalletRoutes.wallet (3 business, 1 job hunter).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.WalletRoutes.add;
import static server.WalletRoutes.wallet;

public class ProductRoutes {

    private static final String[] TEXT = {"contactMobile", "customRemark", "mainBusiness", "addressLat", "addressLng",
            "productDetails", "productPicture", "productTypeName", "promoteAddress", "promoteName", "settlePercent", "settleSalary"};
    private static final String[] INT = {"ifHiddenMobile", "ifProvideTrain", "productType", "promoteWay", "settleAccountsWay"};

    public static void register(BackendServer s) {
        s.route("api/saveProduct", ProductRoutes::save);
        s.route("api/updateProductById", ProductRoutes::update);
        s.route("api/listProduct", ProductRoutes::list);
        s.route("api/getProductById", c -> {
            JsonObject p = c.server.store().table("products").get(c.param("productId"));
            return p == null ? fail("400", "产品不存在") : ok(view(c, p));
        });
        s.route("api/updateProductStatus", c -> {
            JsonObject p = own(c);
            if (p == null) {
                return fail("400", "产品不存在");
            }
            p.addProperty("orderStatus", 4);
            return ok("任务已结束");
        });
        s.route("api/deleteProduct", c -> {
            JsonObject p = own(c);
            if (p == null) {
                return fail("400", "产品不存在");
            }
            c.server.store().table("products").remove(p.get("productId").getAsString());
            return ok("删除成功");
        });
        s.route("api/updatePayProductOrder", ProductRoutes::pay);
        s.route("api/listProductPromoteEnroll", ProductRoutes::enrolls);
        s.route("api/listProductWaitingSettle", ProductRoutes::settleOrders);
        s.route("api/updateSettleOrder", c -> {
            JsonObject o = ownSettle(c);
            if (o == null || o.get("settleStatus").getAsInt() != 0) {
                return fail("400", "结算单不存在");
            }
            o.addProperty("sqSettleMoney", c.param("sqSettleMoney"));
            o.addProperty("remark", c.param("remark"));
            return ok("修改成功");
        });
        s.route("api/updateBusiProductSettle", ProductRoutes::settle);
    }

    /** POST api/saveProduct: the form of PublishExtenSionProductActivity → data {productId, productTypeName}; unpaid. */
    private static JsonElement save(Call c) {
        Store store = c.server.store();
        JsonObject p = new JsonObject();
        String id = store.nextId();
        p.addProperty("productId", id);
        p.addProperty("busiUserId", c.user().id);
        p.addProperty("orderStatus", 0);
        p.addProperty("productViews", "0");
        p.addProperty("productEnrollNum", "0");
        p.addProperty("createTime", now());
        String error = copy(c, p);
        if (error != null) {
            return fail("400", error);
        }
        store.table("products").put(id, p);
        JsonObject data = new JsonObject();
        data.addProperty("productId", id);
        data.addProperty("productTypeName", p.get("productTypeName").getAsString());
        return ok(data);
    }

    /** POST api/updateProductById: the same form with productId and orderStatus (the edit goes back to review). */
    private static JsonElement update(Call c) {
        JsonObject p = own(c);
        if (p == null) {
            return fail("400", "产品不存在");
        }
        JsonObject edited = p.deepCopy();
        String error = copy(c, edited);
        if (error != null) {
            return fail("400", error);
        }
        edited.addProperty("orderStatus", Integer.parseInt(c.param("orderStatus")));
        edited.remove("orderAuditFailureCause");
        c.server.store().table("products").put(p.get("productId").getAsString(), edited);
        return ok("修改成功");
    }

    private static String copy(Call c, JsonObject p) {
        if (c.param("promoteName") == null || c.param("promoteName").trim().isEmpty()) {
            return "请先输入推广名称";
        }
        for (String f : TEXT) {
            p.addProperty(f, c.param(f));
        }
        try {
            for (String f : INT) {
                p.addProperty(f, Integer.parseInt(c.param(f)));
            }
            p.addProperty("orderPrice", Double.parseDouble(c.param("orderPrice")));
            p.addProperty("productPrice", c.param("productPrice") == null ? 0 : Double.parseDouble(c.param("productPrice")));
        } catch (RuntimeException e) {
            return "参数格式不正确";
        }
        return null;
    }

    /** GET api/listProduct?orderStatus&currPage&pageSize&busiUserId → the caller's products, newest first. */
    private static JsonElement list(Call c) {
        JsonArray all = new JsonArray();
        for (JsonObject p : c.server.store().table("products").values()) {
            if (p.get("busiUserId").getAsString().equals(c.user().id)
                    && (c.param("orderStatus") == null || p.get("orderStatus").getAsString().equals(c.param("orderStatus")))) {
                all.add(view(c, p));
            }
        }
        return ok(page(all, c));
    }

    /** A product as the app reads it: its counts of sign-ups and settle orders, its business's name, picture and regId, and the caller's favoriteStatus. */
    private static JsonObject view(Call c, JsonObject p) {
        Store store = c.server.store();
        JsonObject out = p.deepCopy();
        String id = p.get("productId").getAsString();
        int enrolls = 0, notSettled = 0, settled = 0;
        for (JsonObject e : store.table("promoteEnrolls").values()) {
            enrolls += id.equals(e.get("productId").getAsString()) ? 1 : 0;
        }
        for (JsonObject o : store.table("settleOrders").values()) {
            if (id.equals(o.get("productId").getAsString())) {
                notSettled += o.get("settleStatus").getAsInt() == 0 ? 1 : 0;
                settled += o.get("settleStatus").getAsInt() == 1 ? 1 : 0;
            }
        }
        out.addProperty("productEnrollNum", String.valueOf(enrolls));
        out.addProperty("notSettleNum", String.valueOf(notSettled));
        out.addProperty("yesSettleNum", String.valueOf(settled));
        User b = store.users.get(p.get("busiUserId").getAsString());
        if (b != null) {
            out.addProperty("fullName", b.fullName);
            out.addProperty("userImg", b.userImg);
            out.addProperty("businessRole", Integer.parseInt(b.businessRole));
            out.addProperty("regId", b.regId);
        }
        out.addProperty("favoriteStatus", store.table("favoriteJob").containsKey(c.user().id + "_" + id) ? "1" : "0");
        return out;
    }

    /** The caller's product named by productId, or null. */
    private static JsonObject own(Call c) {
        JsonObject p = c.param("productId") == null ? null : c.server.store().table("products").get(c.param("productId"));
        return p != null && p.get("busiUserId").getAsString().equals(c.user().id) ? p : null;
    }

    /** POST api/updatePayProductOrder: productId, orderPrice, productTypeName → paid from the business wallet; in review. */
    private static JsonElement pay(Call c) {
        JsonObject p = own(c);
        if (p == null || p.get("orderStatus").getAsInt() != 0) {
            return fail("400", "订单不存在或已支付");
        }
        double price = p.get("orderPrice").getAsDouble();
        JsonObject w = wallet(c.server.store(), c.user().id, 3);
        if (WalletRoutes.num(w, "withdrawalMoney") < price) {
            return fail("400", "钱包余额不足");
        }
        add(w, "withdrawalMoney", -price);
        WalletRoutes.spend(c.server.store(), c.user().id, 3, "推广产品-" + p.get("promoteName").getAsString(), price);
        p.addProperty("orderStatus", 1);
        p.addProperty("payTime", now());
        return ok(new JsonObject());
    }

    /** GET api/listProductPromoteEnroll?currPage&pageSize&productId → the job hunters signed up for the caller's product. */
    private static JsonElement enrolls(Call c) {
        if (own(c) == null) {
            return fail("400", "产品不存在");
        }
        Store store = c.server.store();
        JsonArray all = new JsonArray();
        for (JsonObject e : store.table("promoteEnrolls").values()) {
            if (e.get("productId").getAsString().equals(c.param("productId"))) {
                String userId = e.get("ordiUserId").getAsString();
                JsonObject row = person(store, userId);
                row.addProperty("ordiUserId", userId);
                JsonObject resume = store.table("resume").get(userId);
                for (String f : new String[]{"age", "education", "partTime", "liveCityName"}) {
                    if (resume != null && resume.has(f)) {
                        row.add(f.equals("liveCityName") ? "ordiLifeAddress" : f, resume.get(f));
                    }
                }
                all.add(row);
            }
        }
        return ok(page(all, c));
    }

    /** GET api/listProductWaitingSettle?currPage&pageSize&productId&settleStatus → the product's settle orders in that status. */
    private static JsonElement settleOrders(Call c) {
        if (own(c) == null) {
            return fail("400", "产品不存在");
        }
        Store store = c.server.store();
        JsonArray all = new JsonArray();
        for (JsonObject o : store.table("settleOrders").values()) {
            if (o.get("productId").getAsString().equals(c.param("productId"))
                    && o.get("settleStatus").getAsString().equals(c.param("settleStatus"))) {
                JsonObject row = person(store, o.get("ordiUserId").getAsString());
                for (String f : new String[]{"settleId", "sqSettleMoney", "sqSettleTime", "remark"}) {
                    row.add(f, o.get(f));
                }
                all.add(row);
            }
        }
        return ok(page(all, c));
    }

    /** POST api/updateBusiProductSettle: settleId, money → paid from the business wallet into the job hunter's; the inviting agents get their shares. */
    private static JsonElement settle(Call c) {
        JsonObject o = ownSettle(c);
        if (o == null || o.get("settleStatus").getAsInt() != 0) {
            return fail("400", "结算单不存在");
        }
        double money;
        try {
            money = Double.parseDouble(c.param("money"));
        } catch (RuntimeException e) {
            return fail("400", "请输入正确的金额");
        }
        Store store = c.server.store();
        JsonObject w = wallet(store, c.user().id, 3);
        if (money <= 0 || WalletRoutes.num(w, "withdrawalMoney") < money) {
            return fail("400", money <= 0 ? "请输入正确的金额" : "钱包余额不足");
        }
        add(w, "withdrawalMoney", -money);
        String name = store.table("products").get(o.get("productId").getAsString()).get("promoteName").getAsString();
        WalletRoutes.spend(store, c.user().id, 3, "推广结算-" + name, money);
        WalletRoutes.credit(store, o.get("ordiUserId").getAsString(), 1, name, money);
        AgentRoutes.payShares(store, o.get("ordiUserId").getAsString(), "promote", money);
        o.addProperty("settleStatus", 1);
        o.addProperty("sqSettleMoney", String.valueOf(money));
        o.addProperty("settleTime", now());
        return ok("结算成功");
    }

    /** The settle order named by settleId if it belongs to one of the caller's products, or null. */
    private static JsonObject ownSettle(Call c) {
        JsonObject o = c.param("settleId") == null ? null : c.server.store().table("settleOrders").get(c.param("settleId"));
        JsonObject p = o == null ? null : c.server.store().table("products").get(o.get("productId").getAsString());
        return p != null && p.get("busiUserId").getAsString().equals(c.user().id) ? o : null;
    }

    private static JsonObject person(Store store, String userId) {
        User u = store.users.get(userId);
        JsonObject row = new JsonObject();
        row.addProperty("fullName", u.fullName.isEmpty() ? u.name : u.fullName);
        row.addProperty("mobile", u.mobile);
        row.addProperty("sex", Integer.parseInt(u.sex));
        row.addProperty("userImg", u.userImg);
        return row;
    }

    /** Page currPage (from 1) of pageSize rows, newest first: data {list, totalCount}. */
    private static JsonObject page(JsonArray all, Call c) {
        int page = Integer.parseInt(c.param("currPage"));
        int size = Integer.parseInt(c.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalCount", all.size());
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
