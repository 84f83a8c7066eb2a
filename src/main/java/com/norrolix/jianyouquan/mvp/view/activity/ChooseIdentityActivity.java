/*
 * Lets the user pick one of three roles, sends the choice through the presenter and, on success,
 * saves the role with SpUtils, calls AppActivityManager.finishAllActivity and opens the matching
 * main screen. Each role tap shows a loading dialog and disables its row until chooseSuccess or
 * chooseFail dismisses the dialog and re-enables all three rows. For roles "1" and "3" it then
 * fetches user info and builds an id of the form userId_role. It requests a RongCloud token for
 * that id and connects RongIM, retrying failures up to three times.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.MainAgentActivity;
import com.norrolix.jianyouquan.base.mvpBase.BaseMvpActivity;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.mvp.model.ChooseIdentityModel;
import com.norrolix.jianyouquan.mvp.presenter.impl.ChooseIdentityPresenterImpl;
import com.norrolix.jianyouquan.mvp.view.view.ChooseIdentityView;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseIdentityActivity extends BaseMvpActivity<ChooseIdentityPresenterImpl> implements ChooseIdentityView {

    @BindView(R.id.rl_job_hunter)
    RelativeLayout rlJobHunter;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.rl_interviewer)
    RelativeLayout rlInterviewer;
    /**
     * Kept as the concrete presenter type so onViewClicked can call ChooseIdentity on it.
     */
    private ChooseIdentityPresenterImpl mPresenter;
    /**
     * Holds the most recent loading dialog. Only chooseSuccess and chooseFail dismiss it, so one
     * of them has to follow each tap.
     */
    private Dialog loading;
    /**
     * These three fields store the chat identity, so retries in getRongYunToken reuse the same
     * values.
     */
    private String rYuid;
    private String rYuserImg;
    private String rYusername;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_identity);
        ButterKnife.bind(this);
    }

    @Override
    protected ChooseIdentityPresenterImpl createPresenter() {
        mPresenter = new ChooseIdentityPresenterImpl(this, new ChooseIdentityModel());
        return mPresenter;
    }

    @OnClick({R.id.rl_job_hunter, R.id.rl_agent, R.id.rl_interviewer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_job_hunter:
                //  跳转求职者
                loading = UIUtils.loading(this);
                // Disabling the tapped row blocks a second request from it until a callback
                // re-enables it.
                rlJobHunter.setEnabled(false);
                // The role codes are the strings "1", "2" and "3". chooseSuccess receives the same
                // string back and switches on it.
                mPresenter.ChooseIdentity(getApplicationContext(), "1");
                break;
            case R.id.rl_agent:
                //  跳转代理
                rlAgent.setEnabled(false);
                loading = UIUtils.loading(this);
                mPresenter.ChooseIdentity(getApplicationContext(), "2");
                break;
            case R.id.rl_interviewer:
                //  跳转面试官
                rlInterviewer.setEnabled(false);
                loading = UIUtils.loading(this);
                mPresenter.ChooseIdentity(getApplicationContext(), "3");
                break;
        }
    }


    @Override
    public void chooseSuccess(String role, SwichRoleBean swichRoleBeans) {
        // ifOpen and ifRealName are saved only on the agent path, as agent_vip and
        // agent_real_name_int.
        int ifOpen = swichRoleBeans.getIfOpen();
        int ifRealName = swichRoleBeans.getIfRealName();
        int ifTitles = swichRoleBeans.getIfTitles();

        // Any positive ifTitles means the account is blocked, and the number is shown in the
        // message; for example, 3 puts 3 in the text. The method then resets the dialog and rows
        // and returns before saving any role.
        if (ifTitles > 0) {
            //  提示
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示：");
            builder.setMessage(" 对不起，你兼职端处于封号状态，还有" + ifTitles + "解封。");
            builder.setCancelable(true);
            // The handler is empty, so the button only closes the dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });


            builder.show();
            loading.dismiss();
            rlInterviewer.setEnabled(true);
            rlAgent.setEnabled(true);
            rlJobHunter.setEnabled(true);
            return;
        }


        // A role other than "1", "2" or "3" saves nothing and opens nothing, but still reaches the
        // reset below.
        switch (role) {
            case "1":
                SpUtils.setValueInt(getApplicationContext(), "roleId", 1);
                SpUtils.setValueInt(getApplicationContext(), "status", 2);
                // finishAllActivity runs before the new main screen starts, and the rest of this
                // method, including getUserInfo, still runs afterwards.
                AppActivityManager.getInstance().finishAllActivity();
                Intent intent = new Intent(this, MainJobHunterActivity.class);
                startActivity(intent);

                // Only roles 1 and 3 set up chat; the agent path never calls getUserInfo.
                getUserInfo(role);
                break;
            case "2":
                SpUtils.setValueInt(getApplicationContext(), "agent_vip", ifOpen);
                SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", ifRealName);
                SpUtils.setValueInt(getApplicationContext(), "roleId", 2);
                SpUtils.setValueInt(getApplicationContext(), "status", 2);
                AppActivityManager.getInstance().finishAllActivity();
                Intent intent2 = new Intent(this, MainAgentActivity.class);
                startActivity(intent2);
                break;
            case "3":
                SpUtils.setValueInt(getApplicationContext(), "roleId", 3);
                SpUtils.setValueInt(getApplicationContext(), "status", 2);

                AppActivityManager.getInstance().finishAllActivity();
                Intent intent3 = new Intent(this, MainInterViewerActivity.class);
                startActivity(intent3);

                getUserInfo(role);
                break;
        }

        // Every role path that does not return early reaches this reset after starting its screen.
        loading.dismiss();
        rlInterviewer.setEnabled(true);
        rlAgent.setEnabled(true);
        rlJobHunter.setEnabled(true);
    }

    @Override
    public void chooseFail(String message) {
        // The failure message is not shown; this only clears the loading dialog and re-enables the
        // rows.
        loading.dismiss();
        rlInterviewer.setEnabled(true);
        rlAgent.setEnabled(true);
        rlJobHunter.setEnabled(true);
    }

    @Override
    protected void initData() {

    }

    private void getUserInfo(String role) {
        NetWorkManager.getInstance().getService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean2, NetResult<UserInfoBean2> data) {
                        // The server's currentRole, not the tapped role, decides which sub-object
                        // supplies the id, avatar and name. For any other value, all three stay
                        // empty strings.
                        int currentRole = userInfoBean2.getCurrentRole();
                        String userId = "";
                        String userImg = "";
                        String username = "";
                        if (currentRole == 1) {
                            UserInfoBean2.UserOrdinaryBean userOrdinary = userInfoBean2.getUserOrdinary();
                            userId = userOrdinary.getUserId();
                            userImg = userOrdinary.getUserImg();
                            username = userOrdinary.getUsername();

                        } else if (currentRole == 3) {
                            UserInfoBean2.UserBusinessBean userBusiness = userInfoBean2.getUserBusiness();
                            userId = userBusiness.getUserId();
                            userImg = userBusiness.getUserImg();
                            username = userBusiness.getUsername();

                        }

                        // For example, userId "42" with currentRole 3 gives the id "42_3".
                        rYuid = userId + "_" + currentRole;
                        rYuserImg = userImg;
                        rYusername = username;
                        // The attempt counter starts at 0.
                        getRongYunToken(getApplicationContext(), rYuid, rYuserImg, rYusername, 0);
                    }
                });
    }

    /**
     * time counts earlier attempts. Retries happen while time < 3, so there are at most four
     * calls, with time 0, 1, 2 and 3. Retries read the stored rY fields rather than these
     * parameters.
     */
    private void getRongYunToken(Context context, String userId, String userImg, String username, int time) {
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
                        Log.e("TAG", "getToken onError", e);
                        // For example, a failure at time 2 retries with 3; if that attempt also
                        // fails, no further call is made.
                        if (time < 3) {
                            getRongYunToken(getApplicationContext(), rYuid, rYuserImg, rYusername, time + 1);
                        }
                    }

                    @Override
                    public void onNext(RYTokenBean tokenInfoBean) {
                        // Only code 200 is acted on. Any other code leaves chat unconnected and is
                        // not retried; a request error is retried like a failed connect.
                        if (tokenInfoBean.getCode() == 200) {
                            String token = tokenInfoBean.getToken();
                            tokenInfoBean.getUserId();
                            // The token is stored before connecting, so it is kept even if the
                            // connect then fails.
                            SpUtils.setValue(context, "rongcloud_token", token);
                            // Any existing RongIM session is logged out before connecting with the
                            // new token.
                            RongIM.getInstance().logout();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("TAG", s + "success");
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                    Log.e("TAG", errorCode.getValue() + "errorCode");
                                    //重连
                                    if (time < 3) {
                                        getRongYunToken(getApplicationContext(), rYuid, rYuserImg, rYusername, time + 1);
                                    }
                                }

                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                    Log.e("TAG", "onDatabaseOpened");
                                }
                            });
                        }
                    }
                });
    }
}
