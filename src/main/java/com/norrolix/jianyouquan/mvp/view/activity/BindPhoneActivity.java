/*
 * Collects a phone number, checks it with the server and forwards it to one of two follow-up
 * screens, together with the openid, unionid, headimgurl and sex extras received from the caller.
 * A text watcher keeps strPhoneNum in step with the input and enables the next-step view only for
 * a number that EdittextUtils.isMobileNO accepts. A tap on that view calls getFalseUser, and its
 * string result picks the next screen: BindPhone2Activity for "false", otherwise
 * BindPhone3Activity with the result passed as userid.
 */
package com.norrolix.jianyouquan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.utils.EdittextUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_login_phoneNum)
    EditText etLoginPhoneNum; //手机号
    @BindView(R.id.iv_text_clear)
    ImageView ivTextClear; //清除手机号
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;  //下一步
    /**
     * Holds the trimmed text of the phone field and is updated on every change. It stays null
     * until the user first types.
     */
    private String strPhoneNum;
    private String openid;
    private String unionid;
    private String headimgurl;
    private String sex;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initData();
        // These extras may be null if the caller did not supply them; they are passed on
        // unchanged.
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        headimgurl = getIntent().getStringExtra("headimgurl");
        sex = getIntent().getStringExtra("sex");
    }

    private void initData() {
        etLoginPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Because the text is trimmed, a field holding only spaces counts as empty and
                // hides the clear icon.
                strPhoneNum = charSequence.toString().trim();
                // Button 状态
                if (TextUtils.isEmpty(strPhoneNum)) {
                    ivTextClear.setVisibility(View.INVISIBLE);
                } else {
                    ivTextClear.setVisibility(View.VISIBLE);
                }
                // Clickability and background are switched together, so the view looks enabled
                // only when a tap will be delivered.
                if (TextUtils.isEmpty(strPhoneNum) || !EdittextUtils.isMobileNO(strPhoneNum)) {
                    tvNextStep.setClickable(false);
                    tvNextStep.setBackgroundResource(R.drawable.circle_login_bg_unclick);
                } else {
                    tvNextStep.setClickable(true);
                    tvNextStep.setBackgroundResource(R.drawable.circle_login_bg_click);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_text_clear, R.id.iv_back, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_text_clear:
                // Setting empty text fires onTextChanged, which hides the clear icon and disables
                // the next step.
                etLoginPhoneNum.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next_step:
                // The check is repeated here, so a request is only sent for a number that passes
                // isMobileNO.
                if (!TextUtils.isEmpty(strPhoneNum) && EdittextUtils.isMobileNO(strPhoneNum)) {
                    getIsBindPhoneWithWechat();
                }
                break;
        }
    }

    private void getIsBindPhoneWithWechat(){

        // Reads the field directly. This is the same trimmed text that strPhoneNum holds.
        String phone = etLoginPhoneNum.getText().toString().trim();
        NetWorkManager.getInstance().getService()
                .getFalseUser(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String s, NetResult<String> loginBaseBeanNetResult) {
                        // "false" means the number has no existing account. Any other reply is
                        // treated as the existing user's id and passed on as userid.
                        if (s.equals("false")){
                            //新号码,进入新建号码界面--新用户
                            Intent intent = new Intent(BindPhoneActivity.this, BindPhone2Activity.class);
                            intent.putExtra("openid", openid);
                            intent.putExtra("unionid", unionid);
                            intent.putExtra("headimgurl", headimgurl);
                            intent.putExtra("phone", strPhoneNum);
                            intent.putExtra("sex", sex);
                            startActivity(intent);
                        }else {
                            //绑定已开用户
                            Intent intent = new Intent(BindPhoneActivity.this, BindPhone3Activity.class);
                            // This path passes isOpenEd as the string "true" and does not forward
                            // sex or headimgurl.
                            intent.putExtra("isOpenEd", "true");
                            intent.putExtra("openid", openid);
                            intent.putExtra("unionid", unionid);
                            intent.putExtra("userid", s);
                            intent.putExtra("phone",strPhoneNum);
                            startActivity(intent);
                        }
                    }
                });
    }
    private void next() {

    }
}
