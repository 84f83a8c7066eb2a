// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (not served by any registry): one row of the stand-in conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String title;
    private final CharSequence content;

    public UIConversation(Conversation.ConversationType conversationType, String targetId, String title, CharSequence content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.title = title;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public CharSequence getConversationContent() {
        return content;
    }
}
