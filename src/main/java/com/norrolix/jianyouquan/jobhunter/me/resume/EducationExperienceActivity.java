/*
 * Collects one education entry in a form prefilled from the launching intent and returns it as the
 * activity result. initData turns the incoming integer code into its label and fills the three
 * text fields. The education row opens a picker over the same educations array. commit checks all
 * four fields in a fixed order and returns them with result code 10.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
 * 教育经历: edits education, school, time and major, and hands them back to ResumeActivity as
 * "education" (a label), "school", "time" and "major".
 */
public class EducationExperienceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Index is the education code stored in the resume (0 其他 … 5 博士). The labels are the ones
     * ResumeActivity maps back to codes.
     */
    private String[] educations = new String[]{"其他", "高中高职技校", "专科", "本科", "硕士", "博士"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_experience);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("教育经历");
        Intent intent = getIntent();
        // -1 means no education chosen yet.
        int education = intent.getIntExtra("education", -1);
        // Codes outside 0..5, including the -1 default, leave the label untouched; code 3 shows
        // 本科.
        if (education >= 0 && education < educations.length) {
            tvEducation.setText(educations[education]);
        }
        // A missing string extra yields null, which setText shows as an empty field.
        etSchoolName.setText(intent.getStringExtra("schoolName"));
        etTime.setText(intent.getStringExtra("schoolStartEndTime"));
        etMajor.setText(intent.getStringExtra("schoolMajor"));
    }

    @OnClick({R.id.iv_back, R.id.tv_education, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_education:
                // The picker lists the same array, so the tapped row index maps straight to a
                // label; dismissing the picker without a choice leaves the label unchanged.
                new AlertDialog.Builder(this)
                        .setTitle("选择学历")
                        .setItems(educations, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvEducation.setText(educations[which]);
                            }
                        })
                        .show();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Fields are trimmed before they are checked, so whitespace-only input counts as empty, and
     * the first empty field stops the save with a toast naming it and returns nothing.
     */
    private void commit() {
        String education = tvEducation.getText().toString().trim();
        String school = etSchoolName.getText().toString().trim();
        String time = etTime.getText().toString().trim();
        String major = etMajor.getText().toString().trim();
        if (TextUtils.isEmpty(education)) {
            ToastUtil.showShort(getApplicationContext(), "请选择学历");
            return;
        }
        if (TextUtils.isEmpty(school)) {
            ToastUtil.showShort(getApplicationContext(), "请填写学校名称");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showShort(getApplicationContext(), "请填写在校时间");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            ToastUtil.showShort(getApplicationContext(), "请填写专业");
            return;
        }
        // These result keys differ from the ones read in initData (schoolName, schoolStartEndTime,
        // schoolMajor), so callers must read school, time and major.
        Intent intent = new Intent();
        intent.putExtra("education", education);
        intent.putExtra("school", school);
        intent.putExtra("time", time);
        intent.putExtra("major", major);
        // Uses the custom result code 10 rather than RESULT_OK.
        setResult(10, intent);
        finish();
    }
}
