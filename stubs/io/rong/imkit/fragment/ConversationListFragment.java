// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment (not served by any registry): only the members the app calls or overrides, showing the in-memory conversations.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the app's layout rc_fr_conversationlist. Its ListView rc_list lists the in-memory
 * conversations whose type names appear as query keys of the URI given to setUri (all types
 * before one is set), top ones first, then newest first. The view rc_conversation_list_empty_layout
 * shows while that list is empty. Tapping a row opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ConversationListAdapter adapter;
    private View emptyView;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (adapter != null) {
            refresh();
        }
    }

    public List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int layout = context.getResources().getIdentifier("rc_fr_conversationlist", "layout", context.getPackageName());
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        ListView list = view.findViewById(context.getResources().getIdentifier("rc_list", "id", context.getPackageName()));
        emptyView = view.findViewById(context.getResources().getIdentifier("rc_conversation_list_empty_layout", "id", context.getPackageName()));
        adapter = new ConversationListAdapter(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UIConversation) {
                UIConversation conversation = (UIConversation) item;
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<Conversation> conversations = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameterNames().contains(conversation.getConversationType().getName())) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        List<UIConversation> items = new ArrayList<>();
        for (Conversation conversation : conversations) {
            items.add(new UIConversation(conversation.getConversationType(), conversation.getTargetId(),
                    title(conversation), summary(conversation.getLatestMessage())));
        }
        adapter.setItems(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String title(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name == null ? conversation.getTargetId() : name;
    }

    @SuppressWarnings("unchecked")
    private CharSequence summary(MessageContent content) {
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        return provider == null ? "" : provider.getContentSummary(getContext(), content);
    }
}
