/*
 * Shows the screen that confirms a personal or enterprise verification. It fills the avatar from
 * the stored "other_userimg" value and picks the personal or enterprise panel from the "type"
 * extra. Every exit goes through closeActivity: the close button, either home button and the back
 * key. closeActivity finishes this screen and asks AppActivityManager to finish each verification
 * screen by class, so the user does not fall back into the forms. On the personal panel one more
 * button clears the flow and then opens AuthenticationBusinessActivity to verify as an enterprise.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenricationSuccessActivity extends BaseActivity {


    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_authentication_business)
    TextView tvAuthenticationBusiness;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_to_home_business)
    TextView tvToHomeBusiness;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.iv_currentRole)
    ImageView ivCurrentRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenrication_success);
        ButterKnife.bind(this);

        Glide.with(this).load(SpUtils.getValue(getApplicationContext(), "other_userimg")).into(ivHead);

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // The caller must put a "type" extra, because without it getStringExtra returns null and
        // equals throws. Any value other than "user" or "business" matches neither branch, so both
        // panels, the message and the role image stay as the layout defines them.
        if (type.equals("user")) {//个人
            llUser.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            llBusiness.setVisibility(View.INVISIBLE);
            tvMsg.setText("您已成为个人商家，可以招聘了～");
            ivCurrentRole.setImageResource(R.mipmap.ic_authentication2);
        } else if (type.equals("business")) {
            tvMsg.setText("您已成为企业商家，可以招聘了～");
            llUser.setVisibility(View.INVISIBLE);
            llBusiness.setVisibility(View.VISIBLE);
            ivCurrentRole.setImageResource(R.mipmap.ic_authentication3);
        }
    }

    @OnClick({R.id.rl_close, R.id.tv_authentication_business, R.id.tv_to_home, R.id.tv_to_home_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                closeActivity();
                break;
            case R.id.tv_authentication_business:
                // finish() only marks this screen to close and does not stop the method, so the
                // enterprise screen is still started after the flow is cleared.
                closeActivity();
                startActivity(new Intent(AuthenricationSuccessActivity.this, AuthenticationBusinessActivity.class));
                break;
            case R.id.tv_to_home:
            case R.id.tv_to_home_business:
                closeActivity();
                break;
        }
    }

    /**
     * Finishes this screen first, then asks AppActivityManager to finish each of the five
     * verification screens by class, so no earlier step stays on the back stack behind the result.
     */
    private void closeActivity(){
        finish();
        AppActivityManager.getInstance().finishActivity(AuthenticationPersonActivity.class);
        AppActivityManager.getInstance().finishActivity(Authentication2PersonActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusinessActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusiness2Activity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationFialActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
