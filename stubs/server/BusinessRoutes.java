// Part of the backend stand-in (see BackendServer): the business side — recommended job hunters (those
// who filled in a resume: MeRoutes' table "resume" keyed by userId, its fields over the account's; sorted by the
// account's lastLoginTime or by defaultRate, the share of its short-job sign-ups that ended in an agreed quit
// (jobStatus 7) or a forced cancel (quitStutas 3, TaskRoutes)), a job hunter's resume, merchant verification
// records (table "businessAuth" keyed by userId) and the avatar.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class BusinessRoutes {

    public static void register(BackendServer s) {
        s.route("api/listBusinessRecommendUser", BusinessRoutes::recommend);
        s.route("api/updateBusinessAuth", BusinessRoutes::updateAuth);
        s.route("api/getBusinessAuthMsg", BusinessRoutes::authMsg);
        s.route("api/updateUserImg", BusinessRoutes::updateUserImg);
    }

    /**
     * GET api/listBusinessRecommendUser: currPage, pageSize, sex, minage, maxage, education (each left out
     * = no filter), idents (sort: 0 default rate high→low, 1 low→high, 2 last login) → data {list}.
     */
    private static JsonElement recommend(Call c) {
        Store store = c.server.store();
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : store.table("resume").entrySet()) {
            User u = store.users.get(entry.getKey());
            if (u == null || u == c.user()) {
                continue;
            }
            JsonObject r = entry.getValue().deepCopy();
            r.addProperty("userId", u.id);
            if (!r.has("fullName")) {
                r.addProperty("fullName", u.fullName);
            }
            if (!r.has("sex")) {
                r.addProperty("sex", Integer.parseInt(u.sex));
            }
            r.addProperty("lastLoginTime", u.lastLoginTime);
            r.addProperty("defaultRate", defaultRate(store, u.id));
            int age = num(r, "age");
            if (c.param("sex") != null && num(r, "sex") != Integer.parseInt(c.param("sex"))
                    || c.param("education") != null && num(r, "education") != Integer.parseInt(c.param("education"))
                    || c.param("minage") != null && age < Integer.parseInt(c.param("minage"))
                    || c.param("maxage") != null && age > Integer.parseInt(c.param("maxage"))) {
                continue;
            }
            rows.add(r);
        }
        String sort = c.param("idents");
        if ("0".equals(sort) || "1".equals(sort)) {
            Comparator<JsonObject> byRate = Comparator.comparingDouble(r -> Double.parseDouble(str(r, "defaultRate").isEmpty() ? "0" : str(r, "defaultRate")));
            rows.sort("0".equals(sort) ? byRate.reversed() : byRate);
        } else if ("2".equals(sort)) {
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "lastLoginTime")).reversed());
        }
        int page = Integer.parseInt(c.param("currPage") == null ? "1" : c.param("currPage"));
        int size = Integer.parseInt(c.param("pageSize") == null ? "10" : c.param("pageSize"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject r = rows.get(i);
            User u = store.users.get(str(r, "userId"));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"userId", "fullName", "partTime"}) {
                row.addProperty(k, str(r, k));
            }
            row.addProperty("countyName", str(r, "liveCountyName"));
            row.addProperty("age", String.valueOf(num(r, "age")));
            row.addProperty("education", String.valueOf(num(r, "education")));
            row.addProperty("sex", num(r, "sex"));
            row.addProperty("userImg", u.userImg);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static double defaultRate(Store store, String userId) {
        int all = 0;
        int defaults = 0;
        for (JsonObject e : store.table("enrolls").values()) {
            if (str(e, "ordiUserId").equals(userId)) {
                all++;
                defaults += num(e, "jobStatus") == 7 || num(e, "quitStutas") == 3 ? 1 : 0;
            }
        }
        return all == 0 ? 0 : (double) defaults / all;
    }

    /**
     * POST api/updateBusinessAuth: businessRole "3" files the personal record (fullName, idCardNum, both ID
     * photos), "4" the company record (companyName, companyReferred, legalPersonName, companyCode,
     * businessLicense). Either waits for review: the account's businessRole becomes 3 / 4 (exam) until
     * someone reviews it; the stand-in never approves by itself.
     */
    private static JsonElement updateAuth(Call c) {
        User u = c.user();
        String role = c.param("businessRole");
        String[] required;
        if ("3".equals(role)) {
            if (!"0".equals(u.businessRole)) {
                return fail("400", "个人认证已提交");
            }
            required = new String[]{"fullName", "idCardNum", "idCardNationalEmblem", "idCardPeople"};
        } else if ("4".equals(role)) {
            if (!"1".equals(u.businessRole)) {
                return fail("400", "请先完成个人认证");
            }
            required = new String[]{"companyName", "companyReferred", "legalPersonName", "companyCode", "businessLicense"};
        } else {
            return fail("400", "认证类型不存在");
        }
        JsonObject row = c.server.store().table("businessAuth").computeIfAbsent(u.id, k -> new JsonObject());
        for (String k : required) {
            String v = c.param(k);
            if (v == null || v.isEmpty()) {
                return fail("400", "认证资料不完整");
            }
            row.addProperty(k, v);
        }
        row.addProperty("userId", u.id);
        row.addProperty("authStatus", 0);
        u.businessRole = role;
        if ("3".equals(role)) {
            u.fullName = c.param("fullName");
        }
        return ok("提交成功");
    }

    /**
     * GET api/getBusinessAuthMsg → data {businessRole, authStatus}: authStatus 1 = personal record refused,
     * 2 = company record refused, else 0.
     */
    private static JsonElement authMsg(Call c) {
        User u = c.user();
        JsonObject row = c.server.store().table("businessAuth").get(u.id);
        JsonObject data = new JsonObject();
        data.addProperty("businessRole", u.businessRole);
        data.addProperty("authStatus", row == null ? 0 : num(row, "authStatus"));
        return ok(data);
    }

    /** POST api/updateUserImg: userImg → the account's avatar. */
    private static JsonElement updateUserImg(Call c) {
        String img = c.param("userImg");
        if (img == null || img.isEmpty()) {
            return fail("400", "请上传头像");
        }
        c.user().userImg = img;
        return ok("修改成功");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }
}
