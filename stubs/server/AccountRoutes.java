// Part of the backend stand-in (see BackendServer): accounts — SMS code, register, login, WeChat binding,
// role choice, user info, chat token, password change/reset, logout.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class AccountRoutes {

    public static void register(BackendServer s) {
        s.route("verCode/downCode", AccountRoutes::sendCode);
        s.route("getFalseUser", AccountRoutes::falseUser);
        s.route("register", AccountRoutes::registerUser);
        s.route("login", AccountRoutes::login);
        s.route("forgetPwd", AccountRoutes::forgetPwd);
        s.route("judgeRegiste", AccountRoutes::judgeRegiste);
        s.route("loginWeChatNoMobile", AccountRoutes::loginWeChatNoMobile);
        s.route("loginWeChatYesMobile", AccountRoutes::loginWeChatYesMobile);
        s.route("saveUserRole", AccountRoutes::saveUserRole);
        s.route("logout", AccountRoutes::logout);
        s.route("api/userInfo", AccountRoutes::userInfo);
        s.route("api/getToken", AccountRoutes::imToken);
        s.route("api/updateUserbyPwd", AccountRoutes::updatePassword);
    }

    /** GET verCode/downCode?mobile → data {message}. */
    private static JsonElement sendCode(Call c) {
        String mobile = c.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("400", "手机号格式不正确");
        }
        c.server.store().sms.send(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("message", "验证码已发送");
        return ok(data);
    }

    /** GET getFalseUser?mobile → data "false" when no account has the mobile, else that account's id. */
    private static JsonElement falseUser(Call c) {
        User u = c.server.store().userByMobile(c.param("mobile"));
        return ok(u == null ? "false" : u.id);
    }

    /** POST register: mobile, password, verifyCode, platform, regId → data message; creates the account. */
    private static JsonElement registerUser(Call c) {
        Store store = c.server.store();
        String mobile = c.param("mobile");
        String password = c.param("password");
        if (mobile == null || password == null || password.isEmpty()) {
            return fail("400", "手机号或者密码不能为空");
        }
        if (store.userByMobile(mobile) != null) {
            return fail("400", "该手机号已注册");
        }
        if (!store.useSmsCode(mobile, c.param("verifyCode"))) {
            return fail("400", "验证码错误");
        }
        User u = store.addUser(mobile, password);
        u.regId = c.param("regId");
        AgentRoutes.recordInvite(store, u, c.param("inviteCode"));
        return ok("注册成功");
    }

    /**
     * POST login: mobile, password, regId → data {userId, token, roleId, currentRole}; a new token each time. The
     * time is kept as User.lastLoginTime, which the business's recommended-workers list sorts by.
     */
    private static JsonElement login(Call c) {
        User u = c.server.store().userByMobile(c.param("mobile"));
        if (u == null) {
            return fail("400", "该手机号未注册");
        }
        if (!u.password.equals(c.param("password"))) {
            return fail("400", "密码错误");
        }
        u.regId = c.param("regId");
        u.lastLoginTime = WalletRoutes.now();
        return ok(session(u));
    }

    /** POST forgetPwd: mobile, password, verifyCode → sets the password and ends the session. */
    private static JsonElement forgetPwd(Call c) {
        Store store = c.server.store();
        String mobile = c.param("mobile");
        User u = store.userByMobile(mobile);
        if (u == null) {
            return fail("400", "该手机号未注册");
        }
        if (!store.useSmsCode(mobile, c.param("verifyCode"))) {
            return fail("400", "验证码错误");
        }
        u.password = c.param("password");
        u.token = null;
        return ok("密码重置成功");
    }

    /** GET judgeRegiste?wechatOpenid&regId → data "false" when no account is bound to the openid, else "mobile,password". */
    private static JsonElement judgeRegiste(Call c) {
        User u = c.server.store().userByOpenid(c.param("wechatOpenid"));
        return ok(u == null ? "false" : u.mobile + "," + u.password);
    }

    /** POST loginWeChatNoMobile: a new account for a WeChat user → data {userId, token, mobile}. */
    private static JsonElement loginWeChatNoMobile(Call c) {
        Store store = c.server.store();
        String mobile = c.param("mobile");
        if (store.userByMobile(mobile) != null) {
            return fail("400", "该手机号已注册");
        }
        if (!store.useSmsCode(mobile, c.param("verifyCode"))) {
            return fail("400", "验证码错误");
        }
        User u = store.addUser(mobile, c.param("password"));
        u.sex = c.param("sex") == null ? "0" : c.param("sex");
        u.userImg = c.param("userImg") == null ? "" : c.param("userImg");
        u.wechatOpenid = c.param("wechatOpenid");
        u.wechatUnionId = c.param("wechatUnionId");
        u.regId = c.param("regId");
        JsonObject data = session(u);
        data.addProperty("mobile", u.mobile);
        return ok(data);
    }

    /** POST loginWeChatYesMobile: binds WeChat to the account of userId/mobile → data {userId, token, mobile, password}. */
    private static JsonElement loginWeChatYesMobile(Call c) {
        Store store = c.server.store();
        String mobile = c.param("mobile");
        User u = store.userByMobile(mobile);
        if (u == null || !u.id.equals(c.param("userId"))) {
            return fail("400", "该手机号未注册");
        }
        if (!store.useSmsCode(mobile, c.param("verifyCode"))) {
            return fail("400", "验证码错误");
        }
        u.wechatOpenid = c.param("wechatOpenid");
        u.wechatUnionId = c.param("wechatUnionId");
        u.regId = c.param("regId");
        JsonObject data = session(u);
        data.addProperty("mobile", u.mobile);
        data.addProperty("password", u.password);
        return ok(data);
    }

    /** POST saveUserRole: userId, mobile, currentRole (1/2/3) → data {ifOpen, ifRealName, ifTitles}. */
    private static JsonElement saveUserRole(Call c) {
        User u = c.server.store().users.get(c.param("userId"));
        if (u == null || !u.mobile.equals(c.param("mobile"))) {
            return fail("400", "用户不存在");
        }
        String role = c.param("currentRole");
        if (!"1".equals(role) && !"2".equals(role) && !"3".equals(role)) {
            return fail("400", "角色不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ifOpen", u.ifOpen);
        data.addProperty("ifRealName", u.ifRealName);
        data.addProperty("ifTitles", u.status);
        if (u.status == 0) {
            u.currentRole = Integer.parseInt(role);
        }
        return ok(data);
    }

    /** POST logout: userId, mobile → ends that account's session. */
    private static JsonElement logout(Call c) {
        User u = c.server.store().users.get(c.param("userId"));
        if (u == null) {
            return fail("400", "用户不存在");
        }
        u.token = null;
        return ok("退出成功");
    }

    /** GET api/userInfo → data {currentRole, userOrdinary, userBusiness, userAgent} of the token's user. */
    private static JsonElement userInfo(Call c) {
        User u = c.user();
        JsonObject ordinary = new JsonObject();
        ordinary.addProperty("userId", u.id);
        ordinary.addProperty("mobile", u.mobile);
        ordinary.addProperty("username", u.name);
        ordinary.addProperty("userImg", u.userImg);
        ordinary.addProperty("sex", u.sex);
        ordinary.addProperty("fullName", u.fullName);
        ordinary.addProperty("ordinaryRole", u.ordinaryRole);
        ordinary.addProperty("schoolName", c.server.store().table("resume").getOrDefault(u.id, new JsonObject()).has("schoolName") ? c.server.store().table("resume").get(u.id).get("schoolName").getAsString() : "");
        ordinary.addProperty("realName", u.ifRealName == 1 ? u.fullName : "");
        ordinary.addProperty("payPassword", payFlag(u));
        JsonObject business = new JsonObject();
        business.addProperty("userId", u.id);
        business.addProperty("mobile", u.mobile);
        business.addProperty("username", u.name);
        business.addProperty("userImg", u.userImg);
        business.addProperty("fullName", u.fullName);
        business.addProperty("businessRole", u.businessRole);
        business.addProperty("payPassword", payFlag(u));
        JsonObject agent = new JsonObject();
        agent.addProperty("userId", u.id);
        agent.addProperty("mobile", u.mobile);
        agent.addProperty("userImg", u.userImg);
        agent.addProperty("sex", u.sex);
        agent.addProperty("fullName", u.fullName);
        agent.addProperty("agentLevel", u.agentLevel);
        agent.addProperty("inviteCode", AgentRoutes.inviteCode(u));
        agent.addProperty("inviteCodeImg", AgentRoutes.inviteCodeImg(c.server, u));
        agent.addProperty("payPassword", payFlag(u));
        JsonObject data = new JsonObject();
        data.addProperty("currentRole", u.currentRole);
        data.add("userOrdinary", ordinary);
        data.add("userBusiness", business);
        data.add("userAgent", agent);
        return ok(data);
    }

    /**
     * GET api/getToken?userId&userHead&userName (userId is the chat id "userId_role") → a bare
     * {code: 200, token, userId}, not a NetResult. One chat token per chat id, kept in table "imTokens".
     */
    private static JsonElement imToken(Call c) {
        String imId = c.param("userId");
        Map<String, JsonObject> tokens = c.server.store().table("imTokens");
        JsonObject row = tokens.get(imId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", imId);
            row.addProperty("token", imId); // the chat stand-in takes the token as the chat user id
            tokens.put(imId, row);
        }
        row.addProperty("userHead", c.param("userHead"));
        row.addProperty("userName", c.param("userName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("userId", imId);
        answer.addProperty("token", row.get("token").getAsString());
        return answer;
    }

    /** POST api/updateUserbyPwd: userId, mobile, token, password (old), passwordTwo (new). */
    private static JsonElement updatePassword(Call c) {
        User u = c.user();
        if (!u.password.equals(c.param("password"))) {
            return fail("400", "原密码错误");
        }
        String newPassword = c.param("passwordTwo");
        if (newPassword == null || newPassword.isEmpty()) {
            return fail("400", "新密码不能为空");
        }
        u.password = newPassword;
        return ok("修改成功");
    }

    /** "1" when the account has a pay password (kept in User.payPassword), else "0", as the app expects. */
    private static String payFlag(User u) {
        return u.payPassword.isEmpty() ? "0" : "1";
    }

    /** Starts a new session: data {userId, token, roleId, currentRole}. */
    private static JsonObject session(User u) {
        u.token = Store.newToken();
        JsonObject data = new JsonObject();
        data.addProperty("userId", u.id);
        data.addProperty("token", u.token);
        data.addProperty("roleId", u.currentRole);
        data.addProperty("currentRole", u.currentRole);
        return data;
    }
}
