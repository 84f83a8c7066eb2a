/*
 * Lets the user edit one free-text field prefilled from the caller and return it, trimmed, as the
 * activity result; the back arrow finishes with no result set.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

/**
 * 个人优势: edits the resume's person tag ("tag" extra) and returns it as "content" with result
 * code 10.
 */
public class PersonalAdvantageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_advantage);
        ButterKnife.bind(this);
        tvTitle.setText("个人优势");
        // A missing tag extra yields null, which is shown as an empty field.
        etContent.setText(getIntent().getStringExtra("tag"));
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The text is trimmed before the check, so blank or whitespace-only text is
                // rejected with a toast and the screen stays open, and the value returned is the
                // trimmed text rather than exactly what was typed.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(getApplicationContext(), "请填写个人优势");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(10, intent);
                finish();
                break;
        }
    }
}
