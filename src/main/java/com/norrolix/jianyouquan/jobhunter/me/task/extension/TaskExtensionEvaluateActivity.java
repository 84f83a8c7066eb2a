/*
 * Shows the evaluation form for one enrollment row received as JSON, either read-only with a
 * stored evaluation or editable for a new one. initData picks the mode from the row's evalStatus:
 * "1" restores the stored score, comment and labels and disables every control, while any other
 * value leaves the form open with the commit button enabled. commit turns the star rating and the
 * selected labels into request values, submits the evaluation, then posts an EvaluateBean on
 * EventBus and closes. Scores are stored at twice the star count, so reading divides by 2 and
 * submitting multiplies by 2.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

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
import com.norrolix.jianyouquan.bean.EventBus.EvaluateBean;
import com.norrolix.jianyouquan.bean.TaskDetailBean;
import com.norrolix.jianyouquan.bean.TaskExtensionListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.SelectTextView;
import com.norrolix.jianyouquan.view.ratingBar.BaseRatingBar;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//报名任务的评价
public class TaskExtensionEvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_1)
    SelectTextView stv1;
    @BindView(R.id.stv_2)
    SelectTextView stv2;
    @BindView(R.id.stv_3)
    SelectTextView stv3;
    @BindView(R.id.stv_4)
    SelectTextView stv4;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scaleRatingBar)
    BaseRatingBar scaleRatingBar;
    private TaskDetailBean Taskbean;
    @BindView(R.id.stv_5)
    SelectTextView stv5;
    @BindView(R.id.stv_6)
    SelectTextView stv6;
    @BindView(R.id.stv_7)
    SelectTextView stv7;
    @BindView(R.id.stv_8)
    SelectTextView stv8;
    /**
     * Row parsed from the "msg" extra; its ids feed the evaluation request and its eval fields
     * decide the mode.
     */
    private TaskExtensionListBean.ListBean listBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_evaluate_extension);
        // Binding must follow setContentView so the annotated ids resolve, and initData must
        // follow binding because it writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String msg = getIntent().getStringExtra("msg");
        // The "msg" extra is the Gson JSON of a ListBean written by the list fragment, and every
        // field read below comes from it.
        listBean = new Gson().fromJson(msg, TaskExtensionListBean.ListBean.class);
        tvTitle.setText("评价商家");
        String evalContent = listBean.getEvalContent();
        String evalLabel = listBean.getEvalLabel();
        String evalScore = listBean.getEvalScore();
        String evalStatus = listBean.getEvalStatus();
        // Only the exact status "1" counts as already evaluated; null, empty or any other value
        // opens the form for a new evaluation.
        if (!TextUtils.isEmpty(evalStatus) && evalStatus.equals("1")) {
            // evalScore must parse as a float here or Float.parseFloat throws
            // NumberFormatException; a stored "8" becomes 8 / 2 = 4 stars on the bar.
            float score = Float.parseFloat(evalScore);
            tvCommit.setEnabled(false);
            scaleRatingBar.setRating(score / 2);
            tvCommit.setBackgroundResource(R.drawable.circle_login_bg_unclick);
            tvCommit.setText("已评价");
            etContent.setText(evalContent);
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
            // All labels are cleared first so that only the ones named in evalLabel end up
            // selected.
            stv1.setSelect(false);
            stv2.setSelect(false);
            stv3.setSelect(false);
            stv4.setSelect(false);
            stv5.setSelect(false);
            stv6.setSelect(false);
            stv7.setSelect(false);
            stv8.setSelect(false);

            if (!TextUtils.isEmpty(evalLabel)) {
                // Stored labels are comma-separated, and each piece is compared with the trimmed
                // text of every label view; for "包吃,包住" any view whose text equals either piece is
                // selected, and pieces that match no view are ignored.
                String[] split = evalLabel.split(",");
                for (String str : split) {
                    String label1 = stv1.getText().toString().trim();
                    if (label1.equals(str)) {
                        stv1.setSelect(true);
                    }
                    String label2 = stv2.getText().toString().trim();
                    if (label2.equals(str)) {
                        stv2.setSelect(true);
                    }
                    String label3 = stv3.getText().toString().trim();
                    if (label3.equals(str)) {
                        stv3.setSelect(true);
                    }
                    String label4 = stv4.getText().toString().trim();
                    if (label4.equals(str)) {
                        stv4.setSelect(true);
                    }
                    String label5 = stv5.getText().toString().trim();
                    if (label5.equals(str)) {
                        stv5.setSelect(true);
                    }
                    String label6 = stv6.getText().toString().trim();
                    if (label6.equals(str)) {
                        stv6.setSelect(true);
                    }
                    String label7 = stv7.getText().toString().trim();
                    if (label7.equals(str)) {
                        stv7.setSelect(true);
                    }
                    String label8 = stv8.getText().toString().trim();
                    if (label8.equals(str)) {
                        stv8.setSelect(true);
                    }
                }
            }
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setBackgroundResource(R.drawable.circle_login_bg_click);
            tvCommit.setText("评价");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        //评分
        float rating = scaleRatingBar.getRating();
        // Stars are doubled for the server: 3.5 stars becomes 7.0f, which String.valueOf sends as
        // "7.0".
        float start = rating * 2;
        //标签
        StringBuilder sb = new StringBuilder();
        boolean select1 = stv1.getIsSelect();
        boolean select2 = stv2.getIsSelect();
        boolean select3 = stv3.getIsSelect();
        boolean select4 = stv4.getIsSelect();
        boolean select5 = stv5.getIsSelect();
        boolean select6 = stv6.getIsSelect();
        boolean select7 = stv7.getIsSelect();
        boolean select8 = stv8.getIsSelect();
        // Labels 1 to 5 are appended as fixed strings and labels 6 to 8 as the view's current
        // text, each followed by a comma.
        if (select1) {
            sb.append("态度很好,");
        }
        if (select2) {
            sb.append("商家很好,");
        }
        if (select3) {
            sb.append("包吃,");
        }
        if (select4) {
            sb.append("包住,");
        }
        if (select5) {
            sb.append("地方很好找,");
        }
        if (select6) {
            sb.append(stv6.getText().toString().trim()).append(",");
        }
        if (select7) {
            sb.append(stv7.getText().toString().trim()).append(",");
        }
        if (select8) {
            sb.append(stv8.getText().toString().trim()).append(",");
        }
        String tags = sb.toString();
        // Drops the one trailing comma, so "包吃,包住," becomes "包吃,包住"; with no label selected, tags
        // stays empty.
        if (tags.endsWith(",")) {
            tags = tags.substring(0, tags.length() - 1);
        }
        String comment = etContent.getText().toString();
        // subscribeOn affects the source wherever it sits in the chain, so the request still runs
        // on the io scheduler while results come back on the main thread.
        NetWorkManager.getInstance().getService().saveOrdiCounterBusiEval(listBean.getEnrollId(), listBean.getProductId(), null, listBean.getBusiUserId(),
                String.valueOf(start), tags, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String aVoid, NetResult<String> netResult) {
                        // Other screens learn of the new evaluation through EventBus before this
                        // one closes; finish is called only here, so on failure the screen stays
                        // open.
                        EventBus.getDefault().post(new EvaluateBean(200));
                        finish();
                    }
                });
    }
}
