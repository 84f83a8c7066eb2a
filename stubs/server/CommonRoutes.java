// Part of the backend stand-in (see BackendServer): jobs shared by every role — notices with read state
// (other areas add them with CommonRoutes.addNotice), feedback, phone rebinding and
// the WeChat binding of a signed-in account.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class CommonRoutes {

    public static void register(BackendServer s) {
        s.route("api/listOrdiAgentBusiNotice", c -> notices(c, "system"));
        s.route("api/listOrdiAgentBusiActivityNotice", c -> notices(c, "activity"));
        s.route("api/getOrdiAgentBusiNoReadNum", CommonRoutes::unread);
        s.route("api/updateOrdiAgentBusiReadNotice", CommonRoutes::markRead);
        s.route("open/saveFeedback", CommonRoutes::feedback);
        s.route("api/bindingMobile", CommonRoutes::bindMobile);
        s.route("api/validatMobile", c -> checkCode(c, c.param("mobile")));
        s.route("api/judgeVeriCode", c -> checkCode(c, c.user().mobile));
        s.route("api/updateUserWeChat", CommonRoutes::bindWeChat);
    }

    /**
     * Adds a notice for a user in one role (0: every role), unread. kind "system" (sign-ups, settlements,
     * withdrawals...) or "activity"; other areas call this when they change something the user must hear of.
     */
    public static JsonObject addNotice(Store store, String userId, int role, String kind, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeId", store.nextId());
        n.addProperty("userId", userId);
        n.addProperty("userRole", role);
        n.addProperty("kind", kind);
        n.addProperty("noticeTitle", title);
        n.addProperty("activityTitle", title);
        n.addProperty("noticeContent", content);
        n.addProperty("readingState", 0);
        n.addProperty("createTime", System.currentTimeMillis());
        store.table("notices").put(n.get("noticeId").getAsString(), n);
        return n;
    }

    /** The notices of the token's user in the current role, newest first. */
    private static List<JsonObject> mine(Call c, String kind) {
        User u = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : c.server.store().table("notices").values()) {
            int role = n.get("userRole").getAsInt();
            if (u.id.equals(n.get("userId").getAsString()) && (role == 0 || role == u.currentRole)
                    && (kind == null || kind.equals(n.get("kind").getAsString()))) {
                rows.add(0, n);
            }
        }
        return rows;
    }

    /** GET currPage, pageSize → data {list:[{noticeId, noticeTitle, activityTitle, noticeContent, readingState}]}. */
    private static JsonElement notices(Call c, String kind) {
        List<JsonObject> rows = mine(c, kind);
        int size = Integer.parseInt(c.param("pageSize"));
        int from = (Integer.parseInt(c.param("currPage")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** GET → data: the number of unread notices, as text. */
    private static JsonElement unread(Call c) {
        int n = 0;
        for (JsonObject row : mine(c, null)) {
            n += row.get("readingState").getAsInt() == 0 ? 1 : 0;
        }
        return ok(String.valueOf(n));
    }

    /** POST noticeId, allRead ("1": every notice of the user) → marks them read. */
    private static JsonElement markRead(Call c) {
        for (JsonObject row : mine(c, null)) {
            if ("1".equals(c.param("allRead")) || row.get("noticeId").getAsString().equals(c.param("noticeId"))) {
                row.addProperty("readingState", 1);
            }
        }
        return ok("已读");
    }

    /** POST labelName, feedbackDesc, mobile → stored in table "feedback". */
    private static JsonElement feedback(Call c) {
        if (c.param("feedbackDesc") == null || c.param("feedbackDesc").isEmpty()) {
            return fail("400", "反馈内容不能为空");
        }
        Map<String, JsonObject> table = c.server.store().table("feedback");
        JsonObject row = new JsonObject();
        row.addProperty("feedbackId", c.server.store().nextId());
        row.addProperty("labelName", c.param("labelName"));
        row.addProperty("feedbackDesc", c.param("feedbackDesc"));
        row.addProperty("mobile", c.param("mobile"));
        table.put(row.get("feedbackId").getAsString(), row);
        return ok("提交成功");
    }

    /** POST mobile, veriCode (sent to the new mobile) → the token's account now has that mobile. */
    private static JsonElement bindMobile(Call c) {
        Store store = c.server.store();
        String mobile = c.param("mobile");
        if (store.userByMobile(mobile) != null) {
            return fail("400", "该手机号已注册");
        }
        if (!store.useSmsCode(mobile, c.param("veriCode"))) {
            return fail("400", "验证码错误");
        }
        c.user().mobile = mobile;
        return ok("绑定成功");
    }

    private static JsonElement checkCode(Call c, String mobile) {
        return c.server.store().useSmsCode(mobile, c.param("veriCode")) ? ok("验证成功") : fail("400", "验证码错误");
    }

    /** POST openid, unionId → binds WeChat to the token's account; 400 when another account has it. */
    private static JsonElement bindWeChat(Call c) {
        User other = c.server.store().userByOpenid(c.param("openid"));
        if (other != null && other != c.user()) {
            return fail("400", "该微信已绑定其他账号");
        }
        c.user().wechatOpenid = c.param("openid");
        c.user().wechatUnionId = c.param("unionId");
        return ok("绑定成功");
    }
}
