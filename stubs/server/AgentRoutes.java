// Part of the backend stand-in (see BackendServer): the agent side. Invitations (table "invites", keyed by
// the invitee's id: {inviterId, inviteTime}) come from registering with an invite code; the team is two
// levels of them. Earnings are computed from the team's records of three kinds: settled work (table "settlements":
// {userId, wage, settleTime "yyyy-MM-dd HH:mm:ss"}, one row per settled wage), settled promotion orders
// (PromoteRoutes' "settleOrders") and VIP orders ("vipOrders"). An agent gets the first share of data.json's
// "agentShares" for the kind of a direct invitee's money and the second of an invitee's invitee's, and the
// "facilitator" share of what its direct invitees get so as team earnings; payShares puts each into the agents'
// wallets (role 2) when the record is made. The rank and its experience range come from "agentRanks".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.BusinessRoutes.str;
import static server.BackendServer.ok;

public class AgentRoutes {

    private static final JsonObject DATA = DictRoutes.load();
    /** Each kind of earning: its table, the earner's field, the money field, its title in the wallet records. */
    private static final String[][] KINDS = {{"partTime", "settlements", "userId", "wage", "用户-兼职"},
            {"promote", "settleOrders", "ordiUserId", "sqSettleMoney", "用户-推广"}, {"vip", "vipOrders", "userId", "money", "用户-VIP"}};
    private static final String[] NUMBERS = {"One", "Two", "Three", "Four", "Five", "Six"};

    public static void register(BackendServer s) {
        s.route("api/listAgentJunior", c -> juniors(c, c.user().id));
        s.route("api/listAgentDownDownJunior", c -> juniors(c, c.param("userId")));
        s.route("api/listAgentInviteUser", AgentRoutes::invitees);
        s.route("api/listAgentEarnings", c -> ok(day(carves(c), c.param("carveLevel"), c.param("selectTime"))));
        s.route("api/selectAgentTreeShow", AgentRoutes::tree);
        s.route("api/listAgentEarningsDetails", AgentRoutes::details);
        s.route("api/listAgentEarningsHome", AgentRoutes::home);
    }

    /** The code an invitee registers with; the inviter's id behind a prefix. */
    public static String inviteCode(User u) {
        return "JY" + u.id;
    }

    /** URL of a QR image of the invite code, made once and kept with the uploaded files. */
    static String inviteCodeImg(BackendServer server, User u) {
        String name = "invite_" + u.id + ".png";
        if (!server.store().files.containsKey(name)) {
            try {
                BitMatrix m = new QRCodeWriter().encode(inviteCode(u), BarcodeFormat.QR_CODE, 200, 200);
                BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 200; x++) {
                    for (int y = 0; y < 200; y++) {
                        img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                server.store().files.put(name, out.toByteArray());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server.root() + FileRoutes.FILES_PREFIX + name;
    }

    /** Called when an account registers: a known invite code makes it that agent's invitee. */
    public static void recordInvite(Store store, User invitee, String code) {
        if (code == null || !code.startsWith("JY") || !store.users.containsKey(code.substring(2))) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("inviterId", code.substring(2));
        row.addProperty("inviteTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.table("invites").put(invitee.id, row);
    }

    private static List<User> invitedBy(Store store, String agentId) {
        List<User> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : store.table("invites").entrySet()) {
            if (str(e.getValue(), "inviterId").equals(agentId)) {
                list.add(store.users.get(e.getKey()));
            }
        }
        return list;
    }

    /** The caller's carves: {level, money, worker, settleTime, wage} for each settled wage of its two-level team. */
    private static List<JsonObject> carves(Call c) {
        Store store = c.server.store();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.table("settlements").values()) {
            String worker = str(s, "userId");
            String up = worker;
            for (int level = 1; level <= 2; level++) {
                JsonObject invite = store.table("invites").get(up);
                if (invite == null) {
                    break;
                }
                up = str(invite, "inviterId");
                if (up.equals(c.user().id)) {
                    User w = store.users.get(worker);
                    JsonObject carve = new JsonObject();
                    carve.addProperty("carveId", "c" + str(s, "settleTime").hashCode() + worker);
                    carve.addProperty("level", level);
                    carve.addProperty("carveName", "用户-兼职");
                    carve.addProperty("carveUserype", "1");
                    carve.addProperty("fullName", w.fullName.isEmpty() ? w.name : w.fullName);
                    carve.addProperty("carveTime", str(s, "settleTime"));
                    carve.addProperty("carveMoney", money(s.get("wage").getAsDouble() * share("partTime", level)));
                    carve.addProperty("worker", worker);
                    list.add(carve);
                }
            }
        }
        return list;
    }

    private static double share(String kind, int level) {
        return DATA.getAsJsonObject("agentShares").getAsJsonArray(kind).get(level - 1).getAsDouble();
    }

    /** The agents up to two levels above the earner, with what each gets of money of a kind. */
    private static Map<String, Double> shares(Store store, String earner, String kind, double money) {
        Map<String, Double> out = new LinkedHashMap<>();
        String up = earner;
        for (int level = 1; level <= 2 && !inviterOf(store, up).isEmpty(); level++) {
            up = inviterOf(store, up);
            out.put(up, money(money * share(kind, level)));
        }
        return out;
    }

    /**
     * Called when a record of a kind ("partTime", "promote", "vip") is made: each agent above the earner gets its share
     * in its agent wallet, and that agent's own inviter the facilitator share of it.
     */
    public static void payShares(Store store, String earner, String kind, double money) {
        double facilitator = DATA.getAsJsonObject("agentShares").get("facilitator").getAsDouble();
        for (Map.Entry<String, Double> s : shares(store, earner, kind, money).entrySet()) {
            if (s.getValue() <= 0) {
                continue;
            }
            WalletRoutes.credit(store, s.getKey(), 2, kindOf(kind)[4], s.getValue());
            if (!inviterOf(store, s.getKey()).isEmpty()) {
                WalletRoutes.credit(store, inviterOf(store, s.getKey()), 2, "团队收益", money(s.getValue() * facilitator));
            }
        }
    }

    private static String[] kindOf(String kind) {
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                return k;
            }
        }
        throw new IllegalArgumentException(kind);
    }

    /** What the agent got of the records of a kind (settle orders count once settled). */
    private static double earned(Store store, String agentId, String kind) {
        String[] k = kindOf(kind);
        double total = 0;
        for (JsonObject r : store.table(k[1]).values()) {
            if (!"0".equals(str(r, "settleStatus"))) {
                total += shares(store, str(r, k[2]), kind, Double.parseDouble(str(r, k[3]))).getOrDefault(agentId, 0.0);
            }
        }
        return money(total);
    }

    private static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double sum(List<JsonObject> carves) {
        double total = 0;
        for (JsonObject c : carves) {
            total += c.get("carveMoney").getAsDouble();
        }
        return money(total);
    }

    /** Carves of the level ("0"/null = both) on the day "yyyy.MM.dd". */
    private static List<JsonObject> day(List<JsonObject> carves, String level, String day) {
        List<JsonObject> list = new ArrayList<>();
        String date = day == null ? "" : day.replace('.', '-');
        for (JsonObject c : carves) {
            if ((level == null || "0".equals(level) || level.equals(str(c, "level"))) && str(c, "carveTime").startsWith(date)) {
                list.add(c);
            }
        }
        return list;
    }

    /** GET api/listAgentJunior / api/listAgentDownDownJunior?userId: the invitees of an agent, with what they earned the caller. */
    private static JsonElement juniors(Call c, String agentId) {
        List<JsonObject> carves = carves(c);
        JsonArray list = new JsonArray();
        for (User u : page(c, invitedBy(c.server.store(), agentId))) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", u.id);
            row.addProperty("fullName", u.fullName.isEmpty() ? u.name : u.fullName);
            row.addProperty("mobile", u.mobile);
            row.addProperty("userImg", u.userImg);
            row.addProperty("sex", Integer.parseInt(u.sex));
            row.addProperty("inviteTime", str(c.server.store().table("invites").get(u.id), "inviteTime"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject carve : carves) {
                if (u.id.equals(str(carve, "worker")) || u.id.equals(inviterOf(c.server.store(), str(carve, "worker")))) {
                    mine.add(carve);
                }
            }
            row.addProperty("money", String.valueOf(sum(mine)));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static String inviterOf(Store store, String userId) {
        JsonObject invite = store.table("invites").get(userId);
        return invite == null ? "" : str(invite, "inviterId");
    }

    private static boolean hasSettled(Store store, String userId) {
        for (JsonObject s : store.table("settlements").values()) {
            if (str(s, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** GET api/listAgentInviteUser: inviteStatus "1" = invitees who have settled work, "0" = not yet. */
    private static JsonElement invitees(Call c) {
        Store store = c.server.store();
        List<User> matching = new ArrayList<>();
        for (User u : invitedBy(store, c.user().id)) {
            if (c.param("inviteStatus") == null || c.param("inviteStatus").equals(hasSettled(store, u.id) ? "1" : "0")) {
                matching.add(u);
            }
        }
        JsonArray list = new JsonArray();
        for (User u : page(c, matching)) {
            JsonObject row = new JsonObject();
            row.addProperty("mobile", u.mobile);
            row.addProperty("inviteTime", str(store.table("invites").get(u.id), "inviteTime"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static List<User> page(Call c, List<User> all) {
        int page = Integer.parseInt(c.param("currPage") == null ? "1" : c.param("currPage"));
        int size = Integer.parseInt(c.param("pageSize") == null ? "10" : c.param("pageSize"));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** GET api/selectAgentTreeShow?carveLevel&selectTime: the six days up to selectTime, One = selectTime. */
    private static JsonElement tree(Call c) {
        List<JsonObject> carves = carves(c);
        JsonObject data = new JsonObject();
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy.MM.dd").parse(c.param("selectTime")));
        } catch (Exception e) {
            // today
        }
        for (String n : NUMBERS) {
            String day = new SimpleDateFormat("yyyy.MM.dd").format(cal.getTime());
            data.addProperty("time" + n, day);
            data.addProperty("money" + n, sum(day(carves, c.param("carveLevel"), day)));
            cal.add(Calendar.DAY_OF_YEAR, -1);
        }
        return ok(data);
    }

    /** GET api/listAgentEarningsDetails?year&screenType ("0"/null = all, else carveUserype): by month, newest first. */
    private static JsonElement details(Call c) {
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        List<JsonObject> carves = carves(c);
        carves.sort((a, b) -> str(b, "carveTime").compareTo(str(a, "carveTime")));
        String type = c.param("screenType");
        for (JsonObject carve : carves) {
            if (str(carve, "carveTime").startsWith(c.param("year") + "-")
                    && (type == null || type.isEmpty() || "0".equals(type) || type.equals(str(carve, "carveUserype")))) {
                months.computeIfAbsent(str(carve, "carveTime").substring(5, 7), k -> new ArrayList<>()).add(carve);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("years", c.param("year"));
            row.addProperty("moons", m.getKey());
            row.addProperty("sumMoney", String.valueOf(sum(m.getValue())));
            JsonArray earnings = new JsonArray();
            m.getValue().forEach(earnings::add);
            row.add("earnings", earnings);
            list.add(row);
        }
        return ok(list);
    }

    /** GET api/listAgentEarningsHome: the agent's header, earnings shares, team and invite counts. */
    private static JsonElement home(Call c) {
        Store store = c.server.store();
        User u = c.user();
        List<User> team = invitedBy(store, u.id);
        Map<String, Double> kinds = new LinkedHashMap<>();
        double teamEarned = 0;
        for (String[] k : KINDS) {
            kinds.put(k[0], earned(store, u.id, k[0]));
            for (User j : team) {
                teamEarned += earned(store, j.id, k[0]);
            }
        }
        kinds.put("facilitator", money(teamEarned * DATA.getAsJsonObject("agentShares").get("facilitator").getAsDouble()));
        double total = 0;
        for (double v : kinds.values()) {
            total += v;
        }
        total = money(total);
        JsonObject rank = null;
        for (JsonElement r : DATA.getAsJsonArray("agentRanks")) {
            rank = rank == null || total >= r.getAsJsonObject().get("from").getAsDouble() ? r.getAsJsonObject() : rank;
        }
        JsonObject agent = new JsonObject();
        agent.addProperty("fullName", u.fullName.isEmpty() ? u.name : u.fullName);
        agent.addProperty("userImg", u.userImg);
        agent.addProperty("agentLevel", u.agentLevel);
        agent.addProperty("agentRank", rank.get("rank").getAsInt());
        agent.addProperty("expScope", rank.get("from").getAsInt() + "~" + rank.get("to").getAsInt());
        agent.addProperty("experience", Math.max(0, rank.get("to").getAsInt() - (int) total));
        agent.addProperty("sumEarnings", total);
        JsonObject ratio = new JsonObject();
        for (Map.Entry<String, Double> k : kinds.entrySet()) {
            ratio.addProperty(k.getKey() + "Earnings", k.getValue());
            ratio.addProperty(k.getKey() + "Ratio", total > 0 ? money(k.getValue() * 100 / total) : 0);
        }
        double teamTotal = sum(carves(c));
        int settled = 0;
        int people = team.size();
        for (User j : team) {
            settled += hasSettled(store, j.id) ? 1 : 0;
            people += invitedBy(store, j.id).size();
        }
        JsonObject junior = new JsonObject();
        junior.addProperty("ppNum", people);
        junior.addProperty("sumMoney", String.valueOf(teamTotal));
        JsonObject invite = new JsonObject();
        invite.addProperty("inviteing", team.size() - settled);
        invite.addProperty("inviteSuccess", settled);
        JsonObject data = new JsonObject();
        data.add("agentMsg", agent);
        data.add("earningsRatio", ratio);
        data.add("juniorData", junior);
        data.add("inviteData", invite);
        return ok(data);
    }
}
