/*
 * Fills five spinners from fixed string arrays. On tv_commit, it maps each selected position back
 * to its array entry, puts the entries into a result intent and finishes. iv_back finishes without
 * setting a result. Each array is both the spinner's data and the lookup table, so positions must
 * stay aligned between the two.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * Worker requirements for a short job. Saving returns result code 1 with "age", "sex" ("不限", "男"
 * or "女"), "education", "height" and "healthy" ("0" no health certificate needed, "1" needed),
 * which InterviewerPublish4Activity reads.
 */
public class RequirementActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sp_age)
    Spinner spAge;
    @BindView(R.id.sp_sex)
    Spinner spSex;
    @BindView(R.id.sp_education)
    Spinner spEducation;
    @BindView(R.id.sp_height)
    Spinner spHeight;
    @BindView(R.id.sp_healthy)
    Spinner spHealthy;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Each array is both spinner data and the table indexed by getSelectedItemPosition in
     * onViewClicked. Reordering or inserting entries changes the value sent back for the same
     * visible choice.
     */
    private final String[] ages = {"不限", "16-20岁", "18-25岁", "18-30岁", "18-35岁", "18-45岁"};
    private final String[] sexes = {"不限", "男", "女"};
    private final String[] educations = {"不限", "初中", "高中", "中专", "大专", "本科"};
    private final String[] heights = {"不限", "150cm以上", "155cm以上", "160cm以上", "165cm以上", "170cm以上", "175cm以上"};
    /**
     * Index 0 is sent as "0" and index 1 as "1".
     */
    private final String[] healthies = {"不需要健康证", "需要健康证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requirement);
        ButterKnife.bind(this);
        // The ArrayAdapter gets no separate dropdown resource, so simple_spinner_dropdown_item
        // lays out both the closed spinner and its list rows.
        spAge.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ages));
        spSex.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sexes));
        spEducation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, educations));
        spHeight.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, heights));
        spHealthy.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, healthies));
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // A spinner with items starts at position 0, so an untouched spinner sends "不限"
                // for age, sex, education and height.
                intent.putExtra("age", ages[spAge.getSelectedItemPosition()]);
                intent.putExtra("sex", sexes[spSex.getSelectedItemPosition()]);
                intent.putExtra("education", educations[spEducation.getSelectedItemPosition()]);
                intent.putExtra("height", heights[spHeight.getSelectedItemPosition()]);
                // Appending "" turns the int position into text such as "1". Unlike the other four
                // extras, this one never carries the label.
                intent.putExtra("healthy", spHealthy.getSelectedItemPosition() + "");
                // Result code 1 is set only here. Leaving through iv_back or the back key gives
                // the caller RESULT_CANCELED with no data.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
