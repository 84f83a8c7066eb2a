// Stand-in for JPush Android's JPushMessage (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of a tag/alias operation, as read by the app's TagAliasOperatorHelper. */
public class JPushMessage {

    private String alias;
    private Set<String> tags;
    private int sequence;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
