/*
 * Shows the group's current notice for editing. On save it trims the text and rejects an empty
 * result. It then sends the text with updateGroupMsg and closes with the sent text once the server
 * accepts it.
 */
package com.norrolix.jianyouquan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits a job group's notice. Extras "groupId" and "groupNotice"; on save it returns result code
 * 10 with the new notice in "msg", which ConversationActivity shows.
 */
public class UpdateGroupNoticeActivity extends BaseActivity {

    private EditText etMsg;
    /**
     * Read once in onCreate and sent unchanged with the update.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group_notice);
        groupId = getIntent().getStringExtra("groupId");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("群公告");
        etMsg = findViewById(R.id.et_msg);
        // A missing groupNotice extra leaves the field empty.
        etMsg.setText(getIntent().getStringExtra("groupNotice"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "" and
        // shows the prompt, while " hi " is sent as "hi".
        String notice = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(notice)) {
            ToastUtil.showShort(getApplicationContext(), "请输入群公告");
            return;
        }
        // Only the notice changes; a null name and head are left out of the form.
        NetWorkManager.getInstance().getService()
                .updateGroupMsg(groupId, null, notice, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        Intent intent = new Intent();
                        // The trimmed text sent to the server is the text returned, so the caller
                        // shows exactly what was saved.
                        intent.putExtra("msg", notice);
                        setResult(10, intent);
                        // finish runs only after a successful save, so an edit is never reported
                        // back before the server has it.
                        finish();
                    }
                });
    }
}
