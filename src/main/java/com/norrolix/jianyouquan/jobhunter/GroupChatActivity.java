/*
 * A screen that takes a group id from its launching intent. When the go-to-chat view is tapped, it
 * opens the Rong IM group conversation for that id under a fixed title string.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class GroupChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null
        // and setOnClickListener throws.
        setContentView(R.layout.activity_group_chat);

        //获取intent
        Intent intent=getIntent();
        //获取参数
        String jobId=intent.getStringExtra("jobId");
        // groupId is final so the click listener can capture it. If the extra is absent it is
        // null, and that null is passed on as the conversation target.
        final String groupId=intent.getStringExtra("groupId");
        String businessId=intent.getStringExtra("businessId");
        String marginBalance=intent.getStringExtra("marginBalance");

        //跳转群聊
        findViewById(R.id.tv_go_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.GROUP, groupId, "测试标题");
            }
        });

        //报名
        findViewById(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
