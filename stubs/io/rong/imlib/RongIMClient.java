// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served by any registry): only the members the app calls, plus the in-memory store the stand-in kit reads.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IM client without a server: conversations, messages, notification settings and the blacklist
 * live in memory for the life of the process. The token given to connect is taken as the user id.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private String appKey;
    private String currentUserId;
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private final Set<String> blacklist = new HashSet<>();

    private RongIMClient() {
        messageTypes.add(TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(String appKey) {
        INSTANCE.appKey = appKey;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.messageTypes.add(type);
    }

    /**
     * A token is only usable once the client is initialised with an app key, and must not be empty;
     * otherwise the callback gets RC_CONN_TOKEN_INCORRECT.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (INSTANCE.appKey == null || TextUtils.isEmpty(token)) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        INSTANCE.currentUserId = token;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(token);
    }

    public void logout() {
        currentUserId = null;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Stores the message as sent by the current user now. A payload type that was never registered
     * is refused with PARAMETER_ERROR.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (!messageTypes.contains(message.getContent().getClass())) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = obtainConversation(message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /**
     * Messages of one conversation, oldest first.
     */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(conversations.get(key(type, targetId)));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        obtainConversation(type, targetId).setTop(isTop);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(key(type, targetId));
        callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(key(type, targetId), status);
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setLatestMessage(null);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Drops the messages sent at or before recordTime. There is no server, so this acts on the
     * in-memory history.
     */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            Iterator<Message> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getSentTime() <= recordTime) {
                    iterator.remove();
                }
            }
            if (list.isEmpty()) {
                clearMessages(type, targetId, null);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        callback.onSuccess(blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist.add(userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist.remove(userId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /**
     * getValue(): 0 in the blacklist, 1 not in it.
     */
    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
