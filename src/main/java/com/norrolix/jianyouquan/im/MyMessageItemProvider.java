/*
 * Message provider for a custom Rong IM item. The list summary is the content's toString text, and
 * each item view is inflated from item_custom_message_rongyun. Binding and clicks do nothing, so
 * the item shows only the layout's static content.
 */
package com.norrolix.jianyouquan.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolix.jianyouquan.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

public class MyMessageItemProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public Spannable getContentSummary(MessageContent data) {
        data.getUserInfo();
        return new SpannableString(data.toString());
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the layout root's layout_* attributes are not applied
        // here; they take effect only once the container adds the view.
        return LayoutInflater.from(context).inflate(R.layout.item_custom_message_rongyun,null);
    }

    @Override
    public void bindView(View v, int position, Object data) {

    }

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {

    }
}
