/*
 * Shows a posted job the poster is already running: its details, a sign-up progress bar, and links
 * to a group chat and a complaint screen. onCreate takes the job id and the visitor and sign-up
 * counts from the intent. It then starts getData and wires the collapsible panel so the chat
 * button appears only while the panel is open. getData fills the views on the main thread and
 * saves the chat group id, which the chat click needs. The request's Subscription is kept so
 * onDestroy can cancel it before the views go away.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownListener;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobStatusWorkActivity extends BaseActivity {

    @BindView(R.id.up_down_view)
    UpAndDownView upDownView;
    @BindView(R.id.gv)
    GridView gv;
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
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.seekBar)
    ProgressBar seekBar;
    @BindView(R.id.tv_go_chat)
    TextView tvGoChat;
    /**
     * Sign-up count as text from the intent; shown as is and later parsed as an integer for the
     * progress line.
     */
    private String signup;
    private String jobId;
    /**
     * Null until getData succeeds; tv_go_chat does nothing while it is empty.
     */
    private String groupId;
    /**
     * Lets the first onClose callback pass without hiding the chat button; every later close hides
     * it.
     */
    private boolean isFirst=true;
    /**
     * Held so onDestroy can stop a reply that arrives after the screen is gone.
     */
    private Subscription jobMsgSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_status_work);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        jobId = intent.getStringExtra("jobId");
        String visterNum = intent.getStringExtra("visterNum");
        signup = intent.getStringExtra("signup");
        tvSignUp.setText(signup);
        tvVisitor.setText(visterNum);
        // This screen always shows the same status icon, set before any data loads.
        ivStatus.setImageResource(R.mipmap.ic_des_settlement_work);
        getData();

        // The chat button is meant to be usable only while the panel is open.
        upDownView .setUpDownListener(new UpAndDownListener() {
            @Override
            public void onOpen() {
                tvGoChat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAssignHeight(int height) {

            }

            @Override
            public void onClose() {
                if (isFirst){
                    isFirst=false;
                }else {
                    tvGoChat.setVisibility(View.INVISIBLE);
                }

            }
        });
        upDownView.setDefaultShowHeight(110);

    }
    /**
     * Fetches the job on the IO scheduler and handles the reply on the main thread, so onSuccess
     * may touch views directly.
     */
    private void getData(){
        jobMsgSubscription = NetWorkManager.getInstance().getService().getPublishJobMsg(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishJobMsgBean>() {
                    @Override
                    public void onSuccess(PublishJobMsgBean data, NetResult<PublishJobMsgBean> result) {
                        tvName.setText(data.getJobPositionTitle());

                        String unit = data.getJobUnit();
                        if (!TextUtils.isEmpty(unit)) {
                            // Only this one unit value is swapped; any other non-empty unit is
                            // shown unchanged.
                            if (unit.equals("日")) {
                                unit = "天";
                            }
                        }
                        tvWage.setText(data.getJobSalary()+"/"+unit);

                        int jobType = data.getJobType();
                        String typeStr="";
                        // Type codes 1 and 2 get a label; any other code leaves the type part of
                        // the line empty.
                        if (jobType==1){
                            typeStr="短期兼职";
                        }else if (jobType==2){
                            typeStr="长期兼职";
                        }

                        String s = data.getPositionName() + "·" + data.getJobPeopleNum() + "人·"+typeStr;
                        tvType.setText(s);

                        String jobStartDate = data.getJobStartDate();
                        // Only the first ten characters of each date string are used, both for the
                        // date range and for the start and end lines below.
                        String s1 = jobStartDate.substring(0, 10);
                        String s2 = data.getJobEndDate();
                        String substring = s2.substring(0, 10);
                        tvDate.setText(s1+"~"+substring);
                        tvTime.setText(data.getJobTime());
                        // Without a sign-up count the people line and the progress bar keep their
                        // layout state.
                        if (!TextUtils.isEmpty(signup)) {
                            tvPeopleNum.setText(Integer.parseInt(signup) + "/" + data.getJobPeopleNum());
                            // Progress is integer arithmetic as a percentage of the head count,
                            // e.g. 3 sign-ups for 10 places gives 30, and 1 for 3 gives 33.
                            seekBar.setProgress(Integer.parseInt(signup)*100 / data.getJobPeopleNum());
                        }
                        // Stored for the chat click; it stays null if this reply never arrives.
                        groupId = data.getGroupId();
                        String jobTime = data.getJobTime();
                        // A working time with a dash is split into a start and an end part. For
                        // example, "9:00-18:00" puts "9:00" after the start date and "18:00" after
                        // the end date, with two spaces between each date and time.
                        if (jobTime.contains("-")) {
                            String[] split1 = jobTime.split("-");
                            tvStartTime.setText(s1+"  "+split1[0]);
                            tvEndTime.setText(substring+"  "+split1[1]);
                        }else {
                            tvStartTime.setText(s1);
                            tvEndTime.setText(substring);
                        }
                        String jobWelfareLableName = data.getJobWelfareLableName();
                        // Labels arrive as one comma-separated string, one grid cell each; an
                        // empty field leaves the grid without an adapter.
                        if (!TextUtils.isEmpty(jobWelfareLableName)) {
                            String[] split = jobWelfareLableName.split(",");
                            gv.setAdapter(new Myadapter(split));
                        }

                        tvAddress.setText(data.getJobAddress());

                        tvContent.setText(data.getJobContent());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps onSuccess from writing to views of a
        // destroyed activity.
        if (jobMsgSubscription != null && !jobMsgSubscription.isUnsubscribed()) {
            jobMsgSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service,R.id.tv_go_chat,R.id.rl_complaint })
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
            // Opens the job's group conversation in RongIM, using the group id from getData and
            // the fixed title text.
            case R.id.tv_go_chat:
                // A tap before the group id has loaded, or when the server sends none, is ignored.
                if (TextUtils.isEmpty(groupId)) {
                    break;
                }
                RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.GROUP,groupId,"title",null);
                break;
            case R.id.rl_complaint:
                // The complaint screen gets the same job id this screen loaded.
                Intent intent1 = new Intent(this, ComplaintMainActivity.class);
                intent1.putExtra("jobId",jobId);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Grid adapter over the welfare label array, one text cell per label.
     */
    private class Myadapter extends BaseAdapter {
        String[]split;

        public Myadapter(String[] split) {
            this.split = split;
        }

        @Override
        public int getCount() {
            return split.length;
        }

        @Override
        public Object getItem(int i) {
            // Items and ids are never looked up by the grid here, so placeholders are returned.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate;
            // Recycles the cell the grid hands back and inflates a new one only when none is
            // given.
            if (view==null){
                inflate = View.inflate(getApplicationContext(), R.layout.item_gv_walfe_name, null);
            }else {
                inflate = view;
            }
            TextView textView = inflate.findViewById(R.id.tv_name);
            textView.setText(split[i]);
            return inflate;
        }
    }
}
