/*
 * Collects one work experience and echoes the "position" index the caller sent with each result.
 * initData fills the form and the job type from the JSON when editing. The part-time and full-time
 * buttons then go through setJobType, the one place that both stores jobType and recolours the
 * buttons. commit checks the form and serializes it; delete returns an empty string instead, and
 * back finishes with no result.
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
 * 工作经历: adds (position -1) or edits (position ≥ 0, entry as JSON in "msg") one work experience.
 * It returns result code 12 with "workExperience" (JSON, or empty when deleted) and the same
 * "position".
 */
public class WorkExperienceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_part_time)
    TextView tvPartTime;
    @BindView(R.id.tv_full_time)
    TextView tvFullTime;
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
    /**
     * Index from the caller, -1 when absent; it is returned unchanged in every result, so it stays
     * -1 for a new entry.
     */
    private int position;
    /**
     * "1" part-time, "2" full-time, as Resume2Activity's list shows them.
     */
    private String jobType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The heading is whatever the caller passes as "type"; a missing extra gives null, which
        // leaves the title empty.
        tvTitle.setText(intent.getStringExtra("type"));
        position = intent.getIntExtra("position", -1);
        String msg = intent.getStringExtra("msg");
        // Either a -1 position or missing JSON counts as a new entry: the form stays empty,
        // jobType stays null and delete is hidden.
        if (position == -1 || TextUtils.isEmpty(msg)) {
            tvDelete.setVisibility(View.GONE);
            return;
        }
        PracticalExperiencaBean bean = new Gson().fromJson(msg, PracticalExperiencaBean.class);
        etName.setText(bean.getTitle());
        setJobType(bean.getJobType());
        etPosition.setText(bean.getPosition());
        etTime.setText(bean.getTime());
        etContent.setText(bean.getDesc());
    }

    /**
     * Values other than "1" and "2" are stored but leave both buttons' colours untouched; a null
     * or empty value makes commit ask for a work type.
     */
    private void setJobType(String type) {
        jobType = type;
        if ("1".equals(type)) {
            tvPartTime.setTextColor(getResources().getColor(R.color.textColorGreen));
            tvFullTime.setTextColor(getResources().getColor(R.color.textColorLight));
        } else if ("2".equals(type)) {
            tvPartTime.setTextColor(getResources().getColor(R.color.textColorLight));
            tvFullTime.setTextColor(getResources().getColor(R.color.textColorGreen));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_part_time, R.id.tv_full_time, R.id.tv_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_part_time:
                setJobType("1");
                break;
            case R.id.tv_full_time:
                setJobType("2");
                break;
            case R.id.tv_delete:
                Intent intent = new Intent();
                intent.putExtra("workExperience", "");
                // Delete is only visible when editing, so the index sent here is the edited
                // entry's own, paired with an empty string in place of the JSON.
                intent.putExtra("position", position);
                setResult(12, intent);
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        String post = etPosition.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Checks run in screen order (company, type, position, time) and stop at the first
        // failure, so only one message shows; only content may be left empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(getApplicationContext(), "请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(jobType)) {
            ToastUtil.showShort(getApplicationContext(), "请选择工作类型");
            return;
        }
        if (TextUtils.isEmpty(post)) {
            ToastUtil.showShort(getApplicationContext(), "请填写职位");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort(getApplicationContext(), "请填写工作时间");
            return;
        }
        PracticalExperiencaBean bean = new PracticalExperiencaBean();
        bean.setTitle(name);
        bean.setJobType(jobType);
        bean.setPosition(post);
        bean.setTime(time);
        bean.setDesc(content);
        Intent intent = new Intent();
        intent.putExtra("workExperience", new Gson().toJson(bean));
        intent.putExtra("position", position);
        setResult(12, intent);
        finish();
    }
}
