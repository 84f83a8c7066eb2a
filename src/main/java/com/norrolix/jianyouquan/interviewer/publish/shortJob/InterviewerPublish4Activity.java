/*
 * Runs the last step of publishing a short-term job. It gathers the work dates, the daily time
 * window, the place, a contact phone and candidate requirements, works out the prepaid wages and
 * service fee, and then submits either a new job or a change to an existing one. Intent extras are
 * read in initData; a JSON "data" extra switches to edit mode (dataBean non-null), which prefills
 * the screen and sends Next to modify(), while a new job goes through confirmPwd() and then
 * commit(). The str_* fields are shared state written by the dialogs and by onActivityResult, and
 * every writer re-checks the others to enable or disable Next. Only the date dialog calls
 * calculationBond, so the fee fields stay zero until a date is confirmed.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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
import com.norrolix.jianyouquan.bean.CommonDataBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.PublishJobMsgBean;
import com.norrolix.jianyouquan.bean.PublishStatusBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.NearbyCityActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.EasyPickerView;
import com.norrolix.jianyouquan.view.PayPasswordView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own calendar listener: range selection updates the dialog's date labels and commit
 * button, month changes update the header, and the intercept hook lets every date through.
 */
public class InterviewerPublish4Activity extends BaseActivity
        implements CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.rl_work_date_select)
    RelativeLayout rlWorkDateSelect;
    @BindView(R.id.tv_work_date)
    TextView tvWorkDate;
    @BindView(R.id.rl_work_time_select)
    RelativeLayout rlWorkTimeSelect;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.rl_work_place_select)
    RelativeLayout rlWorkPlaceSelect;
    @BindView(R.id.tv_workplace)
    TextView tvWorkplace;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_requirement)
    RelativeLayout rlRequirement;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.tv_click_to_know_bond)
    TextView tvClickToKnowBond;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_complete_message)
    RelativeLayout rlCompleteMessage;
    @BindView(R.id.rl_show_pond_dialog)
    RelativeLayout rlShowPondDialog;
    @BindView(R.id.tv_bond)
    TextView tvBond;
    /**
     * These dialog views are looked up again each time the date dialog opens, so the calendar
     * callbacks always write to the views of the most recently built dialog.
     */
    private CalendarView mCalendarView;
    private TextView mTextCommit;
    private TextView mTextLeftDate;
    private TextView mTextLeftWeek;
    private TextView mTextRightDate;
    private TextView mTextRightWeek;
    /**
     * Recreated on every confirmPwd call, so it holds the password view of the latest bottom
     * sheet.
     */
    private PayPasswordView payPasswordView;
    /**
     * Number of work days: 1 for a single selected day, otherwise the size of the selected range.
     * It stays 0 until the date dialog is confirmed.
     */
    private int dateNum;
    /**
     * Prepaid wage total, computed as people × daily wage × days; for example 5 × 100 × 3 = 1500.
     */
    private int bond;
    private TextView tv_date;
    private String str_workplace;
    private String str_city;
    private String str_district;
    private String lng;
    private String lat;
    /**
     * When picked from the calendar these hold year-month-day with no zero padding, so March 5
     * ends in "-3-5". In edit mode they hold the full server strings.
     */
    private String str_startDate;
    private String str_endDate;
    private String str_phone;
    /**
     * Either "不限" or "start-end" made of picker entries such as "08:00-17:30"; either side of the
     * dash can be "不限".
     */
    private String str_time;
    private PublishJobMsgBean dataBean;
    /**
     * strSex uses "0" for any, "1" for "男" and "2" for "女", matching the mapping in
     * onActivityResult and the fallback in commit.
     */
    private String strAge, strSex = "0", strEducation, strHeight, strHealthy;
    private String wages;

    private String persion;
    private String welfareName;
    private String commissionType;
    private String commission;
    private String postID;
    private String industryID;
    private String jobtitle;
    private String content;
    private String postName;
    private String industryName;
    /**
     * Fee fields filled by calculationBond and sent with a new job in commit.
     */
    private float ordinarySalary;
    private float serviceMoney;
    private float partBond;
    private double oneserviceMoney;
    /**
     * These defaults are replaced in initData even when the extras are absent, because
     * getStringExtra then returns null.
     */
    private String rateInterviewer = "0.1";
    private String rateJobHunter = "1.0";


    /**
     * ButterKnife must bind before initData, because initData writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviewer_publish4);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads every value passed from the earlier publish steps. If either fee rate is missing it
     * shows a toast and returns before the phone watcher and the deposit link are set up.
     */
    private void initData() {
        Intent intent = getIntent();
        welfareName = intent.getStringExtra("welfareName");
        commissionType = intent.getStringExtra("commissionType");
        commission = intent.getStringExtra("commission");
        postID = intent.getStringExtra("postID");
        postName = intent.getStringExtra("postName");
        industryID = intent.getStringExtra("industryID");
        industryName = intent.getStringExtra("industryName");
        jobtitle = intent.getStringExtra("jobtitle");
        content = intent.getStringExtra("content");
        persion = intent.getStringExtra("persion");
        wages = intent.getStringExtra("wages");

        // A non-empty "data" extra is a serialized PublishJobMsgBean of an existing job and puts
        // the screen into edit mode.
        String data = intent.getStringExtra("data");
        //获取服务费率
        rateInterviewer = getIntent().getStringExtra("rateInterviewer");
        rateJobHunter = getIntent().getStringExtra("rateJobHunter");
        if (TextUtils.isEmpty(rateInterviewer)) {
            ToastUtil.showShort(getApplicationContext(), "未获取到费率");
            return;
        }
        if (TextUtils.isEmpty(rateJobHunter)) {
            ToastUtil.showShort(getApplicationContext(), "未获取到费率");
            return;
        }

        // Next starts unclickable; the checks below and in the dialogs make it clickable only once
        // the date, time, place and phone are all set.
        tvNext.setClickable(false);
        if (!TextUtils.isEmpty(data)) {
            dataBean = new Gson().fromJson(data, PublishJobMsgBean.class);
            // Keeps the first 10 characters of each server timestamp (the date part), so both
            // values must be at least that long.
            String sDate = dataBean.getJobStartDate().substring(0, 10);
            String eDate = dataBean.getJobEndDate().substring(0, 10);
            String stringDate = sDate + "~" + eDate;
            tvWorkDate.setText(stringDate);
            // In edit mode the date and time rows are locked, so the job keeps its original
            // schedule and calculationBond never runs.
            rlWorkDateSelect.setEnabled(false);
            rlWorkTimeSelect.setEnabled(false);

            String worePlace = dataBean.getJobAddress();
            str_workplace = worePlace;

            tvWorkplace.setText(worePlace);
            tvWorkTime.setText(dataBean.getJobTime());
            etPhone.setText(dataBean.getContactNumber());

            tvWorkDate.setTextColor(getResources().getColor(R.color.textColorLight));
            tvWorkTime.setTextColor(getResources().getColor(R.color.textColorLight));
            strAge = dataBean.getPeopleAge();
            // Appending "" turns the bean values into strings whatever their type, so a missing
            // value shows up here as the text "null" rather than as null.
            strSex = dataBean.getPeopleSex() + "";
            strEducation = dataBean.getPeopleXl();
            strHeight = dataBean.getPeopleHeight();
            strHealthy = dataBean.getHealth() + "";

            // Marks the requirements row as filled if any one of these values is non-empty; the
            // single | evaluates every operand but gives the same result as ||.
            if ((!TextUtils.isEmpty(strAge) | !TextUtils.isEmpty(strSex) | !TextUtils.isEmpty(strEducation) | !TextUtils.isEmpty(strHeight))) {
                tvRequirement.setText("已填写");
            }
            str_startDate = dataBean.getJobStartDate();
            str_endDate = dataBean.getJobEndDate();
            str_time = dataBean.getJobTime();
            // Edit mode already has all required fields, so Next is enabled at once.
            tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
            tvNext.setClickable(true);
        } else {

            // For a new job the phone field is prefilled with the mobile number stored for the
            // logged-in user.
            etPhone.setText(SpUtils.getValue(getApplicationContext(), "mobile"));
        }
        // Seeds str_phone from the prefilled field, so the completeness checks elsewhere see the
        // number before the user types anything.
        str_phone = etPhone.getText().toString().trim();


        // Runs on every keystroke, storing the new number and re-deciding whether Next is
        // clickable from the place, time and start date.
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str_phone = s.toString();
                if (TextUtils.isEmpty(str_workplace) | TextUtils.isEmpty(str_time) | TextUtils.isEmpty(str_startDate)) {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                    tvNext.setClickable(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                    tvNext.setClickable(true);
                }
            }
        });


        //点击提前知道保证金
        SpannableString spanString = new SpannableString("什么是保证金?");
        // The range 0 to 7 covers the whole string, which is 7 characters including the question
        // mark.
        spanString.setSpan(new UnderlineSpan(), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the link opens a full-width bottom dialog that shows the deposit explanation
        // page in a WebView; both the close icon and the confirm button only dismiss it.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final Dialog bottomDialog = new Dialog(InterviewerPublish4Activity.this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(InterviewerPublish4Activity.this).inflate(R.layout.dialog_bond, null);
                bottomDialog.setContentView(contentView);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                // AutoSize re-adapts the density to the current screen width in dp before the
                // dialog is shown, so the dialog layout scales like the rest of the screen.
                AutoSize.autoConvertDensity(InterviewerPublish4Activity.this, getAndroidScreenProperty(), true);
                bottomDialog.show();
                contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                WebView web = contentView.findViewById(R.id.web);
                View tvSure = contentView.findViewById(R.id.tv_sure);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                web.loadUrl("http://api.jobapp.example/h5/bond.html");
                web.setWebChromeClient(new WebChromeClient());
                web.setWebViewClient(new WebViewClient());
                web.getSettings().setJavaScriptEnabled(true);
            }
        };
        spanString.setSpan(span, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorLight)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorLight)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Makes the tap highlight fully transparent, so touching the link shows no coloured flash.
        tvClickToKnowBond.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // LinkMovementMethod is what routes touches to the ClickableSpan; without it the link
        // would not react.
        tvClickToKnowBond.setMovementMethod(LinkMovementMethod.getInstance());
        tvClickToKnowBond.setText(spanString);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20) {
            // For result 20 the Intent is read without a null check, so the place picker must
            // always return data with this code.
            str_city = data.getStringExtra("city");
            str_district = data.getStringExtra("district");
            str_workplace = data.getStringExtra("workPlace");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            // The screen shows the place's display name, while str_workplace keeps the address
            // that is sent to the server.
            String name = data.getStringExtra("name");
            tvWorkplace.setText(name);


            // Re-checks the other required fields now that the place is set; the phone is part of
            // this check.
            if (TextUtils.isEmpty(str_startDate) | TextUtils.isEmpty(str_endDate) | TextUtils.isEmpty(str_time) | TextUtils.isEmpty(str_phone)) {
                tvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                tvNext.setClickable(false);
            } else {
                tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                tvNext.setClickable(true);
            }
            // In edit mode the place is also written into dataBean, because modify() sends only
            // dataBean's fields.
            if (dataBean != null) {
                dataBean.setCityName(str_city);
                dataBean.setCountyName(str_district);
                dataBean.setJobAddress(str_workplace);
                dataBean.setJobLat(lat);
                dataBean.setJobLng(lng);
            }
        } else if (resultCode == 1) {
            if (data != null) {
                strAge = data.getStringExtra("age");
                String strSex2 = data.getStringExtra("sex");
                // strSex2 must not be null here. A value other than "男" or "女" leaves the previous
                // strSex unchanged.
                if (strSex2.equals("男")) {
                    strSex = "1";
                } else if (strSex2.equals("女")) {
                    strSex = "2";
                }
                strEducation = data.getStringExtra("education");
                strHeight = data.getStringExtra("height");
                strHealthy = data.getStringExtra("healthy");


                if ((!TextUtils.isEmpty(strAge) | !TextUtils.isEmpty(strSex) | !TextUtils.isEmpty(strEducation) | !TextUtils.isEmpty(strHeight))) {
                    tvRequirement.setText("已填写");
                }
                // Mirrors the requirements into dataBean for the same reason as the place:
                // modify() reads only the bean.
                if (dataBean != null) {
                    dataBean.setPeopleAge(strAge);
                    dataBean.setPeopleSex(strSex);
                    dataBean.setPeopleXl(strEducation);
                    dataBean.setPeopleHeight(strHeight);
                    dataBean.setHealth(strHealthy);
                }


            }

        }

    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.rl_work_date_select, R.id.rl_work_time_select, R.id.rl_work_place_select, R.id.rl_requirement, R.id.tv_next, R.id.rl_show_pond_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                Intent intent3 = new Intent(this, WebActivity.class);
                // Opens the shared web screen with type "9", the page used here for customer
                // service.
                intent3.putExtra("type", "9");
                startActivity(intent3);
                break;
            case R.id.rl_work_date_select:
                showDateSelectDialog();
                break;
            case R.id.rl_work_time_select:
                showTimeSelectDialog();
                break;
            case R.id.rl_work_place_select:
                Intent intent1 = new Intent(this, NearbyCityActivity.class);
                startActivityForResult(intent1, 10);
                break;
            case R.id.rl_requirement:
                Intent intent2 = new Intent(this, RequirementActivity.class);
                startActivityForResult(intent2, 11);
                break;
            case R.id.tv_next:
                // Disabling Next at once blocks a second tap while a dialog or request is pending;
                // the dialogs' cancel and dismiss paths turn it back on.
                tvNext.setEnabled(false);
                String payPasswordBusiness = SpUtils.getValue(getApplicationContext(), "payPasswordBusiness");
                // The stored flag "1" means a payment password exists and "0" means it does not.
                // Any other value opens nothing and leaves Next disabled.
                if (payPasswordBusiness.equals("1")) {
                    if (dataBean == null) {
                        // A new job must pass the payment-password check before commit(); an edit
                        // goes straight to modify() with no password step.
                        confirmPwd();
                    } else {
                        modify();
                    }
                } else if (payPasswordBusiness.equals("0")) {
                    setPwdDialog();
                }
                break;
            case R.id.rl_show_pond_dialog:
                showPondDialog();
                break;
        }
    }

    /**
     * 预付工资说明dialog
     */
    private void showPondDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.view_bond_dialog, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_msg = view.findViewById(R.id.txt_msg);
        TextView txt_msg2 = view.findViewById(R.id.txt_msg2);
        TextView txt_msg3 = view.findViewById(R.id.txt_msg3);
        Button btn_neg = view.findViewById(R.id.btn_neg);
        Button btn_pos = view.findViewById(R.id.btn_pos);

        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        LinearLayout ll_to_bond_web = view.findViewById(R.id.ll_to_bond_web);
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置dialog宽度为屏幕的4/5
        lp.width = (dm.widthPixels / 5) * 4;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        txt_title.setText("预付工资");


        // Turns the interviewer rate into a percentage, so 0.1 becomes 10 before toMoneyFormat
        // formats it and "%" is appended.
        String b = UIUtils.toMoneyFormat(Double.parseDouble(rateInterviewer) * 100) + "%";

        txt_msg2.setText("*预付工资为：工资金额x人数x天数\n*服务费为：工资总金额的" + b);
        btn_neg.setText("取消");
        btn_pos.setText("确定");
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll_to_bond_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(InterviewerPublish4Activity.this, WebActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        });

        // Shows the formula with the current values, for example "100 x 5 x 3 = 1500". Before any
        // date is chosen, dateNum and bond both show as 0.
        txt_msg.setText(wages + " x " + persion + " x " + dateNum + " = " + bond);
        SpannableString spannableString = new SpannableString("点击查看预付工资和服务费");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txt_msg3.setText(spannableString);
        txt_msg3.setAutoLinkMask(Linkify.ALL);
    }

    /**
     * 设置支付密码dialog
     */
    private void setPwdDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_msg = view.findViewById(R.id.txt_msg);
        Button btn_neg = view.findViewById(R.id.btn_neg);
        Button btn_pos = view.findViewById(R.id.btn_pos);

        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置dialog宽度为屏幕的3/4
        lp.width = (dm.widthPixels / 4) * 3;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        txt_title.setText("设置支付密码");
        txt_msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
        btn_neg.setText("取消");
        btn_pos.setText("设置密码");
        //设置按钮文字颜色
        btn_neg.setTextColor(Color.parseColor("#b5bfda"));
        btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvNext.setEnabled(true);
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvNext.setEnabled(true);
                startActivity(new Intent(InterviewerPublish4Activity.this, ResetTransationPwdActivity.class));
            }
        });
        // This catches dismissals the buttons do not handle, such as a back press or a touch
        // outside, so Next is never left disabled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvNext.setEnabled(true);
            }
        });
    }

    /**
     * Shows a bottom sheet for the payment password and checks it on the server with the stored
     * user id, mobile and role. Only a 200 reply leads to commit().
     */
    private void confirmPwd() {

        payPasswordView = new PayPasswordView(this);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        if (!bottomSheetDialog.isShowing())
            bottomSheetDialog.show();

        payPasswordView.setWrongMsg("");
        final int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        final String uid = SpUtils.getValue(getApplicationContext(), "userId");
        final String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String password) {
                // Next is re-enabled when the password is submitted, but onCompleted disables it
                // again after any reply. It becomes usable again when the sheet is dismissed.
                tvNext.setEnabled(true);
                Dialog dialog = UIUtils.loading(InterviewerPublish4Activity.this);
                NetWorkManager.getInstance().getService().judgeUserPayPwdNormal(uid, mobile,
                        roleId + "", password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonDataBean>() {
                                       @Override
                                       public void onCompleted() {
                                           dialog.dismiss();
                                           tvNext.setEnabled(false);
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           dialog.dismiss();
                                           ToastUtil.showShort(getApplicationContext(), "请求失败，请重试");
                                       }

                                       @Override
                                       public void onNext(CommonDataBean msg) {
                                           int code = msg.getCode();
                                           // 201 posts a logout event, 200 publishes the job and
                                           // closes the sheet, and 403 means a wrong password. Any
                                           // other code shows nothing.
                                           if (code == 201) {
                                               EventBus.getDefault().post(new LoginOutBean());
                                           } else if (code == 200) {
                                               // commit() is called before the sheet is dismissed;
                                               // the dismissal then fires the listener below, which
                                               // re-enables Next.
                                               commit();
                                               bottomSheetDialog.dismiss();
                                           } else if (code == 403) {
                                               //密码错误:msg为剩余可输入次数
                                               String msg2 = msg.getMsg();
                                               switch (msg2) {
                                                   // "1" to "3" are shown as the number of tries left;
                                                   // any other text, such as "0", shows the lockout
                                                   // message. Both branches clear the entered digits.
                                                   case "1":
                                                   case "2":
                                                   case "3":
                                                       payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + msg2 + "次");
                                                       payPasswordView.clearPwd();
                                                       break;
                                                   default:
                                                       payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                                       payPasswordView.clearPwd();
                                                       break;
                                               }
                                           }
                                       }

                                   }
                        );
            }

            @Override
            public void reset() {
                tvNext.setEnabled(true);
                bottomSheetDialog.dismiss();
                startActivity(new Intent(InterviewerPublish4Activity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                tvNext.setEnabled(true);
                bottomSheetDialog.dismiss();
            }
        });
        // Re-enables Next however the sheet is closed, including a swipe down or a touch outside.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvNext.setEnabled(true);
            }
        });
    }

    private void save() {
    }

    /**
     * Publishes a new job; it does nothing in edit mode. The dates sent combine the chosen day
     * with the time window, and the fee fields come from calculationBond.
     */
    private void commit() {

        if (dataBean == null) {
            // The date fields are extended with a time of day for the request only. They are
            // restored once the request is built, so a later attempt does not append a second time.
            String temp_startDate = str_startDate;
            String temp_endDate = str_endDate;
            // Without a time window the job spans each whole day, from "00:00:00" to "23:59:59".
            if (str_time.equals("不限")) {
                str_startDate = str_startDate + " 00:00:00";
                str_endDate = str_endDate + " 23:59:59";

            } else if (str_time.contains("不限")) {
                // Splitting on the dash gives the two picker entries. "不限-17:30" yields a start of
                // "00:00:00" and an end of "17:30:00"; "08:00-不限" yields "08:00:00" and
                // "23:59:59".
                String[] split = str_time.split("-");
                if (split[0].contains("不限")) {
                    str_startDate = str_startDate + " 00:00:00";
                    str_endDate = str_endDate + " " + split[1] + ":00";
                } else if (split[1].contains("不限")) {
                    str_endDate = str_endDate + " 23:59:59";
                    str_startDate = str_startDate + " " + split[0] + ":00";

                }
            } else {
                // Both ends are fixed times, so "08:00-17:30" gives "<start> 08:00:00" and "<end>
                // 17:30:00", each with ":00" added for the seconds.
                String[] split = str_time.split("-");
                str_endDate = str_endDate + " " + split[1] + ":00";
                str_startDate = str_startDate + " " + split[0] + ":00";
            }

            // Fills in defaults for optional values so the request never sends empty text for
            // these four.
            if (TextUtils.isEmpty(welfareName)) {
                welfareName = "";
            }
            if (TextUtils.isEmpty(strSex)) {
                strSex = "0";
            }
            if (TextUtils.isEmpty(strHealthy)) {
                strHealthy = "0";
            }
            if (TextUtils.isEmpty(strAge)) {
                strAge = "不限";
            }
            // The numeric fees are turned into text with +"", so a float such as 150.0f is sent as
            // "150.0".
            NetWorkManager.getInstance().getService().toPublish(SpUtils.getValue(getApplicationContext(), "userId"), "1",
                    industryID, industryName, postID, postName, jobtitle, content,
                    persion, "1",
                    wages, "天", welfareName, commissionType, commission, str_city, str_district, str_workplace, lng, lat,
                    str_startDate, str_endDate, str_phone, str_time, strAge, strSex, strEducation, strHeight, strHealthy,
                    bond + "", serviceMoney + "", dateNum + "", ordinarySalary + "", partBond + "", oneserviceMoney + "", rateInterviewer, rateJobHunter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<PublishStatusBean>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // The dates are restored here and again right after subscribing; both
                            // assign the values saved before the time was added, so running both
                            // leaves the same result.
                            str_startDate = temp_startDate;
                            str_endDate = temp_endDate;
                        }

                        @Override
                        public void onSuccess(PublishStatusBean publishStatusBean, NetResult<PublishStatusBean> message) {
                            // On success it opens the success screen with the deposit, payment
                            // status and job id, and then closes this screen.
                            boolean payStatus = publishStatusBean.isPayStatus();
                            String bondMoney = publishStatusBean.getBondMoney();
                            String jobId = publishStatusBean.getJobId();
                            Intent intent = new Intent(InterviewerPublish4Activity.this, PublishSuccessActivity.class);
                            intent.putExtra("bond", bondMoney);
                            intent.putExtra("payStatus", payStatus);
                            intent.putExtra("jobId", jobId);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                        }
                    });
            str_startDate = temp_startDate;
            str_endDate = temp_endDate;
        }
    }

    /**
     * 修改提交
     */
    private void modify() {
        dataBean.setContactNumber(etPhone.getText().toString().trim());
        NetWorkManager.getInstance().getService().getModifyPublish(dataBean.getJobId(), dataBean.getUserId(), dataBean.getJobType() + "", dataBean.getIndustryId() + "", dataBean.getIndustryName(), dataBean.getPositionId() + "", dataBean.getPositionName(), dataBean.getJobPositionTitle(), dataBean.getJobContent(), dataBean.getJobPeopleNum() + "", dataBean.getJobSettlementMethodId() + "", dataBean.getJobSalary() + "", dataBean.getJobUnit(), dataBean.getJobWelfareLableName(), dataBean.getJobCommissionType(), dataBean.getJobCommission(), dataBean.getCityName(), dataBean.getCountyName(), dataBean.getJobAddress(), dataBean.getJobLng(), dataBean.getJobLat(), dataBean.getJobStartDate(), dataBean.getJobEndDate(), dataBean.getJobTime(), dataBean.getContactNumber(), dataBean.getPeopleAge(), dataBean.getPeopleSex() + "", dataBean.getPeopleXl(), dataBean.getPeopleHeight(), dataBean.getHealth() + "", dataBean.getMarginMoney(), dataBean.getServiceMoney(), dataBean.getJobDayNum() + "", dataBean.getOrdinarySalary(), dataBean.getOrdinaryMarginMoney())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        tvNext.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String s, NetResult<String> message) {
                        ToastUtil.showShort(getApplicationContext(), "修改成功");
                        // ListRefreshBean(1) and RoleMessage("finish") are broadcast to
                        // subscribers in other screens; this screen does not call finish() itself.
                        EventBus.getDefault().post(new ListRefreshBean(1));
                        EventBus.getDefault().post(new RoleMessage("finish"));
                        startActivity(new Intent(InterviewerPublish4Activity.this, MainInterViewerActivity.class));
                    }
                });
    }

    /**
     * Shows two pickers that share one list: index 0 is "不限" and indexes 1 to 48 are half-hour
     * slots from 00:00 to 23:30, 49 entries in all.
     */
    private void showTimeSelectDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        EasyPickerView epvStart = contentView.findViewById(R.id.pv_start_time);
        EasyPickerView epvEnd = contentView.findViewById(R.id.pv_end_time);
        final ArrayList<String> hDataList = new ArrayList<>();
        hDataList.add("不限");
        // Index k (k ≥ 1) is hour (k - 1) / 2, with ":30" when k is even. For example, index 17 is
        // "08:00" and index 36 is "17:30".
        for (int i2 = 0; i2 < 24; i2++) {
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    if (i2 < 10) {
                        hDataList.add("0" + i2 + ":00");
                    } else {
                        hDataList.add(i2 + ":00");
                    }
                } else {
                    if (i2 < 10) {
                        //补个零
                        hDataList.add("0" + i2 + ":30");
                    } else {
                        hDataList.add(i2 + ":30");
                    }
                }
            }
        }
        epvStart.setDataList(hDataList);
        epvEnd.setDataList(hDataList);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置手机的分辨率适配dialog
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        bottomDialog.show();

        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = epvStart.getCurIndex();
                int i1 = epvEnd.getCurIndex();

                // If either side is "不限" the order check is skipped. Otherwise a start after the
                // end is rejected, and equal times are allowed.
                if (i == 0 || i1 == 0) {
                } else if (i > i1) {
                    Toast.makeText(getApplicationContext(), "请选择正确的时间范围", Toast.LENGTH_SHORT).show();
                    return;
                }

                String startTime = hDataList.get(i);
                String endTime = hDataList.get(i1);

                // Picking 17 and 36 gives "08:00-17:30". One side at 0 gives something like
                // "不限-17:30", and both at 0 collapse to "不限".
                str_time = startTime + "-" + endTime;
                if (i == 0 && i1 == 0) {
                    str_time = "不限";
                }

                tvWorkTime.setText(str_time);

                // Next becomes clickable only when the place, both dates and the phone are also
                // set.
                if (TextUtils.isEmpty(str_workplace) | TextUtils.isEmpty(str_startDate) | TextUtils.isEmpty(str_endDate) | TextUtils.isEmpty(str_phone)) {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                    tvNext.setClickable(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                    tvNext.setClickable(true);
                }
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Builds a calendar dialog that allows at most three days between tomorrow and seven days from
     * today. On confirm it stores the dates, sets dateNum, recalculates the fees and re-checks
     * Next.
     */
    private void showDateSelectDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_date_select, null);
        bottomDialog.setContentView(contentView);


        mCalendarView = contentView.findViewById(R.id.calendarView);
        mTextLeftDate = contentView.findViewById(R.id.tv_left_date);
        mTextLeftWeek = contentView.findViewById(R.id.tv_left_week);
        mTextRightDate = contentView.findViewById(R.id.tv_right_date);
        mTextRightWeek = contentView.findViewById(R.id.tv_right_week);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mTextCommit = contentView.findViewById(R.id.tv_commit);
        mTextCommit.setClickable(false);
        tv_date = contentView.findViewById(R.id.tv_date);


        java.util.Calendar date = java.util.Calendar.getInstance();
        int yearToday = date.get(java.util.Calendar.YEAR);
        int monthToday = date.get(java.util.Calendar.MONTH) + 1;
        int dayToday = date.get(java.util.Calendar.DAY_OF_MONTH);


        //今天
        int year = yearToday;
        int month = monthToday;
        int day = dayToday - 1;

        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(R.color.textColor2C6F0F2);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("今天");
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(R.color.textColor2C6F0F2, "假");
        calendar.addScheme(R.color.textColor2C6F0F2, "节");
        tv_date.setVisibility(View.VISIBLE);
        // The header shows year/month with the month padded to two digits, so month 3 shows as
        // "/03".
        String s = "";
        if (month < 10) {
            s = year + "/0" + month;
        } else {
            s = year + "/" + month;
        }
        tv_date.setText(s);


        // Selection starts tomorrow. The end is today + 7 days, so seven dates can be chosen and
        // today cannot.
        date.add(java.util.Calendar.DATE, 1);
        //可选起始日期
        int year2 = date.get(java.util.Calendar.YEAR);
        int month2 = date.get(java.util.Calendar.MONTH) + 1;
        int day2 = date.get(java.util.Calendar.DAY_OF_MONTH);
        //可选结束日期
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.add(java.util.Calendar.DATE, 7);
        int year3 = endDate.get(java.util.Calendar.YEAR);
        int month3 = endDate.get(java.util.Calendar.MONTH) + 1;
        int day3 = endDate.get(java.util.Calendar.DAY_OF_MONTH);
        mCalendarView.setRange(year2, month2, day2, year3, month3, day3);
        // Caps a range at three days; going beyond the cap triggers onSelectOutOfRange and its
        // toast.
        mCalendarView.setSelectRange(0, 3);
        // Posting the scroll delays it until the view has been laid out, when scrolling to the
        // current month takes effect.
        mCalendarView.post(() -> mCalendarView.scrollToCurrent());

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        //设置手机的分辨率适配dialog
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        AutoSize.autoConvertDensity(this, getAndroidScreenProperty(), true);
        bottomDialog.show();
        contentView.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        mTextCommit.setOnClickListener(v -> {
            List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();

            // With no range but one tapped day, the job lasts one day: start equals end, and the
            // label reads like "3月5日".
            if (selectCalendarRange == null || selectCalendarRange.size() == 0) {
                if (mCalendarView.getSelectedCalendar() == null) {
                    return;
                }
                String dateString = mCalendarView.getSelectedCalendar().getMonth() + "月" + mCalendarView.getSelectedCalendar().getDay() + "日";
                str_startDate = mCalendarView.getSelectedCalendar().getYear() + "-" + mCalendarView.getSelectedCalendar().getMonth() + "-" + mCalendarView.getSelectedCalendar().getDay();
                str_endDate = str_startDate;
                tvWorkDate.setText(dateString);
                dateNum = 1;
                calculationBond();
                if (TextUtils.isEmpty(str_workplace) | TextUtils.isEmpty(str_time) | TextUtils.isEmpty(str_phone)) {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                    tvNext.setClickable(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                    tvNext.setClickable(true);
                }
                bottomDialog.dismiss();

            } else {
                StringBuilder date3 = new StringBuilder();
                // The first element sets the start date and the last sets the end date; the days
                // in between only count toward dateNum.
                for (int i = 0; i < selectCalendarRange.size(); i++) {
                    Calendar calendarTemp = selectCalendarRange.get(i);
                    if (i == 0) {
                        str_startDate = calendarTemp.getYear() + "-" + calendarTemp.getMonth() + "-" + calendarTemp.getDay();
                    } else if (i == selectCalendarRange.size() - 1) {
                        str_endDate = calendarTemp.getYear() + "-" + calendarTemp.getMonth() + "-" + calendarTemp.getDay();
                    }
                }
                // The range includes both ends, so the 5th through the 7th gives 3 days.
                dateNum = selectCalendarRange.size();
                calculationBond();
                // Builds a label such as "3月5日~3月7日" from the first and last selected days.
                date3 = date3.append(selectCalendarRange.get(0).getMonth()).append("月").
                        append(selectCalendarRange.get(0).getDay()).append("日").append("~").
                        append(selectCalendarRange.get(selectCalendarRange.size() - 1).getMonth()).
                        append("月").append(selectCalendarRange.get(selectCalendarRange.size() - 1).getDay()).append("日");
                tvWorkDate.setText(date3.toString());
                if (TextUtils.isEmpty(str_workplace) | TextUtils.isEmpty(str_time) | TextUtils.isEmpty(str_phone)) {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                    tvNext.setClickable(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable.circle_login_bg_click);
                    tvNext.setClickable(true);
                }
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Works out all the fees from the people count, the daily wage and dateNum. Both strings must
     * parse as integers, or parseInt throws. With 5 people, 100 a day, 3 days and rates 0.1 and
     * 1.0: bond 1500, serviceMoney 150.00, partBond 300.00, ordinarySalary 300.00, oneserviceMoney
     * 30.00.
     */
    private void calculationBond() {
        int intPerson = Integer.parseInt(persion);
        int intWage = Integer.parseInt(wages);
        bond = intPerson * intWage * dateNum;

        //工资=工资单价*天数
        int salary = intWage * dateNum;

        //服务费
        serviceMoney = new BigDecimal(bond * Double.parseDouble(rateInterviewer)).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

        //单人工资按求职者费率计算
        partBond = new BigDecimal(salary * Double.parseDouble(rateJobHunter)).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

        DecimalFormat df = new DecimalFormat("0.00");

        // The four trailing spaces leave room for the icon span placed over the last two
        // characters below.
        String str = "需预付工资" + df.format(bond) + "元+服务费" + df.format(serviceMoney) + "    ";


        //实发工资
        ordinarySalary = new BigDecimal(salary).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

        //单人服务费
        oneserviceMoney = new BigDecimal(bond * Double.parseDouble(rateInterviewer) / intPerson).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable browerDrawable = getResources().getDrawable(R.mipmap.ic_question_mark_red);
        // The icon is fixed at 35 × 35 px and replaces the last two spaces of the text.
        browerDrawable.setBounds(0, 0, 35, 35);
        spannableString.setSpan(new ImageSpan(browerDrawable), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBond.setText(spannableString);
    }


    /**
     * Builds a Calendar for the given day with a marker colour and text, in the form CalendarView
     * uses for highlighted dates.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * 获取屏幕宽度(dp)
     */
    public int getAndroidScreenProperty() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi; // 屏幕密度（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density); // 屏幕宽度(dp)
        return screenWidth;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }


    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMaxRange) {
        Toast.makeText(getApplicationContext(), "最多选择3天", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

        mTextCommit.setBackgroundResource(R.drawable.circle_login_bg_click);
        mTextCommit.setTextColor(Color.WHITE);
        mTextCommit.setClickable(true);
        if (!isEnd) {
            mTextLeftDate.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        }
        mTextRightDate.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
    }

    @Override
    public void onMonthChange(int year, int month) {
        if (tv_date != null) {
            String s = "";
            if (month < 10) {
                s = year + "/0" + month;
            } else {
                s = year + "/" + month;
            }
            tv_date.setText(s);
        }
    }
}
