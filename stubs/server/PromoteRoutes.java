// Part of the backend stand-in (see BackendServer): promotion products for job hunters — list/search, detail,
// favourite, sign-up (VIP only), follow-up counts and lists, settle orders, ending a task — and buying the VIP
// from the wallet. Tables: "products" (by productId, in ExtensionPostListBean.ListBean's field names; orderStatus
// 3 = running, the ones listed), "promoteEnrolls" (by enrollId: productId, ordiUserId, ppStatus 1 signed up /
// 3 ended, evalStatus ...), "settleOrders" (by settleId: enrollId, productId, ordiUserId, settleStatus 0 asked /
// 1 settled, sqSettleMoney), "favorites" (by userId_id), "wallets" (by userId: withdrawalMoney, allMoney, ...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.TaskRoutes.now;
import static server.TaskRoutes.str;

public class PromoteRoutes {

    public static void register(BackendServer s) {
        s.route("api/listProductProme", PromoteRoutes::list);
        s.route("api/getProductById", PromoteRoutes::product);
        s.route("api/saveOrdinaryFavoriteJob", PromoteRoutes::favorite);
        s.route("api/saveOrdinaryProductPromote", PromoteRoutes::signUp);
        s.route("api/selectPromoteNum", PromoteRoutes::numbers);
        s.route("api/listOrdiEnrollPP", PromoteRoutes::enrolls);
        s.route("api/saveUserSettleOrder", PromoteRoutes::settle);
        s.route("api/listOrdiSettleRecord", PromoteRoutes::settleRecords);
        s.route("api/updateOrdiProductEnrollStatus", PromoteRoutes::end);
        s.route("api/getOrdinaryMeWalleMsg", c -> ok(wallet(c.server.store(), c.user().id)));
        s.route("api/judgeUserPayPwd", PromoteRoutes::judgePayPwd);
        s.route("api/updateOrdinaryOpenVip", PromoteRoutes::openVip);
    }

    private static boolean matches(String filter, JsonObject row, String field) {
        return filter == null || filter.isEmpty() || filter.equals(str(row, field));
    }

    /** GET api/listProductProme: running products, filtered; search matches name or type; productId is left out (the similar list). */
    private static JsonElement list(Call c) {
        JsonArray all = new JsonArray();
        String search = c.param("search");
        String address = c.param("promoteAddress");
        for (JsonObject p : c.server.store().table("products").values()) {
            if (str(p, "orderStatus").equals("3") && matches(c.param("promoteWay"), p, "promoteWay")
                    && matches(c.param("ifProvideTrain"), p, "ifProvideTrain") && matches(c.param("settleAccountsWay"), p, "settleAccountsWay")
                    && matches(c.param("productType"), p, "productType")
                    && (address == null || str(p, "promoteAddress").contains(address))
                    && (search == null || str(p, "promoteName").contains(search) || str(p, "productTypeName").contains(search))
                    && !str(p, "productId").equals(c.param("productId"))) {
                all.add(p);
            }
        }
        return ok(TaskRoutes.page(all, Integer.parseInt(c.param("currPage")), Integer.parseInt(c.param("pageSize"))));
    }

    /** GET api/getProductById → the product with its business's name and picture and the caller's favoriteStatus. */
    private static JsonElement product(Call c) {
        JsonObject p = c.server.store().table("products").get(c.param("productId"));
        if (p == null) {
            return fail("403", "产品不存在");
        }
        JsonObject out = p.deepCopy();
        User b = c.server.store().users.get(str(p, "busiUserId"));
        if (b != null) {
            out.addProperty("fullName", b.fullName);
            out.addProperty("userImg", b.userImg);
            out.addProperty("businessRole", b.businessRole);
            out.addProperty("regId", b.regId);
        }
        out.addProperty("favoriteStatus", c.server.store().table("favorites").containsKey(c.user().id + "_" + str(p, "productId")) ? "1" : "0");
        return ok(out);
    }

    /** POST api/saveOrdinaryFavoriteJob: jobId (a job or product id), idents "1" keep, "0" drop. */
    private static JsonElement favorite(Call c) {
        String key = c.user().id + "_" + c.param("jobId");
        Map<String, JsonObject> favorites = c.server.store().table("favorites");
        if ("1".equals(c.param("idents"))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.user().id);
            row.addProperty("id", c.param("jobId"));
            favorites.put(key, row);
            return ok("收藏成功");
        }
        favorites.remove(key);
        return ok("取消收藏");
    }

    private static JsonObject ownEnroll(Call c) {
        JsonObject e = c.server.store().table("promoteEnrolls").get(c.param("enrollId"));
        return e != null && c.user().id.equals(str(e, "ordiUserId")) ? e : null;
    }

    /** POST api/saveOrdinaryProductPromote: productId, regId, promoteName; VIP members only, once a product. */
    private static JsonElement signUp(Call c) {
        Store store = c.server.store();
        JsonObject p = store.table("products").get(c.param("productId"));
        if (p == null || !str(p, "orderStatus").equals("3")) {
            return fail("403", "产品不存在");
        }
        if (c.user().ordinaryRole != 2) {
            return fail("403", "请先开通VIP");
        }
        for (JsonObject e : store.table("promoteEnrolls").values()) {
            if (str(e, "ordiUserId").equals(c.user().id) && str(e, "productId").equals(str(p, "productId")) && str(e, "ppStatus").equals("1")) {
                return fail("403", "您已报名该产品");
            }
        }
        JsonObject e = new JsonObject();
        String id = store.nextId();
        e.addProperty("enrollId", id);
        e.addProperty("ordiUserId", c.user().id);
        e.addProperty("regId", c.param("regId"));
        for (String f : new String[]{"productId", "busiUserId", "promoteName", "productType", "promoteWay", "settleAccountsWay", "ifProvideTrain"}) {
            e.add(f, p.get(f));
        }
        e.addProperty("ppStatus", "1");
        e.addProperty("evalStatus", "0");
        e.addProperty("enrollTime", now());
        store.table("promoteEnrolls").put(id, e);
        p.addProperty("productEnrollNum", String.valueOf(Integer.parseInt(str(p, "productEnrollNum").isEmpty() ? "0" : str(p, "productEnrollNum")) + 1));
        return ok("报名成功");
    }

    /** GET api/selectPromoteNum → {enrollNum, settleNum (settle orders asked), endEnrollNum, num}. */
    private static JsonElement numbers(Call c) {
        int enrolled = 0, ended = 0, settling = 0;
        for (JsonObject e : c.server.store().table("promoteEnrolls").values()) {
            if (str(e, "ordiUserId").equals(c.user().id)) {
                enrolled += str(e, "ppStatus").equals("1") ? 1 : 0;
                ended += str(e, "ppStatus").equals("3") ? 1 : 0;
            }
        }
        for (JsonObject o : c.server.store().table("settleOrders").values()) {
            settling += str(o, "ordiUserId").equals(c.user().id) && str(o, "settleStatus").equals("0") ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("enrollNum", enrolled);
        data.addProperty("settleNum", settling);
        data.addProperty("endEnrollNum", ended);
        data.addProperty("num", enrolled + ended);
        return ok(data);
    }

    /** GET api/listOrdiEnrollPP?currPage&pageSize&ppStatus → the caller's sign-ups in that status. */
    private static JsonElement enrolls(Call c) {
        JsonArray all = new JsonArray();
        for (JsonObject e : c.server.store().table("promoteEnrolls").values()) {
            if (str(e, "ordiUserId").equals(c.user().id) && str(e, "ppStatus").equals(c.param("ppStatus"))) {
                all.add(e);
            }
        }
        return ok(TaskRoutes.page(all, Integer.parseInt(c.param("currPage")), Integer.parseInt(c.param("pageSize"))));
    }

    /** POST api/saveUserSettleOrder: enrollId, productId, promoteName, regId → a settle order the business fills in. */
    private static JsonElement settle(Call c) {
        JsonObject e = ownEnroll(c);
        if (e == null || !str(e, "ppStatus").equals("1")) {
            return fail("403", "报名不存在");
        }
        Map<String, JsonObject> orders = c.server.store().table("settleOrders");
        for (JsonObject o : orders.values()) {
            if (str(o, "enrollId").equals(str(e, "enrollId")) && str(o, "settleStatus").equals("0")) {
                return fail("403", "结算申请已提交，请等待商家处理");
            }
        }
        JsonObject o = new JsonObject();
        String id = c.server.store().nextId();
        o.addProperty("settleId", id);
        for (String f : new String[]{"enrollId", "productId", "promoteName", "busiUserId", "ordiUserId"}) {
            o.add(f, e.get(f));
        }
        o.addProperty("regId", c.param("regId"));
        o.addProperty("settleStatus", 0);
        o.addProperty("sqSettleMoney", 0);
        o.addProperty("remark", "");
        o.addProperty("sqSettleTime", now());
        orders.put(id, o);
        return ok("已成功提交申请结算申请");
    }

    /** GET api/listOrdiSettleRecord?currPage&pageSize&productId → the caller's settle orders for the product. */
    private static JsonElement settleRecords(Call c) {
        JsonArray all = new JsonArray();
        for (JsonObject o : c.server.store().table("settleOrders").values()) {
            if (str(o, "ordiUserId").equals(c.user().id) && str(o, "productId").equals(c.param("productId"))) {
                all.add(o);
            }
        }
        return ok(TaskRoutes.page(all, Integer.parseInt(c.param("currPage")), Integer.parseInt(c.param("pageSize"))));
    }

    /** POST api/updateOrdiProductEnrollStatus: enrollId → the sign-up ends (ppStatus 3). */
    private static JsonElement end(Call c) {
        JsonObject e = ownEnroll(c);
        if (e == null || !str(e, "ppStatus").equals("1")) {
            return fail("403", "报名不存在");
        }
        e.addProperty("ppStatus", "3");
        return ok("操作成功");
    }

    /** The user's wallet row, made empty on first use. */
    static JsonObject wallet(Store store, String userId) {
        return store.table("wallets").computeIfAbsent(userId, id -> {
            JsonObject w = new JsonObject();
            w.addProperty("userId", id);
            for (String f : new String[]{"allMoney", "withdrawalMoney", "frozenMoney", "todayProfit", "allProfit"}) {
                w.addProperty(f, "0.00");
            }
            return w;
        });
    }

    /**
     * POST api/judgeUserPayPwd: payPwd against the user's pay password → a bare {code, msg}: 200; 403 with the
     * tries left ("2", "1"), then "4" once three in a row were wrong (until the password is reset).
     */
    private static JsonElement judgePayPwd(Call c) {
        User u = c.user();
        JsonObject tries = c.server.store().table("payPwdTries").computeIfAbsent(u.id, k -> new JsonObject());
        int wrong = tries.has("wrong") ? tries.get("wrong").getAsInt() : 0;
        JsonObject answer = new JsonObject();
        if (wrong < 3 && !u.payPassword.isEmpty() && u.payPassword.equals(c.param("payPwd"))) {
            tries.addProperty("wrong", 0);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "成功");
            return answer;
        }
        tries.addProperty("wrong", ++wrong);
        answer.addProperty("code", 403);
        answer.addProperty("msg", wrong >= 3 ? "4" : String.valueOf(3 - wrong));
        return answer;
    }

    /** POST api/updateOrdinaryOpenVip: months, money → paid from the wallet's withdrawable balance, only when it covers it. */
    private static JsonElement openVip(Call c) {
        JsonObject w = wallet(c.server.store(), c.user().id);
        BigDecimal money = new BigDecimal(c.param("money"));
        BigDecimal balance = new BigDecimal(str(w, "withdrawalMoney"));
        if (money.signum() <= 0 || balance.compareTo(money) < 0) {
            return fail("403", "余额不足");
        }
        w.addProperty("withdrawalMoney", balance.subtract(money).setScale(2).toPlainString());
        w.addProperty("allMoney", new BigDecimal(str(w, "allMoney")).subtract(money).setScale(2).toPlainString());
        c.user().ordinaryRole = 2;
        JsonObject row = new JsonObject();
        row.addProperty("userId", c.user().id);
        row.addProperty("months", c.param("months"));
        row.addProperty("money", c.param("money"));
        row.addProperty("time", now());
        c.server.store().table("vipOrders").put(c.server.store().nextId(), row);
        return ok("开通成功");
    }
}
