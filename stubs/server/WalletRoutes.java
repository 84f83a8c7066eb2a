// Part of the backend stand-in (see BackendServer): the wallets of the three roles (1 job hunter, 2 agent,
// 3 business) — balance, income/expense records, withdrawals with the fee rate of data.json ("costs"),
// and the pay-password checks of every area. Tables: "wallet" (key userId_role; withdrawalMoney and
// frozenMoney as numbers, allProfit/todayProfit when income came in, todayProfit counting from the day profitDay
// "yyyy-MM-dd"; every area reads and changes it through wallet() and add(), and records a payment out with
// spend()), "walletRecords", "withdrawals" (key withId), "payPwdTries" (wrong pay passwords in a row, per user;
// User.payPassword holds the password).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class WalletRoutes {

    private static final String[] POUND = {"", "ordiPound", "agentPound", "busiPound"};

    public static void register(BackendServer s) {
        JsonObject costs = DictRoutes.load().getAsJsonObject("costs");
        s.route("api/getOrdinaryMeWalleMsg", c -> ok(walletMsg(c, 1)));
        s.route("api/selectOrdinaryMeWalle", c -> ok(walletMsg(c, 1)));
        s.route("api/selectBusinessMeWalle", c -> ok(walletMsg(c, 3)));
        s.route("api/getAgentByWalletMsg", c -> ok(walletMsg(c, 2)));
        s.route("api/listOrdinaryConsRecordMsg", c -> records(c, 1, c.param("years"), c.param("idents")));
        s.route("api/listBusinessConsRecordMsg", c -> records(c, 3, c.param("years"), null));
        s.route("api/listWalletDetailsRecord", c -> records(c, 2, c.param("selectTime"), c.param("screenType")));
        s.route("api/listOrdinaryJobProfitSalary", WalletRoutes::salaries);
        s.route("api/validationUserBeforePayPwd", WalletRoutes::checkPayPwd);
        s.route("api/judgeUserPayPwd", c -> {
            String wrong = payPwdWrong(c.server.store(), c.user(), c.param("payPwd"));
            return wrong == null ? ok("验证成功") : fail("403", wrong);
        });
        s.route("api/saveOrdinaryWithRecord", c -> withdraw(c, 1, costs));
        s.route("api/saveAgentWithRecord", c -> withdraw(c, 2, costs));
        s.route("api/saveBusinessWithRecord", c -> withdraw(c, 3, costs));
        s.route("api/selectOrdiWithRecordMsg", c -> withdrawal(c, 1));
        s.route("api/selectAgentWithMsg", c -> withdrawal(c, 2));
        s.route("api/selectBusiWithRecordMsg", c -> withdrawal(c, 3));
        s.route("api/listBusinessWithRecord", WalletRoutes::businessWithdrawals);
    }

    /** The wallet of a user in a role: {userId, withdrawalMoney, frozenMoney}. */
    public static JsonObject wallet(Store store, String userId, int role) {
        return store.table("wallet").computeIfAbsent(userId + "_" + role, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("userId", userId);
            w.addProperty("withdrawalMoney", 0.0);
            w.addProperty("frozenMoney", 0.0);
            return w;
        });
    }

    /** Puts money into a wallet as income (other areas call this when they pay a user out) and records it. */
    public static void credit(Store store, String userId, int role, String title, double money) {
        JsonObject w = wallet(store, userId, role);
        add(w, "withdrawalMoney", money);
        add(w, "allProfit", money);
        w.addProperty("todayProfit", todayProfit(w));
        w.addProperty("profitDay", now().substring(0, 10));
        add(w, "todayProfit", money);
        record(store, userId, role, title, money, 1, null);
    }

    /** Records money that an area took out of a wallet as a payment (the area moves the money itself). */
    public static void spend(Store store, String userId, int role, String title, double money) {
        record(store, userId, role, title, money, 0, null);
    }

    /** Ends a job hunter's sign-up deposit frozen at sign-up: kept leaves the wallet (recorded), the rest is unfrozen. */
    public static void unfreeze(Store store, String userId, double deposit, double kept) {
        JsonObject w = wallet(store, userId, 1);
        add(w, "frozenMoney", -deposit);
        add(w, "withdrawalMoney", deposit - kept);
        if (kept > 0) {
            spend(store, userId, 1, "扣除保证金", kept);
        }
    }

    /** The income of today: todayProfit when it was counted today, else 0. */
    private static double todayProfit(JsonObject w) {
        return w.has("profitDay") && now().startsWith(w.get("profitDay").getAsString()) ? num(w, "todayProfit") : 0;
    }

    private static JsonObject walletMsg(Call c, int role) {
        JsonObject w = wallet(c.server.store(), c.user().id, role);
        double free = num(w, "withdrawalMoney");
        double frozen = num(w, "frozenMoney");
        JsonObject data = new JsonObject();
        data.addProperty("userId", c.user().id);
        data.addProperty("withdrawalMoney", money(free));
        data.addProperty("frozenMoney", money(frozen));
        data.addProperty("allMoney", money(free + frozen));
        data.addProperty("allProfit", money(num(w, "allProfit")));
        data.addProperty("todayProfit", money(todayProfit(w)));
        data.addProperty("sumEarnings", num(w, "allProfit"));
        data.addProperty("todayEarnings", todayProfit(w));
        return data;
    }

    /** Records of a role's wallet, newest first, of the month "yyyy-MM" when given; ident "0" expense, "1" income. */
    private static JsonElement records(Call c, int role, String month, String ident) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.server.store().table("walletRecords").values()) {
            if (r.get("userId").getAsString().equals(c.user().id) && r.get("role").getAsInt() == role
                    && (month == null || r.get("creaTime").getAsString().startsWith(month))
                    && (ident == null || ident.isEmpty() || r.get("consTypeIdent").getAsString().equals(ident))) {
                rows.add(0, r);
            }
        }
        return ok(page(c, rows));
    }

    /** GET api/listOrdinaryJobProfitSalary?selectTime → the job hunter's income of that month. */
    private static JsonElement salaries(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        String month = c.param("selectTime");
        for (JsonObject r : c.server.store().table("walletRecords").values()) {
            if (r.get("userId").getAsString().equals(c.user().id) && r.get("role").getAsInt() == 1
                    && r.get("consTypeIdent").getAsInt() == 1 && (month == null || r.get("creaTime").getAsString().startsWith(month))) {
                JsonObject row = new JsonObject();
                row.add("creaTime", r.get("creaTime"));
                row.add("jobPositionTitle", r.get("consType"));
                row.addProperty("salary", money(r.get("consMoney").getAsDouble()));
                rows.add(0, row);
            }
        }
        return ok(page(c, rows));
    }

    /** POST api/validationUserBeforePayPwd: userId, currentRole, beforePayPwd; a wrong one answers 400 with the tries left. */
    private static JsonElement checkPayPwd(Call c) {
        User u = c.user();
        if (!u.id.equals(c.param("userId"))) {
            return fail("400", "用户不存在");
        }
        String wrong = payPwdWrong(c.server.store(), u, c.param("beforePayPwd"));
        return wrong == null ? ok("验证成功") : fail("400", wrong);
    }

    /**
     * Null when pwd is the user's pay password; else the tries left as the app shows them ("2", "1"), and "4"
     * (locked) for the third wrong one in a row and any try after it, until the password is set again.
     */
    static String payPwdWrong(Store store, User u, String pwd) {
        JsonObject tries = store.table("payPwdTries").computeIfAbsent(u.id, k -> new JsonObject());
        int wrong = tries.has("wrong") ? tries.get("wrong").getAsInt() : 0;
        if (wrong < 3 && !u.payPassword.isEmpty() && u.payPassword.equals(pwd)) {
            tries.addProperty("wrong", 0);
            return null;
        }
        tries.addProperty("wrong", ++wrong);
        return wrong >= 3 ? "4" : String.valueOf(3 - wrong);
    }

    /** POST api/save*WithRecord: waterType (1 WeChat, 2 Alipay), applyWithMoney, payeeAccount, payeeName → data withId. */
    private static JsonElement withdraw(Call c, int role, JsonObject costs) {
        Store store = c.server.store();
        User u = c.user();
        double amount;
        try {
            amount = Double.parseDouble(c.param("applyWithMoney"));
        } catch (RuntimeException e) {
            return fail("400", "请输入正确的提现金额");
        }
        JsonObject w = wallet(store, u.id, role);
        if (amount <= 0 || amount > num(w, "withdrawalMoney") + 1e-9) {
            return fail("400", "输入金额不能超过可提现金额");
        }
        String account = c.param("payeeAccount");
        if (account == null || account.isEmpty() || c.param("payeeName") == null || c.param("payeeName").isEmpty()) {
            return fail("400", "收款账号和姓名不能为空");
        }
        double fee = Math.round(amount * costs.get(POUND[role]).getAsDouble() * 100) / 100.0;
        add(w, "withdrawalMoney", -amount);
        String withId = store.nextId();
        JsonObject r = new JsonObject();
        r.addProperty("withId", withId);
        r.addProperty("userId", u.id);
        r.addProperty("role", role);
        r.addProperty("waterType", Integer.parseInt(c.param("waterType")));
        r.addProperty("applyWithMoney", money(amount));
        r.addProperty("poundage", money(fee));
        r.addProperty("actualMoney", money(amount - fee));
        r.addProperty("withIdnet", "0");
        r.addProperty("payeeAccount", account);
        r.addProperty("payeeName", c.param("payeeName"));
        r.addProperty("applyWithTime", now());
        store.table("withdrawals").put(withId, r);
        record(store, u.id, role, "提现", amount, 0, withId);
        return ok(withId);
    }

    /** GET api/select*With*Msg?withId → the withdrawal, when it is the user's in that role. */
    private static JsonElement withdrawal(Call c, int role) {
        JsonObject r = c.server.store().table("withdrawals").get(c.param("withId"));
        if (r == null || !r.get("userId").getAsString().equals(c.user().id) || r.get("role").getAsInt() != role) {
            return fail("400", "提现记录不存在");
        }
        return ok(r);
    }

    /** GET api/listBusinessWithRecord?currPage&pageSize → the business's withdrawals, newest first. */
    private static JsonElement businessWithdrawals(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.server.store().table("withdrawals").values()) {
            if (r.get("userId").getAsString().equals(c.user().id) && r.get("role").getAsInt() == 3) {
                rows.add(0, r);
            }
        }
        return ok(page(c, rows));
    }

    private static void record(Store store, String userId, int role, String title, double money, int ident, String publicId) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("role", role);
        r.addProperty("consType", title);
        r.addProperty("consMoney", money);
        r.addProperty("consTypeIdent", ident);
        r.addProperty("identifiers", ident == 1 ? "+" : "-");
        r.addProperty("creaTime", now());
        r.addProperty("publicId", publicId);
        store.table("walletRecords").put(store.nextId(), r);
    }

    /** {list: the rows of page currPage (from 1) of pageSize}. */
    static JsonObject page(Call c, List<JsonObject> rows) {
        int page = c.param("currPage") == null ? 1 : Integer.parseInt(c.param("currPage"));
        int size = c.param("pageSize") == null ? 10 : Integer.parseInt(c.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalCount", rows.size());
        return data;
    }

    /** Adds money (negative to take it) to a number field of a wallet, to the cent. */
    static void add(JsonObject w, String field, double money) {
        w.addProperty(field, Math.round((num(w, field) + money) * 100) / 100.0);
    }

    static double num(JsonObject w, String field) {
        return w.has(field) ? w.get(field).getAsDouble() : 0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
