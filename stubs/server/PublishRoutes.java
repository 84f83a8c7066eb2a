// Part of the backend stand-in (see BackendServer): a business's short jobs — pay password checks, publish
// and edit (table "job", field names of PublishJobMsgBean/JobListBean), status lists, deposit payment from
// the business wallet, delete/close/stop recruiting, applicants (table "enrolls", ordiUserId the job hunter), quits, deductions and
// settlement into the job hunter's wallet (WalletRoutes.wallet). The amounts of a job are worked out from its people,
// daily wage and days with the rates of data.json (1 the business's service fee, 2 the job hunter's deposit), as
// InterviewerPublish4Activity shows them. A sign-up's deposit (frozen at ChatRoutes' enrolment) is unfrozen when it is
// settled, removed or its quit agreed.
//
// Job status: 0 unpaid, 1 in review, 6 not approved, 2 recruiting, 3 working, 4 to settle, 5 ended
// (review is done by staff on the real server; here a test sets 2 or 6).
// Enrolment status (TaskAdapter): 1 signed up, 2 working, 3 to settle, 4 ended, 5/6/7 cancelled
// (6 removed by the business, 7 quit agreed); quitStutas 0 none, 1 asked, 2 refused.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.WalletRoutes.add;
import static server.WalletRoutes.wallet;

public class PublishRoutes {

    /** Fields that saveJob and updateJob take over as sent (numbers where the beans hold numbers). */
    private static final String[] TEXT = {"industryName", "positionName", "jobPositionTitle", "jobContent", "jobUnit",
            "jobWelfareLableName", "jobCommissionType", "jobCommission", "cityName", "countyName", "jobAddress", "jobLng",
            "jobLat", "jobTime", "contactNumber", "peopleAge", "peopleSex", "peopleXl", "peopleHeight", "health"};
    private static final String[] INT = {"industryId", "positionId", "jobPeopleNum", "jobSettlementMethodId", "jobSalary"};

    public static void register(BackendServer s) {
        s.route("api/saveJob", PublishRoutes::saveJob);
        s.route("api/updateJob", PublishRoutes::updateJob);
        s.route("api/listBusinessReleaseJob", PublishRoutes::listJobs);
        s.route("api/selectJobMsg", c -> {
            JsonObject job = ownJob(c);
            return job == null ? fail("400", "兼职不存在") : ok(job);
        });
        s.route("api/savePayJobOrder", PublishRoutes::payJob);
        s.route("api/deleteJob", PublishRoutes::deleteJob);
        s.route("api/closingJobRecruit", PublishRoutes::closeJob);
        s.route("api/busiEndRecruJob", PublishRoutes::stopRecruit);
        s.route("api/listBusiJobPeoples", PublishRoutes::listPeople);
        s.route("api/deleteOrdinaryJob", PublishRoutes::removePerson);
        s.route("api/updateBusiOrdiQuitJobStatus", PublishRoutes::dealQuit);
        s.route("api/listBusiSettlementSalary", PublishRoutes::listSalary);
        s.route("api/saveOrdiDuctionCause", PublishRoutes::deduct);
        s.route("api/busiSettlementSalary", PublishRoutes::settle);
    }

    private static double money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** "2025-1-5 8:00:00" → "2025-01-05 08:00:00", as the server's date columns answer. */
    private static String date(String text) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("y-M-d H:m:s");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(in.parse(text));
        } catch (Exception e) {
            return null;
        }
    }

    private static String copyFields(Call c, JsonObject job) {
        for (String f : TEXT) {
            if (c.param(f) != null) {
                job.addProperty(f, c.param(f));
            }
        }
        for (String f : INT) {
            try {
                job.addProperty(f, Integer.parseInt(c.param(f)));
            } catch (NumberFormatException e) {
                return f + "格式不正确";
            }
        }
        String start = date(c.param("jobStartDate"));
        String end = date(c.param("jobEndDate"));
        if (start == null || end == null) {
            return "请选择工作日期";
        }
        job.addProperty("jobStartDate", start);
        job.addProperty("jobEndDate", end);
        if (job.get("jobPeopleNum").getAsInt() <= 0 || job.get("jobSalary").getAsInt() <= 0) {
            return "请填写人数和工资";
        }
        for (String f : new String[]{"jobPositionTitle", "jobContent", "jobAddress", "contactNumber"}) {
            if (!job.has(f) || job.get(f).getAsString().trim().isEmpty()) {
                return "请填写完整信息";
            }
        }
        return null;
    }

    /** POST api/saveJob → data {jobId, bondMoney, payStatus}; the deposit is taken from the business wallet when it holds enough. */
    private static JsonElement saveJob(Call c) {
        User u = c.user();
        if (!"1".equals(u.businessRole) && !"2".equals(u.businessRole) && !"4".equals(u.businessRole)) {
            return fail("400", "请先完成商家认证");
        }
        JsonObject job = new JsonObject();
        String error = copyFields(c, job);
        if (error != null) {
            return fail("400", error);
        }
        String id = c.server.store().nextId();
        job.addProperty("jobId", id);
        job.addProperty("userId", u.id);
        job.addProperty("jobType", 1);
        job.addProperty("jobStatus", 0);
        job.addProperty("browseNum", 0);
        job.addProperty("enrollNum", 0);
        job.addProperty("groupId", "group" + id);
        job.addProperty("groupName", c.param("jobPositionTitle"));
        job.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        int people = job.get("jobPeopleNum").getAsInt();
        long days = ChatRoutes.days(job);
        double wage = job.get("jobSalary").getAsInt() * days;
        String busiRate = ChatRoutes.rate(c.server, 1);
        String ordiRate = ChatRoutes.rate(c.server, 2);
        job.addProperty("marginMoney", String.valueOf(money(wage * people)));
        job.addProperty("serviceMoney", String.valueOf(money(wage * people * parse(busiRate))));
        job.addProperty("ordinarySalary", String.valueOf(money(wage)));
        job.addProperty("ordinaryMarginMoney", String.valueOf(money(wage * parse(ordiRate))));
        job.addProperty("oneServiceMoney", String.valueOf(money(wage * parse(busiRate))));
        job.addProperty("jobDayNum", days);
        job.addProperty("busiJobServiceScale", busiRate);
        job.addProperty("ordiEnrollServiceScale", ordiRate);
        c.server.store().table("job").put(id, job);
        return ok(pay(c.server.store(), job));
    }

    private static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes deposit and service fee of an unpaid job from the wallet when it holds enough; the deposit stays frozen. */
    private static JsonObject pay(Store store, JsonObject job) {
        double margin = num(job, "marginMoney");
        double total = money(margin + num(job, "serviceMoney"));
        JsonObject w = wallet(store, job.get("userId").getAsString(), 3);
        boolean paid = WalletRoutes.num(w, "withdrawalMoney") >= total;
        if (paid) {
            add(w, "withdrawalMoney", -total);
            add(w, "frozenMoney", margin);
            WalletRoutes.spend(store, job.get("userId").getAsString(), 3, "发布兼职-" + job.get("jobPositionTitle").getAsString(), total);
            job.addProperty("jobStatus", 1);
        }
        JsonObject status = new JsonObject();
        status.addProperty("jobId", job.get("jobId").getAsString());
        status.addProperty("bondMoney", String.format("%.2f", total));
        status.addProperty("payStatus", paid);
        return status;
    }

    /** The job of jobId when it belongs to the caller, else null. */
    private static JsonObject ownJob(Call c) {
        JsonObject job = c.param("jobId") == null ? null : c.server.store().table("job").get(c.param("jobId"));
        // The group dialog's lists send the job's group id as jobId.
        for (JsonObject j : c.server.store().table("job").values()) {
            job = job == null && j.has("groupId") && j.get("groupId").getAsString().equals(c.param("jobId")) ? j : job;
        }
        return job != null && job.get("userId").getAsString().equals(c.user().id) ? job : null;
    }

    private static int status(JsonObject row) {
        return row.get("jobStatus").getAsInt();
    }

    /** POST api/updateJob: a job not yet recruiting takes the edited fields and goes back to review. */
    private static JsonElement updateJob(Call c) {
        JsonObject job = ownJob(c);
        if (job == null || (status(job) != 0 && status(job) != 1 && status(job) != 6)) {
            return fail("400", "该兼职不能修改");
        }
        JsonObject edited = job.deepCopy();
        String error = copyFields(c, edited);
        if (error != null) {
            return fail("400", error);
        }
        edited.addProperty("jobPeopleNum", job.get("jobPeopleNum").getAsInt());
        edited.addProperty("jobSalary", job.get("jobSalary").getAsInt());
        if (status(job) == 6) {
            edited.addProperty("jobStatus", 1);
        }
        c.server.store().table("job").put(job.get("jobId").getAsString(), edited);
        return ok("修改成功");
    }

    /** GET api/listBusinessReleaseJob?jobStatus&currPage&pageSize → {list} of the caller's jobs, newest first. */
    private static JsonElement listJobs(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : c.server.store().table("job").values()) {
            if (job.get("userId").getAsString().equals(c.user().id)
                    && (c.param("jobStatus") == null || c.param("jobStatus").equals(job.get("jobStatus").getAsString()))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"browseNum", "enrollNum", "jobId", "jobPositionTitle", "jobStatus"}) {
                    row.add(f, job.get(f));
                }
                rows.add(0, row);
            }
        }
        return ok(page(c, rows));
    }

    private static JsonObject page(Call c, List<JsonObject> rows) {
        int size = (int) Math.max(1, parse(c.param("pageSize")));
        int from = (int) Math.max(0, parse(c.param("currPage")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** POST api/savePayJobOrder: pays an unpaid job from the wallet → {jobId, bondMoney, payStatus}. */
    private static JsonElement payJob(Call c) {
        JsonObject job = ownJob(c);
        if (job == null || status(job) != 0) {
            return fail("400", "该兼职无需支付");
        }
        return ok(pay(c.server.store(), job));
    }

    private static JsonElement deleteJob(Call c) {
        JsonObject job = ownJob(c);
        if (job == null || status(job) != 0) {
            return fail("400", "只能删除待支付的兼职");
        }
        c.server.store().table("job").remove(job.get("jobId").getAsString());
        return ok("删除成功");
    }

    /** POST api/closingJobRecruit: a job in review or not approved ends, and deposit and fee go back to the wallet. */
    private static JsonElement closeJob(Call c) {
        JsonObject job = ownJob(c);
        if (job == null || (status(job) != 1 && status(job) != 6)) {
            return fail("400", "该兼职不能关闭");
        }
        JsonObject w = wallet(c.server.store(), c.user().id, 3);
        add(w, "frozenMoney", -num(job, "marginMoney"));
        add(w, "withdrawalMoney", num(job, "marginMoney") + num(job, "serviceMoney"));
        job.addProperty("jobStatus", 5);
        return ok("关闭成功");
    }

    private static List<JsonObject> enrolls(Call c, String jobId, int minStatus, int maxStatus) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : c.server.store().table("enrolls").values()) {
            if (e.get("jobId").getAsString().equals(jobId) && status(e) >= minStatus && status(e) <= maxStatus) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** POST api/busiEndRecruJob: recruiting stops, the sign-ups start work, the wages of unfilled places are unfrozen. */
    private static JsonElement stopRecruit(Call c) {
        JsonObject job = ownJob(c);
        if (job == null || status(job) != 2) {
            return fail("400", "该兼职不在招聘中");
        }
        List<JsonObject> people = enrolls(c, job.get("jobId").getAsString(), 1, 1);
        for (JsonObject e : people) {
            e.addProperty("jobStatus", 2);
        }
        double free = money((job.get("jobPeopleNum").getAsInt() - people.size()) * num(job, "ordinarySalary"));
        JsonObject w = wallet(c.server.store(), c.user().id, 3);
        add(w, "frozenMoney", -free);
        add(w, "withdrawalMoney", free);
        job.addProperty("jobStatus", 3);
        return ok("已停止招聘");
    }

    /** GET api/listBusiJobPeoples?jobId → {list} of the job's sign-ups that are not cancelled, with their resume fields. */
    private static JsonElement listPeople(Call c) {
        JsonObject job = ownJob(c);
        List<JsonObject> rows = new ArrayList<>();
        if (job != null) {
            for (JsonObject e : enrolls(c, job.get("jobId").getAsString(), 1, 4)) {
                User u = c.server.store().users.get(e.get("ordiUserId").getAsString());
                JsonObject resume = c.server.store().table("resume").get(u.id);
                JsonObject row = new JsonObject();
                row.addProperty("userId", u.id);
                row.addProperty("username", u.name);
                row.addProperty("fullName", u.fullName);
                row.addProperty("userImg", u.userImg);
                row.addProperty("sex", u.sex);
                row.addProperty("regid", u.regId);
                row.addProperty("jobPositionTitle", job.get("jobPositionTitle").getAsString());
                row.addProperty("partTime", "");
                for (String f : new String[]{"birthday", "education", "partTime", "liveCityName"}) {
                    if (resume != null && resume.has(f)) {
                        row.addProperty(f, resume.get(f).getAsString());
                    }
                }
                row.add("quitStutas", e.get("quitStutas"));
                row.add("quitContent", e.get("quitContent"));
                rows.add(row);
            }
        }
        return ok(page(c, rows));
    }

    private static JsonObject enrollOf(Call c, JsonObject job, String userId) {
        for (JsonObject e : enrolls(c, job.get("jobId").getAsString(), 1, 2)) {
            if (e.get("ordiUserId").getAsString().equals(userId)) {
                return e;
            }
        }
        return null;
    }

    /** The sign-up leaves the job, its deposit unfrozen: its place's wage is unfrozen while the job still recruits or works. */
    private static void cancel(Call c, JsonObject job, JsonObject e, int status) {
        e.addProperty("jobStatus", status);
        WalletRoutes.unfreeze(c.server.store(), e.get("ordiUserId").getAsString(), num(e, "ordinaryMarginMoney"), 0);
        job.addProperty("enrollNum", Math.max(0, (int) num(job, "enrollNum") - 1));
        if (status(job) == 3) {
            JsonObject w = wallet(c.server.store(), c.user().id, 3);
            add(w, "frozenMoney", -num(job, "ordinarySalary"));
            add(w, "withdrawalMoney", num(job, "ordinarySalary"));
        }
    }

    /** POST api/deleteOrdinaryJob: the business removes a sign-up (jobId, userId). */
    private static JsonElement removePerson(Call c) {
        JsonObject job = ownJob(c);
        JsonObject e = job == null ? null : enrollOf(c, job, c.param("userId"));
        if (e == null) {
            return fail("400", "该用户未报名");
        }
        cancel(c, job, e, 6);
        return ok("移除成功");
    }

    /** POST api/updateBusiOrdiQuitJobStatus: idents "1" agrees to a quit asked for, "2" refuses it. */
    private static JsonElement dealQuit(Call c) {
        JsonObject job = ownJob(c);
        JsonObject e = job == null ? null : enrollOf(c, job, c.param("userId"));
        if (e == null || e.get("quitStutas").getAsInt() != 1) {
            return fail("400", "没有待处理的退出申请");
        }
        if ("1".equals(c.param("idents"))) {
            cancel(c, job, e, 7);
        } else {
            e.addProperty("quitStutas", 2);
        }
        return ok("操作成功");
    }

    /** What the job hunter of a sign-up gets: the wage less the deductions. */
    private static double due(JsonObject job, JsonObject e) {
        return money(num(job, "ordinarySalary") - num(e, "deductionAmount"));
    }

    /** GET api/listBusiSettlementSalary?jobId → {list} of the sign-ups to settle (jobStatus 3) or settled (4). */
    private static JsonElement listSalary(Call c) {
        JsonObject job = ownJob(c);
        List<JsonObject> rows = new ArrayList<>();
        if (job != null) {
            for (JsonObject e : enrolls(c, job.get("jobId").getAsString(), 3, 4)) {
                User u = c.server.store().users.get(e.get("ordiUserId").getAsString());
                JsonObject row = new JsonObject();
                row.add("enrollId", e.get("enrollId"));
                row.addProperty("userId", u.id);
                row.addProperty("fullName", u.fullName);
                row.addProperty("mobile", u.mobile);
                row.addProperty("regId", u.regId);
                row.addProperty("jobPositionTitle", job.get("jobPositionTitle").getAsString());
                row.addProperty("jobMoney", String.format("%.2f", due(job, e)));
                row.add("jobStatus", e.get("jobStatus"));
                row.addProperty("deductionState", status(e) == 4 ? 1 : 0);
                rows.add(row);
            }
        }
        return ok(page(c, rows));
    }

    private static JsonObject settlingEnroll(Call c) {
        JsonObject e = c.param("enrollId") == null ? null : c.server.store().table("enrolls").get(c.param("enrollId"));
        JsonObject job = e == null ? null : c.server.store().table("job").get(e.get("jobId").getAsString());
        return job != null && job.get("userId").getAsString().equals(c.user().id) && status(e) == 3 ? e : null;
    }

    /** POST api/saveOrdiDuctionCause: a deduction from the wage of a sign-up still to settle. */
    private static JsonElement deduct(Call c) {
        JsonObject e = settlingEnroll(c);
        if (e == null) {
            return fail("400", "该报名不能扣款");
        }
        JsonObject job = c.server.store().table("job").get(e.get("jobId").getAsString());
        double amount = parse(c.param("deductionAmount"));
        if (amount <= 0 || amount > due(job, e)) {
            return fail("400", "扣款金额有误");
        }
        e.addProperty("deductionAmount", money(num(e, "deductionAmount") + amount));
        e.addProperty("deductionType", c.param("deductionType"));
        e.addProperty("deductionReason", c.param("deductionReason"));
        e.addProperty("deductionImg", c.param("deductionImg"));
        e.addProperty("deductionState", 1);
        return ok("扣款成功");
    }

    /**
     * POST api/busiSettlementSalary: the wage less deductions goes to the job hunter's wallet and to AgentRoutes'
     * table "settlements"; the job ends when all are settled.
     */
    private static JsonElement settle(Call c) {
        JsonObject e = settlingEnroll(c);
        if (e == null) {
            return fail("400", "该报名不能结算");
        }
        Store store = c.server.store();
        JsonObject job = store.table("job").get(e.get("jobId").getAsString());
        double wage = num(job, "ordinarySalary");
        double due = due(job, e);
        WalletRoutes.credit(store, e.get("ordiUserId").getAsString(), 1, job.get("jobPositionTitle").getAsString(), due);
        JsonObject w = wallet(store, c.user().id, 3);
        add(w, "frozenMoney", -wage);
        add(w, "withdrawalMoney", wage - due);
        WalletRoutes.unfreeze(store, e.get("ordiUserId").getAsString(), num(e, "ordinaryMarginMoney"), 0);
        e.addProperty("jobStatus", 4);
        e.addProperty("evalStatus", "0");
        e.addProperty("settAmount", String.format("%.2f", due));
        JsonObject settled = new JsonObject();
        settled.addProperty("userId", e.get("ordiUserId").getAsString());
        settled.addProperty("wage", due);
        settled.addProperty("settleTime", WalletRoutes.now());
        store.table("settlements").put(store.nextId(), settled);
        AgentRoutes.payShares(store, e.get("ordiUserId").getAsString(), "partTime", due);
        if (enrolls(c, job.get("jobId").getAsString(), 1, 3).isEmpty()) {
            job.addProperty("jobStatus", 5);
        }
        return ok("结算成功");
    }
}
