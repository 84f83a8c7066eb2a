/*
 * Shows the read-only detail of one published job, built from the launching intent and a network
 * request. onCreate inflates the layout from layoutId(), binds views and shows the visitor and
 * sign-up counts passed as extras. It then calls getData, whose success callback fills the
 * remaining fields on the main thread and stores the chat group id. onViewClicked dispatches the
 * back, customer-service, group-chat and complaint taps, and a subclass overrides layoutId and
 * onViewClicked to add its own controls.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail of a completed job (list status 5): read-only job data plus the group chat, customer service
 * and complaint entries.
 */
public class JobStatusCompleteActivity extends BaseActivity {

    /**
     * Bound fields stay package-private because the generated binding assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Package-private so a subclass can pass the same job id on to its own screens.
     */
    String jobId;
    /**
     * Null until getData succeeds; tv_go_chat does nothing while it is empty.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is called before ButterKnife.bind, so a subclass layout must contain every id
        // that the binding for the runtime class requires.
        setContentView(layoutId());
        // ButterKnife picks the generated binding of the runtime class, so a subclass gets its own
        // binding, which includes the parent's fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        jobId = intent.getStringExtra("jobId");
        tvVisitor.setText(intent.getStringExtra("visterNum"));
        tvSignUp.setText(intent.getStringExtra("signup"));
        ivStatus.setImageResource(R.mipmap.ic_des_settlement_work);
        getData();
    }

    private void getData() {
        // The request runs on the io scheduler and results are observed on the main thread, so
        // onSuccess may touch views directly.
        NetWorkManager.getInstance().getService().getPublishJobMsg(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishJobMsgBean>() {
                    @Override
                    public void onSuccess(PublishJobMsgBean data, NetResult<PublishJobMsgBean> result) {
                        tvName.setText(data.getJobPositionTitle());
                        String unit = data.getJobUnit();
                        // A unit of 日 is shown as 天; for example salary 100 with unit 日 gives
                        // 100/天, while any other unit is shown unchanged.
                        if ("日".equals(unit)) {
                            unit = "天";
                        }
                        tvWage.setText(data.getJobSalary() + "/" + unit);
                        String typeStr = "";
                        // Type 1 maps to short-term and 2 to long-term; any other value leaves the
                        // suffix empty, giving text such as name·5人· with a trailing separator.
                        if (data.getJobType() == 1) {
                            typeStr = "短期兼职";
                        } else if (data.getJobType() == 2) {
                            typeStr = "长期兼职";
                        }
                        tvType.setText(data.getPositionName() + "·" + data.getJobPeopleNum() + "人·" + typeStr);
                        String start = data.getJobStartDate();
                        String end = data.getJobEndDate();
                        // Dates come as "yyyy-MM-dd..."; only the day part is shown.
                        if (!TextUtils.isEmpty(start) && start.length() >= 10) {
                            start = start.substring(0, 10);
                        }
                        if (!TextUtils.isEmpty(end) && end.length() >= 10) {
                            end = end.substring(0, 10);
                        }
                        tvDate.setText(start + "~" + end);
                        tvTime.setText(data.getJobTime());
                        tvAddress.setText(data.getJobAddress());
                        tvContent.setText(data.getJobContent());
                        groupId = data.getGroupId();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.tv_go_chat, R.id.rl_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                //联系客服
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            case R.id.tv_go_chat:
                if (TextUtils.isEmpty(groupId)) {
                    break;
                }
                // Opens the group conversation for the job's group, using the application context
                // and the fixed title string title.
                RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.GROUP, groupId, "title", null);
                break;
            case R.id.rl_complaint:
                Intent intent1 = new Intent(this, ComplaintMainActivity.class);
                // The complaint screen receives the same jobId extra this screen was launched
                // with, which is null if that extra was absent.
                intent1.putExtra("jobId", jobId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Subclasses return their own layout here; it must still contain every view this class binds.
     */
    protected int layoutId() {
        return R.layout.activity_job_status_complete;
    }
}
