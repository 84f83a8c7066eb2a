// Part of the backend stand-in (see BackendServer): a job hunter's short-job enrolments — lists and counts by
// status, detail, quit, forced cancel (deduction = rate "forceToExit" × margin), appeal, report, rating.
// Table "job" (by jobId: jobPositionTitle, jobSalary, jobUnit, jobAddress, userId = the business, groupId, ...)
// and table "enrolls" (by enrollId: jobId, ordiUserId = the job hunter, jobStatus 1 signed up, 2 working,
// 3 settling, 4 ended, 5 kicked out, 6 cancelled by force, 7 quit; quitStutas (3 after a forced cancel), ordinaryMarginMoney, deduction*,
// appealStatus, evalStatus ...); a row of either answers in the field names of TaskBean/TaskDetailBean.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class TaskRoutes {

    public static void register(BackendServer s) {
        JsonObject costs = DictRoutes.load().getAsJsonObject("costs");
        s.route("api/listOrdiPartJob", TaskRoutes::list);
        s.route("api/selectOrdiTaskNumber", TaskRoutes::numbers);
        s.route("api/selectOrdiEnrollJobMsg", c -> {
            JsonObject e = own(c, c.param("enrollId"));
            return e == null ? fail("403", "报名不存在") : ok(detail(c.server.store(), e));
        });
        s.route("api/saveOrdinaryQuitJob", TaskRoutes::quit);
        s.route("api/updateOrdiForcedToCancel", c -> forceCancel(c, costs.get("forceToExit").getAsString()));
        s.route("api/saveOrdiAppeal", TaskRoutes::appeal);
        s.route("api/saveReportBusiRecord", TaskRoutes::report);
        s.route("api/saveOrdiCounterBusiEval", TaskRoutes::evaluate);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The enrolment when it is the caller's, else null. */
    private static JsonObject own(Call c, String enrollId) {
        JsonObject e = enrollId == null ? null : c.server.store().table("enrolls").get(enrollId);
        return e != null && c.user().id.equals(str(e, "ordiUserId")) ? e : null;
    }

    /** The job's fields, then the enrolment's over them. */
    private static JsonObject detail(Store store, JsonObject enroll) {
        JsonObject out = new JsonObject();
        JsonObject job = store.table("job").get(str(enroll, "jobId"));
        if (job != null) {
            job.entrySet().forEach(f -> out.add(f.getKey(), f.getValue()));
        }
        enroll.entrySet().forEach(f -> out.add(f.getKey(), f.getValue()));
        return out;
    }

    /** types: "0"/none all, "1" to "3" that status, "4" ended or cancelled. */
    private static boolean inTab(int status, String types) {
        if (types == null || types.equals("0")) {
            return true;
        }
        int t = Integer.parseInt(types);
        return t == 4 ? status >= 4 : status == t;
    }

    /** GET api/listOrdiPartJob?currPage&pageSize&types → {list, totalCount}, newest first. */
    private static JsonElement list(Call c) {
        int page = Integer.parseInt(c.param("currPage"));
        int size = Integer.parseInt(c.param("pageSize"));
        JsonArray all = new JsonArray();
        for (JsonObject e : c.server.store().table("enrolls").values()) {
            if (c.user().id.equals(str(e, "ordiUserId")) && inTab(e.get("jobStatus").getAsInt(), c.param("types"))) {
                all.add(detail(c.server.store(), e));
            }
        }
        return ok(page(all, page, size));
    }

    static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalCount", all.size());
        data.addProperty("currPage", page);
        data.addProperty("pageSize", size);
        return data;
    }

    /** GET api/selectOrdiTaskNumber → {taskAll, taskApply, taskSettl, taskEnd}. */
    private static JsonElement numbers(Call c) {
        int all = 0, apply = 0, settle = 0, end = 0;
        for (JsonObject e : c.server.store().table("enrolls").values()) {
            if (c.user().id.equals(str(e, "ordiUserId"))) {
                int status = e.get("jobStatus").getAsInt();
                all++;
                apply += status == 1 ? 1 : 0;
                settle += status == 3 ? 1 : 0;
                end += status >= 4 ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("taskAll", all);
        data.addProperty("taskApply", apply);
        data.addProperty("taskSettl", settle);
        data.addProperty("taskEnd", end);
        return ok(data);
    }

    /** POST api/saveOrdinaryQuitJob: asks the business to let a signed-up hunter quit (quitStutas 1). */
    private static JsonElement quit(Call c) {
        JsonObject e = own(c, c.param("enrollId"));
        if (e == null) {
            return fail("403", "报名不存在");
        }
        if (e.get("jobStatus").getAsInt() != 1 || e.has("quitStutas") && e.get("quitStutas").getAsInt() == 1) {
            return fail("403", "当前状态不能退出");
        }
        e.addProperty("quitStutas", 1);
        e.addProperty("quitOptions", c.param("quitOptions"));
        e.addProperty("quitContent", c.param("quitContent"));
        e.addProperty("quitTime", now());
        return ok("退出已申请");
    }

    /** POST api/updateOrdiForcedToCancel: cancels a signed-up enrolment; keeps rate × margin of the frozen margin and unfreezes the rest. */
    private static JsonElement forceCancel(Call c, String rate) {
        JsonObject e = own(c, c.param("enrollId"));
        if (e == null) {
            return fail("403", "报名不存在");
        }
        if (e.get("jobStatus").getAsInt() != 1) {
            return fail("403", "当前状态不能取消报名");
        }
        BigDecimal margin = new BigDecimal(str(e, "ordinaryMarginMoney").isEmpty() ? "0" : str(e, "ordinaryMarginMoney"));
        BigDecimal kept = margin.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
        e.addProperty("quitDeductMoney", kept.toPlainString());
        WalletRoutes.unfreeze(c.server.store(), c.user().id, margin.doubleValue(), kept.doubleValue());
        e.addProperty("jobStatus", 6);
        e.addProperty("quitStutas", 3);
        e.addProperty("quitTime", now());
        return ok("强制退出成功");
    }

    /** POST api/saveOrdiAppeal: an appeal against a deduction, kept in table "appeals"; the enrolment shows appealStatus 1. */
    private static JsonElement appeal(Call c) {
        JsonObject e = own(c, c.param("enrollId"));
        if (e == null) {
            return fail("403", "报名不存在");
        }
        String content = c.param("appealContent");
        if (content == null || content.isEmpty() || c.param("appealMoney") == null) {
            return fail("403", "金额或者说明不能为空");
        }
        if (e.has("appealStatus") && e.get("appealStatus").getAsInt() == 1) {
            return fail("403", "申诉处理中");
        }
        JsonObject row = new JsonObject();
        String id = c.server.store().nextId();
        row.addProperty("appealId", id);
        row.addProperty("ordiUserId", c.user().id);
        for (String f : new String[]{"enrollId", "jobId", "busiUserId", "ordinarySalary", "deductionAmount", "appealMoney", "appealContent", "appealImg"}) {
            row.addProperty(f, c.param(f));
        }
        row.addProperty("appealTime", now());
        c.server.store().table("appeals").put(id, row);
        e.addProperty("appealStatus", 1);
        return ok("申诉已提交");
    }

    /** POST api/saveReportBusiRecord: a report on a job (idType 1) or product (2), kept in table "reports". */
    private static JsonElement report(Call c) {
        JsonObject row = new JsonObject();
        String id = c.server.store().nextId();
        row.addProperty("reportId", id);
        row.addProperty("userId", c.user().id);
        for (String f : new String[]{"publicId", "idType", "busiUserId", "reportType", "reportContent", "reportImg"}) {
            row.addProperty(f, c.param(f));
        }
        row.addProperty("reportTime", now());
        c.server.store().table("reports").put(id, row);
        return ok("举报信息已提交");
    }

    /**
     * POST api/saveOrdiCounterBusiEval: rates the business of an enrolment (a review on its company page), or of a
     * promotion sign-up when productId is set.
     */
    private static JsonElement evaluate(Call c) {
        String productId = c.param("productId");
        boolean shortJob = productId == null || productId.isEmpty();
        Map<String, JsonObject> table = c.server.store().table(shortJob ? "enrolls" : "promoteEnrolls");
        JsonObject e = table.get(c.param("enrollId"));
        if (e == null || !c.user().id.equals(str(e, "ordiUserId"))) {
            return fail("403", "报名不存在");
        }
        if ("1".equals(str(e, "evalStatus"))) {
            return fail("403", "已评价");
        }
        e.addProperty("evalStatus", "1");
        e.addProperty("evalScore", c.param("evalScore"));
        e.addProperty("evalLabel", c.param("evalLabel"));
        e.addProperty("evalContent", c.param("evalContent"));
        e.addProperty("evalTime", now());
        if (shortJob) {
            JsonObject eval = e.deepCopy();
            eval.addProperty("username", c.user().name);
            eval.addProperty("userImg", c.user().userImg);
            eval.addProperty("praiseNum", 0);
            c.server.store().table("evals").put(c.param("enrollId"), eval);
        }
        return ok("评价成功");
    }
}
