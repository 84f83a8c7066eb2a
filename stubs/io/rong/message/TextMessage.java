// Stand-in for RongCloud IMKit's io.rong.message.TextMessage (not served by any registry): the text payload sent by the stand-in ConversationFragment's input.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        return content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
