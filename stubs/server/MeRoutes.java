// Part of the backend stand-in (see BackendServer): the job hunter's own data — resume (table "resume",
// keyed by userId, updateUserMsg's field names), real-name verification, avatar, and collected jobs (table
// "favoriteJob", key userId_id, row {userId, id}, joined with the jobs of table "job") and businesses ("favoriteBusi").
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class MeRoutes {

    private static final String[] RESUME = {"nation", "age", "familyAddress", "mobile", "partTime", "education",
            "schoolName", "schoolStartEndTime", "schoolMajor", "schoolWordExp", "personTag", "workExp", "skillsCert",
            "liveCityName", "liveCountyName", "liveAddress"};
    private static final String[] JOB = {"jobId", "jobPositionTitle", "jobAddress", "jobSalary", "jobSettlementMethodId",
            "jobTime", "jobUnit", "jobWelfareLableName"};

    public static void register(BackendServer s) {
        s.route("api/selectOrdinaryUserMsg", MeRoutes::resume);
        s.route("api/updateUserMsg", MeRoutes::updateResume);
        s.route("api/realNameAuth", MeRoutes::realNameAuth);
        s.route("api/updateOrdiUserImg", c -> {
            c.user().userImg = c.param("userImg") == null ? "" : c.param("userImg");
            return ok("修改成功");
        });
        s.route("api/saveOrdiFavoriteBusi", c -> favourite(c, "favoriteBusi", c.param("busiUserId")));
        s.route("api/listOrdiFavoJob", MeRoutes::favouriteJobs);
    }

    static JsonObject resumeRow(Store store, String userId) {
        return store.table("resume").computeIfAbsent(userId, k -> {
            JsonObject r = new JsonObject();
            r.addProperty("education", -1);
            return r;
        });
    }

    /** GET api/selectOrdinaryUserMsg?userId → ResumeBean of that user (the caller when userId is left out). */
    private static JsonElement resume(Call c) {
        User u = c.param("userId") == null ? c.user() : c.server.store().users.get(c.param("userId"));
        if (u == null) {
            return fail("400", "用户不存在");
        }
        JsonObject data = resumeRow(c.server.store(), u.id).deepCopy();
        data.addProperty("userId", u.id);
        data.addProperty("username", u.name);
        data.addProperty("userImg", u.userImg);
        if (!data.has("fullName")) {
            data.addProperty("fullName", u.fullName);
        }
        if (!data.has("sex")) {
            data.addProperty("sex", Integer.parseInt(u.sex));
        }
        if (!data.has("mobile")) {
            data.addProperty("mobile", u.mobile);
        }
        return ok(data);
    }

    /** POST api/updateUserMsg: the caller's resume; fields left out (null) keep their value. */
    private static JsonElement updateResume(Call c) {
        User u = c.user();
        if (!u.id.equals(c.param("userId"))) {
            return fail("400", "用户不存在");
        }
        if (c.param("username") != null) {
            if (c.param("username").trim().isEmpty()) {
                return fail("400", "用户名不能为空");
            }
            u.name = c.param("username");
        }
        if (c.param("userImg") != null) {
            u.userImg = c.param("userImg");
        }
        JsonObject r = resumeRow(c.server.store(), u.id);
        for (String f : RESUME) {
            if (c.param(f) != null) {
                r.addProperty(f, c.param(f));
            }
        }
        return ok("保存成功");
    }

    /**
     * POST api/realNameAuth: idCardPeople, idCardNationalEmblem (uploaded photo URLs), fullName, idCardNum
     * → {birthday, fullName, idCardNum, sex}, read from the 18-digit number (birth date, sex digit, check digit).
     */
    private static JsonElement realNameAuth(Call c) {
        User u = c.user();
        String name = c.param("fullName");
        String id = c.param("idCardNum") == null ? "" : c.param("idCardNum").toUpperCase();
        if (name == null || name.trim().isEmpty()) {
            return fail("403", "真实姓名不能为空");
        }
        if (isEmpty(c.param("idCardPeople")) || isEmpty(c.param("idCardNationalEmblem"))) {
            return fail("403", "请上传身份证照片");
        }
        String birthday = birthday(id);
        if (birthday == null) {
            return fail("403", "身份证号码不正确");
        }
        int sex = (id.charAt(16) - '0') % 2 == 1 ? 1 : 2;
        u.fullName = name.trim();
        u.sex = String.valueOf(sex);
        u.ifRealName = 1;
        JsonObject r = resumeRow(c.server.store(), u.id);
        r.addProperty("birthday", birthday);
        r.addProperty("idCardNum", id);
        r.addProperty("idCardPeople", c.param("idCardPeople"));
        r.addProperty("idCardNationalEmblem", c.param("idCardNationalEmblem"));
        JsonObject data = new JsonObject();
        data.addProperty("birthday", birthday);
        data.addProperty("fullName", u.fullName);
        data.addProperty("idCardNum", id);
        data.addProperty("sex", sex);
        return ok(data);
    }

    /** The birthday ("yyyy.MM.dd", as Resume2Activity reads it) of a valid 18-digit ID number (GB 11643 check digit), else null. */
    private static String birthday(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return null;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy.MM.dd").format(in.parse(id.substring(6, 14)));
        } catch (Exception e) {
            return null;
        }
    }

    /** POST: idents "1" collects, "0" drops the collection. */
    private static JsonElement favourite(Call c, String table, String id) {
        if (isEmpty(id)) {
            return fail("400", "参数错误");
        }
        Map<String, JsonObject> rows = c.server.store().table(table);
        String key = c.user().id + "_" + id;
        if ("1".equals(c.param("idents"))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", c.user().id);
            row.addProperty("id", id);
            rows.put(key, row);
            return ok("收藏成功");
        }
        rows.remove(key);
        return ok("已取消收藏");
    }

    /** GET api/listOrdiFavoJob?currPage&pageSize → {list} of the collected jobs that still exist, newest first. */
    private static JsonElement favouriteJobs(Call c) {
        Store store = c.server.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("favoriteJob").values()) {
            JsonObject job = store.table("job").get(f.get("id").getAsString());
            if (f.get("userId").getAsString().equals(c.user().id) && job != null) {
                JsonObject row = new JsonObject();
                for (String k : JOB) {
                    if (job.has(k)) {
                        row.add(k, job.get(k));
                    }
                }
                rows.add(0, row);
            }
        }
        return ok(WalletRoutes.page(c, rows));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
