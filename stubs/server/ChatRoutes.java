// Part of the backend stand-in (see BackendServer): job groups and signing up — job detail, joining a job's
// group, group info and edits (the meeting place too), reports, the deposit (wallet, pay password, Alipay/WeChat orders that stay
// unpaid), enrolment, clock-in, and the company page (business info, its jobs, reviews and likes).
// Tables: job (by jobId, fields as userJobInfoBean), groups (by groupId), groupMembers, enrolls (TaskRoutes' rows:
// ordiUserId, jobStatus, quitStutas, ordinaryMarginMoney, and clockStatus), clockIns, payOrders, groupReports,
// businesses, evals; wallets through WalletRoutes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

/**
 * Serves the job-group, sign-up, deposit, clock-in and business-page routes that register binds.
 * Each handler reads or changes rows of the Store's in-memory tables in place and answers through
 * ok or fail.
 */
public class ChatRoutes {

    public static void register(BackendServer s) {
        s.route("api/joinGroup", ChatRoutes::joinGroup);
        s.route("api/getGroupMessage", ChatRoutes::groupMessage);
        s.route("api/updateGroupMsg", ChatRoutes::updateGroup);
        s.route("api/updateJobAddress", ChatRoutes::updateAddress);
        s.route("api/saveGroupReportMsg", ChatRoutes::reportGroup);
        s.route("api/updateUserPayPwd", ChatRoutes::setPayPassword);
        s.route("api/saveUserEnrollMsg", ChatRoutes::enroll);
        s.route("alipay/createOrder", ChatRoutes::payOrder);
        s.route("wxPay/unifiedOrder", ChatRoutes::payOrder);
        s.route("api/saveOrdinaryJobClockIn", ChatRoutes::clockIn);
        s.route("api/listOrdinaryJobClockInRecord", ChatRoutes::clockIns);
        s.route("api/getBusiUserById", ChatRoutes::businessInfo);
        s.route("api/listBudinessRecruitJobPosition", ChatRoutes::businessJobs);
        s.route("api/listBudinessEval", ChatRoutes::businessEvals);
        s.route("api/updateOrdinaryGiveALikeBusiness", ChatRoutes::likeEval);
    }

    /** The group row of groupId; made from its job (the job row names the group) on first use. */
    private static JsonObject group(Store store, String groupId) {
        Map<String, JsonObject> groups = store.table("groups");
        JsonObject g = groups.get(groupId);
        if (g == null) {
            for (JsonObject job : store.table("job").values()) {
                if (job.has("groupId") && job.get("groupId").getAsString().equals(groupId)) {
                    g = new JsonObject();
                    g.addProperty("groupId", groupId);
                    g.addProperty("jobId", job.get("jobId").getAsString());
                    g.addProperty("groupName", str(job, "groupName"));
                    g.addProperty("groupOwnerId", str(job, "userId"));
                    g.addProperty("groupNotice", "");
                    g.addProperty("groupHead", "");
                    groups.put(groupId, g);
                }
            }
        }
        return g;
    }

    /** POST api/joinGroup: groupId, groupName, userId (chat id "id_role"), username, userImg. */
    private static JsonElement joinGroup(Call c) {
        JsonObject g = group(c.server.store(), c.param("groupId"));
        if (g == null) {
            return fail("403", "群组已解散！");
        }
        JsonObject m = new JsonObject();
        m.addProperty("groupId", c.param("groupId"));
        m.addProperty("userId", c.param("userId"));
        m.addProperty("username", c.param("username"));
        m.addProperty("userImg", c.param("userImg"));
        c.server.store().table("groupMembers").put(c.param("groupId") + "/" + c.param("userId"), m);
        return ok("加入成功");
    }

    /** GET api/getGroupMessage?groupId → ListGroupMessageBean: the group, its job, its owner and the caller's enrolment. */
    private static JsonElement groupMessage(Call c) {
        Store store = c.server.store();
        String groupId = c.param("groupId");
        JsonObject g = group(store, groupId);
        if (g == null) {
            return fail("403", "群组已解散！");
        }
        JsonObject job = store.table("job").get(g.get("jobId").getAsString());
        JsonObject data = job.deepCopy();
        for (String k : g.keySet()) {
            data.add(k, g.get(k));
        }
        User owner = store.users.get(str(g, "groupOwnerId"));
        data.addProperty("fullName", owner == null ? "" : owner.fullName);
        data.addProperty("sex", owner == null ? "0" : owner.sex);
        data.addProperty("userImg", owner == null ? "" : owner.userImg);
        data.addProperty("businessRole", owner == null ? "0" : owner.businessRole);
        data.addProperty("regId", owner == null ? "" : owner.regId);
        data.addProperty("contactNumber", owner == null ? "" : owner.mobile);
        if (!data.has("hiddenIdent")) {
            data.addProperty("hiddenIdent", "0");
        }
        JsonObject biz = owner == null ? null : store.table("businesses").get(owner.id);
        data.addProperty("companyName", biz == null ? "" : str(biz, "companyName"));
        data.addProperty("ordiMarginMoney", money(margin(job)));
        data.addProperty("ordinarySalary", money(job.get("jobSalary").getAsDouble() * days(job)));
        data.addProperty("ordiEnrollServiceScale", rate(c.server, 2));
        int members = 0;
        for (String key : store.table("groupMembers").keySet()) {
            if (key.startsWith(groupId + "/")) {
                members++;
            }
        }
        data.addProperty("groupUserPeopleNum", members);
        int enrolled = 0;
        int clocked = 0;
        for (JsonObject e : store.table("enrolls").values()) {
            if (str(e, "jobId").equals(str(job, "jobId"))) {
                enrolled += on(e) ? 1 : 0;
                clocked += "1".equals(str(e, "clockStatus")) ? 1 : 0;
                if (str(e, "ordiUserId").equals(c.user().id)) {
                    data.addProperty("enrollId", str(e, "enrollId"));
                    data.addProperty("clockStatus", "1".equals(str(e, "clockStatus")) ? 1 : 0);
                }
            }
        }
        data.addProperty("jobPpNum", enrolled);
        data.addProperty("clockInPpNum", clocked);
        return ok(data);
    }

    /** POST api/updateJobAddress: groupId, jobAddress, jobLng, jobLat → the meeting place of the group's job; the owner only. */
    private static JsonElement updateAddress(Call c) {
        JsonObject g = group(c.server.store(), c.param("groupId"));
        if (g == null) {
            return fail("403", "群组已解散！");
        }
        if (!str(g, "groupOwnerId").equals(c.user().id)) {
            return fail("403", "只有群主可以修改集合地点");
        }
        JsonObject job = c.server.store().table("job").get(str(g, "jobId"));
        job.addProperty("gatherAddress", c.param("jobAddress"));
        job.addProperty("jobLng", c.param("jobLng"));
        job.addProperty("jobLat", c.param("jobLat"));
        return ok("修改成功");
    }

    /** A sign-up still on: signed up, working, settling or ended (not cancelled, removed or quit). */
    private static boolean on(JsonObject e) {
        int status = e.get("jobStatus").getAsInt();
        return status >= 1 && status <= 4;
    }

    /** POST api/updateGroupMsg: groupId and any of groupName, groupNotice, groupHead; the owner only. */
    private static JsonElement updateGroup(Call c) {
        JsonObject g = group(c.server.store(), c.param("groupId"));
        if (g == null) {
            return fail("403", "群组已解散！");
        }
        if (!str(g, "groupOwnerId").equals(c.user().id)) {
            return fail("403", "只有群主可以修改群信息");
        }
        for (String k : new String[]{"groupName", "groupNotice", "groupHead"}) {
            if (c.param(k) != null) {
                g.addProperty(k, c.param(k));
            }
        }
        return ok("修改成功");
    }

    /** POST api/saveGroupReportMsg: groupId, groupUserId, groupName, reportType, reportLabel, reportContent, reportOtherImg. */
    private static JsonElement reportGroup(Call c) {
        if (c.param("reportContent") == null || c.param("reportContent").isEmpty()) {
            return fail("400", "请填写举报内容");
        }
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            r.addProperty(p.getKey(), p.getValue());
        }
        r.addProperty("reporterId", c.user().id);
        c.server.store().table("groupReports").put(c.server.store().nextId(), r);
        return ok("举报成功");
    }

    /** POST api/updateUserPayPwd: userId, currentRole, newPayPwd (6 digits). */
    private static JsonElement setPayPassword(Call c) {
        String pwd = c.param("newPayPwd");
        if (pwd == null || !pwd.matches("\\d{6}")) {
            return fail("400", "支付密码为6位数字");
        }
        c.user().payPassword = pwd;
        c.server.store().table("payPwdTries").remove(c.user().id);
        return ok("设置成功");
    }

    /**
     * POST api/saveUserEnrollMsg: jobId, busiUserId, marginBalance, regId, jobPositionTitle. The deposit, margin(job)
     * whatever marginBalance says, moves from the wallet's withdrawable money to its frozen money.
     */
    private static JsonElement enroll(Call c) {
        Store store = c.server.store();
        JsonObject job = store.table("job").get(c.param("jobId"));
        if (job == null) {
            return fail("404", "职位不存在");
        }
        String userId = c.user().id;
        int enrolled = 0;
        for (JsonObject e : store.table("enrolls").values()) {
            if (str(e, "jobId").equals(c.param("jobId"))) {
                if (str(e, "ordiUserId").equals(userId)) {
                    return fail("403", "您已报名该职位");
                }
                enrolled += on(e) ? 1 : 0;
            }
        }
        if (enrolled >= job.get("jobPeopleNum").getAsInt()) {
            return fail("403", "报名人数已满");
        }
        double margin = Double.parseDouble(money(margin(job)));
        JsonObject w = WalletRoutes.wallet(store, userId, 1);
        if (WalletRoutes.num(w, "withdrawalMoney") < margin) {
            return fail("403", "钱包余额不足");
        }
        WalletRoutes.add(w, "withdrawalMoney", -margin);
        WalletRoutes.add(w, "frozenMoney", margin);
        WalletRoutes.spend(store, userId, 1, "报名保证金-" + str(job, "jobPositionTitle"), margin);
        JsonObject e = new JsonObject();
        String id = store.nextId();
        e.addProperty("enrollId", id);
        e.addProperty("jobId", c.param("jobId"));
        e.addProperty("ordiUserId", userId);
        e.addProperty("busiUserId", c.param("busiUserId"));
        e.addProperty("ordinaryMarginMoney", money(margin));
        e.addProperty("jobStatus", 1);
        e.addProperty("quitStutas", 0);
        e.addProperty("clockStatus", 0);
        e.addProperty("enrollTime", now());
        store.table("enrolls").put(id, e);
        job.addProperty("enrollNum", (job.has("enrollNum") ? job.get("enrollNum").getAsInt() : 0) + 1);
        return ok("报名成功");
    }

    /** POST alipay/createOrder and wxPay/unifiedOrder: the order is kept, unpaid; no payment service answers here. */
    private static JsonElement payOrder(Call c) {
        // No payment service is contacted here. The order is only stored with paid false, and
        // nothing in this class ever sets paid. A real Alipay or WeChat Pay order is created with
        // the payment provider.
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            o.addProperty(p.getKey(), p.getValue());
        }
        o.addProperty("channel", c.path.startsWith("wx") ? "wx" : "alipay");
        o.addProperty("paid", false);
        c.server.store().table("payOrders").put(c.param("orderNo"), o);
        if (c.path.startsWith("wx")) {
            // WeChat Pay's real unified order returns a prepay id issued by WeChat and a signed
            // payment request. This stub answers instead with a fixed appid and partnerid, echoes
            // orderNo as both prepayid and noncestr, and leaves sign empty.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-standin");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", c.param("orderNo"));
            wx.addProperty("packageX", "Sign=WXPay");
            wx.addProperty("noncestr", c.param("orderNo"));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "");
            return ok(wx);
        }
        // A real Alipay app order string carries signed parameters. This stub answers a bare
        // out_trade_no and total_amount query string with no signature.
        return ok("out_trade_no=" + c.param("orderNo") + "&total_amount=" + c.param("amount"));
    }

    /** POST api/saveOrdinaryJobClockIn: enrollId, userId, jobId, clockAddress; once a day per enrolment. */
    private static JsonElement clockIn(Call c) {
        Store store = c.server.store();
        JsonObject e = store.table("enrolls").get(c.param("enrollId"));
        if (e == null || !str(e, "ordiUserId").equals(c.user().id)) {
            return fail("403", "未报名该职位");
        }
        String day = now().substring(0, 10);
        String key = c.param("enrollId") + "/" + day;
        if (store.table("clockIns").containsKey(key)) {
            return fail("403", "今天已打卡");
        }
        JsonObject r = new JsonObject();
        r.addProperty("enrollId", c.param("enrollId"));
        r.addProperty("jobId", str(e, "jobId"));
        r.addProperty("userId", c.user().id);
        r.addProperty("clockAddress", c.param("clockAddress"));
        r.addProperty("clockTime", now());
        store.table("clockIns").put(key, r);
        e.addProperty("clockStatus", 1);
        return ok("打卡成功");
    }

    /** GET api/listOrdinaryJobClockInRecord?jobId (the group dialog sends the group id) → the job's clock-ins, with the user's name and head. */
    private static JsonElement clockIns(Call c) {
        Store store = c.server.store();
        JsonObject g = group(store, c.param("jobId"));
        String jobId = g == null ? c.param("jobId") : str(g, "jobId");
        JsonArray list = new JsonArray();
        for (JsonObject r : store.table("clockIns").values()) {
            User u = store.users.get(str(r, "userId"));
            if (str(r, "jobId").equals(jobId) && u != null) {
                JsonObject row = r.deepCopy();
                row.addProperty("username", u.fullName == null || u.fullName.isEmpty() ? u.name : u.fullName);
                row.addProperty("userImg", u.userImg);
                list.add(row);
            }
        }
        return ok(list);
    }

    /**
     * GET api/getBusiUserById?userId → BusinessInfoBean: the account, its verification row, its review score (out of 10)
     * and satisfaction, the percentage of its reviews scoring 6 or more.
     */
    private static JsonElement businessInfo(Call c) {
        User u = c.server.store().users.get(c.param("userId"));
        if (u == null) {
            return fail("404", "商家不存在");
        }
        JsonObject b = c.server.store().table("businesses").getOrDefault(u.id, new JsonObject()).deepCopy();
        b.addProperty("userId", u.id);
        b.addProperty("username", u.name);
        b.addProperty("userImg", u.userImg);
        b.addProperty("fullName", u.fullName);
        b.addProperty("sex", u.sex);
        b.addProperty("businessRole", u.businessRole);
        double sum = 0;
        int n = 0;
        int satisfied = 0;
        for (JsonObject e : c.server.store().table("evals").values()) {
            if (str(e, "busiUserId").equals(u.id)) {
                sum += e.get("evalScore").getAsDouble();
                satisfied += e.get("evalScore").getAsDouble() >= 6 ? 1 : 0;
                n++;
            }
        }
        b.addProperty("evalPeopleNum", n);
        b.addProperty("evalAveScore", n == 0 ? "0" : String.format("%.1f", sum / n));
        b.addProperty("satisfaction", n == 0 ? 0 : Math.round(satisfied * 100f / n));
        return ok(b);
    }

    /**
     * GET api/listBudinessRecruitJobPosition: the business's jobs still recruiting (jobStatus 2), optionally of jobType,
     * each with its sign-ups still on and its distance in km from the request's lng/lat.
     */
    private static JsonElement businessJobs(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject job : c.server.store().table("job").values()) {
            boolean type = c.param("jobType") == null || c.param("jobType").isEmpty() || c.param("jobType").equals(str(job, "jobType"));
            if (str(job, "userId").equals(c.param("busiUserId")) && job.get("jobStatus").getAsInt() == 2 && type) {
                JsonObject row = job.deepCopy();
                int enrolled = 0;
                for (JsonObject e : c.server.store().table("enrolls").values()) {
                    enrolled += str(e, "jobId").equals(str(job, "jobId")) && on(e) ? 1 : 0;
                }
                row.addProperty("jobEnrollPpNum", enrolled);
                row.addProperty("distance", JobRoutes.distance(c, job));
                list.add(row);
            }
        }
        return ok(page(list, c));
    }

    /** GET api/listBudinessEval?userId → the reviews of that business, with the caller's like status. */
    private static JsonElement businessEvals(Call c) {
        JsonArray list = new JsonArray();
        Map<String, JsonObject> likes = c.server.store().table("evalLikes");
        for (JsonObject e : c.server.store().table("evals").values()) {
            if (str(e, "busiUserId").equals(c.param("userId"))) {
                JsonObject row = e.deepCopy();
                row.addProperty("praiseStatus", likes.containsKey(str(e, "enrollId") + "/" + c.user().id) ? 1 : 0);
                list.add(row);
            }
        }
        return ok(page(list, c));
    }

    /** POST api/updateOrdinaryGiveALikeBusiness: enrollId → likes the review, or takes the like back; data true when liked. */
    private static JsonElement likeEval(Call c) {
        Store store = c.server.store();
        JsonObject eval = null;
        for (JsonObject e : store.table("evals").values()) {
            if (str(e, "enrollId").equals(c.param("enrollId"))) {
                eval = e;
            }
        }
        if (eval == null) {
            return fail("404", "评价不存在");
        }
        String key = c.param("enrollId") + "/" + c.user().id;
        boolean liked = store.table("evalLikes").remove(key) == null;
        if (liked) {
            store.table("evalLikes").put(key, new JsonObject());
        }
        eval.addProperty("praiseNum", eval.get("praiseNum").getAsInt() + (liked ? 1 : -1));
        return ok(liked);
    }

    private static JsonObject page(JsonArray all, Call c) {
        int page = c.param("currPage") == null ? 1 : Integer.parseInt(c.param("currPage"));
        int size = c.param("pageSize") == null ? 10 : Integer.parseInt(c.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalCount", all.size());
        return data;
    }

    /** The deposit of one person: the job's ordinaryMarginMoney shared by its jobPeopleNum, as JobDetailsActivity shows it. */
    private static double margin(JsonObject job) {
        return Double.parseDouble(str(job, "ordinaryMarginMoney")) / job.get("jobPeopleNum").getAsInt();
    }

    /** Days from the job's start date to its end date, both counted. */
    static long days(JsonObject job) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long ms = f.parse(str(job, "jobEndDate")).getTime() - f.parse(str(job, "jobStartDate")).getTime();
            return ms / 86400000L + 1;
        } catch (java.text.ParseException e) {
            return 1;
        }
    }

    static String rate(BackendServer s, int rateId) {
        for (JsonElement r : DictRoutes.load().getAsJsonArray("rates")) {
            if (r.getAsJsonObject().get("rateId").getAsInt() == rateId) {
                return r.getAsJsonObject().get("rateValue").getAsString();
            }
        }
        return "0";
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
