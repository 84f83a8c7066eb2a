/*
 * Shows one job enrollment's details to a job seeker. onCreate reads the enrollment id, and
 * getData fetches the detail on an IO thread. On the main thread the result is stored in bean,
 * rendered by initData, and then used to load related job listings into the RecyclerView. initData
 * picks one of five renderers from the job status; each toggles the section layouts and the
 * four-step header arrows and label colours. Click handlers and dialogs read the same bean to
 * report, appeal, chat, evaluate, cancel or force-quit. Successful server actions and accepted
 * child results call getData again, while EventBus events patch bean and call initData directly.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.AppealBean;
import com.norrolix.jianyouquan.bean.EventBus.EvaluateBean;
import com.norrolix.jianyouquan.bean.JobListBean;
import com.norrolix.jianyouquan.bean.RateBean;
import com.norrolix.jianyouquan.bean.TaskDetailBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserRevenueActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The annotated view fields stay null until ButterKnife.bind runs in onCreate. Views whose ids
 * carry a digit from 1 to 5 are mostly used by the sign-up, working, settlement, ended and
 * cancelled renderers respectively, while tv1 to tv4 and ivArrowUp1 to ivArrowUp4 form the
 * progress header that every renderer recolours.
 */
public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.v_padding_left)
    View vPaddingLeft;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_arrow_up_1)
    ImageView ivArrowUp1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_arrow_up_2)
    ImageView ivArrowUp2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_arrow_up_3)
    ImageView ivArrowUp3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_arrow_up_4)
    ImageView ivArrowUp4;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_signup)
    ImageView ivSignup;
    @BindView(R.id.iv_working)
    ImageView ivWorking;
    @BindView(R.id.iv_setelment)
    ImageView ivSetelment;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_2_address)
    TextView tv2Address;
    @BindView(R.id.tv_2_start_time_title)
    TextView tv2StartTimeTitle;
    @BindView(R.id.tv_2_start_time)
    TextView tv2StartTime;
    @BindView(R.id.tv_2_cancel_time)
    TextView tv2CancelTime;
    @BindView(R.id.rl_to_map)
    RelativeLayout rlToMap;
    @BindView(R.id.rl_sign_up_fail)
    RelativeLayout rlSignUpFail;
    @BindView(R.id.tv_2_signup_time)
    TextView tv2SignupTime;

    @BindView(R.id.tv_3_start_time)
    TextView tv3StartTime;
    @BindView(R.id.tv_3_signup_time)
    TextView tv3SignupTime;
    @BindView(R.id.rl_3_sign_up_fail)
    RelativeLayout rl3SignUpFail;
    @BindView(R.id.tv_3_cancel_time)
    TextView tv3CancelTime;
    @BindView(R.id.rl_3_reason)
    RelativeLayout rl3Reason;
    @BindView(R.id.rl_3_reduction_reason)
    RelativeLayout rl3ReductionReason;

    @BindView(R.id.tv_3_reduction_msg)
    TextView tv3ReductionMsg;
    @BindView(R.id.tv_3_end_time)
    TextView tv3EndTime;
    @BindView(R.id.tv_3_reduction_reason)
    TextView tv3ReductionReason;
    @BindView(R.id.iv_3_reduction)
    ImageView iv3Reduction;

    @BindView(R.id.rl_cancel_sign_up)
    RelativeLayout rlCancelSignUp;
    @BindView(R.id.rl_status_end_1)
    RelativeLayout rlStatusEnd1;
    @BindView(R.id.rl_to_detail)
    RelativeLayout rlToDetail;
    @BindView(R.id.tv_1_quit_fail_time)
    TextView tv1QuitFailTime;
    @BindView(R.id.tv_1_quit_fail_msg)
    TextView tv1QuitFailMsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_status_common)
    LinearLayout llStatusCommon;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.iv_1_ring)
    ImageView iv1Ring;
    @BindView(R.id.tv_1_enroll_time)
    TextView tv1EnrollTime;
    @BindView(R.id.rl_status_end_2)
    RelativeLayout rlStatusEnd2;
    @BindView(R.id.tv_1_force_quit)
    TextView tv1ForceQuit;
    @BindView(R.id.rl_1_quit_fail)
    RelativeLayout rl1QuitFail;
    @BindView(R.id.tv_1_quit_time)
    TextView tv1QuitTime;
    @BindView(R.id.rl_1_quit)
    RelativeLayout rl1Quit;
    @BindView(R.id.ll_working)
    LinearLayout llWorking;
    @BindView(R.id.iv_1_line)
    ImageView iv1Line;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.tv_4_signup_time)
    TextView tv4SignupTime;
    @BindView(R.id.tv_4_start_time)
    TextView tv4StartTime;
    @BindView(R.id.tv_4_end_time)
    TextView tv4EndTime;
    @BindView(R.id.rl_4_cancel)
    RelativeLayout rl4Cancel;
    @BindView(R.id.tv_4_quit_time)
    TextView tv4QuitTime;
    @BindView(R.id.iv_cancel_cancel)
    ImageView ivCancelCancel;
    @BindView(R.id.tv_4_deduction_time)
    TextView tv4DeductionTime;
    @BindView(R.id.tv_4_deduction_time_2)
    TextView tv4DeductionTime2;
    @BindView(R.id.tv_5_cancel_msg)
    TextView tv5CancelMsg;
    @BindView(R.id.iv_signup_cancel)
    ImageView ivSignupCancel;
    @BindView(R.id.tv_5_signup_time)
    TextView tv5SignupTime;
    @BindView(R.id.tv_5_cancel_time)
    TextView tv5CancelTime;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_status_cancel)
    LinearLayout llStatusCancel;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_relevant_recommend)
    TextView tvRelevantRecommend;
    @BindView(R.id.tv_to_chat_group)
    TextView tvToChatGroup;
    @BindView(R.id.tv_cancel_msg_5)
    TextView tvCancelMsg5;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_status_msg)
    TextView tvStatusMsg;
    @BindView(R.id.tv_notice_2)
    TextView tvNotice2;
    @BindView(R.id.tv_5_watch_wage)
    TextView tv5WatchWage;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Holds the last enrollment detail from getData. It is null until the first response arrives
     * and is replaced on every reload. Every renderer, the appeal and chat click cases and both
     * dialogs read it.
     */
    private TaskDetailBean bean;
    /**
     * Comes from the launching intent's "enrollId" extra and is the only input getData needs. It
     * is also forwarded to the report, appeal and force-quit requests.
     */
    private String enrollId;
    /**
     * jobId, strBusinessId and groupId are copied from bean in initData so the click handlers can
     * forward them; they stay null until a detail has been rendered.
     */
    private String jobId;
    private String strBusinessId;
    private String groupId;
    /**
     * These fixed coordinate strings are sent as the lng and lat arguments of the related-jobs
     * query. This class never reassigns them; the map click in working() declares its own local
     * variables with the same names instead.
     */
    private String lat = "34.761346";
    private String lng = "113.768941";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Binding has to follow setContentView, because ButterKnife looks up each annotated id in
        // the layout that was just inflated.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // If the extra is missing, enrollId is null and is passed to the detail request as it is.
        enrollId = intent.getStringExtra("enrollId");

        getData();

    }

    /*
       请求数据
     */
    private void getData() {
        // The request runs on an IO thread and the callback on the main thread, so initData can
        // touch views directly. getData is called again after force-quit, after cancel requests
        // and after accepted child results, and each call re-renders the whole page.
        NetWorkManager.getInstance().getService().getSelectOrdiEnrollJobMsg(enrollId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccess(TaskDetailBean mbean, NetResult<TaskDetailBean> o) {
                        bean = mbean;
                        initData();

                        // Related jobs are loaded only after a detail has arrived, because the
                        // query needs that detail's industry, position and job ids.
                        getDataRelated(bean);

                    }
                });

    }

    /*
      请求相关推荐的信息
     */
    private void getDataRelated(TaskDetailBean bean) {
        // The city name is read from the values stored by SpUtils. The page number 1, the page
        // size 10 and the user type 1 are fixed.
        String city = SpUtils.getValue(getApplicationContext(), "city"); //传城市名称
        String currentPage = "1";
        String pageSize = "10";
        String userType = "1";


        // Arguments are passed by position: paging, city, user type, the fixed lng and lat fields,
        // null, the industry and position ids of the detail, three empty strings, and the current
        // job id last.
        NetWorkManager.getInstance().getService().getlistJob(currentPage, pageSize, city, userType, lng + "", lat + "", null, bean.getIndustryId() + "", bean.getPositionId() + "", "", "", "", bean.getJobId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<JobListBean>() {
                    @Override
                    public void onSuccess(JobListBean bean, NetResult<JobListBean> o) {

                        List<JobListBean.ListBean> list = bean.getList();
                        // Returning false from canScrollVertically means this RecyclerView never
                        // scrolls vertically by itself.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };

                        recycleView.setLayoutManager(layoutManager);

                        // A new adapter is attached on every load, so a reload replaces the
                        // previous list rather than appending to it.
                        recycleView.setAdapter(new MyAdapter(list));

                    }
                });
    }

    /**
     * 初始化基本信息
     */
    private void initData() {
        String jobStartDate = bean.getJobStartDate();
        String jobEndDate = bean.getJobEndDate();
        String jobTime = bean.getJobTime();
        groupId = bean.getGroupId();
        jobId = bean.getJobId();
        strBusinessId = bean.getUserId();


        // Both dates must be in the yyyy-MM-dd HH:mm:ss form. If either fails to parse, the stack
        // trace is printed, tvDate keeps its old text, and the rest of the page still renders.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//注意月份是MM

        try {
            Date dateStart = sdf.parse(jobStartDate);
            Date dateEnd = sdf.parse(jobEndDate);

            Calendar date = Calendar.getInstance();
            date.setTime(dateStart);
            // Calendar.MONTH counts from zero, so one is added; month index 0 is shown as 1月.
            int MonthStart = date.get(Calendar.MONTH) + 1;
            int DayStart = date.get(Calendar.DATE);

            date.setTime(dateEnd);
            int MonthEnd = date.get(Calendar.MONTH) + 1;
            int DayEnd = date.get(Calendar.DATE);

            tvDate.setText(MonthStart + "月" + DayStart + "日" + "-"
                    + MonthEnd + "月" + DayEnd + "日");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvTitle.setText("报名详情");
        tvTime.setText(jobTime);
        tvName.setText(bean.getJobPositionTitle());
        // The salary is shown followed by a slash, with the unit in the separate tvUnit view; a
        // salary of 150 shows as "150/" beside the unit text.
        String ordinarySalary = "" + bean.getJobSalary();
        tvWage.setText(ordinarySalary + "/");
        String jobUnit = bean.getJobUnit();
        tvUnit.setText(jobUnit);

        // The title bar's settings icon is reused as a complaint button, and tapping it opens
        // ReportActivity.
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.mipmap.ic_complaint);

        // The status selects one renderer: 1 is sign-up, 2 working, 3 settlement, 4 ended, and 5
        // or more cancelled. A value of 0 or below matches no branch, so only the common fields
        // set above change.
        int status = bean.getJobStatus();
        if (status == 1) {
            tvStatusText.setText("已报名");
            tvStatusMsg.setText("报名后请在及时和商家沟通，注意群消息～");
            signUp();

        } else if (status == 2) {
            tvStatusText.setText("工作中");
            tvStatusMsg.setText("工作中商家若出现额外收费虚假信息等不良行为请投诉～");
            working();

        } else if (status == 3) {
            tvStatusMsg.setText("结算后工资直接发放到钱包内，冻结保证金随之解冻～");
            tvStatusText.setText("待结算");
            settlement();

        } else if (status == 4) {
            tvStatusMsg.setText("继续报名赚零花钱吧，海量职位等着你哟～");
            tvStatusText.setText("已结束");
            end();
        } else if (status >= 5) {
            tvStatusMsg.setText("你的报名已取消，查看相关推荐报名相似岗位～");
            tvStatusText.setText("已取消");
            // Status 5 shows kickedOutTime as the cancel time and hides the deduction message.
            // cancelSingUp then overwrites the cancel time with quitTime and restores
            // kickedOutTime only when quitStutas is 0.
            if (status == 5) {
                tvCancelMsg5.setText("商户取消了您的报名");
                tv5CancelTime.setText(bean.getKickedOutTime());
                tv5CancelMsg.setVisibility(View.GONE);
            }
            cancelSingUp();

        }


    }

    /**
     * 已经取消 status >= 5
     */
    private void cancelSingUp() {
        // Hides the chat and appeal buttons and every section except llCancel, and highlights only
        // the fourth header label. Unlike the other renderers, it leaves the four step icons as
        // they were.
        tvToChatGroup.setVisibility(View.GONE);
        tvAppeal.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        llWorking.setVisibility(View.GONE);
        llSettlement.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        llCancel.setVisibility(View.VISIBLE);
        ivArrowUp1.setVisibility(View.INVISIBLE);
        ivArrowUp2.setVisibility(View.INVISIBLE);
        ivArrowUp3.setVisibility(View.INVISIBLE);
        ivArrowUp4.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.textColorLight));
        tv2.setTextColor(getResources().getColor(R.color.textColorLight));
        tv3.setTextColor(getResources().getColor(R.color.textColorLight));
        tv4.setTextColor(getResources().getColor(R.color.textColorCommon));

        String enrollTime = bean.getEnrollTime(); //报名时间
        String quitTime = bean.getQuitTime(); //取消时间

        tv5SignupTime.setText(enrollTime);
        tv5CancelTime.setText(quitTime);
        // This looks up the same id that the tv5CancelMsg field is bound to, so both refer to one
        // view. Setting its text does not change its visibility, so for status 5 it stays hidden.
        TextView tv5CancelMsg = findViewById(R.id.tv_5_cancel_msg);
        String quitDeductMoney = bean.getQuitDeductMoney();
        // With a quitDeductMoney of "5", the message reads 强制取消报名扣除你5元保证金，剩余保证金解冻.
        tv5CancelMsg.setText("强制取消报名扣除你" + quitDeductMoney + "元保证金，剩余保证金解冻");

        // The cancelled header replaces the shared one. INVISIBLE, rather than GONE, keeps the
        // hidden header's space in the layout.
        llStatusCancel.setVisibility(View.VISIBLE);
        llStatusCommon.setVisibility(View.INVISIBLE);

//        取消报名类型 0：商户踢出
        int quitStutas = bean.getQuitStutas();
        // quitStutas 0 marks a removal by the merchant, so the cancel time falls back to
        // kickedOutTime and overrides the quitTime written above.
        if (quitStutas == 0) {
            tv5CancelTime.setText(bean.getKickedOutTime());
        }
    }

    /**
     * 已结束 status=4
     */
    private void end() {
        // Ended jobs show no appeal button. An evalStatus of "0" turns the chat button into an
        // active evaluate button, and "1" turns it into a greyed "evaluated" one. An empty or
        // other value leaves the button's text and background as they were.
        tvAppeal.setVisibility(View.GONE);
        String evalStatus = bean.getEvalStatus();
        if (!TextUtils.isEmpty(evalStatus)) {
            if (evalStatus.equals("0")) { //未评价
                tvToChatGroup.setText("去评价");
                tvToChatGroup.setBackgroundResource(R.drawable.circle_login_bg_click);
            } else if (evalStatus.equals("1")) {
                tvToChatGroup.setText("已评价");
                tvToChatGroup.setBackgroundResource(R.drawable.circle_login_bg_unclick);
            }
        }


        llStatusCancel.setVisibility(View.INVISIBLE);
        llStatusCommon.setVisibility(View.VISIBLE);
        llSignUp.setVisibility(View.GONE);
        llWorking.setVisibility(View.GONE);
        llSettlement.setVisibility(View.GONE);
        llEnd.setVisibility(View.VISIBLE);
        llCancel.setVisibility(View.GONE);
        ivArrowUp1.setVisibility(View.INVISIBLE);
        ivArrowUp2.setVisibility(View.INVISIBLE);
        ivArrowUp3.setVisibility(View.INVISIBLE);
        ivArrowUp4.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.textColorLight));
        tv2.setTextColor(getResources().getColor(R.color.textColorLight));
        tv3.setTextColor(getResources().getColor(R.color.textColorLight));
        tv4.setTextColor(getResources().getColor(R.color.textColorCommon));

        ivSignup.setImageResource(R.mipmap.ic_task_status_signup_unchecked);
        ivWorking.setImageResource(R.mipmap.ic_task_status_working_unchecked);
        ivSetelment.setImageResource(R.mipmap.ic_task_status_settlment_unchecked);
        ivEnd.setImageResource(R.mipmap.ic_task_status_end_checked);


        String deductionTime = bean.getDeductionTime();//        处理时间

        String jobEndDate = bean.getJobEndDate();
        String jobStartDate = bean.getJobStartDate();
        String enrollTime = bean.getEnrollTime();
        String deductSettlementTime = bean.getSettlementTime(); //公布结算结果时间

        // The settlement result time is written for every processState, including values that
        // match none of the branches below.
        tv4DeductionTime.setText(deductSettlementTime);

//       申诉处理  processState    0：商户结算完成 1：申诉成功  2：申诉拒绝

        int processState = bean.getProcessState();
        // processState 0 and 1 show the normal end summary, and 2 shows the rejected-appeal
        // summary. All three fill the same sign-up, start, end and optional quit rows. Any other
        // value leaves the summary views and tv5WatchWage untouched.
        if (processState == 0) {
            rlStatusEnd1.setVisibility(View.VISIBLE);
            rlStatusEnd2.setVisibility(View.GONE);

            tv4EndTime.setText(jobEndDate);
            tv4StartTime.setText(jobStartDate);
            tv4SignupTime.setText(enrollTime);
            String quitTime = bean.getQuitTime();


            // The cancel row appears only when a quit time exists; otherwise it is removed from
            // the layout.
            if (TextUtils.isEmpty(quitTime)) {
                rl4Cancel.setVisibility(View.GONE);
            } else {
                rl4Cancel.setVisibility(View.VISIBLE);
                tv4QuitTime.setText(quitTime);
            }
            tvNotice.setText("商家已结算，到款可能有延迟，注意查收");
            tv5WatchWage.setVisibility(View.VISIBLE);

        } else if (processState == 1) {
            rlStatusEnd1.setVisibility(View.VISIBLE);
            rlStatusEnd2.setVisibility(View.GONE);

            tv4EndTime.setText(jobEndDate);
            tv4StartTime.setText(jobStartDate);
            tv4SignupTime.setText(enrollTime);

            String quitTime = bean.getQuitTime();


            if (TextUtils.isEmpty(quitTime)) {
                rl4Cancel.setVisibility(View.GONE);
            } else {
                rl4Cancel.setVisibility(View.VISIBLE);
                tv4QuitTime.setText(quitTime);
            }

            tvNotice.setText("申述成功，你的工资预计一天哪发放到钱包余额");
            tv5WatchWage.setVisibility(View.GONE);
        } else if (processState == 2) {
            rlStatusEnd1.setVisibility(View.GONE);
            rlStatusEnd2.setVisibility(View.VISIBLE);

            tv4EndTime.setText(jobEndDate);
            tv4StartTime.setText(jobStartDate);
            tv4SignupTime.setText(enrollTime);

            String quitTime = bean.getQuitTime();


            if (TextUtils.isEmpty(quitTime)) {
                rl4Cancel.setVisibility(View.GONE);
            } else {
                rl4Cancel.setVisibility(View.VISIBLE);
                tv4QuitTime.setText(quitTime);
            }
            String deductionAmount = bean.getDeductionAmount();
            // The text before the amount is fixed at twelve characters, so the amount always
            // starts at index 12.
            String msg = "你的申诉审核失败，将扣除" + deductionAmount + "元工资，剩余工资预计一天内发放到你的钱包余额";
            SpannableString ss = new SpannableString(msg);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.register));
            // The span starts where the amount begins and covers the amount plus the two
            // characters after it. An amount of "15" colours indexes 12 up to 16, which is "15元，".
            ss.setSpan(colorSpan, 12, 12 + deductionAmount.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置高亮颜色为透明
            tvNotice2.setHighlightColor(Color.parseColor("#00FFFFFF"));
            tvNotice2.setMovementMethod(LinkMovementMethod.getInstance());
            tvNotice2.setText(ss);

            tv5WatchWage.setVisibility(View.GONE);
        }


        // The listener is attached in every processState, but tv5WatchWage is made visible only in
        // state 0 and hidden in states 1 and 2.
        tv5WatchWage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TaskDetailActivity.this, UserRevenueActivity.class));
            }
        });


    }

    /**
     * 待结算 status=3
     */
    private void settlement() {
        // Highlights the third header step and its icon, and shows only the settlement section
        // among the five sections.
        llStatusCancel.setVisibility(View.INVISIBLE);
        llStatusCommon.setVisibility(View.VISIBLE);
        llSignUp.setVisibility(View.GONE);
        llWorking.setVisibility(View.GONE);
        llSettlement.setVisibility(View.VISIBLE);
        llEnd.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        ivArrowUp1.setVisibility(View.INVISIBLE);
        ivArrowUp2.setVisibility(View.INVISIBLE);
        ivArrowUp3.setVisibility(View.VISIBLE);
        ivArrowUp4.setVisibility(View.INVISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.textColorLight));
        tv2.setTextColor(getResources().getColor(R.color.textColorLight));
        tv3.setTextColor(getResources().getColor(R.color.textColorCommon));
        tv4.setTextColor(getResources().getColor(R.color.textColorLight));

        ivSignup.setImageResource(R.mipmap.ic_task_status_signup_unchecked);
        ivWorking.setImageResource(R.mipmap.ic_task_status_working_unchecked);
        ivSetelment.setImageResource(R.mipmap.ic_task_status_settlment_checked);
        ivEnd.setImageResource(R.mipmap.ic_task_status_end_unchecked);


        int deductionState = bean.getDeductionState();
        String enrollTime = bean.getEnrollTime(); //报名时间
        String jobStartDate = bean.getJobStartDate(); //开始时间
        String jobEndDate = bean.getJobEndDate();       //结束时间
        tv3SignupTime.setText(enrollTime);
        tv3StartTime.setText(jobStartDate);
        tv3EndTime.setText(jobEndDate);

        // deductionState 0 hides the appeal button and the deduction rows. A value of 1 or 2 shows
        // them, with the amount in the register colour and a reason chosen by deductionType 1 to
        // 4. Any other deductionState, appealStatus or deductionType leaves the matching view
        // unchanged.
        if (deductionState == 0) {
            tvAppeal.setVisibility(View.GONE);
            rl3Reason.setVisibility(View.GONE);
            iv3Reduction.setVisibility(View.GONE);


        } else if (deductionState == 1 || deductionState == 2) {
            int appealStatus = bean.getAppealStatus(); //申诉状态 0：申诉 1：申诉中
            if (appealStatus == 0) {
                tvAppeal.setText("申诉");
            } else if (appealStatus == 1) {
                tvAppeal.setText("申诉中");
            }
            tvAppeal.setVisibility(View.VISIBLE);

            rl3Reason.setVisibility(View.VISIBLE);
            iv3Reduction.setVisibility(View.VISIBLE);
            tv3ReductionMsg.setTextColor(getResources().getColor(R.color.register));

            String deductionAmount = bean.getDeductionAmount();
            // A deduction of "20" reads 商家扣款：20元（如有异议请申述）.
            tv3ReductionMsg.setText("商家扣款：" + deductionAmount + "元（如有异议请申述）");
            int deductionType = bean.getDeductionType(); //扣款类型 1：迟到早退 2：无故旷工 3：工作失误 4：其他
            if (deductionType == 1) {
                tv3ReductionReason.setText("扣款原因：迟到早退");
            } else if (deductionType == 2) {
                tv3ReductionReason.setText("扣款原因：无故旷工");
            } else if (deductionType == 3) {
                tv3ReductionReason.setText("扣款原因：工作失误");
            } else if (deductionType == 4) {
                tv3ReductionReason.setText("扣款原因：其他");
            }

        }

//        取消信息  quitTime有则显示
        String quitTime = bean.getQuitTime();
        // The cancel row appears only when a quit time exists.
        if (TextUtils.isEmpty(quitTime)) {
            rl3SignUpFail.setVisibility(View.GONE);
        } else {
            rl3SignUpFail.setVisibility(View.VISIBLE);
            tv3CancelTime.setText(quitTime);
        }
    }

    /**
     * 工作中 status==2
     */
    private void working() {
        // Highlights the second header step and its icon, and shows only the working section among
        // the five sections.
        llStatusCancel.setVisibility(View.INVISIBLE);
        llStatusCommon.setVisibility(View.VISIBLE);
        llSignUp.setVisibility(View.GONE);
        llWorking.setVisibility(View.VISIBLE);
        llSettlement.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        ivArrowUp1.setVisibility(View.INVISIBLE);
        ivArrowUp2.setVisibility(View.VISIBLE);
        ivArrowUp3.setVisibility(View.INVISIBLE);
        ivArrowUp4.setVisibility(View.INVISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.textColorLight));
        tv2.setTextColor(getResources().getColor(R.color.textColorCommon));
        tv3.setTextColor(getResources().getColor(R.color.textColorLight));
        tv4.setTextColor(getResources().getColor(R.color.textColorLight));

        ivSignup.setImageResource(R.mipmap.ic_task_status_signup_unchecked);
        ivWorking.setImageResource(R.mipmap.ic_task_status_working_checked);
        ivSetelment.setImageResource(R.mipmap.ic_task_status_settlment_unchecked);
        ivEnd.setImageResource(R.mipmap.ic_task_status_end_unchecked);


        // This quitTime decides below whether the cancel row is shown, and fills that row when it
        // is.
        String quitTime = bean.getQuitTime(); //取消时间

//      工作地点
        tv2Address.setText(bean.getJobAddress());
//      开始时间
        tv2StartTimeTitle.setText("工作开始时间");
        tv2StartTime.setText(bean.getJobStartDate());
//      取消状态

        if (!TextUtils.isEmpty(quitTime)) {  // 有取消时间才显示取消信息
            tv2CancelTime.setText(quitTime);
            rlSignUpFail.setVisibility(View.VISIBLE);
        } else {
            rlSignUpFail.setVisibility(View.GONE);
        }
        tv2SignupTime.setText(bean.getEnrollTime());
//      点击到地图显示
        rlToMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The coordinates are parsed when the row is tapped, not when the page
                    // renders. A missing or non-numeric jobLat or jobLng therefore only prints a
                    // stack trace, and no map opens.
                    double lat = Double.parseDouble(bean.getJobLat());
                    double lng = Double.parseDouble(bean.getJobLng());
                    String address = bean.getJobAddress();
                    UIUtils.toOtherMap(lat, lng, address, TaskDetailActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });




    }

    /**
     * 报名中 status=1
     */
    private void signUp() {
        // Highlights the first header step and its icon, and shows only the sign-up section among
        // the five sections.
        llStatusCancel.setVisibility(View.INVISIBLE);
        llStatusCommon.setVisibility(View.VISIBLE);
        llSignUp.setVisibility(View.VISIBLE);
        llWorking.setVisibility(View.GONE);
        llSettlement.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        llCancel.setVisibility(View.GONE);
        ivArrowUp1.setVisibility(View.VISIBLE);
        ivArrowUp2.setVisibility(View.INVISIBLE);
        ivArrowUp3.setVisibility(View.INVISIBLE);
        ivArrowUp4.setVisibility(View.INVISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.textColorCommon));
        tv2.setTextColor(getResources().getColor(R.color.textColorLight));
        tv3.setTextColor(getResources().getColor(R.color.textColorLight));
        tv4.setTextColor(getResources().getColor(R.color.textColorLight));

        ivSignup.setImageResource(R.mipmap.ic_task_status_signup_checked);
        ivWorking.setImageResource(R.mipmap.ic_task_status_working_unchecked);
        ivSetelment.setImageResource(R.mipmap.ic_task_status_settlment_unchecked);
        ivEnd.setImageResource(R.mipmap.ic_task_status_end_unchecked);


        String enrollTime = bean.getEnrollTime();//报名时间
        tv1EnrollTime.setText(enrollTime);

        int quitStutas = bean.getQuitStutas();

        // quitStutas chooses the quit row. 0 shows the cancel-sign-up entry with the left padding
        // view and a green ring. 1 shows the quit row and 3 the quit-failed row, both with
        // quitTime, the connecting line and a white ring. Any other value, including 2, leaves
        // these views as they were inflated or last rendered.
        if (quitStutas == 0) {
            vPaddingLeft.setVisibility(View.VISIBLE);
            rlCancelSignUp.setVisibility(View.VISIBLE);
            iv1Line.setVisibility(View.GONE);
            rl1Quit.setVisibility(View.GONE);
            rl1QuitFail.setVisibility(View.GONE);

            iv1Ring.setImageResource(R.drawable.ring_green_white);


        } else if (quitStutas == 1) {
            vPaddingLeft.setVisibility(View.GONE);
            rlCancelSignUp.setVisibility(View.GONE);
            iv1Line.setVisibility(View.VISIBLE);
            rl1Quit.setVisibility(View.VISIBLE);
            rl1QuitFail.setVisibility(View.GONE);

            tv1QuitTime.setText(bean.getQuitTime());
            iv1Ring.setImageResource(R.drawable.ring_white);

        } else if (quitStutas == 3) {
            vPaddingLeft.setVisibility(View.GONE);
            rlCancelSignUp.setVisibility(View.GONE);
            iv1Line.setVisibility(View.VISIBLE);
            rl1Quit.setVisibility(View.GONE);
            rl1QuitFail.setVisibility(View.VISIBLE);

            tv1QuitFailTime.setText(bean.getQuitTime());
            iv1Ring.setImageResource(R.drawable.ring_white);

        }


    }


    /**
     * This single handler serves every id listed in the annotation and dispatches on getId.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting,R.id.rl_cancel_sign_up, R.id.rl_3_reduction_reason
            , R.id.tv_1_force_quit, R.id.tv_appeal, R.id.tv_to_chat_group, R.id.rl_to_detail
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // The report page receives the enrollment, job and business ids. The last two are
                // null if no detail has been rendered yet.
                Intent setting = new Intent(this, ReportActivity.class);
                setting.putExtra("enrollId", enrollId);
                setting.putExtra("jobId",jobId);
                setting.putExtra("businessId",strBusinessId);

                startActivity(setting);
                break;

            case R.id.rl_3_reduction_reason:
                ToastUtil.showShort(getApplicationContext(), "开发中");

                break;
            case R.id.rl_cancel_sign_up:
                cancelSignUp();
                break;
            case R.id.tv_1_force_quit:
                showForceDialog();


                break;
            case R.id.tv_appeal:
                // appealStatus 0 opens the appeal form and waits for a result. Any other value
                // opens the in-progress page without extras.
                int appealStatus = bean.getAppealStatus(); //申诉状态 0：申诉 1：申诉中
                if (appealStatus == 0) {
                    skipToAppeal();

                } else {

                    startActivity(new Intent(TaskDetailActivity.this, TaskAppealingActivity.class));
                }
                break;
            case R.id.tv_to_chat_group:


                // Below status 4, the button opens the RongIM group chat for groupId with the
                // title 群聊. At 4 it opens the evaluation page with request code 12. Above 4
                // nothing happens, and cancelSingUp has already hidden the button.
                int jobStatus = bean.getJobStatus();
                if (jobStatus < 4) {
                    RongIM.getInstance().startConversation(getApplicationContext(), Conversation.ConversationType.GROUP, groupId, "群聊");
                } else if (jobStatus == 4) {
//                    去评价
                    Intent intent = new Intent(this, TaskEvaluateActivity.class);
                    intent.putExtra("jobId", jobId);
                    intent.putExtra("enrollId",bean.getEnrollId());

                    startActivityForResult(intent, 12);

                }
                break;
            case R.id.rl_to_detail:

                // Opens the detail page of the job this enrollment belongs to, using the jobId
                // copied in initData.
                Intent intent = new Intent(this, JobDetailsActivity.class);
                intent.putExtra("jobId", jobId);
                startActivity(intent);



            default:
                break;
        }

    }

    /**
     * 强制退出
     */
    private void showForceDialog() {
        // The server is first asked for the "forceToExit" rate, and the dialog is built only in
        // the success callback, so a failed request shows nothing. Although observeOn comes before
        // subscribeOn, the callback still runs on the main thread, because subscribeOn only sets
        // where the subscription starts.
        NetWorkManager.getInstance().getService().getCost("forceToExit")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<RateBean>() {
                    @Override
                    public void onSuccess(RateBean bean, NetResult<RateBean> o) {
                        String rateValue = bean.getRateValue();
                        try {
                            // rateValue is a fraction: "0.2" gives aDouble 0.2 and showRate
                            // "20.0". A null or non-numeric value throws into the catch below, and
                            // no dialog appears.
                            double aDouble = Double.parseDouble(rateValue);
                            String showRate = (100 * aDouble) + "";

                            View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
                            // The activity itself, not the application context, is passed here
                            // because a Dialog needs an activity window.
                            final Dialog dialog = new Dialog(TaskDetailActivity.this, R.style.dialog);//创建Dialog并设置样式主题
                            dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
                            dialog.setContentView(view);
                            dialog.setCancelable(true);
                            // show is called once before the width change and again after
                            // setAttributes, once the new width is in place.
                            dialog.show();
                            TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
                            TextView txt_msg = (TextView) view.findViewById(R.id.txt_msg);

                            Button btn_neg = (Button) view.findViewById(R.id.btn_neg);
                            Button btn_pos = (Button) view.findViewById(R.id.btn_pos);

                            //        获取屏幕的宽度   像素数
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            //设置dialog的宽度为屏幕宽度的3/4
                            params.width = dm.widthPixels / 4 * 3;
                            dialog.getWindow().setAttributes(params);
                            dialog.show();
                            txt_title.setText("强制取消报名");
                            String msg = "强制取消报名将扣除" + showRate + "%的保证金" + "您确定强制取消报名么？";
                            SpannableString ss = new SpannableString(msg);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.register));
                            // The prefix 强制取消报名将扣除 is nine characters long, so the rate starts at
                            // index 9, and the span covers the rate and the following "%". With
                            // showRate "20.0", it colours indexes 9 up to 14, which is "20.0%".
                            ss.setSpan(colorSpan, 9, 9 + showRate.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //设置高亮颜色为透明
                            txt_msg.setHighlightColor(Color.parseColor("#00FFFFFF"));
                            txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
                            txt_msg.setText(ss);
                            // btn_neg carries the confirm label and performs the forced cancel;
                            // btn_pos keeps the enrollment and only closes the dialog.
                            btn_neg.setText("确定");
                            btn_pos.setText("不取消了");
                            btn_neg.setTextColor(getResources().getColor(R.color.textColorLight));
                            btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));

                            btn_neg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The callback's parameter named bean hides the field, so the
                                    // field is reached through TaskDetailActivity.this.
                                    String ordinaryMarginMoneyStr = TaskDetailActivity.this.bean.getOrdinaryMarginMoney();
                                    double ordinaryMarginMoney = Double.parseDouble(ordinaryMarginMoneyStr);
                                    // The deducted amount is rate × deposit, rounded half up to
                                    // two decimals. A rate of 0.2 and a deposit of "50" give 10.0,
                                    // which is sent as the text "10.0".
                                    float price = new BigDecimal(aDouble * ordinaryMarginMoney).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    String username = SpUtils.getValue(getApplicationContext(), "username");
                                    // The stored username is passed through
                                    // UIUtils.tuoMinPhoneNumber and sent as the phone argument.
                                    String phone = UIUtils.tuoMinPhoneNumber(username);
                                    String jobTitle = TaskDetailActivity.this.bean.getJobPositionTitle();
                                    String groupId = TaskDetailActivity.this.bean.getGroupId();
                                    String regId = TaskDetailActivity.this.bean.getRegId();
                                    NetWorkManager.getInstance().getService()
                                            .updateOrdiForcedToCancel(enrollId, phone, jobTitle, ordinaryMarginMoneyStr, String.valueOf(price), groupId,regId)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new MyNetObserver<String>() {
                                                @Override
                                                public void onSuccess(String o, NetResult<String> result) {
                                                    ToastUtil.showShort(getApplicationContext(), "强制退出成功");
                                                    // Reloads the page so it re-renders with the
                                                    // server's new status.
                                                    getData();

                                                }

                                                @Override
                                                public void onCompleted() {
                                                    super.onCompleted();
                                                    // The dialog is dismissed in onCompleted rather than
                                                    // in onSuccess.
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            });
                            btn_pos.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消报名
     */
    private void cancelSignUp() {
        // type is a one-element array because the option listeners are anonymous classes: they can
        // only capture effectively final locals, yet they must change the chosen value. It starts
        // at 1, the first option.
        final int[] type = {1};
        //Dialog默认是居中显示的，重设Dialog的相关属性
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        //        获取布局对象
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_up, null);
        //绑定布局
        bottomDialog.setContentView(dialogView);

        // The content is widened to the full screen width in pixels. The cast relies on the dialog
        // having given the view margin layout parameters.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(params);

        bottomDialog.setCanceledOnTouchOutside(true); //设置点击外部关闭dialog

        // Gravity and the animation are set on the window before show so that the sheet appears at
        // the bottom with the bottom animation from the start.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//设置dialog在屏幕中的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
//        按屏幕属性重新适配密度
        float ints = UIUtils.getAndroidScreenProperty(this);
        AutoSize.autoConvertDensity(this, ints, true);


        bottomDialog.show();
//        类型1
        final ImageView ivType1 = dialogView.findViewById(R.id.iv_type_1);
        final ImageView ivType2 = dialogView.findViewById(R.id.iv_type_2);
        final ImageView ivType3 = dialogView.findViewById(R.id.iv_type_3);
        final EditText etMsg = dialogView.findViewById(R.id.et_msg);
        View ic_close = dialogView.findViewById(R.id.ic_close);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Each option row checks its own box, clears the other two and records its number in type.
        dialogView.findViewById(R.id.rl_type_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivType1.setImageResource(R.mipmap.ic_checkvbox_checked);
                ivType2.setImageResource(android.R.color.transparent);
                ivType3.setImageResource(android.R.color.transparent);
                type[0] = 1;
            }
        });
        dialogView.findViewById(R.id.rl_type_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivType1.setImageResource(android.R.color.transparent);
                ivType3.setImageResource(android.R.color.transparent);
                ivType2.setImageResource(R.mipmap.ic_checkvbox_checked);
                type[0] = 2;

            }
        });

        dialogView.findViewById(R.id.rl_type_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivType1.setImageResource(android.R.color.transparent);
                ivType2.setImageResource(android.R.color.transparent);
                ivType3.setImageResource(R.mipmap.ic_checkvbox_checked);
                type[0] = 3;
            }
        });

        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before validation, so an empty reason only shows a toast,
                // and the user has to open the sheet again.
                String msg = etMsg.getText().toString().trim();
                bottomDialog.dismiss();
                if (type[0] == 0) {
                    ToastUtil.showShort(getApplicationContext(), "请选择类型");
                } else if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(getApplicationContext(), "请填写原因");
                } else {
                    // The chosen number maps to a fixed reason text, which is sent together with
                    // the user's own message.
                    String result = "";
                    switch (type[0]) {
                        case 1:
                            result = "联系不到商家";
                            break;
                        case 2:
                            result = "与商家沟通后，发现岗位不匹配";
                            break;
                        case 3:
                            result = "特殊原因无法按时到岗";
                            break;
                    }
                    // The request takes its ids from bean rather than from the cached fields. On
                    // success, a toast confirms the request and getData reloads the page.
                    NetWorkManager.getInstance().getService()
                            .getQuitJob(bean.getEnrollId(), result, msg,bean.getJobId(),bean.getGroupId(),bean.getJobPositionTitle(),bean.getRegId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyNetObserver<String>() {
                                @Override
                                public void onSuccess(String o, NetResult<String> result) {
                                    ToastUtil.showShort(getApplicationContext(), "退出已申请");
                                    getData();
                                }
                            });

                }

            }
        });
    }

    /**
     * 申诉
     */
    private void skipToAppeal() {
        // The deduction and the fixed salary are passed so the appeal page can show them. The
        // request code is 10, but onActivityResult branches on the result code that the appeal
        // page sets.
        String deductionAmount = bean.getDeductionAmount();
        String ordinarySalary = bean.getOrdinarySalary(); //报名固定薪资

        Intent intent1 = new Intent(TaskDetailActivity.this, TaskAppealActivity.class);
        intent1.putExtra("enrollId", enrollId);
        intent1.putExtra("jobId", jobId);
        intent1.putExtra("businessId", strBusinessId);
        intent1.putExtra("deductionAmount", deductionAmount);
        intent1.putExtra("ordinarySalary", ordinarySalary);

        startActivityForResult(intent1, 10);

    }
    /*
      处理结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches compare resultCode, not requestCode. A child that finishes with result 10
        // (appeal) or 12 (evaluation) and an extra "code" of "200" triggers a reload. Any other
        // result, a null intent or another code leaves the page as it is.
        super.onActivityResult(requestCode, resultCode, data);
//        申述返回
        if (resultCode == 10) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code) && code.equals("200")) {
                    getData();
                }
            }
        }else if (resultCode == 12){//去评价返回
            if (data != null) {
                String code = data.getStringExtra("code");
                if (!TextUtils.isEmpty(code) && code.equals("200")) {
                    getData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppealBean bean) {
        // EventBus delivers this on the main thread. A code-200 AppealBean marks the loaded detail
        // as appealing and re-renders it from memory without a request, which relies on bean
        // already being set. In a settlement view with a deduction, the appeal button then reads
        // 申诉中, and tapping it opens TaskAppealingActivity.
        if (bean.getCode() == 200) {
            this.bean.setAppealStatus(1);//申述中
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvaluateBean bean) {
        // A code-200 EvaluateBean marks the loaded detail as evaluated and re-renders it from
        // memory, so in the ended view the chat button changes to 已评价 with the greyed background.
        if (bean.getCode() == 200) {
            this.bean.setEvalStatus("1");//设置已评价
            initData();
        }
    }

    /**
     * Caches the views of one item_home_list row so that binding does not repeat findViewById for
     * every item.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvReward;
        private TextView tvRewardType;
        private TextView tvOther;
        private TextView tvDistance;
        private TextView tvAddress;

        private LinearLayout ll_welfare;

        /**
         * Each field is looked up once, when the row is inflated, and reused every time the holder
         * is rebound.
         */
        private ContentHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvReward = (TextView) itemView.findViewById(R.id.tv_reward);
            tvRewardType = (TextView) itemView.findViewById(R.id.tv_reward_type);
            tvOther = (TextView) itemView.findViewById(R.id.tv_other);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);

            ll_welfare = (LinearLayout) itemView.findViewById(R.id.ll_welfare);

        }
    }

    /**
     * Adapter for the related-job rows. The list passed to the constructor replaces the initial
     * empty list, and the item count is its size.
     */
    private class MyAdapter extends RecyclerView.Adapter {
        private List<JobListBean.ListBean> list = new ArrayList<>();

        public MyAdapter(List<JobListBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the row's layout parameters resolve.
            return new ContentHolder(getLayoutInflater().inflate(R.layout.item_home_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContentHolder contentHolder = (ContentHolder) holder;
            final JobListBean.ListBean listBean = list.get(position);

            contentHolder.tvName.setText(listBean.getJobPositionTitle());

            // A salary of 150 with unit U shows as "150/U".
            contentHolder.tvReward.setText(listBean.getJobSalary() + "/" + listBean.getJobUnit());
            String jobSettlementMethodId = listBean.getJobSettlementMethodId();

            // The reward type text is "日结" when the settlement method id is "1", and empty
            // otherwise.
            if (jobSettlementMethodId.equals("1")) contentHolder.tvRewardType.setText("日结");
            else contentHolder.tvRewardType.setText("");
            contentHolder.tvOther.setText(listBean.getJobTime());
            // The distance value is shown as it arrives, with "km" appended.
            contentHolder.tvDistance.setText(listBean.getDistance() + "km");
            contentHolder.tvAddress.setText(" | " + listBean.getJobAddress());
//            岗位福利
            contentHolder.ll_welfare.removeAllViews();
            // The old chips were removed just above because holders are recycled; without that, a
            // reused row would keep the previous job's chips. The first chip always repeats the
            // job time.
            String jobTime = listBean.getJobTime();
            // Chips are created with the application context and use 11sp text, 5 and 3 pixels of
            // padding, and a 10-pixel right margin.
            TextView textViewTime = new TextView(getApplicationContext());
            textViewTime.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textViewTime.setTextSize(11);
            textViewTime.setPadding(5, 3, 5, 3);
            textViewTime.setTextColor(getResources().getColor(R.color.textColorLight));
            textViewTime.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
            // Margins are set by reading back the parameters just assigned, which is why they were
            // created as LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textViewTime.getLayoutParams();
            layoutParams.setMargins(0, 0, 10, 0);
            textViewTime.setLayoutParams(layoutParams);
            textViewTime.setTextColor(getResources().getColor(R.color.textColorLight));
            textViewTime.setText(jobTime);
            contentHolder.ll_welfare.addView(textViewTime);
            String jobWelfareLableName = listBean.getJobWelfareLableName();
            // Welfare labels arrive as one comma-separated string, and each label becomes a chip:
            // "a,b" adds two chips after the time chip. A null or empty string adds none.
            if (!TextUtils.isEmpty(jobWelfareLableName)) {
                String[] split = jobWelfareLableName.split(",");

                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    TextView textView = new TextView(getApplicationContext());

                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setTextSize(11);
                    textView.setPadding(5, 3, 5, 3);
                    textView.setTextColor(getResources().getColor(R.color.textColorLight));
                    textView.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck_nobond));
                    LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParam.setMargins(0, 0, 10, 0);
                    textView.setLayoutParams(layoutParam);
                    textView.setTextColor(getResources().getColor(R.color.textColorLight));
                    textView.setText(s);
                    contentHolder.ll_welfare.addView(textView);
                }

            }

            // Tapping a row opens the detail page for that row's own job id, not the enrollment's
            // job.
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TaskDetailActivity.this, JobDetailsActivity.class);
                    intent.putExtra("jobId", listBean.getJobId());
                    startActivity(intent);

                }
            });


        }

        @Override
        public int getItemCount() {
            // Counts the list the adapter was built with; new data comes only from a new adapter
            // in getDataRelated.
            return list.size();
        }
    }
}
