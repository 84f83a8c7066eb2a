// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (not served by any registry): only the members the app and the stand-in call.
package io.rong.imlib.model;

import java.util.Locale;

/**
 * A conversation kept in memory by RongIMClient: its type, target, top flag and latest message.
 */
public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private boolean top;
    private MessageContent latestMessage;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * getName() is the lower-case enum name ("private", "group", ...): it keys the conversation
     * list URI and the last path segment of the conversation URI.
     */
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
