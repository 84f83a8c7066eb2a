/*
 * Settings screen for a business account. A switch reflects whether the system allows this app's
 * notifications, and rows open payment settings, privacy, contact and about pages, plus a logout
 * row. Every tap in onViewClicked first reads roleId from SpUtils. For roleId 2, the four
 * navigating rows first call UIUtils.ComeAgent, and a true result stops the tap there. Logout
 * calls the server and then clears the local session and opens the login screen.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.norrolix.jianyouquan.utils.UIUtils;
import com.norrolix.jianyouquan.view.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_transaction_password)
    RelativeLayout rlTransactionPassword;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_logout)
    TextView rlLogout;
    @BindView(R.id.sb_message_notice)
    SwitchButton sbMessageNotice;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    private String currentRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_setting);
        ButterKnife.bind(this);
        // The switch only mirrors the system setting at creation. No code here refreshes it or
        // reacts to the user toggling it.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        sbMessageNotice.setChecked(enabled);

    }

    @OnClick({R.id.iv_back, R.id.rl_transaction_password, R.id.rl_privacy, R.id.rl_contact, R.id.rl_about_us, R.id.rl_logout})
    public void onViewClicked(View view) {
        // Read on every tap, so a roleId saved elsewhere takes effect without recreating the
        // screen. Back and logout ignore it.
        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_transaction_password:

                // The same guard repeats for each navigating row. Its return leaves onViewClicked
                // entirely, skipping the navigation below.
                if (roleId == 2) {
                    if (UIUtils.ComeAgent(BusinessSettingActivity.this)) {
                        return;
                    }
                }


                // userRole is passed through unchanged from this activity's own launch intent. It
                // is null if the caller did not set it.
                String userRole = getIntent().getStringExtra("userRole");
                Intent intent = new Intent(BusinessSettingActivity.this, PaySettingActivity.class);
                intent.putExtra("userRole", userRole);
                startActivity(intent);
                break;
            case R.id.rl_contact:


                if (roleId == 2) {
                    if (UIUtils.ComeAgent(BusinessSettingActivity.this)) {
                        return;
                    }
                }

                ToastUtil.showShort(getApplicationContext(), "敬请期待");
                break;
            case R.id.rl_privacy:

                if (roleId == 2) {
                    if (UIUtils.ComeAgent(BusinessSettingActivity.this)) {
                        return;
                    }
                }

                Intent intent_privacy = new Intent(BusinessSettingActivity.this, WebActivity.class);
                // The type extra selects what WebActivity shows; "4" is the value this privacy row
                // sends.
                intent_privacy.putExtra("type", "4");
                startActivity(intent_privacy);
                break;
            case R.id.rl_about_us:
                if (roleId == 2) {
                    if (UIUtils.ComeAgent(BusinessSettingActivity.this)) {
                        return;
                    }
                }
                startActivity(new Intent(BusinessSettingActivity.this, AboutUsActivity.class));
                break;


            case R.id.rl_logout:
                exit();
                break;
        }
    }

    /**
     * Sends the logout request with the stored userId and mobile. The local logout runs in
     * onCompleted, not onSuccess, so it follows the stream's normal end. Unlike the password
     * screen's Logout, it does not finish other activities or this one.
     */
    private void exit() {
        String userId = SpUtils.getValue(getApplicationContext(), "userId");
        String mobile = SpUtils.getValue(getApplicationContext(), "mobile");
        NetWorkManager.getInstance().getService().getLogout(userId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String data, NetResult<String> bean) {

                    }

                    @Override
                    public void onCompleted() {
                        LoginUtils.loginOut(BusinessSettingActivity.this);
                        startActivity(new Intent(BusinessSettingActivity.this, LoginActivity.class));

                    }
                });
    }
}
