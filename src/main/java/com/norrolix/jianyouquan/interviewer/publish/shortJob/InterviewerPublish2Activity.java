/*
 * Second step of publishing a short job: the recruiter enters a job title, a description and a
 * head count. These are passed to InterviewerPublish3Activity together with the position and
 * industry chosen earlier. onCreate reads those choices from the intent; when a JSON "data" extra
 * is present, it refills the form from it and locks the head count. initData adds text watchers
 * that keep str_title, str_context and str_num in step with the fields, and it fetches the
 * commission rates. The next button is enabled only when all three texts and the interviewer rate
 * are non-empty, and a "finish" RoleMessage closes the screen.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.CustomInterface.SimpleTextWatcher;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.google.gson.Gson;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  招聘者 招聘信息编辑
 */
public class InterviewerPublish2Activity extends BaseActivity {

    @BindView(R.id.et_job_title)
    EditText etJobTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_persion_num)
    EditText etPersionNum;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_clear_text)
    LinearLayout llClearText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.rl_work_context)
    RelativeLayout rlWorkContext;
    @BindView(R.id.rl_person_num)
    RelativeLayout rlPersonNum;
    /**
     * Filled from the rate response: id 1 sets rateInterviewer and id 2 sets rateJobHunter. The
     * next button cannot be enabled until rateInterviewer is non-empty.
     */
    private String rateInterviewer;
    private String rateJobHunter;
    /**
     * Trimmed copies of the three inputs; every enable check reads these rather than the fields
     * themselves.
     */
    private String str_title;
    private String str_context;
    private String str_num;
    private String postID, postName, industryID, industryName,des;
    /**
     * Set only when the intent carried "data". In that case it is updated on next and sent on in
     * place of a fresh record.
     */
    private PublishJobMsgBean dataBean;


    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviewer_publish2);
        ButterKnife.bind(this);
        RichText.initCacheDir(this);
        // Starts disabled. A watcher or the rate callback enables it once every input is present;
        // a restored record enables it at once.
        mTvNext.setClickable(false);
        Intent intent = getIntent();
        postID = intent.getStringExtra("postID");
        postName = intent.getStringExtra("postName");
        industryID = intent.getStringExtra("industryID");
        industryName = intent.getStringExtra("industryName");
        // 增加描述参数
        des = intent.getStringExtra("des");
        String data =intent.getStringExtra("data");
        // 如果有返回状态  默认填写上次的信息
        if (data != null) {
            mTvNext.setClickable(true);
            mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
            Gson gson  = new Gson();
            // The restored record overrides the separate extras read above. Ids become strings so
            // both sources look alike, e.g. positionId 12 becomes "12".
            dataBean = gson.fromJson(data,PublishJobMsgBean.class);
            // 赋值
            postID = dataBean.getPositionId()+"";
            postName =dataBean.getPositionName();
            industryID = dataBean.getIndustryId()+"";
            industryName =dataBean.getIndustryName();
            // 增加描述参数
            des = dataBean.getJobContent();
            // The watchers are added later in initData, so these setText calls update no str_
            // values; str_num and str_title are therefore assigned by hand.
            etPersionNum.setEnabled(false);
            etPersionNum.setText(String.valueOf(dataBean.getJobPeopleNum()));
            str_num = dataBean.getJobPeopleNum()+"";
            etContent.setText(des);
            etJobTitle.setText(dataBean.getJobPositionTitle());
            str_title = dataBean.getJobPositionTitle();
        }


        // Must run after the restore block, so that str_context is read from the already restored
        // content and the watchers don't react to the setText calls above.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText set up through initCacheDir in onCreate.
        RichText.recycle();
    }

    private void initData() {
        //增加描述
        if(!TextUtils.isEmpty(des)) {
            // RichText renders des into the content field, replacing any plain text set in
            // onCreate.
            RichText.from(des).into(etContent);
        }
        // Seeds str_context because the watcher added next only fires for later edits, not for
        // text already in the field.
        str_context =etContent.getText().toString();

        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_context = s.toString().trim();
                // The watchers and the rate callback all repeat the same check, so whichever value
                // arrives last decides the button state. For example, a filled title and
                // description with an empty count leave the button disabled.
                if (!TextUtils.isEmpty(str_context)
                        && !TextUtils.isEmpty(str_num) && !TextUtils.isEmpty(str_title)
                        && !TextUtils.isEmpty(rateInterviewer)) {
                    mTvNext.setClickable(true);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    mTvNext.setClickable(false);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
                // Once the description is emptied, it takes focus back so typing can resume
                // straight away.
                if(TextUtils.isEmpty(str_context)){
                    etContent.setFocusable(true);
                    etContent.setCursorVisible(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.requestFocus();
                }
            }
        });
        etJobTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_title = s.toString().trim();
                // The clear icon for the title is shown only while the title has text.
                if (TextUtils.isEmpty(str_title)){
                    ivClose.setVisibility(View.INVISIBLE);
                }else {
                    ivClose.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(str_context)
                        && !TextUtils.isEmpty(str_num) && !TextUtils.isEmpty(str_title)
                        && !TextUtils.isEmpty(rateInterviewer)) {
                    mTvNext.setClickable(true);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    mTvNext.setClickable(false);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }
        });
        etPersionNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_num = s.toString().trim();
                if (!TextUtils.isEmpty(str_context)
                        && !TextUtils.isEmpty(str_num) && !TextUtils.isEmpty(str_title)
                        && !TextUtils.isEmpty(rateInterviewer)) {
                    mTvNext.setClickable(true);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                } else {
                    mTvNext.setClickable(false);
                    mTvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                }
            }
        });
        //获取佣金费率
        NetWorkManager.getInstance().getService()
                .getRateMsgType1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<RateBean>>() {
                    @Override
                    public void onSuccess(List<RateBean> bean, NetResult<List<RateBean>> netResult) {
                        // Ids other than 1 and 2 are ignored; an id missing from the list leaves
                        // its rate null.
                        for (RateBean rateBean:bean){
                            int id = rateBean.getRateId();
                            if(id==1){
                                rateInterviewer =rateBean.getRateValue();
                            }else if(id==2){
                                rateJobHunter =rateBean.getRateValue();
                            }
                        }
                        // This check can only enable the button; if inputs are still incomplete,
                        // the state set by the watchers stays.
                        if (!TextUtils.isEmpty(str_context)
                                && !TextUtils.isEmpty(str_num) && !TextUtils.isEmpty(str_title)
                                && !TextUtils.isEmpty(rateInterviewer)) {
                            mTvNext.setClickable(true);
                            mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_next, R.id.ll_clear_text, R.id.iv_close, R.id.ic_back, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Reads the fields again instead of relying on the str_ values, and requires all
                // three to be non-empty before moving on.
                String title = etJobTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                String persionNum = etPersionNum.getText().toString().trim();
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(persionNum)) {
                    Toast.makeText(this.getApplicationContext(), "请填写完整信息再进行下一步", Toast.LENGTH_SHORT).show();
                } else {
                    int  job_num= Integer.parseInt(persionNum);
                    // "0" passes the empty check, so a zero head count is rejected here
                    // separately.
                    if(job_num==0){
                        Toast.makeText(this.getApplicationContext(), "请填写人数", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent i_job = new Intent(this, InterviewerPublish3Activity.class);
                        i_job.putExtra("postID", postID);
                        i_job.putExtra("postName", postName);
                        i_job.putExtra("industryID", industryID);
                        i_job.putExtra("industryName", industryName);
                        i_job.putExtra("jobtitle", title);
                        i_job.putExtra("content",content);
                        i_job.putExtra("persion", persionNum);
                        i_job.putExtra("rateInterviewer", rateInterviewer);
                        i_job.putExtra("rateJobHunter", rateJobHunter);
                        // 串到下一页
                        if(dataBean!=null){
                            dataBean.setPositionId(Integer.parseInt(postID));
                            dataBean.setPositionName(postName);
                            dataBean.setIndustryId(Integer.parseInt(industryID));
                            dataBean.setIndustryName(industryName);
                            dataBean.setJobPositionTitle(title);
                            dataBean.setJobContent(content);
                            dataBean.setJobPeopleNum(Integer.parseInt(persionNum));
                            i_job.putExtra("data",new Gson().toJson(dataBean));
                            mTvNext.setClickable(true);
                            mTvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                        }
                        startActivity(i_job);
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    }
                }
                break;

            case R.id.ll_clear_text:
                // Clearing the text fires the content watcher, which disables next and returns
                // focus to this field.
                etContent.setText("");
                etContent.setFocusable(true);
                etContent.setCursorVisible(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                break;

            case R.id.iv_close:
                // Clearing the title fires its watcher, which hides this icon and disables next.
                etJobTitle.setText("");
                break;


            case R.id.ic_back:
                finish();
                break;

            case R.id.iv_customer_service:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("type","9");
                startActivity(intent2);
                break;

        }
    }

    private void save(){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoleMessage roleMessage) {
        // Any other role value leaves the screen open.
        if (roleMessage.getRole().equals("finish")) {
            finish();
        }
    }
}
