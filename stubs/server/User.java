// Part of the backend stand-in (see BackendServer): one account as the server keeps it.
package server;

public class User {
    public String id;
    public String mobile;
    public String password;
    /** Display name; the mobile number until the user sets one. */
    public String name;
    public String userImg = "";
    /** 0 unknown, 1 male, 2 female. */
    public String sex = "0";
    public String fullName = "";
    /** The role last chosen through saveUserRole: 1 job hunter, 2 agent, 3 business; 0 none yet. */
    public int currentRole;
    /** Job hunter membership: 1 ordinary, 2 VIP. */
    public int ordinaryRole = 1;
    /** Business kind: "0" not authenticated, "1" personal, "2" company. */
    public String businessRole = "0";
    public int agentLevel = 1;
    /** Agent membership opened: 1 yes, 0 no. */
    public int ifOpen;
    /** Real-name verified: 1 yes, 0 no. */
    public int ifRealName;
    /** Account status: 0 normal; above 0 banned for that many days. */
    public int status;
    public String payPassword = "";
    /** Session token; a new login replaces it, logout clears it. */
    public String token;
    public String regId;
    /** "yyyy-MM-dd HH:mm:ss" of the last password login; "" before the first. */
    public String lastLoginTime = "";
    public String wechatOpenid;
    public String wechatUnionId;
}
