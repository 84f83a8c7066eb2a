/*
 * Lets the job hunter fill in or edit a single school experience and hands it back to the calling
 * screen as an activity result. onCreate sets the layout, binds the views and calls initData,
 * which fills the form from the JSON extra or hides delete when there is no JSON. Every click goes
 * to onViewClicked. Back finishes without a result, while delete and commit each set result code
 * 11 before finishing; commit checks the fields first.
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
import com.norrolix.jianyouquan.bean.PracticalExperiencaBean;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.google.gson.Gson;

/**
 * 在校经历: edits the one school experience carried as JSON in "msg". It returns result code 11 with
 * the JSON in "schoolExperience", or an empty "schoolExperience" when the entry is deleted.
 */
public class SchoolExperienceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_experience);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set; initData then relies on those bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("在校经历");
        String msg = getIntent().getStringExtra("msg");
        // Deleting only makes sense for an entry that already exists.
        if (TextUtils.isEmpty(msg)) {
            tvDelete.setVisibility(View.GONE);
            return;
        }
        // The bean type is shared with work experience; only title, position, time and desc are
        // read here, so a jobType in the JSON is dropped and not written back by commit.
        PracticalExperiencaBean bean = new Gson().fromJson(msg, PracticalExperiencaBean.class);
        etName.setText(bean.getTitle());
        etPosition.setText(bean.getPosition());
        etTime.setText(bean.getTime());
        etContent.setText(bean.getDesc());
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back finishes without calling setResult, so the caller gets RESULT_CANCELED and
                // no result Intent.
                finish();
                break;
            case R.id.tv_delete:
                Intent intent = new Intent();
                intent.putExtra("schoolExperience", "");
                setResult(11, intent);
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Name and time are required and checked in that order, so with both blank only the name
        // message shows; position and content may stay empty and are sent as empty strings.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(getApplicationContext(), "请填写社团/组织名称");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort(getApplicationContext(), "请填写时间");
            return;
        }
        PracticalExperiencaBean bean = new PracticalExperiencaBean();
        bean.setTitle(name);
        bean.setPosition(position);
        bean.setTime(time);
        bean.setDesc(content);
        Intent intent = new Intent();
        intent.putExtra("schoolExperience", new Gson().toJson(bean));
        setResult(11, intent);
        finish();
    }
}
