/*
 * Screen shown when authentication was rejected, with the avatar from the userImg extra and a
 * message chosen by type. Re-authenticating opens the matching form with the user's extras and
 * finishes this screen. Closing, by button or back key, finishes this screen together with the
 * four form steps recorded in AppActivityManager.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Failed authentication. type "user" sends the user back to the personal form, type "business" to
 * the company form; userName, userId and userImg are passed on unchanged.
 */
public class AuthenticationFialActivity extends BaseActivity {

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_reauthentication)
    TextView tvReauthentication;

    /**
     * The "type" extra; only "business" picks the company path, and any other value, null
     * included, picks the personal one.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_fial);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        Glide.with(this).load(intent.getStringExtra("userImg")).into(ivHead);
        if ("business".equals(type)) {
            tvMsg.setText("您的企业认证未通过，请重新提交");
        } else {
            tvMsg.setText("您的个人认证未通过，请重新提交");
        }
    }

    @OnClick({R.id.rl_close, R.id.tv_reauthentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                // Closing goes through closeActivity, so the button and the back key end up in the
                // same state.
                closeActivity();
                break;
            case R.id.tv_reauthentication:
                // The extras are read from this screen's own intent each time, so the new form
                // gets the same values this screen was given.
                Intent intent = new Intent(this, "business".equals(type)
                        ? AuthenticationBusinessActivity.class : AuthenticationPersonActivity.class);
                intent.putExtra("userName", getIntent().getStringExtra("userName"));
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                intent.putExtra("userImg", getIntent().getStringExtra("userImg"));
                startActivity(intent);
                // Finishing here keeps the rejection screen out of the back stack behind the new
                // form.
                finish();
                break;
        }
    }

    /**
     * Same clean-up as AuthenricationSuccessActivity: no earlier authentication form stays behind.
     */
    private void closeActivity() {
        finish();
        AppActivityManager.getInstance().finishActivity(AuthenticationPersonActivity.class);
        AppActivityManager.getInstance().finishActivity(Authentication2PersonActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusinessActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusiness2Activity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default finish, which would leave the earlier form
        // screens open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
