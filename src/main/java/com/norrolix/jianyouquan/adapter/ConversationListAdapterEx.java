/*
 * Extends the chat library's conversation list adapter, keeping its view creation and binding but,
 * after each bind, replacing every row's left image with the app's own icon drawable.
 */
package com.norrolix.jianyouquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrolix.jianyouquan.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListAdapterEx extends ConversationListAdapter {

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        return super.newView(context, position, group);

    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        // Runs after super.bindView so the fixed icon overrides whatever image the base binding
        // set.
        ImageView leftImageView = (ImageView) v.findViewById(R.id.rc_left);
        leftImageView.setImageDrawable(v.getContext().getResources().getDrawable(R.mipmap.icon));
    }

}
