/*
 * The job hunter home screen. It hosts three tabs in a bottom navigation bar, refreshes the user's
 * stored profile values from the server each time it starts, and handles role switch events. A
 * RoleMessage with role "1" restarts this screen. Roles "2" and "3" ask the server to save the new
 * role, then either show a ban dialog or store role values in SpUtils and move to the agent or
 * interviewer screen. For role "3" it also fetches a Rong IM token and reconnects, retrying
 * failures through getUserInfo with a shared counter; two back presses within two seconds close
 * the screen.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.agent.MainAgentActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.RongCloud.RYTokenBean;
import com.norrolix.jianyouquan.bean.SwichRoleBean;
import com.norrolix.jianyouquan.bean.UserInfoBean2;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.UserConversationListFragment;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.jobhunter.home.HomeFragment;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainJobHunterActivity extends BaseActivity {

    /**
     * The three tab arrays and the fragments list are matched by index: 0 is HomeFragment, 1 is
     * the conversation list and 2 is Myfragment. All of them must have the same length.
     */
    private String[] tabText = {"首页", "消息", "我的"};
    private int[] normalIcon = {R.mipmap.ic_btn_home_uncheck, R.mipmap.ic_btn_msg_uncheck, R.mipmap.ic_btn_my_uncheck};
    private int[] selectIcon = {R.mipmap.ic_btn_home_check, R.mipmap.ic_btn_msg_check, R.mipmap.ic_btn_my_check};
    private List<Fragment> fragments = new ArrayList<>();
    private EasyNavigationBar navigationBar;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Fragments are added before build, so the bar receives the complete list.
        navigationBar = (EasyNavigationBar) findViewById(R.id.navigationbar);
        fragments.add(new HomeFragment());
        fragments.add(new UserConversationListFragment());
        fragments.add(new Myfragment());
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .smoothScroll(true)
                .canScroll(false)
                .lineHeight(5)
                .fragmentManager(getSupportFragmentManager())
                .build();

    }

    /**
     * Runs on every start, including returns from other screens, so the stored profile values are
     * refreshed each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getInfo();
    }

    /**
     * Results are delivered on the main thread. Only the ordinary-user part of the response is
     * used, and when that part is null nothing is stored.
     */
    private void getInfo() {
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean2, NetResult<UserInfoBean2> netResult) {
                        UserInfoBean2.UserOrdinaryBean userOrdinaryBean = userInfoBean2.getUserOrdinary();
                        if (null != userOrdinaryBean) {
                            String name = userOrdinaryBean.getUsername();
                            String icon = userOrdinaryBean.getUserImg();
                            String mobile = userOrdinaryBean.getMobile();
                            int vip = userOrdinaryBean.getOrdinaryRole();
                            //赋值
                            SpUtils.setValueInt(getApplicationContext(), "user_vip", vip);
                            SpUtils.setValue(getApplicationContext(), "mobile", mobile);
                            SpUtils.setValue(getApplicationContext(), "payPasswordUser", userOrdinaryBean.getPayPassword());
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so the dialogs and activity starts below run there. The role
     * string must not be null because equals is called on it; values other than "1", "2" and "3"
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RoleMessage msg) {
        String role = msg.getRole();
        if (role.equals("1")) {
            finish();
            // Finishing and restarting the same class gives a fresh instance, which rebuilds the
            // tabs and fragments.
            startActivity(new Intent(this, MainJobHunterActivity.class));
        } else if (role.equals("2")) {
            final String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            // Sends the stored user id and mobile with role "2"; the reply decides whether the
            // switch goes ahead.
            NetWorkManager.getInstance().getService().getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"), mobile, "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyNetObserver<SwichRoleBean>() {
                        @Override
                        public void onSuccess(SwichRoleBean swichRoleBean, NetResult<SwichRoleBean> netResult) {
                            int jinyong = swichRoleBean.getIfTitles();
                            int realNameInt = swichRoleBean.getIfRealName();
                            int wallet = swichRoleBean.getIfOpen();
                            // agent_vip is stored before the ban check, so it is saved even when
                            // the switch is refused.
                            SpUtils.setValueInt(getApplicationContext(), "agent_vip", wallet);
                            // A positive ifTitles value blocks the switch and is inserted into the
                            // dialog text; zero or a negative value lets the switch proceed.
                            if (jinyong > 0) {
                                //禁用
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainJobHunterActivity.this);
                                builder.setTitle("提示：");
                                builder.setMessage(" 对不起，你兼职端处于封号状态，还有" + jinyong + "解封。");
                                builder.setCancelable(true);
                                // The button only dismisses the dialog, so the user stays on this
                                // screen with the old role.
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            } else {
                                //活的
                                finish();
                                // finish only schedules the close, so the preference writes and
                                // startActivity in this callback still run.
                                SpUtils.setValueInt(getApplicationContext(), "roleId", 2);
                                SpUtils.setValueInt(getApplicationContext(), "status", 2);
                                SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", realNameInt);
                                startActivity(new Intent(MainJobHunterActivity.this, MainAgentActivity.class));
                            }

                        }
                    });
        } else if (role.equals("3")) {
            // The Rong IM session is dropped only once the switch succeeds, and getUserInfo then
            // reconnects it. A failed switch or a banned account keeps the current session.
            String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
            // Sends the same request as for role "2" but with "3"; agent_vip is not updated on
            // this path.
            NetWorkManager.getInstance().getService().getSaveUserRole(SpUtils.getValue(getApplicationContext(), "userId"), mobile, "3")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new MyNetObserver<SwichRoleBean>() {
                                @Override
                                public void onSuccess(SwichRoleBean swichRoleBean, NetResult<SwichRoleBean> netResult) {
                                    int jinyong = swichRoleBean.getIfTitles();
                                    int realNameInt = swichRoleBean.getIfRealName();
                                    if (jinyong > 0) {
                                        //禁用
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainJobHunterActivity.this);
                                        builder.setTitle("提示：");
                                        builder.setMessage(" 对不起，你兼职端处于封号状态，还有" + jinyong + "解封。");
                                        builder.setCancelable(true);
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        builder.show();
                                    } else {
                                        //活的
                                        RongIM.getInstance().logout();
                                        finish();
                                        SpUtils.setValueInt(getApplicationContext(), "roleId", 3);
                                        SpUtils.setValueInt(getApplicationContext(), "status", 2);
                                        SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", realNameInt);
                                        startActivity(new Intent(MainJobHunterActivity.this, MainInterViewerActivity.class));

                                        // Starts the token chain with attempt count 0. It still
                                        // runs after finish, because nothing here unsubscribes it.
                                        getUserInfo("3", 0);
                                    }
                                }
                            });

        }

    }

    /**
     * 获取用户信息+融云token
     *
     * @param type
     * @param i
     */
    private void getUserInfo(final String type, final int i) {
        // The response must carry a current role. The business part is read only when that role is
        // 3.
        NetWorkManager.getInstance().getService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<UserInfoBean2>() {
                    @Override
                    public void onSuccess(UserInfoBean2 userInfoBean2, NetResult<UserInfoBean2> netResult) {
                        int currentRole = userInfoBean2.getCurrentRole();
                        // Any other current role ends the chain here, with no token request and no
                        // retry.
                        if (currentRole == 3) {
                            UserInfoBean2.UserBusinessBean userBusinessBean = userInfoBean2.getUserBusiness();
                            String userId = userBusinessBean.getUserId();
                            String headImg = userBusinessBean.getUserImg();
                            String userName = userBusinessBean.getUsername();
                            // The Rong user name is the user id, then "_", then type; for example,
                            // user id 42 with type "3" gives "42_3".
                            String name = userId + "_" + type;
                            getRongYunToken(getApplicationContext(), name, headImg, userName, i);
                        }

                    }
                });
    }

    /**
     * 获取融云Token
     *
     * @param name
     * @param headImg
     * @param userName
     */
    private void getRongYunToken(final Context context, final String name, final String headImg, final String userName, final int i) {
        // A failed token request and a failed connect both call getUserInfo with i + 1, so they
        // share one counter. Starting from 0, retries happen at i = 0, 1 and 2, which allows at
        // most four token attempts before i reaches 3 and the chain stops.
        NetWorkManager.getInstance().getService().getToken(name, headImg, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RYTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "getToken onError", e);
                        if (i < 3) {
                            getUserInfo("3", i + 1);
                        }
                    }

                    @Override
                    public void onNext(RYTokenBean ryTokenBean) {
                        // Only code 200 is acted on. Any other code leaves the stored token and
                        // connection as they were; a failed request is retried like a failed connect.
                        int code = ryTokenBean.getCode();
                        if (code == 200) {
                            String token = ryTokenBean.getToken();
                            String userId = ryTokenBean.getUserId();
                            // The token is saved before connecting, so it is kept even if the
                            // connect fails.
                            SpUtils.setValue(context, "rongcloud_token", token);
                            // Any existing session is closed before connecting with the new token.
                            RongIM.getInstance().logout();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                                    Log.e("TAG", "onDatabaseOpened");
                                }

                                @Override
                                public void onSuccess(String s) {
                                    Log.e("TAG", s + "success");
                                }

                                @Override
                                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                                    Log.e("TAG", errorCode.getValue() + "errorCode");
                                    errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                                    // retry up to three times with a fresh token
                                    if (i < 3) {
                                        getUserInfo("3", i + 1);
                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Back is consumed either way. A press more than 2000 ms after the stored time shows the toast
     * and restarts the window; a later press within it finishes the activity. For example, presses
     * at 10000 and 11500 ms close the screen, while presses at 10000 and 12500 ms show the toast
     * twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
