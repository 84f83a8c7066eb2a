/*
 * Final screen after a verification submission: it shows a status message and, when the user
 * leaves, closes itself and the verification screens behind it. onCreate switches the message to
 * the personal-verification text only when type is "user". Other values, including the "business"
 * sent by AuthenticationBusiness2Activity, keep the layout's text. The close icon, the complete
 * button and the back key all go through closeActivity().
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationExameActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_exame);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // The isEmpty check covers a missing extra, so equals is never called on null.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("user")){
                tvMsg.setText("您的个人认证已提交，我们将尽快审核");
            }
        }

    }


    @OnClick({R.id.rl_close, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                closeActivity();
                break;
            case R.id.tv_complete:
                closeActivity();
                break;
        }
    }

    private void closeActivity() {
        finish();

        // Asks AppActivityManager to finish each listed verification screen as well, including
        // both business steps, which stay open after submission.
        AppActivityManager.getInstance().finishActivity(AuthenricationSuccessActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusinessActivity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationBusiness2Activity.class);
        AppActivityManager.getInstance().finishActivity(AuthenticationPersonActivity.class);
        AppActivityManager.getInstance().finishActivity(Authentication2PersonActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so closeActivity() runs instead of the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
