/*
 * Collects feedback: one of four labels and a free-text description. The label listeners share the
 * labels array and write the chosen text into labelName. commit reads labelName and the
 * description, refuses to send if either is empty, then sends them with the stored mobile. It
 * finishes only when the server confirms.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.SpUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Feedback from the "me" tab of every role: one label and a description, sent with the user's
 * mobile to open/saveFeedback.
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * The four labels act as a single-choice group. The order is the order of the ids below.
     */
    private TextView[] labels;
    /**
     * Stays null until a label is tapped, which is what makes commit ask for a type.
     */
    private String labelName;
    private EditText etMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("意见反馈");
        etMsg = findViewById(R.id.et_msg);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        labels = new TextView[]{findViewById(R.id.tv_label1), findViewById(R.id.tv_label2),
                findViewById(R.id.tv_label3), findViewById(R.id.tv_label4)};
        for (TextView label : labels) {
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One label at a time: the tapped one is selected, the others cleared.
                    for (TextView other : labels) {
                        other.setSelected(other == v);
                    }
                    // The value sent is the label's displayed text, so changing a label's text in
                    // the layout changes what the server receives.
                    labelName = ((TextView) v).getText().toString();
                }
            });
        }
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * The label is checked before the description, so with both missing only the type prompt
     * shows.
     */
    private void commit() {
        String desc = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(labelName)) {
            ToastUtil.showShort(getApplicationContext(), "请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showShort(getApplicationContext(), "请输入反馈内容");
            return;
        }
        // The mobile is read from local storage, not typed, so it is whatever login or
        // AccountManagementActivity last stored.
        String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        NetWorkManager.getInstance().getService()
                .getFeedback(labelName, desc, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        ToastUtil.showShort(getApplicationContext(), "提交成功");
                        finish();
                    }

                    @Override
                    public void onFault(NetException e) {
                        // The base observer handles the fault before the message is toasted. The
                        // screen stays open for a retry.
                        super.onFault(e);
                        ToastUtil.showShort(getApplicationContext(), e.getMessage());
                    }
                });
    }
}
