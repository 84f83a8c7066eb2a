/*
 * Callback that receives the tapped card view and its ContactMessage from
 * ContactMessageItemProvider.
 */
package com.norrolix.jianyouquan.im.card;

import android.view.View;

public interface IContactCardClickListener {
    void onContactCardClick(View view, ContactMessage ContactMsg);
}
