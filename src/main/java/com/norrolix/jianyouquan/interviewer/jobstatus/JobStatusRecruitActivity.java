/*
 * Shows a posted job that is still recruiting. getData fetches the job by jobId, fills the
 * details, sets the sign-up progress from the signup extra and stores the job's chat group id. The
 * collapsible view shows the finish and chat buttons once opened and hides them on later closes.
 * Chat opens a Rong IM group conversation for groupId. The recruit row opens the sign-up list with
 * jobId and groupId, and finish stops recruitment, posts a list refresh and closes the screen.
 * Before getData succeeds, groupId is null: chat does nothing, and the sign-up list receives null.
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
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownListener;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobStatusRecruitActivity extends BaseActivity {
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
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
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.seekBar)
    ProgressBar seekBar;
    @BindView(R.id.up_down_view)
    UpAndDownView upDownView;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_go_chat)
    TextView tvGoChat;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String jobId;
    private boolean isFirst = true;
    /**
     * Set only in getData's success callback.
     */
    private String groupId;
    /**
     * Kept in a field because the progress bar is computed later in the network callback.
     */
    private String signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_status_recruit);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        jobId = intent.getStringExtra("jobId");
        String visiterNum = intent.getStringExtra("visterNum");
        signup = intent.getStringExtra("signup");
        tvSignUp.setText(signup);
        tvVisitor.setText(visiterNum);

        // The status icon is fixed for this screen and does not depend on the fetched job.
        ivStatus.setImageResource(R.mipmap.ic_des_settlement_recruit);

        getData();

        upDownView.setDefaultShowHeight(110);

        // Both action buttons follow the panel: shown when it opens, and hidden on every close
        // except the first.
        upDownView.setUpDownListener(new UpAndDownListener() {
            @Override
            public void onOpen() {
                tvFinish.setVisibility(View.VISIBLE);
                tvGoChat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {
                // The first close notification only clears the flag, leaving both buttons as the
                // layout set them.
                if (isFirst) {
                    isFirst = false;
                } else {
                    tvFinish.setVisibility(View.INVISIBLE);
                    tvGoChat.setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void onAssignHeight(int height) {

            }
        });

    }

    /**
     * Runs the request on the io scheduler and delivers it on the main thread; only onSuccess is
     * handled here.
     */
    private void getData() {
        NetWorkManager.getInstance().getService().getPublishJobMsg(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishJobMsgBean>() {
                    @Override
                    public void onSuccess(PublishJobMsgBean response, NetResult<PublishJobMsgBean> netResult) {
                        tvName.setText(response.getJobPositionTitle());
                        String unit = response.getJobUnit();
                        // Only the unit "日" becomes "天", so 150 with "日" shows "150/天". A null
                        // unit prints "null".
                        if (!TextUtils.isEmpty(unit) && unit.equals("日")){
                            unit = "天";
                        }
                        tvWage.setText(response.getJobSalary() + "/" + unit);
                        int jobType = response.getJobType();
                        String type;
                        // Any jobType other than 1 or 2 gives an empty label, and the line then
                        // ends with "·".
                        if (jobType == 1) {
                            type = "短期兼职";
                        } else if (jobType == 2) {
                            type = "长期兼职";
                        } else {
                            type = "";
                        }
                        tvType.setText(response.getPositionName() + "·" + response.getJobPeopleNum() + "人" + "·" + type);
                        // Keeps the first ten characters of each date. A shorter string makes
                        // substring throw, and the later fields stay unset.
                        tvDate.setText(response.getJobStartDate().substring(0, 10) + "~" + response.getJobEndDate().substring(0, 10));
                        tvTime.setText(response.getJobTime());
                        // Shows the headcount with the 人 suffix, e.g. 12 gives "12人".
                        tvPeopleNum.setText(response.getJobPeopleNum() + "人");

                        //进度条的进度设置
                        if (!TextUtils.isEmpty(signup)) {
                            int sign = Integer.parseInt(signup);
                            int jobPeopleNum = response.getJobPeopleNum();
                            int  i =  sign*100/jobPeopleNum;
                            seekBar.setProgress(i);
                        }

                        //获取有关群的ID
                        groupId = response.getGroupId();

                        String walfe = response.getJobWelfareLableName();
                        if (!TextUtils.isEmpty(walfe)) {
                            // For "a,b,c" the grid gets three cells. An empty or null value leaves
                            // the grid without an adapter.
                            String[] split = walfe.split(",");
                            gv.setAdapter(new Myadapter(split));
                        }
                        //地址
                        tvAddress.setText(response.getJobAddress());
                        tvContent.setText(response.getJobContent());

                    }
                });
    }

    /**
     * rl_recruit has no bound field; it is wired only for clicks.
     */
    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.tv_go_chat, R.id.tv_finish, R.id.rl_recruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                //客服
                Intent intent = new Intent(JobStatusRecruitActivity.this, WebActivity.class);
                intent.putExtra("type", "9");
                startActivity(intent);
                break;

            case R.id.tv_go_chat:

                // Before getData succeeds, or if the job has no group, the chat click is ignored.
                if (TextUtils.isEmpty(groupId)) {
                    break;
                }
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                //进入会话界面   targetId --- 发请求得到的 groupId
                String targetId = groupId;
                // The fixed literal is passed as the conversation title.
                String targetName = "10000000000";

                //打开群聊会话界面
                RongIM.getInstance().startConversation(
                        getApplicationContext(),
                        conversationType,
                        targetId,
                        targetName,
                        null);


                break;
            case R.id.tv_finish:
                closeJobRecruit();
                break;
            case R.id.rl_recruit:
                // groupId is forwarded as is and may still be null.
                Intent intent1 = new Intent(JobStatusRecruitActivity.this, SignUpListActivityActivity.class);
                intent1.putExtra("jobId", jobId);
                intent1.putExtra("groupId",groupId);
                startActivity(intent1);
                break;

        }
    }

    /**
     * 招募完成  停止岗位招募
     */
    private void closeJobRecruit() {
        // Calls the stop endpoint with jobId and the fixed argument "1". On success it posts
        // ListRefreshBean(1) before finish() so list screens reload; on failure the screen stays
        // open.
        NetWorkManager.getInstance().getService().getStopJobRecruit(jobId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String response, NetResult<String> netResult) {
                        //发送eventBus,重新请求列表
                        EventBus.getDefault().post(new ListRefreshBean(1));
                        finish();
                    }
                });
    }

    /**
     * One grid cell per welfare tag. getItem and getItemId return placeholders, so cells are found
     * only by position.
     */
    private class Myadapter extends BaseAdapter {
        String[] split;

        public Myadapter(String[] split) {
            this.split = split;
        }

        @Override
        public int getCount() {
            return split.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflates a cell only when there is no recycled view; the text is always
                // overwritten after that.
                view = View.inflate(getApplicationContext(), R.layout.item_gv_walfe_name, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(split[i]);
            return view;
        }
    }

}
