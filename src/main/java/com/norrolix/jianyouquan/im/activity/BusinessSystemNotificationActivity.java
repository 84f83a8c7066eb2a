package com.norrolix.jianyouquan.im.activity;

/**
 * The business side's system notices. They come from the same endpoint as the job hunter's and
 * agent's (the server picks them by the logged-in role), so this is the same screen.
 */
public class BusinessSystemNotificationActivity extends UserSystemNotificationActivity {
}
