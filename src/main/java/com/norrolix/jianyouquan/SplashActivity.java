/*
 * Launch screen that decides where the app starts. On first launch it shows a terms and privacy
 * dialog and waits for the user to accept. After that, or on later launches, it requests runtime
 * permissions and, whatever the outcome, schedules a two-second routing step. That step reads the
 * saved login status and opens login, opens identity choice, or logs in again with the stored
 * phone and password. The login reply then decides between a role home screen, a server logout or
 * a reset of saved session values, and for roles 1 and 3 it also reconnects RongCloud IM.
 * onDestroy cancels any pending routing and closes the privacy dialog.
 */
package com.norrolix.jianyouquan;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.norrolix.jianyouquan.agent.MainAgentActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.LoginBean;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.mvp.view.activity.ChooseIdentityActivity;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 启动页&&获取运行时权限
 */
public class SplashActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    /**
     * Holds the first-launch privacy dialog so onDestroy can dismiss it if the activity dies while
     * it is showing.
     */
    private Dialog dialog;
    /**
     * Created on the main thread, so the delayed routing in skip runs there. onDestroy clears it
     * so no activity is started after this one is gone.
     */
    private final Handler mSkipHandler = new Handler();
    String mCheckUrl = "http://client.waimai.baidu.com/message/updatetag";
    String mUpdateUrl = "http://api.parttime-app.example/apk/app.apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The flag defaults to true, so a fresh install sees the privacy dialog. Accepting it
        // stores false, and later launches go straight to the permission request.
        if (SpUtils.getValueBoolean(getApplicationContext(), "first_time", true)) {
            showFirstDialog();
        } else {
            goPermissions();
        }

    }


    /**
     * Builds the update prompt: isupdata true means a forced upgrade that downloads in place with
     * a progress bar, and false lets the user continue into the app while the APK downloads.
     */
    private void showUpdateDialog(String message, boolean isupdata, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        String negativeButtonstr = "以后再说";
        View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.update_layout, null);
        final NumberProgressBar numberProgressBar = view.findViewById(R.id.tips_progress);
        TextView textView = view.findViewById(R.id.update_mess_txt);
        textView.setText(message);
        builder.setTitle("发现新版本");
        // A forced upgrade changes the title and turns the negative button into an exit action.
        if (isupdata) {
            builder.setTitle("强制升级");
            negativeButtonstr = "退出应用";
        }
        builder.setView(view);
        // Both buttons are created with null listeners and given real ones after show().
        // AlertDialog only creates its buttons on show, and listeners set this way stop the dialog
        // from closing by itself on each click.
        builder.setNegativeButton(negativeButtonstr, null);
        builder.setPositiveButton(R.string.apk_update_yes, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // On a forced upgrade the dialog stays open during the download, so a failed download can
        // be retried with the same button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isupdata) {
                    numberProgressBar.setVisibility(View.VISIBLE);
                    //更新版本
                    DownloadInstaller downloadInstaller = new DownloadInstaller(SplashActivity.this, url, true, new DownloadProgressCallBack() {
                        @Override
                        public void downloadProgress(final int i) {
                            // Progress may be reported off the main thread, so the bar is updated
                            // through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    numberProgressBar.setProgress(i);
                                }
                            });
                            // At 100 percent the download is complete and the prompt closes before
                            // installation.
                            if (i == 100) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void downloadException(Exception e) {
                            // On failure the bar is hidden and the positive button gets its accent
                            // colour back as a cue to try again. The dialog is left open.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    numberProgressBar.setVisibility(View.GONE);
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.register));
                                    Toast.makeText(getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        // The prompt is also closed when installation begins.
                        @Override
                        public void onInstallStart() {
                            dialog.dismiss();
                        }
                    });
                    downloadInstaller.start();
                    // Greys the button while the download runs to show that it has started.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                } else {
                    // In the optional case, routing into the app is scheduled first. The download
                    // is then started with the short constructor and the prompt is closed.
                    skip();
                    DownloadInstaller downloadInstaller = new DownloadInstaller(SplashActivity.this, url);
                    downloadInstaller.start();
                    dialog.dismiss();
                    //非强制升级
                }
            }
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button finishes the activity only for a forced upgrade. Otherwise
                // it just closes the prompt.
                if (isupdata) {
                    //强制升级
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Shows the terms and privacy dialog with two tappable links. "No" closes the activity, and
     * "Yes" records acceptance and moves on to permissions.
     */
    private void showFirstDialog() {
        View view = View.inflate(getApplicationContext(), R.layout.view_private_dialog, null);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        TextView tv_web = view.findViewById(R.id.tv_web);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog takes three quarters of the screen width, using integer division first; for
        // example, 1080 px becomes 270 × 3 = 810 px.
        p.width = (dm.widthPixels / 4) * 3;
        dialog.getWindow().setAttributes(p);
        dialog.show();
        // Offsets 2 to 8 cover the first bracketed title and 8 to 14 cover the second. Each range
        // gets a click span that opens WebActivity with its own "type" value and a span in the
        // accent colour.
        SpannableString spannableString = new SpannableString("查看《用户协议》《隐私协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.register)), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps a tapped link from staying shaded.
        tv_web.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges.
        tv_web.setMovementMethod(LinkMovementMethod.getInstance());
        tv_web.setText(spannableString);


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The flag is cleared only on acceptance, so closing via "No" shows the dialog again on
        // the next launch.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtils.setValueBoolean(getApplicationContext(), "first_time", false);
                goPermissions();
            }
        });
    }

    /**
     * Asks for camera, fine location, external storage and phone-call permissions in one request.
     */
    private void goPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance

        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    // The granted flag is ignored: routing goes ahead even if some permissions
                    // were refused.
                    @Override
                    public void call(Boolean granted) {
                        // 无论是否授权都继续
                        skip();
                    }
                });
    }


    /**
     * Shows a missing-permission toast and finishes the activity.
     */
    private void exit() {
        Toast.makeText(this.getApplicationContext(), "缺少必要的权限", Toast.LENGTH_SHORT).show();
        finish();
    }


    private String drawableIdtoUri(int id) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getResources().getResourcePackageName(id) + "/" + getResources().getResourceTypeName(id) +
                "/" + getResources().getResourceEntryName(id);
    }

    /**
     * Waits 2000 ms, then routes on the saved "status" value. A status other than 0, 1 or 2 starts
     * nothing and leaves the splash screen open.
     */
    private void skip() {
        mSkipHandler.postDelayed(() -> {
            int status = SpUtils.getValueInt(getApplicationContext(), "status");
            if (status == 0) {
                //            0没有登录过，1登录过有token没有登录，2登录过有token并登录了
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            } else if (status == 1) {
                startActivity(new Intent(SplashActivity.this, ChooseIdentityActivity.class));
                finish();
            } else if (status == 2) {
                String phoneNum = SpUtils.getValue(getApplicationContext(), "mobile");
                String password = SpUtils.getValue(getApplicationContext(), "userPWD");
                String value = SpUtils.getValue(getApplicationContext(), "WXopenID");

                // Auto-login needs both a stored phone and a stored password that pass the
                // mobile-number and password format checks. Any failure sends the user to
                // LoginActivity instead of the server.
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
                    if (!EdittextUtils.isMobileNO(phoneNum)) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    } else if (!EdittextUtils.isPWD(password)) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        //登录
                        getLogin(phoneNum, password);
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * 自动登录并按角色跳转
     */
    private void getLogin(String phoneNum, String password) {
        // Sends the JPush registration ID with the login request.
        String id = JPushInterface.getRegistrationID(getApplicationContext());
        Log.e("TAG", "registrationID==   " + id);
        NetWorkManager.getInstance().getService()
                .getLogin(phoneNum, password, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean, NetResult<LoginBean> result) {
                        // The userId, token and phone from the reply are saved before
                        // NetWorkManager is initialised again, and before the role calls below, so
                        // those calls run after the new values are stored.
                        SpUtils.setValue(getApplicationContext(), "userId", loginBean.getUserId());
                        SpUtils.setValue(getApplicationContext(), "token", loginBean.getToken());
                        SpUtils.setValue(getApplicationContext(), "mobile", phoneNum);

                        NetWorkManager.getInstance().init(getApplicationContext());

                        //现在的角色  登录的时候是啥角色
                        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
                        //登录的角色
                        int currentRole = loginBean.getCurrentRole();
                        //如果有登录
                        if (currentRole > 0) {
                            // A positive currentRole from the server that differs from the locally
                            // stored roleId means another device holds the session, so this device
                            // logs out. A matching role is saved to the server before the home
                            // screen opens.
                            if (currentRole == roleId) {
                                //如果登录角色和选择的角色一样的话
                                NetWorkManager.getInstance().getService()
                                        .getSaveUserRole(loginBean.getUserId(), phoneNum, String.valueOf(roleId))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new MyNetObserver<SwichRoleBean>() {
                                            @Override
                                            public void onFault(NetException error) {
                                                super.onFault(error);
                                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                                finish();
                                            }

                                            @Override
                                            public void onSuccess(SwichRoleBean swichRoleBean, NetResult<SwichRoleBean> result) {

                                                // Roles 1 (job hunter) and 3 (interviewer) reconnect
                                                // IM before their home screen opens. Role 2 (agent)
                                                // skips IM, and any other value goes back to login.
                                                if (roleId == 1) {
                                                    refreshRY(1);
                                                    Intent intent1 = new Intent(SplashActivity.this, MainJobHunterActivity.class);
                                                    startActivity(intent1);
                                                    finish();
                                                } else if (roleId == 2) {
                                                    Intent intent = new Intent(SplashActivity.this, MainAgentActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else if (roleId == 3) {
                                                    refreshRY(3);
                                                    Intent intent2 = new Intent(SplashActivity.this, MainInterViewerActivity.class);
                                                    startActivity(intent2);
                                                    finish();
                                                } else {
                                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                                    finish();
                                                }
                                            }
                                        });
                            } else {
                                // The logout reply body is ignored. The local session is cleared
                                // on error, or on completion, which then opens login with a notice
                                // that the account was used on another device.
                                NetWorkManager.getInstance().getService()
                                        .getLogout(loginBean.getUserId(), phoneNum)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MyNetObserver<String>() {
                                            @Override
                                            public void onSuccess(String s, NetResult<String> result) {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                LoginUtils.loginOut(SplashActivity.this);
                                            }

                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                                LoginUtils.loginOut(SplashActivity.this);
                                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                                ToastUtil.showShort(getApplicationContext(), "你的兼友圈账号在其他移动设备登录，请修改登录密码。");
                                            }
                                        });
                            }
                        } else {
                            // When the server reports no current role, the locally stored roleId
                            // alone picks the home screen, with the same branches as above.
                            if (roleId == 1) {
                                refreshRY(1);
                                Intent intent1 = new Intent(SplashActivity.this, MainJobHunterActivity.class);
                                startActivity(intent1);
                                finish();
                            } else if (roleId == 2) {
                                Intent intent3 = new Intent(SplashActivity.this, MainAgentActivity.class);
                                startActivity(intent3);
                                finish();
                            } else if (roleId == 3) {
                                refreshRY(3);
                                Intent intent4 = new Intent(SplashActivity.this, MainInterViewerActivity.class);
                                startActivity(intent4);
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFault(NetException error) {
                        super.onFault(error);
                        // A failed login clears the stored credentials, role, profile and VIP
                        // values and sets status to 0, so the next launch also starts at
                        // LoginActivity.
                        SpUtils.setValue(getApplicationContext(), "userId", "");
                        SpUtils.setValue(getApplicationContext(), "token", "");
                        SpUtils.setValueInt(getApplicationContext(), "roleId", 0);
                        SpUtils.setValueInt(getApplicationContext(), "status", 0);
                        SpUtils.setValue(getApplicationContext(), "username", "");
                        SpUtils.setValue(getApplicationContext(), "userPWD", "");
                        SpUtils.setValue(getApplicationContext(), "WXopenID", "");
                        SpUtils.setValue(getApplicationContext(), "payPasswordBusiness", "");

                        SpUtils.setValue(getApplicationContext(), "user_img", "");
                        SpUtils.setValue(getApplicationContext(), "other_userimg", "");
                        SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", 0);
                        SpUtils.setValueInt(getApplicationContext(), "user_vip", 0);
                        SpUtils.setValueInt(getApplicationContext(), "agent_vip", 0);

                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }


    /**
     * 刷新融云
     */
    private void refreshRY(final int roleId) {
        // Logs out any existing IM session before connecting with the saved RongCloud token.
        RongIM.getInstance().logout();
        // When the connection succeeds, a user-info provider is registered that builds each user's
        // name and avatar from saved preferences for the given role.
        RongIM.connect(SpUtils.getValue(getApplicationContext(), "rongcloud_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                //                定义用户信息的提供者。
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // Role 3 uses the stored "other_userimg" avatar and role 1 uses
                        // "user_img". For role 1 an empty image falls back to a fixed default
                        // image, and any other role gives null.
                        if (roleId == 3) {
                            String username = SpUtils.getValue(getApplicationContext(), "username");
                            String other_userimg = SpUtils.getValue(getApplicationContext(), "other_userimg");
                            return new UserInfo(userId, username, Uri.parse(other_userimg));
                        } else if (roleId == 1) {
                            String other_userimg = SpUtils.getValue(getApplicationContext(), "user_img");
                            String username = SpUtils.getValue(getApplicationContext(), "username");
                            if (TextUtils.isEmpty(other_userimg)) {
                                return new UserInfo(userId, username, Uri.parse("http://img.parttime-app.example/other/defaultImg.png"));
                            }
                            return new UserInfo(userId, username, Uri.parse(other_userimg));
                        } else {
                            return null;
                        }

                    }
                }, true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Any connection error, whatever its code, leads to a profile fetch that requests
                // a new IM token.
                Log.e("TAG", errorCode.getValue() + "errorCode");
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                }

                getUserInfo(roleId + "");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }


    /**
     * Fetches the profile, then requests an IM token for the user ID tagged with the role passed
     * in. For example, user 42 with role "1" gives "42_1".
     */
    private void getUserInfo(String userRole) {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean, NetResult<UserInfoBean2> result) {
                        // The server's current role picks which profile section supplies the ID,
                        // avatar and name. A role other than 1 or 3, or a missing section, stops
                        // the chain.
                        int currentRole = userInfoBean.getCurrentRole();
                        switch (currentRole) {

                            case 1:
                                UserInfoBean2.UserOrdinaryBean userOrdinary = userInfoBean.getUserOrdinary();
                                if (userOrdinary != null) {
                                    String userId = userOrdinary.getUserId();
                                    String userImg = userOrdinary.getUserImg();
                                    String username = userOrdinary.getUsername();
                                    getRongYunToken(userId + "_" + userRole, userImg, username);
                                }
                                break;
                            case 3:
                                UserInfoBean2.UserBusinessBean userBusiness = userInfoBean.getUserBusiness();
                                if (userBusiness != null) {
                                    String userId = userBusiness.getUserId();
                                    String userImg = userBusiness.getUserImg();
                                    String username = userBusiness.getUsername();
                                    getRongYunToken(userId + "_" + userRole, userImg, username);
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 融云token
     */
    private void getRongYunToken(String userId, String userImg, String username) {
        // The token reply is handled only in onNext when its code is 200. Other codes and network
        // errors are dropped without a message.
        NetWorkManager.getInstance().getService()
                .getToken(userId, userImg, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RYTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RYTokenBean ryTokenBean) {
                        if (ryTokenBean.getCode() == 200) {
                            final String token = ryTokenBean.getToken();
                            String userId = ryTokenBean.getUserId();
                            // The new token is saved first so the next refreshRY call connects
                            // with it, then the old IM session is closed and the new connection
                            // opened.
                            SpUtils.setValue(getApplicationContext(), "rongcloud_token", token);
                            RongIM.getInstance().logout();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                    Log.e("TAG", "onDatabaseOpened");
                                }

                                @Override
                                public void onSuccess(String userId) {
                                    Log.e("TAG", userId + "success");
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                    Log.e("TAG", errorCode.getValue() + "errorCode");
                                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 更新群信息的缓存
     */
    public void updateGroupInfoCache(String GroupId, String GroupName, Uri GroupPortraitUri) {
        // Writes the group to the RongCloud cache when it is missing, or when the cached name, a
        // missing cached portrait or a different portrait no longer matches the values passed in.
        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(GroupId);

        if (groupInfo == null) {
            Group group = new Group(GroupId, GroupName, GroupPortraitUri);
            // 向 融云 SDK 缓存中保存一份群信息
            RongIM.getInstance().refreshGroupInfoCache(group);
        } else if (!groupInfo.getName().equals(GroupName) || groupInfo.getPortraitUri() == null || !groupInfo.getPortraitUri().equals(GroupPortraitUri)) {
            Group group = new Group(GroupId, GroupName, GroupPortraitUri);
            // 向 融云 SDK 缓存中更新一份群信息
            RongIM.getInstance().refreshGroupInfoCache(group);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback cancels the pending routing in skip, so no activity is started
        // after this one is destroyed.
        mSkipHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
