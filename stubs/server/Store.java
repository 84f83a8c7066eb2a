// Part of the backend stand-in (see BackendServer): everything the server keeps, in memory.
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The code last sent per mobile, until a request uses it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Uploaded files by their name under /files/. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Rows of later features by table name ("job", "enrolls", ...), each keyed by its id. */
    public final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    public final SmsGateway sms = new SmsGateway(this);

    private int lastId = 10000;

    public String nextId() {
        return String.valueOf(++lastId);
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (openid != null && openid.equals(u.wechatOpenid)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String mobile, String password) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.password = password;
        u.name = mobile;
        users.put(u.id, u);
        return u;
    }

    /** True when code is the one last sent to mobile; the code is used up then. */
    public boolean useSmsCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }
}
