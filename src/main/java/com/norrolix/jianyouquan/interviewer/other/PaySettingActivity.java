package com.norrolix.jianyouquan.interviewer.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

/**
 * Pay settings from the settings screen: whether a pay password is set for the current role, and
 * the way to set or reset it. Extra "userRole" is the role whose password is set.
 */
public class PaySettingActivity extends BaseActivity {

    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("支付设置");
        tvStatus = findViewById(R.id.tv_status);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_transaction_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySettingActivity.this, ResetTransationPwdActivity.class);
                intent.putExtra("currentRole", getIntent().getStringExtra("userRole"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on return from the reset screen, which stores the new state.
        String state = SpUtils.getValue(getApplicationContext(), ResetTransationPwdActivity.payPasswordKey(this));
        boolean isSet = !TextUtils.isEmpty(state) && !state.equals("0");
        tvStatus.setText(isSet ? "支付密码已设置" : "支付密码未设置");
    }
}
