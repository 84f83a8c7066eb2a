/*
 * Shows a posted job that is under review. onCreate fills the visitor and sign-up counts from
 * intent extras, then getData fetches the job by jobId and fills the title, wage, type, dates,
 * welfare tags, address and content on the main thread. The collapsible UpAndDownView shows the
 * finish button when opened and hides it on later closes. Clicking finish asks the server to close
 * recruitment for jobId, then posts a list refresh event on the default EventBus and closes the
 * screen. jobId is set in onCreate before getData or any click can use it.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.content.Intent;
import android.net.Uri;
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
import com.norrolix.jianyouquan.bean.RongCloud.CreatGroupBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownListener;
import com.norrolix.jianyouquan.view.upAndDownView.UpAndDownView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobStatusExamineActivity extends BaseActivity {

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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Read once from the "jobId" extra; it is null if the extra is absent. Both getData and
     * closeJobRecruit send it unchanged.
     */
    private String jobId;
    /**
     * Stays true until the first onClose callback, so that first close leaves tvFinish as the
     * layout set it.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_status_examine);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        jobId = getIntent().getStringExtra("jobId");
        String visterNum = intent.getStringExtra("visterNum");
        String signup = intent.getStringExtra("signup");

        // Both counts arrive as strings and are shown unparsed; only the other screen in this
        // document does arithmetic with the sign-up count.
        tvSignUp.setText(signup);
        tvVisitor.setText(visterNum);

        // The request is asynchronous; its results land later on the main thread, so the listener
        // setup below runs before any job data is shown.
        getData();

        //设置收起时候展示的高度
        up.setDefaultShowHeight(110);

        // The status icon is fixed for this screen and does not depend on the fetched job.
        ivStatus.setImageResource(R.mipmap.ic_des_settlement_examine);


        up.setUpDownListener(new UpAndDownListener() {
            @Override
            public void onOpen() {
                tvFinish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {

                // The first close notification only clears the flag; every later close hides the
                // finish button.
                if (isFirst) {
                    isFirst = false;
                } else {
                    // INVISIBLE keeps the button's space in the layout, so the collapsed view does
                    // not shift.
                    tvFinish.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAssignHeight(int height) {

            }
        });
    }

    /**
     * Runs the request on the io scheduler and delivers it on the Android main thread, so the view
     * updates inside onSuccess are allowed; only success is handled here.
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
                         // Only the unit "日" is rewritten to "天", so salary 150 with unit "日"
                         // shows "150/天". Any other unit is appended as is, and a null unit prints
                         // "null".
                         if (!TextUtils.isEmpty(unit) && unit.equals("日")){
                             unit = "天";
                        }
                        tvWage.setText(response.getJobSalary() + "/" + unit);
                        int jobType = response.getJobType();
                        String type;
                        // jobType 1 and 2 map to labels; any other value gives an empty label, so
                        // the line ends with a bare "·".
                        if (jobType == 1) {
                            type = "短期兼职";
                        } else if (jobType == 2) {
                            type = "长期兼职";
                        } else {
                            type = "";
                        }
                        // With position "Cashier", 5 people and type 1 this reads
                        // "Cashier·5人·短期兼职".
                        tvType.setText(response.getPositionName() +"·"+response.getJobPeopleNum()+"人"+ "·" + type);
                        // Keeps the first ten characters of each date. A shorter string makes
                        // substring throw inside the callback, and the remaining fields stay
                        // unset.
                        tvDate.setText(response.getJobStartDate().substring(0, 10) + "~" + response.getJobEndDate().substring(0, 10));
                        tvTime.setText(response.getJobTime());
                        // The filled count always starts at 0 here; the signup extra is not used
                        // for it.
                        tvNum.setText("0/" + response.getJobPeopleNum());
                        String walfe = response.getJobWelfareLableName();
                        // For "a,b,c" the grid gets three cells. split drops trailing empties, so
                        // "a,b," gives two. An empty or null value leaves the grid without an
                        // adapter.
                        if (!TextUtils.isEmpty(walfe)) {
                            String[] split = walfe.split(",");
                            gv.setAdapter(new Myadapter(split));
                        }
                        tvAddress.setText(response.getJobAddress());
                        tvContent.setText(response.getJobContent());


                    }
                });
    }


    /**
     * One grid cell per welfare tag. getItem and getItemId return fixed placeholders, so cells are
     * found only by position in split.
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
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates a cell only when the grid has no recycled view to reuse. The old text
                // is then overwritten below.
                convertView = View.inflate(getApplicationContext(), R.layout.item_gv_walfe_name, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
            textView.setText(split[position]);
            return convertView;
        }
    }

    /**
     * One handler for the three clickable views, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                //客服
                Intent intent = new Intent(JobStatusExamineActivity.this, WebActivity.class);
                // WebActivity reads the "type" extra to decide what it shows; this button always
                // sends "9".
                intent.putExtra("type", "9");
                startActivity(intent);
                break;
            case R.id.tv_finish:
                closeJobRecruit();
                break;
        }
    }

    /**
     * 关闭岗位招募
     */
    private void closeJobRecruit() {
        // Calls the close endpoint for jobId. On success it posts ListRefreshBean(1) before
        // finish(), so list screens reload first. On failure the screen stays open.
        NetWorkManager.getInstance().getService().getCloseJobRecruit(jobId)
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

    private void createChatGroup() {
        NetWorkManager.getInstance().getService().createGroupChat("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<CreatGroupBean>() {
                    @Override
                    public void onSuccess(CreatGroupBean response, NetResult<CreatGroupBean> netResult) {

                        response.getGroupId();
                        String groupName = response.getGroupName();
                        //设置群组信息提供者
                        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                            @Override
                            public Group getGroupInfo(String s) {
                                return new Group(s, groupName,
                                        Uri.parse("http://img.app.example/assets/other/defaultImg.png"));
                            }
                        }, true);


                        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
                            @Override
                            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                                //群名片：用本地缓存的用户信息中的名字
                                RongUserInfoManager manager = RongUserInfoManager.getInstance();
                                UserInfo userInfo = manager.getUserInfo(userId);
                                return new GroupUserInfo(groupId, userId, userInfo.getName());

                            }
                        }, true);

                    }
                });
    }

}
