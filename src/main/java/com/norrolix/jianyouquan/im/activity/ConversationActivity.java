/*
 * Shows a RongCloud conversation screen with a header of job or contact details loaded from the
 * backend around it. initView turns the intent's data URI into the target id, title and
 * conversation type. Group chats then load group and job data through getDataGroup, which runs
 * again on every onStart, after a clock-in and after a WeChat pay event; private chats load the
 * other party's profile instead. The shared groupMessage field feeds the header bar, the enroll
 * and clock-in buttons, the bottom sheets for phone, location and group settings, and the payment
 * code. Enrolling checks the résumé and then opens a payment sheet: Alipay or WeChat through
 * recharge orders, or the wallet through a pay-password check followed by an enroll request.
 * Clock-in takes a one-shot location fix and posts only within 1000 metres of the job's
 * coordinates.
 */
package com.norrolix.jianyouquan.im.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.AllRoundBean;
import com.norrolix.jianyouquan.bean.BusinessInfoBean;
import com.norrolix.jianyouquan.bean.CommonDataBean;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;
import com.norrolix.jianyouquan.bean.EventBus.WxPayResultBean;
import com.norrolix.jianyouquan.bean.ResumeBean;
import com.norrolix.jianyouquan.bean.RongCloud.ListGroupMessageBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.bean.UserWalletBean;
import com.norrolix.jianyouquan.bean.WXPayBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.ToDetailActivityBean;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.jobstatus.SignUpListActivityActivity;
import com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity;
import com.norrolix.jianyouquan.jobhunter.JobDetailsActivity;
import com.norrolix.jianyouquan.jobhunter.home.CompanyDesActivity;
import com.norrolix.jianyouquan.jobhunter.me.resume.ResumeActivity;
import com.norrolix.jianyouquan.utils.AnimUtils;
import com.norrolix.jianyouquan.utils.GlideEngine;
import com.norrolix.jianyouquan.utils.PayResult;
import com.norrolix.jianyouquan.utils.RongYunUtils;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.PayPasswordView;
import com.norrolix.jianyouquan.view.SwitchButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import me.jessyan.autosize.AutoSize;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ButterKnife fills the annotated view fields, so they are only usable after the bind call in
 * onCreate. The plain fields hold state that network callbacks, dialogs, the location listener and
 * onActivityResult share across the screen's life.
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * RongCloud target id from the intent URI. For group chats it is also the group id sent to the
     * backend. For private chats only the text before the first underscore is sent to the backend
     * as the user id.
     */
    private String targetId;
    /**
     * Query parameter from the intent URI, used only as the group name handed to the report
     * screen.
     */
    private String title;
    /**
     * Parsed from the URI's last path segment in initView. GROUP and PRIVATE each pick a header
     * loader; any other type loads no header data.
     */
    private Conversation.ConversationType conversationType;
    @BindView(R.id.rl_job_des)
    RelativeLayout rlJobDes;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_wage)
    TextView tvJobWage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_group_msg_business)
    ImageView ivGroupMsgBusiness;
    @BindView(R.id.tv_job_date)
    TextView tvJobDate;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.tv_group_phone_number)
    TextView tvGroupPhoneNumber;
    @BindView(R.id.iv_group_phone_number)
    ImageView ivGroupPhoneNumber;
    @BindView(R.id.ll_group_phone_number)
    LinearLayout llGroupPhoneNumber;
    @BindView(R.id.tv_business_title)
    TextView tvBusinessTitle;
    /**
     * Latest group and job data from getDataGroup. It is null until the first response arrives,
     * yet the location listener, the dialogs, the payment code and the head-upload callback all
     * read it, so those paths depend on a completed group load. onActivityResult and HeadCallback
     * also patch it in place.
     */
    private ListGroupMessageBean groupMessage;
    @BindView(R.id.rl_im_business)
    RelativeLayout rlImBusiness;
    @BindView(R.id.ll_im_user)
    LinearLayout llImUser;
    @BindView(R.id.rl_im_user)
    RelativeLayout rlImUser;
    /**
     * Kept as a field so a second tap is ignored while the sheet is showing, and so
     * onActivityResult and HeadCallback can close it.
     */
    private Dialog groupMessageDialgoBusiness;
    /**
     * Head image inside the business sheet; HeadCallback reloads it with the uploaded URL.
     */
    private ImageView iv_head_business_group;
    /**
     * Notice text view of whichever group sheet was opened last; onActivityResult writes an edited
     * notice into it.
     */
    private TextView tv_group_notice;
    /**
     * Message.what value that tags Alipay results sent from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.ll_group_location)
    LinearLayout llGroupLocation;
    @BindView(R.id.ll_group_msg)
    LinearLayout llGroupMsg;
    @BindView(R.id.iv_private_msg)
    ImageView ivPrivateMsg;
    @BindView(R.id.tv_private_user_name)
    TextView tvPrivateUserName;
    @BindView(R.id.tv_private_user_des)
    TextView tvPrivateUserDes;
    @BindView(R.id.rl_user_layout)
    RelativeLayout rlUserLayout;
    @BindView(R.id.ll_group_layout)
    LinearLayout llGroupLayout;
    /**
     * Enrollment deposit from group data, kept as text. showPayDialog parses it as the amount to
     * pay, and confirmPwd sends it with the enroll request.
     */
    private String ordiMarginMoney;
    /**
     * The current user's enrollment id for this group's job. Empty means not enrolled, and the
     * location listener only posts a clock-in when it is set.
     */
    private String enrollId;
    @BindView(R.id.iv_back_business)
    ImageView ivBackBusiness;
    @BindView(R.id.iv_back_user)
    ImageView ivBackUser;
    /**
     * Payment sheet, kept so that a second showPayDialog response is dropped while one is visible.
     */
    private Dialog moneyDialog;
    @BindView(R.id.iv_back_private)
    ImageView ivBackPrivate;
    /**
     * Runs the header animation at the end of each successful group load.
     */
    private AnimUtils animUtils;
    /**
     * Kept as a field so the 403 branch of the password check can show its message and clear the
     * input on this view.
     */
    private PayPasswordView payPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // Binding has to come before initListener and initData, which touch the bound views.
        // initData branches on conversationType, which only initView assigns, so initView must
        // already have run by this point or no header data loads.
        ButterKnife.bind(this);
        initListener();
        initData();
    }

    /**
     * Picks the header layout and loader by conversation type, then asks for fine location. Only a
     * granted permission creates the location client, so without it clockIn has nothing to start.
     */
    private void initData() {
        animUtils = new AnimUtils();
        if (conversationType == Conversation.ConversationType.GROUP) {
            //群聊数据
            llGroupLayout.setVisibility(View.VISIBLE);
            rlUserLayout.setVisibility(View.GONE);
            getDataGroup();
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            //个人聊天数据
            getDataPrivate();
        }
        RxPermissions rxPermissions = new RxPermissions(ConversationActivity.this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                //允许
                initLocation();
            } else {
                // A denial only shows a toast. locationClient stays null and the sign-in button
                // then does nothing.
                ToastUtil.showShort(ConversationActivity.this, "请打开存位置权限");
            }
        });
    }


    /**
     * Created only after the location permission is granted; clockIn starts it and onDestroy
     * releases it.
     */
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption mLocationOption = null;

    //初始化定位
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        locationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        locationClient.setLocationListener(mAMapLocationListener);
    }

    /**
     * 定位监听
     */
    AMapLocationListener mAMapLocationListener = location -> {
        // Receives the fix that clockIn starts. On success it stops updates, measures the
        // straight-line distance to the job coordinates in groupMessage, and posts the clock-in
        // when the user is closer than 1000 metres. The group reload that follows switches the
        // button to its clocked-in state. A failed fix is only logged, and the button is left as
        // it was.
        if (null != location) {

            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Stopping at once means one fix leads to at most one clock-in request.
                locationClient.stopLocation();


                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LatLng point1 = new LatLng(latitude, longitude);

                // The job coordinates are strings and are parsed here. After the gathering place
                // is edited, onActivityResult may have replaced them.
                LatLng point2 = new LatLng(Double.parseDouble(groupMessage.getJobLat()), Double.parseDouble(groupMessage.getJobLng()));
                float distanceCal = AMapUtils.calculateLineDistance(point1, point2);
                // For example, 850 metres away passes and posts the clock-in, while 1200 metres
                // shows the out-of-range toast. With an empty enrollId nothing is sent and no
                // message appears.
                if (distanceCal < 1000) {
                    if (!TextUtils.isEmpty(enrollId)) {
                        NetWorkManager.getInstance().getService().saveOrdinaryJobClockIn(enrollId, SpUtils.getValue(getApplicationContext(), "userId"), groupMessage.getJobId(), groupMessage.getGatherAddress())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MyNetObserver<String>() {
                                    @Override
                                    public void onSuccess(String s, NetResult<String> result) {
                                        // The reload re-runs the button logic, so the server's
                                        // clockStatus decides the new label.
                                        getDataGroup();
                                    }
                                });
                    }
                } else {
                    ToastUtil.showShort(getApplicationContext(), "超出打卡范围，请前往集合地附近进行打卡");
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    };


    @Override
    public void initView() {
        // Places a new RongCloud ConversationFragment in the container, then reads which
        // conversation to show from the intent's data URI.
        ConversationFragment conversationFragment = new ConversationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, conversationFragment);
        fragmentTransaction.commit();

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            // targetId and title come from query parameters. The last path segment is upper-cased
            // with a fixed locale and must match a ConversationType constant; a segment "group",
            // for example, yields GROUP.
            targetId = intent.getData().getQueryParameter("targetId");
            title = intent.getData().getQueryParameter("title");
            String type = intent.getData().getLastPathSegment().toUpperCase(Locale.US);
            conversationType = Conversation.ConversationType.valueOf(type);
        } else {
            // Without a data URI there is no conversation to show, so the screen closes and
            // targetId and conversationType stay null.
            finish();
        }
    }


    /**
     * 获取单聊数据
     */
    private void getDataPrivate() {
        // Shows the private-chat header and fills it from the other party's data, chosen by the
        // stored roleId: 1 loads a business profile and 3 loads an ordinary user's résumé data.
        // Any other role id leaves the header empty and the message icon without a listener.
        llGroupLayout.setVisibility(View.GONE);
        rlUserLayout.setVisibility(View.VISIBLE);
        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        if (roleId == 1) {
            String s;
            // A target id such as "123_x" yields "123" for the backend call, while the full target
            // id stays the RongCloud user id in the cache and in the extras.
            if (targetId.contains("_")) {
                String[] split = targetId.split("_");
                s = split[0];
            } else {
                s = targetId;
            }
            Glide.with(this).load(R.mipmap.ic_group_msg_user_watch_business).into(ivPrivateMsg);
            //普通用户看商家信息
            NetWorkManager
                    .getInstance()
                    .getService()
                    .getBusiUserById(s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<BusinessInfoBean>() {
                        @Override
                        public void onSuccess(BusinessInfoBean data, NetResult<BusinessInfoBean> result) {
                            // The cache entry is first written with the account user name. If a
                            // full name exists, it is then overwritten below with the formatted
                            // display name.
                            UserInfo userInfo = new UserInfo(targetId, data.getUsername(), Uri.parse(data.getUserImg()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            //名字
                            String fullName = data.getFullName();
                            if (!TextUtils.isEmpty(fullName)) {
                                int sex = data.getSex();
                                // Only the first character of the full name is kept, followed by a
                                // title chosen by sex: 1 gives 先生 and 2 gives 女士. Any other value
                                // keeps the label's previous text, and that text goes into the
                                // cache unchanged.
                                String substring = fullName.substring(0, 1);
                                if (sex == 1) {
                                    tvPrivateUserName.setText(substring + "先生");
                                } else if (sex == 2) {
                                    tvPrivateUserName.setText(substring + "女士");
                                }

                                UserInfo user = new UserInfo(targetId, tvPrivateUserName.getText().toString().trim(), Uri.parse(data.getUserImg()));
                                RongIM.getInstance().refreshUserInfoCache(user); //更新缓存中的用户名字和头像。
                                //角色
                                String businessRole = data.getBusinessRole();//商家角色1.个人商家2.企业商家
                                // businessRole "1" shows a fixed personal-business label and "2"
                                // shows the company name; other values leave the line as it was.
                                if (businessRole.equals("1")) {
                                    tvPrivateUserDes.setText("个人商家");
                                } else if (businessRole.equals("2")) {
                                    tvPrivateUserDes.setText(data.getCompanyName());
                                }
                            }
                            //点击消息
                            ivPrivateMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The fetched profile travels to the detail screen as JSON.
                                    // This branch passes type "user" and the role-3 branch passes
                                    // "business".
                                    String json = new Gson().toJson(data);
                                    Intent intent = new Intent(ConversationActivity.this, IMPrivateChatBusinessActivity.class);
                                    intent.putExtra("targetId", targetId);
                                    intent.putExtra("msg", json);
                                    intent.putExtra("type", "user");
                                    startActivity(intent);
                                }
                            });
                        }
                    });
        } else if (roleId == 3) {
            //商家看用户信息
            Glide.with(this).load(R.mipmap.ic_group_msg_business_watch_user).into(ivPrivateMsg);
            String s;
            if (targetId.contains("_")) {
                String[] split = targetId.split("_");
                s = split[0];
            } else {
                s = targetId;
            }
            NetWorkManager
                    .getInstance()
                    .getService()
                    .getselectOrdinaryUserMsg(s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<ResumeBean>() {
                        @Override
                        public void onSuccess(ResumeBean data, NetResult<ResumeBean> result) {
                            // Same two-step cache refresh as the business branch, except the full
                            // name is shown as it is, with no title.
                            UserInfo userInfo = new UserInfo(targetId, data.getUsername(), Uri.parse(data.getUserImg()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            //名字
                            String fullName = data.getFullName();
                            tvPrivateUserName.setText(fullName);
                            UserInfo user = new UserInfo(targetId, tvPrivateUserName.getText().toString().trim(), Uri.parse(data.getUserImg()));
                            RongIM.getInstance().refreshUserInfoCache(user); //更新缓存中的用户名字和头像。
                            //点击消息
                            ivPrivateMsg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String json = new Gson().toJson(data);
                                    Intent intent = new Intent(ConversationActivity.this, IMPrivateChatBusinessActivity.class);
                                    intent.putExtra("targetId", targetId);
                                    intent.putExtra("msg", json);
                                    intent.putExtra("type", "business");
                                    startActivity(intent);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 获取群聊数据
     */
    private void getDataGroup() {
        // Loads group and job data for targetId and rewrites the group header from it. It runs
        // from initData, onStart, a successful clock-in and the WeChat pay event. Views are only
        // set for the cases the response matches, so a state from an earlier response can remain
        // when a field does not match any branch.
        NetWorkManager
                .getInstance()
                .getService()
                .getGroupMessage(targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyNetObserver<ListGroupMessageBean>() {

                    @Override
                    public void onFault(NetException e) {
                        super.onFault(e);
                        // Only a 403 with this exact message counts as a dissolved group: the
                        // group is removed through UIUtils and the screen closes. Other faults get
                        // only the base observer's handling from super.
                        if (e.code().equals("403") && Objects.equals(e.getMessage(), "群组已解散！")) {
                            UIUtils.removeGroup(targetId);
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(ListGroupMessageBean data, NetResult<ListGroupMessageBean> result) {
                        // Stored for the dialogs, listeners, payment and upload code that run
                        // later.
                        groupMessage = data;
                        // Passes the group name and head image to RongYunUtils.updateGroupInfo on
                        // every successful load.
                        RongYunUtils.updateGroupInfo(targetId, groupMessage.getGroupName(), Uri.parse(groupMessage.getGroupHead()));
                        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
                        // Only role 1 gets a tap on the job header that opens job details; other
                        // roles get no listener.
                        if (roleId == 1) {
                            rlJobDes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ConversationActivity.this, JobDetailsActivity.class);
                                    intent.putExtra("jobId", groupMessage.getJobId());
                                    startActivity(intent);
                                }
                            });
                        }
                        // The group owner with roleId 3 gets the business bar and the settings
                        // icon. Every other case, including the owner logged in with another role,
                        // gets the user bar with the commit button.
                        if (groupMessage.getGroupOwnerId().equals(SpUtils.getValue(getApplicationContext(), "userId"))) {
                            //商家版
                            if (roleId == 3) {
                                tvCommit.setVisibility(View.GONE);
                                rlImBusiness.setVisibility(View.VISIBLE);
                                rlImUser.setVisibility(View.GONE);
                                llImUser.setVisibility(View.GONE);
                                ivGroupMsgBusiness.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showBusinessGroupMsgDialog(data);
                                    }
                                });
                            } else {
                                tvCommit.setVisibility(View.VISIBLE);
                                rlImBusiness.setVisibility(View.GONE);
                                rlImUser.setVisibility(View.VISIBLE);
                                llImUser.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //用户版
                            tvCommit.setVisibility(View.VISIBLE);
                            rlImBusiness.setVisibility(View.GONE);
                            rlImUser.setVisibility(View.VISIBLE);
                            llImUser.setVisibility(View.VISIBLE);
                        }


                        //-------------------------------------------
                        //电话
                        String contactNumber = data.getContactNumber();
                        //判断是否隐藏电话
                        String hiddenIdent = data.getHiddenIdent();//0否 1是
                        // hiddenIdent "0" enables the phone row and "1" disables it with grey text
                        // and icon. A disabled view does not deliver clicks, so the listener set
                        // below only fires when calling is allowed. An empty or other value leaves
                        // the row as it was.
                        if (!TextUtils.isEmpty(hiddenIdent)) {
                            if (hiddenIdent.equals("0")) {
                                llGroupPhoneNumber.setEnabled(true);
                                tvGroupPhoneNumber.setTextColor(getResources().getColor(R.color.textColorCommon));
                                ivGroupPhoneNumber.setImageResource(R.mipmap.ic_im_group_phone_enable);
                            } else if (hiddenIdent.equals("1")) {
                                llGroupPhoneNumber.setEnabled(false);
                                tvGroupPhoneNumber.setTextColor(getResources().getColor(R.color.textColorLight));
                                ivGroupPhoneNumber.setImageResource(R.mipmap.ic_im_group_phone_enable_no);
                            }
                        }
                        //底部
                        llGroupPhoneNumber.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhoneDialog(data.getUserImg(), contactNumber);
                            }
                        });

                        llGroupLocation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLocationDialog(groupMessage.getGatherAddress(), groupMessage.getJobLat(), groupMessage.getJobLng());
                            }
                        });

                        llGroupMsg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUserGroupMsgDialog(data);
                            }
                        });

                        //上边
                        String groupName = data.getGroupName();
                        // Keeps the text after the first "·", so "Shop·Waiter" becomes "Waiter"
                        // and "A·B·C" becomes "B". The title then reads, for example,
                        // "Waiter(12人)".
                        if (!TextUtils.isEmpty(groupName)) {
                            if (groupName.contains("·")) {
                                String[] split = groupName.split("·");
                                groupName = split[1];
                            }
                        }
                        tvBusinessTitle.setText(groupName + "(" + data.getGroupUserPeopleNum() + "人)");
                        //报名保证金
                        ordiMarginMoney = data.getOrdiMarginMoney();

                        //发布者信息
                        enrollId = data.getEnrollId();
                        int businessRole = data.getBusinessRole();
                        int sex = data.getSex();
                        String fullName = data.getFullName();
                        // Same format as the private header: the first character of the name plus
                        // 先生 or 女士 for sex 1 or 2.
                        if (!TextUtils.isEmpty(fullName)) {
                            if (sex == 1) {
                                tvName.setText(fullName.substring(0, 1) + "先生");
                            } else if (sex == 2) {
                                tvName.setText(fullName.substring(0, 1) + "女士");
                            }
                        }
                        if (businessRole == 1) {

                        } else if (businessRole == 2) {
                            tvCompany.setText(data.getCompanyName());
                        }
                        tvJobName.setText(data.getJobPositionTitle());
                        String jobUnit = data.getJobUnit();//金额单位
                        // A unit of "日" is shown as "天", so a salary of 200 reads "200/天".
                        if (!TextUtils.isEmpty(jobUnit)) {
                            if (jobUnit.equals("日")) {
                                jobUnit = "天";
                            }
                        }
                        tvJobWage.setText(data.getJobSalary() + "/" + jobUnit);
                        //日期
                        String jobStartDate = data.getJobStartDate();
                        String jobEndDate = data.getJobEndDate();
                        // Captured for the button logic below. The local enrollId shadows the
                        // field assigned a few lines above with the same value.
                        final int clockStatus = data.getClockStatus();//打卡状态
                        final String enrollId = data.getEnrollId();//报名id
                        // Unless both dates are present, the buttons and the date label keep their
                        // previous state.
                        if (TextUtils.isEmpty(jobStartDate) || TextUtils.isEmpty(jobEndDate)) {

                        } else {
                            @SuppressLint("SimpleDateFormat")
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//工作时间使用
                            @SuppressLint("SimpleDateFormat")
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");//报名和开始时间使用
                            try {
                                //用来判断报名或者签到的时间间隔
                                Calendar now = Calendar.getInstance();
                                Calendar startTimeCalendar = Calendar.getInstance();
                                Calendar nowTimeCalendar = Calendar.getInstance();
                                Calendar jobStartTimeCalendar = Calendar.getInstance();
                                Calendar jobEndTimeCalendar = Calendar.getInstance();
                                // Two precisions are compared. nowTimeCalendar and
                                // startTimeCalendar are whole days, because formatting and
                                // re-parsing with the date-only pattern drops the time; now,
                                // jobStartTimeCalendar and jobEndTimeCalendar keep seconds.
                                // jobStartDate must begin with a yyyy-MM-dd date for the
                                // substring, and any parse error skips the rest of this block
                                // through the catch.
                                nowTimeCalendar.setTime(simpleDateFormat2.parse(simpleDateFormat2.format(new Date())));//获取今天的日期
                                startTimeCalendar.setTime(simpleDateFormat2.parse(jobStartDate.substring(0, 10)));//获取开始的日期
                                jobStartTimeCalendar.setTime(simpleDateFormat.parse(jobStartDate));//获取开始的时间
                                jobEndTimeCalendar.setTime(simpleDateFormat.parse(jobEndDate));//获取结束时间
                                now.setTime(simpleDateFormat.parse(simpleDateFormat.format(new Date())));//获取当前时间，精确到时间

                                if (TextUtils.isEmpty(enrollId)) {
                                    // Not enrolled: before the exact start time the yellow 报名
                                    // button shows, and from the start second on both buttons are
                                    // hidden. For example, with a 09:00 start, 08:59 shows 报名 and
                                    // 09:00 hides it.
                                    if (now.compareTo(jobStartTimeCalendar) < 0) {
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvCommit.setBackgroundResource(R.drawable.circle_yellow_10);
                                        tvCommit.setText("报名");
                                        tvCommit.setClickable(true);
                                    } else if (now.compareTo(jobStartTimeCalendar) >= 0) {
                                        //隐藏
                                        tvCommit.setVisibility(View.INVISIBLE);
                                        tvSignIn.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    //可以签到 or 已经签到,签到的时间在开始时间以内，天天都需要验证
                                    if (nowTimeCalendar.compareTo(startTimeCalendar) < 0) {
                                        // Enrolled: before the start day the button reads 已报名 and
                                        // cannot be clicked. From the start day on, the commit
                                        // button is hidden and the sign-in button stays until the
                                        // end time passes. This offers clocking in on every day of
                                        // the job, including before the start hour on the first
                                        // day.
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvCommit.setBackgroundResource(R.drawable.circle_textcorlor_light_10);
                                        tvCommit.setText("已报名");
                                        tvCommit.setClickable(false);
                                    } else if (nowTimeCalendar.compareTo(startTimeCalendar) >= 0) {
                                        //如果已经在签到的时间里
                                        tvCommit.setVisibility(View.INVISIBLE);
                                        if (now.compareTo(jobEndTimeCalendar) <= 0) {
                                            // clockStatus 0 offers 打卡 and 1 shows a disabled 已打卡.
                                            // Other values keep the previous look, but the button
                                            // is still made visible.
                                            if (clockStatus == 0) {
                                                tvSignIn.setBackgroundResource(R.drawable.circle_red_fe5770_10);
                                                tvSignIn.setText("打卡");
                                                tvSignIn.setEnabled(true);
                                            } else if (clockStatus == 1) {
                                                tvSignIn.setBackgroundResource(R.drawable.circle_textcorlor_light_10);
                                                tvSignIn.setText("已打卡");
                                                tvSignIn.setEnabled(false);
                                            }
                                            tvSignIn.setVisibility(View.VISIBLE);
                                        } else {
                                            //已经过了签到时间
                                            tvSignIn.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                                // Builds the range label from the month and day of start and end.
                                // Calendar months count from 0, hence the +1, and the result reads
                                // as month月day日-month月day日.
                                Date parse = simpleDateFormat.parse(jobStartDate);

                                Calendar c = Calendar.getInstance();
                                c.setTime(parse);

                                int month1 = c.get(Calendar.MONTH) + 1;
                                int day1 = c.get(Calendar.DAY_OF_MONTH);

                                c.setTime(simpleDateFormat.parse(jobEndDate));

                                int month2 = c.get(Calendar.MONTH) + 1;
                                int day2 = c.get(Calendar.DAY_OF_MONTH);
                                String start = month1 + "月" + day1 + "日";
                                String end = month2 + "月" + day2 + "日";
                                tvJobDate.setText(start + "-" + end);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        tvJobTime.setText(data.getJobTime());
                        tvJobAddress.setText(data.getJobAddress());

                        // The animation runs after every successful load, including the reloads
                        // from onStart.
                        animUtils.doAnim(rlJobDes, llGroupLayout);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Group data is fetched again each time the screen becomes visible, for example on
        // returning from enrollment or notice editing. On first launch this follows the load that
        // initData has already started.
        if (conversationType == Conversation.ConversationType.GROUP) {
            getDataGroup();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before super.onDestroy; the null makes any later clockIn do
        // nothing.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 商家群資料
     */
    private void showBusinessGroupMsgDialog(ListGroupMessageBean data) {
        // Returns while the sheet is showing. Otherwise it builds a new bottom sheet on each call,
        // bound to the data passed in.
        if (groupMessageDialgoBusiness != null && groupMessageDialgoBusiness.isShowing()) {
            return;
        }
        groupMessageDialgoBusiness = new Dialog(this, R.style.BottomDialogBG);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_business_group_msg_im, null);
        groupMessageDialgoBusiness.setContentView(inflate);
        //位置在底部显示
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        // The sheet's width is set to the screen width, and its window is then pinned to the
        // bottom with a slide animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        inflate.setLayoutParams(layoutParams);
        //是否点击模糊以外关闭
        groupMessageDialgoBusiness.setCanceledOnTouchOutside(true);
        //底部位置
        groupMessageDialgoBusiness.getWindow().setGravity(Gravity.BOTTOM);
        //弹出效果
        groupMessageDialgoBusiness.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //自动对竖屏幕适配屏幕
        AutoSize.autoConvertDensity(ConversationActivity.this, UIUtils.getAndroidScreenProperty(ConversationActivity.this), true);
        groupMessageDialgoBusiness.show();

        iv_head_business_group = inflate.findViewById(R.id.iv_img_head);
        TextView tv_group_name = inflate.findViewById(R.id.tv_group_name);
        TextView tv_yetEnrollppNum = inflate.findViewById(R.id.tv_yetEnrollppNum);
        TextView tv_enrollppNum = inflate.findViewById(R.id.tv_enrollppNum);
        tv_group_notice = inflate.findViewById(R.id.tv_msg);
        ImageView iv_update_group_notice = inflate.findViewById(R.id.iv_update_group_notice);
        ImageView ic_close = inflate.findViewById(R.id.ic_close);

        SwitchButton sb_message_notice = inflate.findViewById(R.id.sb_message_notice);
        SwitchButton sb_on_top = inflate.findViewById(R.id.sb_on_top);

        final TextView tv_commit = inflate.findViewById(R.id.tv_commit);
        RelativeLayout rl_kick_out_enroll_person = inflate.findViewById(R.id.rl_kick_out_enroll_person);
        RelativeLayout rl_yet_clock_in = inflate.findViewById(R.id.rl_yet_clock_in);
        RelativeLayout rl_yet_enroll = inflate.findViewById(R.id.rl_yet_enroll);
        TextView tv_yet_clock_in = inflate.findViewById(R.id.tv_yet_clock_in);
        TextView tv_need_clock_in_all_person = inflate.findViewById(R.id.tv_need_clock_in_all_person);
        inflate.findViewById(R.id.rl_report_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });
        //job状态
        final int jobStatus = data.getJobStatus();

        // jobStatus 2 shows the kick-out and enrolled rows, and anything above 2 shows only the
        // clocked-in row. Lower values keep the layout defaults.
        if (jobStatus == 2) {
            rl_kick_out_enroll_person.setVisibility(View.VISIBLE);
            rl_yet_enroll.setVisibility(View.VISIBLE);
            rl_yet_clock_in.setVisibility(View.GONE);
        } else if (jobStatus > 2) {
            rl_kick_out_enroll_person.setVisibility(View.GONE);
            rl_yet_enroll.setVisibility(View.GONE);
            rl_yet_clock_in.setVisibility(View.VISIBLE);
        }
        //已经签到的人数
        int jobPpNum = data.getJobPpNum();
        // Clocked-in count over the enrolled count, for example "3" followed by "/8".
        tv_yet_clock_in.setText(data.getClockInPpNum() + "");
        tv_need_clock_in_all_person.setText("/" + jobPpNum);


        //头像
        Glide.with(this).load(data.getGroupHead()).into(iv_head_business_group);
        //名字
        tv_group_name.setText(data.getGroupName());
        //已报名人数
        tv_yetEnrollppNum.setText(jobPpNum + "");
        // Enrolled count over total places, for example "8" followed by "/10".
        tv_enrollppNum.setText("/" + data.getJobPeopleNum());
        //群公告
        String groupNotice = data.getGroupNotice();
        if (TextUtils.isEmpty(groupNotice)) {
            tv_group_notice.setText("快点儿来添加你的群公告信息吧～");
        } else {
            tv_group_notice.setText(groupNotice);
        }
        //有人报名，隐藏掉
        if (jobPpNum > 0) {
            tv_commit.setVisibility(View.INVISIBLE);
        }
        // The stop-recruit button is hidden as soon as anyone has enrolled. When tapped, it sends
        // the job id with "2", posts ListRefreshBean(1) so list screens can refresh, and closes
        // this chat.
        inflate.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetWorkManager
                        .getInstance()
                        .getService()
                        .getStopJobRecruit(groupMessage.getJobId(), "2")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyNetObserver<String>() {
                            @Override
                            public void onSuccess(String s, NetResult<String> result) {
                                EventBus.getDefault().post(new ListRefreshBean(1));
                                finish();
                            }
                        });
            }
        });
        // Switch states are read asynchronously from RongCloud: DO_NOT_DISTURB checks the mute
        // switch and NOTIFY unchecks it. An error leaves the switches at their layout defaults.
        RongIM.getInstance().getConversationNotificationStatus(conversationType
                , targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        //boolean 是否有消息提醒
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                            sb_message_notice.setChecked(false);
                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            sb_message_notice.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
        // A null conversation leaves the pin switch unchanged.
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    boolean top = conversation.isTop();
                    sb_on_top.setChecked(top);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        //清除消息
        inflate.findViewById(R.id.rl_clear_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示框
                final View inflate2 = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
                final Dialog dialog = new Dialog(ConversationActivity.this, R.style.dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(inflate2);
                dialog.setCancelable(true);
                dialog.show();
                TextView txt_title = inflate2.findViewById(R.id.txt_title);
                TextView txt_msg = inflate2.findViewById(R.id.txt_msg);
                Button btn_neg = inflate2.findViewById(R.id.btn_neg);
                Button btn_pos = inflate2.findViewById(R.id.btn_pos);
                DisplayMetrics dm = new DisplayMetrics();
                //在当前的界面中获取屏幕的宽高
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // The integer division comes first: a 1080 px screen gives 1080/4 = 270, times 3 =
                // 810 px. The attributes change after the first show(), which is why show() is
                // called again below.
                attributes.width = dm.widthPixels / 4 * 3;//dialog宽度
                dialog.getWindow().setAttributes(attributes);
                dialog.show();
                txt_title.setText("提示");
                txt_msg.setText("确定后，将清除群聊天消息");
                btn_neg.setText("取消");
                btn_pos.setText("清空");
                btn_neg.setTextColor(getResources().getColor(R.color.textColorLight));
                btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
                btn_neg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Clears local history through RongIM and remote history up to the current
                        // time through RongIMClient; both results are ignored.
                        RongIM.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, System.currentTimeMillis(), null);
                    }
                });
            }
        });
        //消息提醒
        sb_message_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means muted: true maps to DO_NOT_DISTURB and false to NOTIFY.
                RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId,
                        isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
            }
        });
        //置顶会话
        sb_on_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RongIM.getInstance().setConversationToTop(conversationType, targetId, isChecked, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }
        });
        iv_update_group_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // jobStatus 5 blocks each editing and list action in this sheet with the same
                // toast.
                if (jobStatus == 5) {
                    ToastUtil.showShort(getApplicationContext(), "工作已结束");
                    return;
                }
                Intent intent = new Intent(ConversationActivity.this, UpdateGroupNoticeActivity.class);
                intent.putExtra("groupId", data.getGroupId());
                intent.putExtra("groupNotice", groupNotice);
                // Sent with request code 10, but onActivityResult checks the result code 10
                // instead, so the notice screen has to return that result code for the new text to
                // appear.
                startActivityForResult(intent, 10);
            }
        });
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupMessageDialgoBusiness.dismiss();
            }
        });
        inflate.findViewById(R.id.rl_update_resort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jobStatus == 5) {
                    ToastUtil.showShort(getApplicationContext(), "工作已结束");
                    return;
                }
                Intent intent = new Intent(ConversationActivity.this, UpdateGroupLocationActivity.class);
                intent.putExtra("groupId", groupMessage.getGroupId());
                intent.putExtra("gatherAddress", groupMessage.getGatherAddress());
                // Request 11 pairs with result code 11, which copies the new address and
                // coordinates into groupMessage.
                startActivityForResult(intent, 11);
            }
        });
        //已报名
        rl_yet_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jobStatus == 5) {
                    ToastUtil.showShort(getApplicationContext(), "工作已结束");
                    return;
                }
                // These screens receive groupMessage's group id under the key "jobId" and targetId
                // under "groupId". An empty group id only shows a toast.
                String groupId = groupMessage.getGroupId();
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtil.showShort(getApplicationContext(), "为获取群id");
                } else {
                    Intent intent = new Intent(ConversationActivity.this, YetEnrollActivity.class);
                    intent.putExtra("jobPeopleNum",data.getJobPeopleNum()+"");
                    intent.putExtra("jobPpNum", data.getJobPpNum() + "");
                    intent.putExtra("jobId", groupId);
                    intent.putExtra("groupId", targetId);
                    startActivity(intent);
                }
            }
        });
        //踢出报名人员名单
        rl_kick_out_enroll_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jobStatus == 5) {
                    ToastUtil.showShort(getApplicationContext(), "工作已结束");
                    return;
                }
                String groupId = groupMessage.getGroupId();
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtil.showShort(getApplicationContext(), "为获取群id");
                } else {
                    Intent intent = new Intent(ConversationActivity.this, SignUpListActivityActivity.class);
                    intent.putExtra("jobId", groupId);
                    intent.putExtra("groupId", targetId);
                    startActivity(intent);
                }
            }
        });
        //已打卡人员名单
        rl_yet_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jobStatus == 5) {
                    ToastUtil.showShort(getApplicationContext(), "工作已结束");
                    return;
                }
                String groupId = groupMessage.getGroupId();
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtil.showShort(getApplicationContext(), "为获取群id");
                } else {
                    Intent intent = new Intent(ConversationActivity.this, YetClockInActivity.class);
                    intent.putExtra("jobId", groupId);
                    intent.putExtra("jobPpNum", data.getJobPpNum() + "");
                    startActivity(intent);
                }
            }
        });
        iv_head_business_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the gallery for exactly one image, with the camera button and compression
                // on and cropping disabled. HeadCallback receives the picked file.
                PictureSelector.create(ConversationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isOriginalImageControl(false)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(false)
                        .isPreviewImage(true)  //是否可预览图片
                        .isCamera(true)  //是否显示拍照按钮
                        .isZoomAnim(true) //图片列表点击缩放效果
                        .isEnableCrop(false) //是否裁剪
                        .isCompress(true) //是否压缩
                        .synOrAsy(true) //是否异步压缩
                        .freeStyleCropEnabled(true)  //裁剪框是否可拖拽
                        .circleDimmedLayer(true) //设置圆形裁剪
                        .cutOutQuality(90) //裁剪输出质量
                        .minimumCompressSize(100) //小于多少kb
                        .forResult(new HeadCallback());
            }
        });
    }

    /**
     * 用户群资料
     */
    private void showUserGroupMsgDialog(ListGroupMessageBean data) {
        //创建dialog
        Dialog groupMessageDialgo = new Dialog(this, R.style.BottomDialogBG);
        // Read-only group sheet for members. It has the same header, notice, mute, pin and
        // clear-history controls as the business sheet, plus the owner's name and a link to the
        // owner's company page, but no edit or member-list actions. A new sheet is built on every
        // call, with no check for one already showing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_user_group_msg_im, null);
        groupMessageDialgo.setContentView(inflate);
        //位置在底部显示
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        inflate.setLayoutParams(layoutParams);
        //是否点击模糊以外关闭
        groupMessageDialgo.setCanceledOnTouchOutside(true);
        //底部位置
        groupMessageDialgo.getWindow().setGravity(Gravity.BOTTOM);
        //弹出效果
        groupMessageDialgo.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //自动对竖屏幕适配屏幕
        AutoSize.autoConvertDensity(ConversationActivity.this, UIUtils.getAndroidScreenProperty(ConversationActivity.this), true);
        groupMessageDialgo.show();
        ImageView iv_head = inflate.findViewById(R.id.iv_img_head);
        TextView tv_group_name = inflate.findViewById(R.id.tv_group_name);
        TextView tv_yetEnrollppNum = inflate.findViewById(R.id.tv_yetEnrollppNum);
        TextView tv_enrollppNum = inflate.findViewById(R.id.tv_enrollppNum);
        // Overwrites the shared field, so a later notice result writes into this sheet's view.
        tv_group_notice = inflate.findViewById(R.id.tv_msg);
        ImageView ic_close = inflate.findViewById(R.id.ic_close);
        SwitchButton sb_message_notice = inflate.findViewById(R.id.sb_message_notice);
        SwitchButton sb_on_top = inflate.findViewById(R.id.sb_on_top);
        ImageView iv_head_own = inflate.findViewById(R.id.iv_tv_group_own_img);
        TextView tv_group_own_name = inflate.findViewById(R.id.tv_group_own_name);
        //举报
        inflate.findViewById(R.id.rl_report_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });
        //头像
        Glide.with(this).load(data.getGroupHead()).into(iv_head);
        //名字
        tv_group_name.setText(data.getGroupName());
        //已报名人数
        tv_yetEnrollppNum.setText(data.getJobPpNum() + "");
        tv_enrollppNum.setText("/" + data.getJobPeopleNum());
        //群公告
        String groupNotice = data.getGroupNotice();
        if (TextUtils.isEmpty(groupNotice)) {
            tv_group_notice.setText("还没有群公告信息～");
        } else {
            tv_group_notice.setText(groupNotice);
        }
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupMessageDialgo.dismiss();
            }
        });
        Glide.with(ConversationActivity.this).load(data.getUserImg()).into(iv_head_own);
        int sex = data.getSex();
        String fullName = data.getFullName();
        // Same name format as the header: the first character plus 先生 or 女士.
        if (!TextUtils.isEmpty(fullName)) {
            if (sex == 1) {
                tv_group_own_name.setText(fullName.substring(0, 1) + "先生");
            } else if (sex == 2) {
                tv_group_own_name.setText(fullName.substring(0, 1) + "女士");
            }
        }

        RongIM.getInstance().getConversationNotificationStatus(conversationType
                , targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                            sb_message_notice.setChecked(false);
                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            sb_message_notice.setChecked(true);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    boolean top = conversation.isTop();
                    sb_on_top.setChecked(top);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        inflate.findViewById(R.id.rl_clear_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示框
                final View inflate2 = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
                final Dialog dialog = new Dialog(ConversationActivity.this, R.style.dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(inflate2);

                dialog.setCancelable(true);
                dialog.show();


                TextView txt_title = inflate2.findViewById(R.id.txt_title);
                TextView txt_msg = inflate2.findViewById(R.id.txt_msg);
                Button btn_neg = inflate2.findViewById(R.id.btn_neg);
                Button btn_pos = inflate2.findViewById(R.id.btn_pos);
                DisplayMetrics dm = new DisplayMetrics();
                //在当前的界面中获取屏幕的宽高
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Same width rule as the other alerts: a 720 px screen gives 720/4*3 = 540 px.
                attributes.width = dm.widthPixels / 4 * 3;//dialog宽度
                dialog.getWindow().setAttributes(attributes);

                dialog.show();

                txt_title.setText("提示");
                txt_msg.setText("确定后，将清除群聊天消息");
                btn_neg.setText("取消");
                btn_pos.setText("清空");

                btn_neg.setTextColor(getResources().getColor(R.color.textColorLight));
                btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
                btn_neg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_pos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RongIM.getInstance().clearMessages(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });

                        // Same local and remote clearing as in the business sheet.
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(conversationType, targetId, System.currentTimeMillis(), null);
                    }
                });

            }
        });
        sb_message_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same mapping as the business sheet: checked means DO_NOT_DISTURB.
                RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId,
                        isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
            }
        });
        sb_on_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RongIM.getInstance().setConversationToTop(conversationType, targetId, isChecked, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }
        });

        // Closes the sheet first, then opens the group owner's company page; an empty owner id
        // only shows a toast.
        inflate.findViewById(R.id.rl_to_chat_group_own).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupMessageDialgo.dismiss();
                String groupOwnerId = groupMessage.getGroupOwnerId();
                if (TextUtils.isEmpty(groupOwnerId)) {
                    ToastUtil.showShort(getApplicationContext(), "未获取到商家id");
                } else {
                    Intent intent = new Intent(ConversationActivity.this, CompanyDesActivity.class);
                    intent.putExtra("busiUserId", groupOwnerId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * @param jobAddress 工作地址
     * @param jobLat     纬度
     * @param jobLng     经度
     */
    private void showLocationDialog(final String jobAddress, final String jobLat, final String jobLng) {

        // Shows the gathering address and, on tap, hands the coordinates to UIUtils.toOtherMap.
        // The caller reads the values from groupMessage when the row is tapped, so an address
        // changed through onActivityResult shows up the next time this opens.
        Dialog locationDialog = new Dialog(this, R.style.BottomDialogBG);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_location_im, null);
        locationDialog.setContentView(inflate);
        //位置在底部显示
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        inflate.setLayoutParams(layoutParams);
        //是否点击模糊以外关闭
        locationDialog.setCanceledOnTouchOutside(true);
        //底部位置
        locationDialog.getWindow().setGravity(Gravity.BOTTOM);
        //弹出效果
        locationDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //自动对竖屏幕适配屏幕
        AutoSize.autoConvertDensity(ConversationActivity.this, UIUtils.getAndroidScreenProperty(ConversationActivity.this), true);
        locationDialog.show();
        inflate.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationDialog.dismiss();
            }
        });

        TextView tv_location = inflate.findViewById(R.id.tv_location);
        tv_location.setText(jobAddress);
        inflate.findViewById(R.id.rl_to_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinate strings are parsed to doubles only when the user taps through to
                // the map.
                locationDialog.dismiss();
                //调取第三方地图
                double lat = Double.parseDouble(jobLat);
                double lng = Double.parseDouble(jobLng);
                UIUtils.toOtherMap(lat, lng, jobAddress, ConversationActivity.this);
            }
        });
    }

    /**
     * 打电话
     *
     * @param headImg  头像
     * @param phoneNum 电话号码
     */
    private void showPhoneDialog(String headImg, final String phoneNum) {

        // Shows the contact number with the publisher's avatar. The confirm button closes the
        // sheet and hands the number to UIUtils.callPhone.
        Dialog phoneDialog = new Dialog(this, R.style.BottomDialogBG);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call_phone, null);
        phoneDialog.setContentView(inflate);
        //位置在底部显示
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        inflate.setLayoutParams(layoutParams);
        //是否点击模糊以外关闭
        phoneDialog.setCanceledOnTouchOutside(true);
        //底部位置
        phoneDialog.getWindow().setGravity(Gravity.BOTTOM);
        //弹出效果
        phoneDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //自动对竖屏幕适配屏幕
        AutoSize.autoConvertDensity(ConversationActivity.this, UIUtils.getAndroidScreenProperty(ConversationActivity.this), true);
        phoneDialog.show();
        // The views are looked up on the dialog after setContentView, which searches the inflated
        // layout.
        TextView tv_phone = phoneDialog.findViewById(R.id.tv_phone);
        TextView tv_commit = phoneDialog.findViewById(R.id.tv_commit);
        tv_phone.setText(phoneNum);

        ImageView ic_close = phoneDialog.findViewById(R.id.ic_close);
        ImageView iv_head = phoneDialog.findViewById(R.id.iv_head);
        Glide.with(this).load(headImg).into(iv_head);
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneDialog.dismiss();
                //拨打电话
                UIUtils.callPhone(ConversationActivity.this, phoneNum);
            }
        });
    }

    @OnClick({R.id.iv_back_business, R.id.iv_back_user, R.id.iv_back_private, R.id.tv_commit, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        // The three back icons belong to the business, user and private headers, and each just
        // closes. tv_commit starts enrollment and tv_sign_in starts a location fix for clock-in.
        switch (view.getId()) {
            case R.id.iv_back_business:
            case R.id.iv_back_user:
            case R.id.iv_back_private:
                finish();
                break;
            case R.id.tv_commit:
                isCompleteResume();
                break;
            case R.id.tv_sign_in:
                clockIn();
                break;
        }
    }

    /**
     * 打卡
     */
    private void clockIn() {
        // Does nothing until the permission grant has created the client. Re-applying the options
        // and stopping before starting gives a fresh one-shot fix on each tap, delivered to
        // mAMapLocationListener.
        if (locationClient != null) {
            locationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            locationClient.stopLocation();
            //开始定位
            locationClient.startLocation();
        }
    }

    /**
     * 报名前 检测是否被提示完成简历
     */
    private void isCompleteResume() {
        //获取简历状态
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 data, NetResult<UserInfoBean2> result) {
                        // Continues only for currentRole 1. An empty school name is treated as an
                        // incomplete résumé: the résumé is fetched and opened for editing instead
                        // of paying. Otherwise the payment sheet follows.
                        int currentRole = data.getCurrentRole();
                        if (currentRole == 1) {
                            //用户版
                            String schoolName = data.getUserOrdinary().getSchoolName();
                            if (TextUtils.isEmpty(schoolName)) {
                                //简历未完善，去简历页面
                                NetWorkManager.getInstance().getService()
                                        .getselectOrdinaryUserMsg(SpUtils.getValue(Objects.requireNonNull(ConversationActivity.this.getApplication()), "userId"))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyNetObserver<ResumeBean>() {
                                            @Override
                                            public void onSuccess(ResumeBean bean, NetResult<ResumeBean> result) {
                                                Intent intent = new Intent(ConversationActivity.this, ResumeActivity.class);
                                                String json = new Gson().toJson(bean);
                                                intent.putExtra("msg", json);
                                                startActivity(intent);
                                            }
                                        });
                            } else {
                                showPayDialog();
                            }
                        }
                    }
                });
    }

    /**
     * 用户报名支付
     */
    private void showPayDialog() {
        //获取钱包金额
        NetWorkManager.getInstance().getService()
                .getOrdinaryMeWalleMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserWalletBean>() {
                    @Override
                    public void onSuccess(UserWalletBean data, NetResult<UserWalletBean> result) {

                        // A single-element array lets the click listeners change the chosen
                        // method. The value starts at 1, Alipay, until another row is tapped.
                        final int[] type = {1};//1支付宝2微信3余额
                        // The results of these getters are unused; only the withdrawable amount is
                        // read.
                        data.getAllMoney();//总的
                        data.getAllProfit();//余额
                        data.getFrozenMoney();//冻结金额
                        data.getTodayProfit();
                        String withdrawalMoney = data.getWithdrawalMoney();//可提现金额
                        // A second response that arrives while the sheet is visible is dropped.
                        if (moneyDialog != null && moneyDialog.isShowing()) {
                            return;
                        }
                        // This sheet uses the BottomDialog style, while the info sheets use
                        // BottomDialogBG.
                        moneyDialog = new Dialog(ConversationActivity.this, R.style.BottomDialog);
                        View inflate = LayoutInflater.from(ConversationActivity.this).inflate(R.layout.dialog_pay_style_select, null);
                        moneyDialog.setContentView(inflate);
                        //位置在底部显示
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
                        inflate.setLayoutParams(layoutParams);
                        //是否点击模糊以外关闭
                        moneyDialog.setCanceledOnTouchOutside(true);
                        //底部位置
                        moneyDialog.getWindow().setGravity(Gravity.BOTTOM);
                        //弹出效果
                        moneyDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                        //自动对竖屏幕适配屏幕
                        AutoSize.autoConvertDensity(ConversationActivity.this, UIUtils.getAndroidScreenProperty(ConversationActivity.this), true);
                        moneyDialog.show();

                        //金额
                        TextView textView = inflate.findViewById(R.id.tv_pay_num);
                        ImageView iv_wallet_icon = inflate.findViewById(R.id.iv_wallet_icon);

                        // Compares the deposit with the withdrawable balance. A deposit of 50 with
                        // a balance of 80 marks the wallet as enough; with a balance of 30 the row
                        // shows 钱包(余额不足). Both strings must parse as numbers.
                        double aDouble = Double.parseDouble(ordiMarginMoney);
                        boolean moneyEnough = false;
                        double aDouble1 = Double.parseDouble(withdrawalMoney);
                        if (aDouble <= aDouble1) {
                            moneyEnough = true;
                        }

                        textView.setText(UIUtils.toMoneyFormat(aDouble));

                        //底部提示信息
                        TextView tv_msg = inflate.findViewById(R.id.tv_msg);
                        String ordiEnrollServiceScale = groupMessage.getOrdiEnrollServiceScale();//抽成率
                        String ordinarySalary = groupMessage.getOrdinarySalary();//赚取金额
                        // Everything below, including every click handler, is set up only when
                        // both the service rate and the salary are present. Otherwise the sheet
                        // stays open with an error toast and none of these listeners attached.
                        if (!TextUtils.isEmpty(ordiEnrollServiceScale) && !TextUtils.isEmpty(ordinarySalary)) {

                            // The rate is stored as a fraction and shown as a percentage: 0.1
                            // becomes 10 before money formatting.
                            SpannableString spannableString = new SpannableString("根据工作天数和工资，你此单共赚取" + UIUtils.toMoneyFormat(ordinarySalary) + "元。" + "平台将收取" + (TextUtils.isEmpty(ordiEnrollServiceScale) ? "" : UIUtils.toMoneyFormat((Double.parseDouble(ordiEnrollServiceScale) * 100))) + "%作为工作保证金并冻结在钱包余额，工作结束后自动解封退还。");
                            //自定义那些字需要高亮显示
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.register));
                            // The span offsets depend on the fixed text. The prefix before the
                            // salary is 16 characters, and 元。平台将收取 between salary and rate is 7.
                            // If the formatted salary has 6 characters, the first span covers 16
                            // to 22, and the second starts at 29 and covers the formatted rate
                            // plus the "%" sign.
                            spannableString.setSpan(foregroundColorSpan, 16, UIUtils.toMoneyFormat(ordinarySalary).length() + 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.register));
                            spannableString.setSpan(foregroundColorSpan2, UIUtils.toMoneyFormat(ordinarySalary).length() + 16 + 7, (UIUtils.toMoneyFormat(ordinarySalary).length() + 16 + 7) + (TextUtils.isEmpty(ordiEnrollServiceScale) ? "" : UIUtils.toMoneyFormat((Double.parseDouble(ordiEnrollServiceScale) * 100))).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tv_msg.setText(spannableString);
                            //选择支付宝或者微信的图标
                            final ImageView iv_zfb = inflate.findViewById(R.id.iv_zfb);
                            final ImageView iv_wx = inflate.findViewById(R.id.iv_wx);
                            final ImageView iv_wallet = inflate.findViewById(R.id.iv_wallet);
                            final TextView tv_wallet = inflate.findViewById(R.id.tv_wallet);
                            final RelativeLayout rl_wallet = inflate.findViewById(R.id.rl_wallet);
                            if (moneyEnough) {
                                tv_wallet.setTextColor(getResources().getColor(R.color.textColorCommon));
                                tv_wallet.setText("钱包(" + UIUtils.toMoneyFormat(aDouble1) + "元)");
                                iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_enough);
                            } else {
                                tv_wallet.setTextColor(getResources().getColor(R.color.textColorLight));
                                iv_wallet_icon.setImageResource(R.mipmap.ic_wallet_no_enough);
                                tv_wallet.setText("钱包(余额不足)");
                            }
                            inflate.findViewById(R.id.rl_zfb).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //状态更改
                                    type[0] = 1;
                                    iv_zfb.setImageResource(R.mipmap.ic_recharge_check);
                                    iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                                    iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                                }
                            });
                            inflate.findViewById(R.id.rl_wx).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //状态更改
                                    type[0] = 2;
                                    iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                                    iv_wx.setImageResource(R.mipmap.ic_recharge_check);
                                    iv_wallet.setImageResource(R.mipmap.ic_recharge_uncheck);
                                }
                            });

                            rl_wallet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //状态更改
                                    type[0] = 3;
                                    iv_zfb.setImageResource(R.mipmap.ic_recharge_uncheck);
                                    iv_wx.setImageResource(R.mipmap.ic_recharge_uncheck);
                                    iv_wallet.setImageResource(R.mipmap.ic_recharge_check);
                                }
                            });

                            inflate.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    moneyDialog.dismiss();
                                }
                            });

                            final TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    moneyDialog.dismiss();
                                    // The amount is the deposit's double turned into text, so 50
                                    // becomes "50.0".
                                    if (type[0] == 1) {
                                        rechargeZFB(aDouble + "");
                                    } else if (type[0] == 2) {
                                        rechargeWX(aDouble + "");
                                    } else if (type[0] == 3) {
                                        //确认支付密码是否存在
                                        String value = SpUtils.getValue(getApplicationContext(), "payPasswordUser");
                                        // The stored flag "1" goes to the password check and "0"
                                        // asks the user to set a password first; any other value
                                        // does nothing after the sheet closes.
                                        if (value.equals("1")) {
                                            confirmPwd(tv_confirm);
                                        } else if (value.equals("0")) {
                                            setPwdDialog();
                                        }
                                    }
                                }
                            });
                            TextView tv_bond = inflate.findViewById(R.id.tv_bond);
                            SpannableString spannableString1 = new SpannableString("什么是保证金?");
                            // Offsets 0 to 7 cover the whole 7-character string, so all of it is
                            // underlined, clickable and grey.
                            spannableString1.setSpan(new UnderlineSpan(), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString1.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Intent intent = new Intent(ConversationActivity.this, WebActivity.class);
                                    intent.putExtra("type", "6");
                                    startActivity(intent);
                                }
                            }, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.textColorLight));
                            spannableString1.setSpan(foregroundColorSpan1, 0, "什么是保证金?".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // A transparent highlight hides the tap flash, and LinkMovementMethod
                            // is what lets the ClickableSpan receive taps.
                            tv_bond.setHighlightColor(Color.parseColor("#00FFFFFF"));
                            tv_bond.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_bond.setText(spannableString1);
                        } else {
                            // The fixed error toast is the only feedback when the rate or the
                            // salary is missing.
                            ToastUtil.showShort(getApplicationContext(), "未知异常  0x1000");
                        }
                    }
                });

    }

    /**
     * 支付宝支付
     */
    private void rechargeZFB(final String money) {
        //1支付宝2微信3余额
        String out_trade = getOutTradeNo();
        // Creates a recharge order on the backend with a new out_trade number, the user id and the
        // job id. The response string is the order info handed to the Alipay SDK.
        NetWorkManager.getInstance().getService()
                .toRecharge(out_trade, money, SpUtils.getValue(getApplicationContext(), "userId"), "1", "3", groupMessage.getJobId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(final String data, NetResult<String> result) {

                        //支付宝
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the payment UI returns, so it runs on a new
                                // thread, and its result map goes to mHandler to be read on the
                                // main thread.
                                PayTask alipay = new PayTask(ConversationActivity.this);
                                Map<String, String> result = alipay.payV2(data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });

    }

    /**
     * Built with the default constructor while the activity is created on the main thread, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // The code treats a resultStatus of "9000" as success and shows the success
                    // toast; any other status shows the failure toast. Nothing else is refreshed
                    // here.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(getApplicationContext(), "支付成功");
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "支付失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     *
     * @param payMoney 支付金额
     */
    private void rechargeWX(String payMoney) {

        // Same order request as Alipay, but the response carries WeChat prepay fields. The app id
        // from the response is registered before the PayReq is sent, and the outcome returns
        // through the WxPayResultBean handler, which reloads group data.
        NetWorkManager.getInstance().getService()
                .toWXRecharge(getOutTradeNo(), payMoney, SpUtils.getValue(getApplicationContext(), "userId"), "1", "3", groupMessage.getJobId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<WXPayBean>() {
                    @Override
                    public void onSuccess(final WXPayBean data, NetResult<WXPayBean> result) {
                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);

                        // 将该app注册到微信
                        msgApi.registerApp(data.getAppid());


                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each field is copied unchanged from the server response, and the
                                // request is sent from a new thread.
                                PayReq request = new PayReq();
                                request.appId = data.getAppid();
                                request.partnerId = data.getPartnerid();
                                request.prepayId = data.getPrepayid();
                                request.packageValue = data.getPackageX();
                                request.nonceStr = data.getNoncestr();
                                request.timeStamp = data.getTimestamp();
                                request.sign = data.getSign();
                                msgApi.sendReq(request);
                            }
                        }).start();


                    }
                });


    }

    /**
     * 获取out_trade_no
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        // nextInt(100000) gives 0 to 99999, and %05d pads it so that 42 becomes 00042, making the
        // key 15 characters before the cut.
        key = key + String.format(Locale.US, "%05d", r.nextInt(100000));
        // Keeps the first 15 characters: the 10-character MMddHHmmss stamp plus the random number
        // padded to 5 digits. For example, 0312143005 followed by 01234 gives 031214300501234.
        key = key.substring(0, 15);
        return key;
    }

    /**
     * 确认支付密码
     *
     * @param tv_commit 确认按钮
     */
    private void confirmPwd(final TextView tv_commit) {
        // Shows a password sheet. The entered password is verified on the server, and on code 200
        // the enrollment is saved with the deposit amount. The dismiss listener re-enables the
        // passed button whenever the sheet closes.
        payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
        payPasswordView.setWrongMsg("");
        payPasswordView.setSure(new PayPasswordView.Sure() {
            @Override
            public void sure(String password) {
                // This re-enables the activity's commit view, while reset and dismiss re-enable
                // the button passed in.
                tvCommit.setEnabled(true);
                int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
                String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
                String userId = SpUtils.getValue(getApplicationContext(), "userId");
                Observer<CommonDataBean> observer = new Observer<CommonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(getApplicationContext(), "网络错误");
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onNext(CommonDataBean baseBean) {
                        int code = baseBean.getCode();
                        // 201 posts a logout event and 200 closes the sheet and enrolls. 403 keeps
                        // the sheet open with a message built from msg, and other codes leave the
                        // sheet as it is.
                        if (code == 201) {
                            //退出登录
                            EventBus.getDefault().post(new LoginOutBean());
                            bottomSheetDialog.dismiss();
                        } else if (code == 200) {
                            // The enroll request carries the job id, owner id, deposit text, reg
                            // id and job title, all from groupMessage.
                            bottomSheetDialog.dismiss();
                            //意思是输入成功
                            //报名通信
                            NetWorkManager.getInstance().getService()
                                    .toSaveUserEnroll(groupMessage.getJobId(), groupMessage.getGroupOwnerId(), ordiMarginMoney + "", groupMessage.getRegId(), groupMessage.getJobPositionTitle())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new MyNetObserver<String>() {
                                        @Override
                                        public void onSuccess(String s, NetResult<String> result) {
                                            // On success the header button switches to the
                                            // disabled 已报名 state without reloading group data.
                                            ToastUtil.showShort(getApplicationContext(), "报名成功");
                                            tvCommit.setBackgroundResource(R.drawable.circle_textcorlor_light_10);
                                            tvCommit.setText("已报名");
                                            tvCommit.setClickable(false);
                                        }
                                    });

                        } else if (code == 403) {
                            String msg = baseBean.getMsg();
                            // A msg of "1" to "3" is shown as the attempts left, so "2" reads
                            // 您还可以输入2次; any other text shows the locked-out message. In both cases
                            // the input is cleared for another try.
                            switch (msg) {
                                case "1":
                                case "2":
                                case "3":
                                    payPasswordView.setWrongMsg("支付密码不正确，您还可以输入" + msg + "次");
                                    payPasswordView.clearPwd();
                                    break;
                                default:
                                    payPasswordView.setWrongMsg("您已连续输入错误3次，请重置密码后再试");
                                    payPasswordView.clearPwd();
                                    break;
                            }
                        }
                    }
                };
                NetWorkManager.getInstance().getService()//传入输入的密码
                        .judgeUserPayPwdNormal(userId, mobile, roleId + "", password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }

            @Override
            public void reset() {
                tv_commit.setEnabled(true);
                bottomSheetDialog.dismiss();
                startActivity(new Intent(ConversationActivity.this, ResetTransationPwdActivity.class));
            }

            @Override
            public void dismiss() {
                tv_commit.setEnabled(true);
                bottomSheetDialog.dismiss();
            }
        });
        // Also covers closing by back press or by a touch outside.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tv_commit.setEnabled(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResultBean messageEvent) {
        // Reloads group data after a WeChat payment result so the enroll state reflects the
        // payment.
        getDataGroup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code rather than the request code, and ignores a null data
        // intent.
        if (data != null) {
            if (resultCode == 10) {
                //群公告界面回传
                String msg = data.getStringExtra("msg");
                // The notice view belongs to the last opened sheet; if the business sheet is
                // showing it is then closed.
                if (tv_group_notice != null) {
                    tv_group_notice.setText(msg);
                    if (groupMessageDialgoBusiness != null && groupMessageDialgoBusiness.isShowing()) {
                        groupMessageDialgoBusiness.dismiss();
                    }
                }
            } else if (resultCode == 11) {
                //工作地址更改界面回传
                String jobAddress = data.getStringExtra("jobAddress");
                String jobLat = data.getStringExtra("lat");
                String jobLng = data.getStringExtra("lng");
                // Only the in-memory group data changes. The location sheet and the clock-in
                // distance use these values until the next group reload replaces them.
                groupMessage.setGatherAddress(jobAddress);
                groupMessage.setJobLat(jobLat);
                groupMessage.setJobLng(jobLng);
            }
        }
    }

    /**
     * 举报弹框
     */
    private void showReportDialog() {
        // Opens the report screen for this conversation with targetId as groupId and the URI title
        // as groupName.
        Intent intent = new Intent(this, HuaWeiReportActivity.class);
        intent.putExtra("groupId", targetId).putExtra("groupName", title);
        startActivity(intent);
    }

    private void initListener() {
        // Looks the views up directly, so it must run after setContentView.
        final ImageView ivReport = findViewById(R.id.iv_report);
        final ImageView ivReportBusiness = findViewById(R.id.iv_report_business);

        String brand = Build.BRAND.toUpperCase();
        //华为
        if (!TextUtils.isEmpty(brand)) {
            if (brand.equals("HONOR")||brand.equals("Huawei")||brand.equals("HUAWEI")) {
                ivReport.setVisibility(View.GONE);
                ivReportBusiness.setVisibility(View.GONE);
            }else{
                ivReport.setVisibility(View.GONE);
                ivReportBusiness.setVisibility(View.GONE);
            }
        }

        ivReportBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到举报页面
                showReportDialog();
            }
        });
        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到举报页面
                showReportDialog();
            }
        });
        // Each callback returns false, so RongCloud keeps its default handling for portrait and
        // message clicks; a portrait tap is also logged.
        RongIM.setConversationClickListener(
                new RongIM.ConversationClickListener() {
                    @Override
                    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo info, String s) {
                        Log.e("TAG", info.getName() + "    " + info.getUserId());
                        return false;//返回 false 开发者没有处理事件，走融云默认处理方式。
                    }

                    @Override
                    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                        return false;
                    }

                    @Override
                    public boolean onMessageClick(Context context, View view, io.rong.imlib.model.Message message) {
                        return false;
                    }

                    @Override
                    public boolean onMessageLinkClick(Context context, String s, io.rong.imlib.model.Message message) {
                        return false;
                    }

                    @Override
                    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
                        return false;
                    }
                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToDetailActivityBean messageEvent1) {
        // Only role 1 acts on this event, opening job details for the event's id.
        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        if (roleId == 1) {
            String id = messageEvent1.getId();
            Intent intent = new Intent(ConversationActivity.this, com.norrolix.jianyouquan.jobhunter.JobDetailsActivity.class);
            intent.putExtra("jobId", id);
            startActivity(intent);
        }
    }

    /**
     * Prompts a user who has no pay password; confirming opens the password reset screen. The
     * width follows the same three-quarters rule as the other alerts.
     */
    private void setPwdDialog() {
        //提示框
        final View inflate2 = View.inflate(getApplicationContext(), R.layout.view_alertdialog, null);
        final Dialog dialog = new Dialog(ConversationActivity.this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate2);

        dialog.setCancelable(true);
        dialog.show();


        TextView txt_title = inflate2.findViewById(R.id.txt_title);
        TextView txt_msg = inflate2.findViewById(R.id.txt_msg);
        Button btn_neg = inflate2.findViewById(R.id.btn_neg);
        Button btn_pos = inflate2.findViewById(R.id.btn_pos);
        DisplayMetrics dm = new DisplayMetrics();
        //在当前的界面中获取屏幕的宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // For example, a 1440 px screen gives 1440/4*3 = 1080 px.
        attributes.width = dm.widthPixels / 4 * 3;//dialog宽度
        dialog.getWindow().setAttributes(attributes);

        dialog.show();

        txt_title.setText("设置支付密码");
        txt_msg.setText("您还未设置支付密码，为了您的支付安全请先去设置密码再进行支付");
        btn_neg.setText("取消");
        btn_pos.setText("设置密码");

        btn_neg.setTextColor(Color.parseColor("#b5bfda"));
        btn_pos.setTextColor(getResources().getColor(R.color.textColorGreen));
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(ConversationActivity.this, com.norrolix.jianyouquan.interviewer.other.ResetTransationPwdActivity.class));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        // Overrides of BaseActivity hooks: a white status bar and no full-screen mode.
        return R.color.white;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Receives the picked group head image and uploads it. The returned URL is then saved as the
     * group head on the backend, in groupMessage, in RongCloud's group info and in the open
     * business sheet.
     */
    class HeadCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            String path = "";
            // With single selection only one item arrives. A cropped but uncompressed image uses
            // the crop path, a compressed one uses the compressed path, and any other uses the
            // original path.
            for (LocalMedia media : result) {
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过, 可自由决定使用 getCutPath()或者 getPath() 的值, 即原图的 path
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图的 path
                    path = media.getPath();
                }
            }
            //文本类
            HashMap<String, Integer> params = new HashMap<>();
            // The file goes up as multipart part "file", with imgType 1 in the text map.
            params.put("imgType", 1);
            File file = new File(path);
            //补充Part请求体
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            //补充Part请求头
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "file",
                    file.getName(),
                    requestFile);
            NetWorkManager.getInstance().getService()
                    .upLoadImg(params, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<AllRoundBean>() {
                        @Override
                        public void onSuccess(AllRoundBean bean, NetResult result) {
                            // The URL comes from the NetResult wrapper, not from the bean.
                            String url = result.getImgUrl();
                            //处理上传
                            NetWorkManager.getInstance().getService()
                                    .updateGroupMsg(groupMessage.getGroupId(), null, null, url)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new MyNetObserver<String>() {
                                        @Override
                                        public void onSuccess(String s, NetResult<String> result) {
                                            groupMessage.setGroupHead(url);
                                            RongYunUtils.updateGroupInfo(targetId, groupMessage.getGroupName(), Uri.parse(url));
                                            Glide.with(getApplicationContext()).load(url).into(iv_head_business_group);
                                            // Closing and reopening the sheet with the patched
                                            // groupMessage redraws it with the new head. If the
                                            // sheet was closed in the meantime, it is not
                                            // reopened.
                                            if (groupMessageDialgoBusiness != null && groupMessageDialgoBusiness.isShowing()) {
                                                groupMessageDialgoBusiness.dismiss();
                                                showBusinessGroupMsgDialog(groupMessage);
                                            }
                                        }
                                    });
                        }
                    });
        }

        @Override
        public void onCancel() {

        }
    }
}
