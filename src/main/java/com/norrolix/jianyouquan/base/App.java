/*
 * Sets up the process-wide services once, when the application is created. The network layer is
 * initialised first, then the RongIM client. After that it registers the ContactMessage type with
 * its item provider and the extension module for the chat input.
 */
package com.norrolix.jianyouquan.base;

import android.app.Application;
import android.view.View;

import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.MyExtensionModule;
import com.norrolix.jianyouquan.im.ToDetailActivityBean;
import com.norrolix.jianyouquan.im.card.ContactMessage;
import com.norrolix.jianyouquan.im.card.ContactMessageItemProvider;
import com.norrolix.jianyouquan.im.card.IContactCardClickListener;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * 应用入口：初始化网络请求和融云
 */
public class App extends Application {
    /**
     * 待支付押金的兼职id，微信支付回调后据此确认支付
     */
    public static String toPayJobId;

    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkManager.getInstance().init(this);
        RongIM.init(this, "YOUR_APP_KEY");
        RongIM.registerMessageType(ContactMessage.class);
        // 点击聊天中的兼职卡片，由会话页打开兼职详情
        RongIM.registerMessageTemplate(new ContactMessageItemProvider(new IContactCardClickListener() {
            @Override
            public void onContactCardClick(View view, ContactMessage contactMsg) {
                // The click is only posted on EventBus as a ToDetailActivityBean carrying the job
                // id. Opening the detail is left to whichever subscriber is registered, and with
                // none registered nothing opens.
                EventBus.getDefault().post(new ToDetailActivityBean(contactMsg.getJobId()));
            }
        }));
        RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
    }
}
