/*
 * Shows one posted job, loaded from the server by the jobId intent extra, and lets the poster edit
 * it or close its recruitment. onCreate reads the extras, starts getData and wires the collapsible
 * panel, whose open and close callbacks show and hide the modify and finish buttons. getData fills
 * every detail view on the main thread and keeps the loaded bean in dataori, which toModify needs
 * before it can open the edit screen. closeJobRecruit asks the server to close the posting, then
 * broadcasts a list refresh over EventBus and finishes. Welfare labels go into a grid through the
 * inner Myadapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.publish.shortJob.InterviewerPublish2Activity;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownListener;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobStatusUnExamineActivity extends BaseActivity {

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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.up)
    UpAndDownView up;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;
    /**
     * Lets the first onClose callback pass without hiding the buttons; every later close hides
     * them.
     */
    private boolean isFirst=true;
    /**
     * Server id of the job, taken from the launching intent and sent with both the detail and the
     * close requests.
     */
    private String jobId;
    /**
     * Bean from the last successful getData, or null until one arrives; toModify serializes it for
     * the edit screen.
     */
    private PublishJobMsgBean dataori;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_status_unexamine);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The two counts below are shown exactly as passed in the intent, with no parsing or
        // check.
        jobId = getIntent().getStringExtra("jobId");
        String visterNum = intent.getStringExtra("visterNum");
        String signup = intent.getStringExtra("signup");
        tvSignUp.setText(signup);
        tvVisitor.setText(visterNum);
        // The request runs asynchronously, so the views below keep their layout text until
        // onSuccess fills them.
        getData();

        up.setDefaultShowHeight(110);
        ivStatus.setImageResource(R.mipmap.ic_des_settlement_examine);

        // The modify and finish buttons are meant to be usable only while the panel is open.
        up.setUpDownListener(new UpAndDownListener() {
            @Override
            public void onOpen() {
                tvModify.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAssignHeight(int height) {

            }

            @Override
            public void onClose() {
                if (isFirst){
                    isFirst=false;
                }else {
                    tvModify.setVisibility(View.INVISIBLE);
                    tvFinish.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Fetches the job on the IO scheduler and handles the reply on the main thread, so onSuccess
     * may touch views directly.
     */
    private void getData() {
        NetWorkManager.getInstance().getService().getPublishJobMsg(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishJobMsgBean>() {
                    @Override
                    public void onSuccess(PublishJobMsgBean data, NetResult<PublishJobMsgBean> result) {
                        dataori = data;
                        tvName.setText(data.getJobPositionTitle());

                        String unit = data.getJobUnit();
                        if (!TextUtils.isEmpty(unit)) {
                            // Only this one unit value is swapped for another; any other non-empty
                            // unit is shown unchanged.
                            if (unit.equals("日")) {
                                unit = "天";
                            }
                        }
                        // Wage reads as salary, a slash, then the unit.
                        tvWage.setText(data.getJobSalary() + "/" + unit);

                        int jobType = data.getJobType();
                        String typeStr = "";
                        // Type codes 1 and 2 get a label; any other code leaves the type part of
                        // the line empty.
                        if (jobType == 1) {
                            typeStr = "短期兼职";
                        } else if (jobType == 2) {
                            typeStr = "长期兼职";
                        }

                        String s = data.getPositionName() + "·" + data.getJobPeopleNum() + "人·" +
                                typeStr;
                        tvType.setText(s);

                        String jobStartDate = data.getJobStartDate();
                        // Only the first ten characters of each start and end date string are
                        // shown, joined by a tilde.
                        String s1 = jobStartDate.substring(0, 10);
                        String s2 = data.getJobEndDate();
                        String substring = s2.substring(0, 10);
                        tvDate.setText(s1 + "~" + substring);
                        tvTime.setText(data.getJobTime());
                        // The count shown is always zero over the required head count, e.g. a head
                        // count of 5 gives "0/5".
                        tvNum.setText("0" + "/" + data.getJobPeopleNum());
                        String jobWelfareLableName = data.getJobWelfareLableName();
                        if (!TextUtils.isEmpty(jobWelfareLableName)) {
                            // Labels arrive as one comma-separated string; String.split drops
                            // trailing empty parts, so "a,b," gives two grid cells. If the field
                            // is empty, no adapter is set.
                            String[] split = jobWelfareLableName.split(",");
                            gv.setAdapter(new Myadapter(split));
                        }

                        tvAddress.setText(data.getJobAddress());

                        tvContent.setText(data.getJobContent());
                    }
                });
    }

    /**
     * The modify text and the whole modify row share one action.
     */
    @OnClick({R.id.iv_back, R.id.iv_customer_service,R.id.tv_modify,R.id.tv_finish,R.id.rl_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                //联系客服
                Intent intent = new Intent(this, WebActivity.class);
                // WebActivity receives the type value "9" for the customer-service page.
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            case R.id.tv_modify:
            case R.id.rl_modify:
                //修改
                toModify();
                break;
            case R.id.tv_finish:
                //关闭招聘
                closeJobRecruit();
                break;
        }
    }

    /**
     * Closing is a server call; nothing changes on screen until it succeeds.
     */
    private void closeJobRecruit() {
        NetWorkManager.getInstance().getService().getCloseJobRecruit(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        // Subscribers to ListRefreshBean can reload their job lists before this
                        // screen closes.
                        EventBus.getDefault().post(new ListRefreshBean(1));
                        finish();
                    }
                });
    }

    private void toModify() {
        // A tap before the details have loaded does nothing.
        if (dataori!=null){
            Gson gson = new Gson();
            String s = gson.toJson(dataori);
            Intent intent = new Intent(this, InterviewerPublish2Activity.class);
            intent.putExtra("data",s);
            startActivity(intent);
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
