// Part of the backend stand-in (see BackendServer): promotion products for job hunters — list/search, detail,
// sign-up (VIP only), follow-up counts and lists, settle orders, ending a task — and buying the VIP from the
// wallet (WalletRoutes.wallet) at the price of data.json's "vipPlans" for the months asked; the detail and the favourite are ProductRoutes' and JobRoutes'. Tables:
// "products" (by productId, in ExtensionPostListBean.ListBean's field names; orderStatus 3 = running, the ones
// listed), "promoteEnrolls" (by enrollId: productId, ordiUserId, ppStatus 1 signed up / 3 ended, evalStatus ...),
// "settleOrders" (by settleId: enrollId, productId, ordiUserId, settleStatus 0 asked / 1 settled, sqSettleMoney).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.TaskRoutes.now;
import static server.TaskRoutes.str;
import static server.WalletRoutes.add;
import static server.WalletRoutes.wallet;

public class PromoteRoutes {

    public static void register(BackendServer s) {
        JsonArray plans = DictRoutes.load().getAsJsonArray("vipPlans");
        s.route("api/listProductProme", PromoteRoutes::list);
        s.route("api/saveOrdinaryProductPromote", PromoteRoutes::signUp);
        s.route("api/selectPromoteNum", PromoteRoutes::numbers);
        s.route("api/listOrdiEnrollPP", PromoteRoutes::enrolls);
        s.route("api/saveUserSettleOrder", PromoteRoutes::settle);
        s.route("api/listOrdiSettleRecord", PromoteRoutes::settleRecords);
        s.route("api/updateOrdiProductEnrollStatus", PromoteRoutes::end);
        s.route("api/updateOrdinaryOpenVip", c -> openVip(c, plans));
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

    /**
     * POST api/updateOrdinaryOpenVip: months, money → the plan of those months, paid at its price (not the money sent)
     * from the wallet's withdrawable balance, only when it covers it; the inviting agents get their shares.
     */
    private static JsonElement openVip(Call c, JsonArray plans) {
        JsonObject w = wallet(c.server.store(), c.user().id, 1);
        double money = -1;
        for (JsonElement plan : plans) {
            if (plan.getAsJsonObject().get("months").getAsString().equals(c.param("months"))) {
                money = plan.getAsJsonObject().get("price").getAsDouble();
            }
        }
        if (money < 0) {
            return fail("403", "会员套餐不存在");
        }
        if (WalletRoutes.num(w, "withdrawalMoney") < money) {
            return fail("403", "余额不足");
        }
        add(w, "withdrawalMoney", -money);
        WalletRoutes.spend(c.server.store(), c.user().id, 1, "开通VIP", money);
        c.user().ordinaryRole = 2;
        JsonObject row = new JsonObject();
        row.addProperty("userId", c.user().id);
        row.addProperty("months", c.param("months"));
        row.addProperty("money", money);
        row.addProperty("time", now());
        c.server.store().table("vipOrders").put(c.server.store().nextId(), row);
        AgentRoutes.payShares(c.server.store(), c.user().id, "vip", money);
        return ok("开通成功");
    }
}
