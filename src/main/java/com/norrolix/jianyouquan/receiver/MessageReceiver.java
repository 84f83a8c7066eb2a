/*
 * Broadcast receiver whose receive callback takes no action on any intent it is given.
 */
package com.norrolix.jianyouquan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
