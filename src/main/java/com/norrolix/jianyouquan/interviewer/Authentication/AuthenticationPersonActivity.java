/*
 * First form of personal authentication: it checks the name, phone and ID number and, when all
 * three pass, opens Authentication2PersonActivity. The phone field is filled from the saved
 * "mobile" value on create, and this screen stays open underneath the next step.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.EdittextUtils;
import com.norrolix.jianyouquan.utils.SpUtils;

/**
 * First step of personal authentication: name, phone and ID number. The ID card photos are taken
 * in the second step, so their rows stay hidden here; name and ID number are passed on to
 * Authentication2PersonActivity.
 */
public class AuthenticationPersonActivity extends BaseActivity {

    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.rl_idcard_back)
    RelativeLayout rlIdcardBack;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_idcard)
    EditText etIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_person);
        ButterKnife.bind(this);
        // GONE makes the rows take no space; the ID card views stay bound but unused on this
        // screen.
        rlIdcardFront.setVisibility(View.GONE);
        rlIdcardBack.setVisibility(View.GONE);
        // Pre-fills the phone number stored under "mobile", which the user may still edit before
        // the check.
        etPhoneNum.setText(SpUtils.getValue(getApplicationContext(), "mobile"));
    }

    /**
     * The photo rows are hidden on this step, so only next and back do anything.
     */
    @OnClick({R.id.rl_idcard_front, R.id.rl_idcard_back, R.id.tv_next_step, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_step:
                next();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void next() {
        // All three values are trimmed, so input of only spaces counts as empty.
        String name = etPhoneName.getText().toString().trim();
        String phone = etPhoneNum.getText().toString().trim();
        String idCard = etIdcard.getText().toString().trim();
        // Checks run in the order name, phone, ID number; the first failure shows its toast and
        // returns, so only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(getApplicationContext(), "请输入真实姓名");
            return;
        }
        if (!EdittextUtils.isMobileNO(phone)) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的手机号");
            return;
        }
        if (!EdittextUtils.isIdCard(idCard)) {
            ToastUtil.showShort(getApplicationContext(), "请输入正确的身份证号");
            return;
        }
        // Only name and idCard are passed on; the phone just has to pass the check. This screen is
        // not finished, so going back from the next step returns here with the fields kept.
        Intent intent = new Intent(this, Authentication2PersonActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        startActivity(intent);
    }
}
