// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (not served by any registry): a plain in-memory chat view for the conversation named by the host activity's URI.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads targetId and the conversation type (last path segment) from the activity's
 * rong://.../conversation/&lt;type&gt;?targetId=.. URI. Lists that conversation's messages, each
 * under its sender's name (the user info that refreshUserInfoCache or the app's provider gives, redrawn
 * when the cache changes, else the sender's chat id): a payload with a registered message template is
 * drawn by that provider, a text message as text. Below sit a text input and a send button.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageAdapter adapter;
    private final Runnable redraw = () -> adapter.notifyDataSetChanged();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = requireActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> onMessageClick(row, position));
        // When the app's listener does not take a long click, nothing else happens here, while
        // IMKit then shows its own menu of message actions.
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
            return listener != null && listener.onMessageLongClick(context, row, adapter.getItem(position));
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input bar has only a text box and a send button: plugins from registered extension
        // modules, such as the file plugin, are not offered, unlike IMKit's conversation screen,
        // whose extension bar shows them.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send(input));
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongUserInfoManager.getInstance().addUserInfoListener(redraw);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongUserInfoManager.getInstance().removeUserInfoListener(redraw);
    }

    private void refresh() {
        if (conversationType != null) {
            adapter.setMessages(RongIMClient.getInstance().getHistoryMessages(conversationType, targetId));
        }
    }

    private void send(EditText input) {
        String text = input.getText().toString();
        if (conversationType == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                refresh();
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Text messages are always registered, so sending text is not refused.
            }
        });
    }

    /**
     * The app's click listener goes first; when it does not take the click, the message's provider
     * gets it.
     */
    @SuppressWarnings("unchecked")
    private void onMessageClick(View row, int position) {
        Message message = adapter.getItem(position);
        RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener != null && listener.onMessageClick(getContext(), row, message)) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
        if (provider != null) {
            provider.onItemClick(row, position, message.getContent(), UIMessage.obtain(message));
        }
    }

    private static class MessageAdapter extends BaseAdapter {
        private final Context context;
        private final List<Message> messages = new ArrayList<>();

        MessageAdapter(Context context) {
            this.context = context;
        }

        void setMessages(List<Message> list) {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are built fresh each time, since each payload type draws a different view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = getItem(position);
            boolean mine = message.getSenderUserId() != null
                    && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
            int gravity = mine ? Gravity.END : Gravity.START;
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // Only the sender's name is shown and no portrait, so onUserPortraitClick and
            // onUserPortraitLongClick are never called from this screen, unlike IMKit, which shows
            // portraits and reports taps on them.
            TextView sender = new TextView(context);
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            sender.setGravity(gravity);
            sender.setText(senderName(message.getSenderUserId()));
            row.addView(sender, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            MessageContent content = message.getContent();
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
            if (provider != null) {
                ProviderContainerView container = new ProviderContainerView(context, null);
                container.inflate(provider);
                provider.bindView(container.getCurrentInflateView(), position, UIMessage.obtain(message));
                if (mine) {
                    container.containerViewRight();
                } else {
                    container.containerViewLeft();
                }
                row.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (content instanceof TextMessage) {
                TextView text = new TextView(context);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setGravity(gravity);
                text.setText(((TextMessage) content).getContent());
                row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return row;
        }

        private static String senderName(String userId) {
            if (userId == null) {
                return "";
            }
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(userId);
            return user == null || user.getName() == null ? userId : user.getName();
        }
    }
}
