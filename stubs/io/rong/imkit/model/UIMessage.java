// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIMessage (not served by any registry): the message wrapper the stand-in passes to message providers.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public MessageContent getContent() {
        return message.getContent();
    }
}
