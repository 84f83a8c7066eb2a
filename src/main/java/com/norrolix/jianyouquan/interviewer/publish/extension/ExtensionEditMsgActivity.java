package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * Editor for the main business (主营业务) of a promotion product, and the base of the product's other text
 * editors. The "content" extra fills the editor; saving returns the text under "content" with the
 * editor's result code (10 here), which is how PublishExtenSionProductActivity tells its editors apart.
 */
public class ExtensionEditMsgActivity extends BaseActivity {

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
        setContentView(R.layout.activity_extension_edit_msg);
        ButterKnife.bind(this);
        tvTitle.setText(title());
        etContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                intent.putExtra("content", etContent.getText().toString().trim());
                setResult(resultCode(), intent);
                finish();
                break;
        }
    }

    protected String title() {
        return "主营业务";
    }

    protected int resultCode() {
        return 10;
    }
}
