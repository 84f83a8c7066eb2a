/*
 * Shows a published job's details and lets the user expand the description, delete the job, or pay
 * for it after entering a payment password. onCreate reads the job id from the intent and loads
 * the job over the network, and the response fills the header, welfare labels, date and time
 * ranges, and requirement summary. Paying first checks a locally stored flag: if a password is
 * set, a bottom sheet collects it and the server verifies it before the pay request; otherwise a
 * dialog sends the user to set one. A successful delete and any pay response both post
 * ListRefreshBean(1) on the EventBus and close the screen.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.App;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.bean.PublishStatusBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.view.PayPasswordView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NeedToPayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_wage_type)
    TextView tvWageType;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.tv_data_1)
    TextView tvData1;
    @BindView(R.id.tv_data_2)
    TextView tvData2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.tv_job_msg)
    TextView tvJobMsg;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * Job id from the intent extra "jobId", used by the load, pay and delete requests.
     */
    private String jobId;
    /**
     * Full line count of the job content text, captured after the content is set. Expanding
     * restores this many lines.
     */
    private int lineCount;
    /**
     * True while the next tap on ll_more should expand the text. It flips on each tap and is reset
     * to true after each load.
     */
    private boolean isMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_item);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // request unchanged.
        jobId = getIntent().getStringExtra("jobId");
        // Clears the app-wide App.toPayJobId before the job is loaded.
        App.toPayJobId = null;
        getJobMsg(jobId);
    }

    private void getJobMsg(String id) {
        // The request runs on the io scheduler and delivers on the main thread, so onSuccess can
        // touch views directly.
        NetWorkManager.getInstance().getService().getPublishJobMsg(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishJobMsgBean>() {
                    @Override
                    public void onSuccess(PublishJobMsgBean publishJobMsgBean, NetResult<PublishJobMsgBean> v) {
                        publishJobMsgBean.getContactNumber();
                        publishJobMsgBean.getCityName();
                        publishJobMsgBean.getCountyName();
                        publishJobMsgBean.getHealth();
                        publishJobMsgBean.getIndustryId();
                        publishJobMsgBean.getIndustryName();
                        String jobAddress = publishJobMsgBean.getJobAddress();
                        publishJobMsgBean.getJobCommission();
                        publishJobMsgBean.getJobCommissionType();
                        String jobContent = publishJobMsgBean.getJobContent();
                        String jobEndDate = publishJobMsgBean.getJobEndDate();
                        publishJobMsgBean.getJobLat();
                        publishJobMsgBean.getJobLng();
                        int jobPeopleNum = publishJobMsgBean.getJobPeopleNum();       //招聘人数
                        String jobPositionTitle = publishJobMsgBean.getJobPositionTitle();
                        int jobSalary = publishJobMsgBean.getJobSalary();
                        String jobStartDate = publishJobMsgBean.getJobStartDate();
                        publishJobMsgBean.getJobTime();
                        String jobWelfareLableName = publishJobMsgBean.getJobWelfareLableName();
                        String peopleAge = publishJobMsgBean.getPeopleAge();
                        publishJobMsgBean.getPeopleHeight();
                        String peopleSex = publishJobMsgBean.getPeopleSex();
                        String peopleXl = publishJobMsgBean.getPeopleXl();
                        String positionName = publishJobMsgBean.getPositionName();
                        String jobUnit = publishJobMsgBean.getJobUnit();
                        int jobType = publishJobMsgBean.getJobType();

                        tvTitle.setText(jobPositionTitle);
                        // Salary is shown with a trailing slash and the unit follows in
                        // tvWageType, so 150 with unit "天" reads 150/天. A unit of "日" is rewritten
                        // to "天" first.
                        tvWage.setText(jobSalary + "/");
                        if (jobUnit != null && jobUnit.equals("日")) {
                            jobUnit = "天";
                        }
                        tvWageType.setText(jobUnit);
                        String msg = "";
                        // jobType 1 and 2 pick the short-term or long-term suffix, and any other
                        // type leaves msg empty. For example, position P with 3 people and type 1
                        // gives "P·3人·短期招聘".
                        if (jobType == 1)
                            msg = positionName + "·" + jobPeopleNum + "人·短期招聘";
                        else if (jobType == 2)
                            msg = positionName + "·" + jobPeopleNum + "人·长期招聘";

                        tvMsg.setText(msg);

                        // Welfare names are comma separated: "a,b" yields two small grey labels,
                        // each with a 10px right margin, appended to llWelfare. An empty or null
                        // value hides the row.
                        if (TextUtils.isEmpty(jobWelfareLableName)) {
                            llWelfare.setVisibility(View.GONE);
                        } else {
                            llWelfare.setVisibility(View.VISIBLE);
                            String[] welfares = jobWelfareLableName.split(",");
                            for (String welfare : welfares) {
                                TextView tvLabel = new TextView(getApplicationContext());
                                tvLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                tvLabel.setTextSize(11);
                                tvLabel.setPadding(5, 3, 5, 3);
                                tvLabel.setTextColor(getResources().getColor(R.color.textColorLight));
                                tvLabel.setBackground(getResources().getDrawable(R.drawable.rect_grey_duck));
                                tvLabel.setText(welfare);
                                // The cast holds because the params were created as
                                // LinearLayout.LayoutParams just above.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
                                layoutParams.setMargins(0, 0, 10, 0);
                                tvLabel.setLayoutParams(layoutParams);
                                tvLabel.setTextColor(getResources().getColor(R.color.textColorLight));
                                llWelfare.addView(tvLabel);
                            }
                        }
                        // Both dates are split on the space between the date part and the time
                        // part. Start "d1 t1" and end "d2 t2" give "d1--d2" on the first line and
                        // "t1--t2" on the second.
                        String[] start = jobStartDate.split(" ");
                        String[] end = jobEndDate.split(" ");
                        tvData1.setText(start[0] + "--" + end[0]);
                        tvData2.setText(start[1] + "--" + end[1]);
                        tvAddress.setText(jobAddress);
                        // Builds the requirement summary from sex, age range and education. An
                        // empty result is shown as "不限".
                        StringBuilder builder = new StringBuilder();
                        // peopleSex "1" adds the males-only text and "2" the females-only text,
                        // each ending in "|". Any other value adds nothing.
                        if (peopleSex.equals("1"))
                            builder.append("只限男生" + "|");
                        else if (peopleSex.equals("2"))
                            builder.append("只限女生" + "|");

                        // peopleAge is read as "start-end", where either side may be "不限". "18-35"
                        // gives "18岁-35岁", "不限-40" gives "40岁以下", "20-不限" gives "20岁以上", and
                        // "不限-不限" adds nothing.
                        if (!TextUtils.isEmpty(peopleAge) && peopleAge.contains("-")) {
                            String[] age = peopleAge.split("-");
                            String startAge = age[0];
                            String endAge = age[1];
                            if (!(startAge.equals("不限") && endAge.equals("不限"))) {
                                if (startAge.equals("不限")) {
                                    builder.append(endAge);
                                    builder.append("岁以下");
                                } else if (endAge.equals("不限")) {
                                    builder.append(startAge);
                                    builder.append("岁以上");
                                } else {
                                    builder.append(startAge);
                                    builder.append("岁-");
                                    builder.append(endAge);
                                    builder.append("岁");
                                }
                            }
                        }
                        // Education is appended as it stands unless it contains "不限".
                        if (!TextUtils.isEmpty(peopleXl) && !peopleXl.contains("不限")) {
                            builder.append(peopleXl);
                        }

                        String content = builder.toString();
                        if (TextUtils.isEmpty(content)) {
                            tvMsg2.setText("不限");
                        } else
                            tvMsg2.setText(content);

                        tvJobMsg.setText("【工作内容】\n" + jobContent);

                        // The delete action is offered only when the job status is 0.
                        if (publishJobMsgBean.getJobStatus() == 0)
                            tvDelete.setVisibility(View.VISIBLE);
                        else
                            tvDelete.setVisibility(View.GONE);

                        //默认只显示5行
                        lineCount = tvJobMsg.getLineCount();
                        // For example, 8 lines are cut to 5 and 3 lines stay 3, while lineCount
                        // keeps the full value for expanding.
                        if (lineCount > 5) {
                            tvJobMsg.setLines(5);
                        } else
                            tvJobMsg.setLines(lineCount);
                        // Puts the toggle in its expand state with a down arrow, matching isMore
                        // set to true below.
                        tvMore.setText("展开");
                        ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                        llMore.setVisibility(View.VISIBLE);
                        isMore = true;
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.ll_more, R.id.tv_delete, R.id.tv_pay})
    public void onViewClicked(View view) {
        // All four bound ids share this handler, and the switch picks the action by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_more:
                // When isMore is true, the text grows to all lineCount lines and the control
                // offers "收起" with an up arrow. Otherwise it drops back to at most five lines with
                // "展开" and a down arrow.
                if (isMore) {
                    tvJobMsg.setLines(lineCount);
                    tvMore.setText("收起");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_up_green);
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    if (lineCount > 5) {
                        tvJobMsg.setLines(5);
                    } else
                        tvJobMsg.setLines(lineCount);
                    tvMore.setText("展开");
                    ivArrow.setImageResource(R.mipmap.ic_arrow_down_green);
                    llMore.setVisibility(View.VISIBLE);
                }
                isMore = !isMore;
                break;
            case R.id.tv_delete:
                toDelete();
                break;
            case R.id.tv_pay:
                // Reads the stored "payPasswordBusiness" flag: "1" goes to password verification
                // and "0" opens the set-password prompt. Any other value does nothing.
                String state = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
                if (state.equals("1")) {//判断是否设置了支付密码
                    confirmPwd();
                } else if (state.equals("0")) {
                    setPwdDialog();
                }

                break;
        }
    }

    private void confirmPwd() {
        // A bottom sheet hosts the PayPasswordView, and the Sure callbacks below handle
        // verification, reset and close.
        PayPasswordView view = new PayPasswordView(this);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Starts with no error text. onFault fills it after each failed attempt.
        view.setWrongMsg("");
        view.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String password) {
                // Verification sends the stored userId, the stored roleId as a string, and the
                // entered password.
                int role = SpUtils.getValueInt(getApplicationContext(), "roleId");
                String userId = SpUtils.getValue(getApplicationContext(), "userId");
                NetWorkManager.getInstance().getService().validationUserBeforePayPwd(userId, role + "", password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String s, NetResult<String> v) {
                                // Only a successful verification reaches the pay request.
                                toPay();
                            }

                            @Override
                            public void onFault(NetException e) {
                                // The fault message carries a code. "1" to "3" is shown as the
                                // number of tries left, so "2" yields "…您还可以输入2次". "4" and any
                                // other code show the locked message. Every branch clears the
                                // typed password so the next attempt starts empty.
                                super.onFault(e);
                                String msg = e.getMessage();
                                switch (msg) {
                                    case "1":
                                    case "2":
                                    case "3":
                                        view.setWrongMsg("支付密码不正确，您还可以输入" + msg + "次");
                                        view.clearPwd();
                                        break;
                                    case "4":
                                        view.setWrongMsg("支付密码已错误3次，已锁定 请明天再试");
                                        view.clearPwd();
                                        break;
                                    default:
                                        view.setWrongMsg("支付密码已错误3次，已锁定 请明天再试");
                                        view.clearPwd();
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void reset() {
                // The forgot-password action closes the sheet and opens
                // ResetTransationPwdActivity.
                dialog.dismiss();
                startActivity(new Intent(NeedToPayActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        });
    }


    private void setPwdDialog() {
        // Prompt shown when no payment password exists. Both buttons dismiss it, and the positive
        // one also opens ResetTransationPwdActivity to set a password.
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView msg = (TextView) view.findViewById(R.id.txt_msg);
        Button neg = (Button) view.findViewById(R.id.btn_neg);
        Button pos = (Button) view.findViewById(R.id.btn_pos);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is three quarters of the screen, dividing first: 1080px gives 1080/4 = 270, times
        // 3 = 810px.
        params.width = displayMetrics.widthPixels / 4 * 3;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        title.setText("设置支付密码");
        msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
        neg.setText("取消");
        pos.setText("设置密码");
        neg.setTextColor(Color.parseColor("#b5bfda"));
        pos.setTextColor(getResources().getColor(R.color.textColorGreen));
        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(NeedToPayActivity.this, ResetTransationPwdActivity.class));
            }
        });
    }


    private void toPay() {
        // Sends the pay request for jobId, and the response's payStatus picks which toast is
        // shown.
        NetWorkManager.getInstance().getService().getPayJob(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<PublishStatusBean>() {

                    @Override
                    public void onSuccess(PublishStatusBean publishStatusBean, NetResult<PublishStatusBean> v) {
                        // True means the payment went through. False is reported as an
                        // insufficient wallet balance.
                        if (publishStatusBean.isPayStatus()) {
                            ToastUtil.showShort(getApplicationContext(), "支付成功");
                        } else {
                            ToastUtil.showShort(getApplicationContext(), "钱包余额不足，请充值后重新支付");
                        }
                        // The refresh event and finish happen for both outcomes, so
                        // ListRefreshBean subscribers are notified even when payment did not go
                        // through.
                        EventBus.getDefault().post(new ListRefreshBean(1));
                        finish();
                    }
                });
    }

    private void toDelete() {
        // Deletes jobId. On success it posts the same ListRefreshBean(1) as paying does and closes
        // the screen.
        NetWorkManager.getInstance().getService().getDeleteJob(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String o, NetResult<String> v) {
                        EventBus.getDefault().post(new ListRefreshBean(1));
                        finish();
                    }
                });
    }
}
