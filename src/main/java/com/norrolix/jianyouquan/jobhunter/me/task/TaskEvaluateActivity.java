/*
 * Shows one enrolled job's summary and lets the user rate the business with stars, up to eight tag
 * chips and free text. onCreate reads enrollId, jobId and productId from the intent, then fetches
 * the enrollment on an IO thread and fills the views on the main thread. If evalStatus is "1", the
 * stored evaluation is shown read-only; otherwise the submit button is enabled. A submit needs the
 * fetched record in Taskbean. It doubles the star rating, joins the selected tags with commas and
 * posts the result. On success it publishes an EvaluateBean on EventBus and closes.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.EvaluateBean;
import com.norrolix.jianyouquan.bean.TaskDetailBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.SelectTextView;
import com.norrolix.jianyouquan.view.ratingBar.BaseRatingBar;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskEvaluateActivity extends BaseActivity {

    /**
     * The bound view fields are assigned by ButterKnife.bind in onCreate through the generated
     * binding class, so they are unset until that call has run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.scaleRatingBar)
    BaseRatingBar scaleRatingBar;
    @BindView(R.id.stv_1)
    SelectTextView stv1;
    @BindView(R.id.stv_2)
    SelectTextView stv2;
    @BindView(R.id.stv_3)
    SelectTextView stv3;
    @BindView(R.id.stv_4)
    SelectTextView stv4;
    @BindView(R.id.stv_5)
    SelectTextView stv5;
    @BindView(R.id.stv_6)
    SelectTextView stv6;
    @BindView(R.id.stv_7)
    SelectTextView stv7;
    @BindView(R.id.stv_8)
    SelectTextView stv8;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_to_detail)
    RelativeLayout rlToDetail;
    /**
     * Comes from the intent and is used only to open the job detail screen; commit sends
     * Taskbean's job id instead.
     */
    private String jobId;
    /**
     * Comes from the intent; it keys both the fetch in initData and the save in commit.
     */
    private String enrollId;
    /**
     * Set only when the fetch succeeds; commit does nothing while it is still null, so a tap
     * before loading finishes is ignored.
     */
    private TaskDetailBean Taskbean;
    /**
     * Read from the intent and used only as a parameter of the save call.
     */
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find the views, and initData
        // runs after binding because its callback writes into the bound fields.
        setContentView(R.layout.activity_task_evaluate);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // getStringExtra returns null for any extra the caller did not supply; the null is then
        // passed on to the requests unchanged.
        enrollId = getIntent().getStringExtra("enrollId");
        jobId = getIntent().getStringExtra("jobId");
        productId = getIntent().getStringExtra("productId");

        // Fetches the enrollment record for enrollId; the views are filled only in onSuccess, so a
        // failed request leaves the screen blank and Taskbean null.
        NetWorkManager.getInstance()
                .getService()
                .getSelectOrdiEnrollJobMsg(enrollId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccess(TaskDetailBean beanList, NetResult<TaskDetailBean> netResult) {
                        Taskbean = beanList;
                        String jobStartDate = beanList.getJobStartDate();
                        String jobEndDate = beanList.getJobEndDate();
                        String jobTime = beanList.getJobTime();
                        // Combines the start and end dates into a single display string through
                        // UIUtils.
                        String dateStringFromDateString = UIUtils.getDateStringFromDateString(jobStartDate, jobEndDate);
                        tvDate.setText(dateStringFromDateString);
                        tvTitle.setText("评价商家");
                        tvTime.setText(jobTime);
                        tvName.setText(beanList.getJobPositionTitle());
                        tvWage.setText(beanList.getJobSalary()+"/");
                        tvUnit.setText(beanList.getJobUnit());
                        String evalContent = beanList.getEvalContent();
                        String evalLabel = beanList.getEvalLabel();
                        String evalScore = beanList.getEvalScore();
                        String evalStatus = beanList.getEvalStatus();
                        // Status "1" is treated as already evaluated; an empty or any other status
                        // takes the editable branch below.
                        if (!TextUtils.isEmpty(evalStatus) && evalStatus.equals("1")) {
                            // Precondition for this branch: evalScore must be a numeric string,
                            // because Float.parseFloat throws on null or on non-numeric text.
                            float rating =  Float.parseFloat(evalScore);
                            tvCommit.setEnabled(false);//设置提交按钮不可点击
                            // The stored score is on double the star scale, e.g. a score of "8"
                            // shows 4 stars and "7" shows 3.5, which mirrors the doubling in
                            // commit.
                            scaleRatingBar.setRating(rating/2);//设置星级
                            tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                            tvCommit.setText("已评价");
                            etContent.setText(evalContent);

                            // Every input is disabled so the stored evaluation cannot be edited or
                            // resubmitted.
                            scaleRatingBar.setEnabled(false);
                            scaleRatingBar.setClickable(false);
                            stv1.setEnabled(false);
                            stv2.setEnabled(false);
                            stv3.setEnabled(false);
                            stv4.setEnabled(false);
                            stv5.setEnabled(false);
                            stv6.setEnabled(false);
                            stv7.setEnabled(false);
                            stv8.setEnabled(false);
                            etContent.setEnabled(false);
                            //还原之前的状态
                            stv1.setSelect(false);
                            stv2.setSelect(false);
                            stv3.setSelect(false);
                            stv4.setSelect(false);
                            stv5.setSelect(false);
                            stv6.setSelect(false);
                            stv7.setSelect(false);
                            stv8.setSelect(false);
                            //解析标签
                            if (TextUtils.isEmpty(evalLabel)) return;
                            // Each comma-separated label is compared with every chip's trimmed
                            // text, e.g. "A,B" selects the chips reading A and B, while a label
                            // that matches no chip is ignored.
                            String[] splitsChar = evalLabel.split(",");
                            for(int i=0 ;i<splitsChar.length; i++){
                                String str = splitsChar[i];
                                if (stv1.getText().toString().trim().equals(str)) {
                                    stv1.setSelect(true);
                                }
                                if (stv2.getText().toString().trim().equals(str)) {
                                    stv2.setSelect(true);
                                }
                                if (stv3.getText().toString().trim().equals(str)) {
                                    stv3.setSelect(true);
                                }
                                if (stv4.getText().toString().trim().equals(str)) {
                                    stv4.setSelect(true);
                                }
                                if (stv5.getText().toString().trim().equals(str)) {
                                    stv5.setSelect(true);
                                }
                                if (stv6.getText().toString().trim().equals(str)) {
                                    stv6.setSelect(true);
                                }
                                if (stv7.getText().toString().trim().equals(str)) {
                                    stv7.setSelect(true);
                                }
                                if (stv8.getText().toString().trim().equals(str)) {
                                    stv8.setSelect(true);
                                }
                            }
                        } else {
                            // Editable case: the rating bar, chips and text box keep their default
                            // enabled state.
                            tvCommit.setEnabled(true);//设置提交按钮可点击
                            tvCommit.setBackgroundResource(R.drawable.circle_login_bg_click);//可点击
                            tvCommit.setText("评价");
                        }

                    }
                });
    }


    /**
     * Reached through the debounced click listeners that the generated binding class attaches to
     * these three views.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.rl_to_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_to_detail:
                // Opens the job detail screen with the jobId from the intent, not the job id in
                // the fetched record.
                Intent intent = new Intent(this, JobDetailsActivity.class);
                intent.putExtra("jobId",jobId);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        if (Taskbean == null) return;
        float rating = scaleRatingBar.getRating();
        // Converts stars to the server's doubled scale, e.g. 3.5 stars sends "7.0" after
        // String.valueOf.
        float v = rating * 2;
        StringBuilder stringBuilder = new StringBuilder();
        boolean select1 = stv1.getIsSelect();
        boolean select2 = stv2.getIsSelect();
        boolean select3 = stv3.getIsSelect();
        boolean select4 = stv4.getIsSelect();
        boolean select5 = stv5.getIsSelect();
        boolean select6 = stv6.getIsSelect();
        boolean select7 = stv7.getIsSelect();
        boolean select8 = stv8.getIsSelect();
        // The first five chips append fixed label strings whatever text they display, while chips
        // six to eight append their own trimmed text; every label is followed by a comma.
        if (select1) stringBuilder.append("态度很好" +",");
        if (select2) stringBuilder.append("商家很好" +",");
        if (select3) stringBuilder.append("包吃" +",");
        if (select4) stringBuilder.append("包住" +",");
        if (select5) stringBuilder.append("地方很好找" +",");
        if (select6) stringBuilder.append(stv6.getText().toString().trim() +",");
        if (select7) stringBuilder.append(stv7.getText().toString().trim() +",");
        if (select8) stringBuilder.append(stv8.getText().toString().trim() +",");
        String string = stringBuilder.toString();
        // Drops the final comma, e.g. "X,Y," becomes "X,Y"; with no chip selected the string stays
        // empty and is sent empty.
        if (string.endsWith(",")) {
            string = string.substring(0, string.length() - 1);
        }
        // The free text is sent untrimmed and may be empty.
        String comment = etContent.getText().toString();

        NetWorkManager.getInstance()
                .getService()
                .saveOrdiCounterBusiEval(
                        enrollId,
                        productId,
                        Taskbean.getJobId(),//string 工作Id
                        Taskbean.getUserId(),//string 用户Id
                        String.valueOf(v),//评分
                        string,//string 标签
                        comment)//string 内容
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String aBoolean, NetResult<String> netResult) {
                        // Posts before finishing so that any EvaluateBean subscriber learns the
                        // save succeeded; a failed save keeps the screen open.
                        EventBus.getDefault().post(new EvaluateBean(200));
                        finish();
                    }
                });
    }
}
