/*
 * Shows the verified name and a masked ID number from the intent extras. Closing the screen, by
 * the close icon or by back, branches on the roleId stored through SpUtils. For role 1 it finishes
 * and posts a CertificationRefreshBean with birthday, name and sex on EventBus. For role 2 it
 * stores agent_real_name_int as 1 and finishes. Any other roleId leaves the screen open, because
 * onBackPressed does not call super.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.CertificationRefreshBean;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class UserCertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    /**
     * Read from the extras in onCreate; fullName, sex and birthday are kept so they can be sent in
     * the refresh event when the screen closes.
     */
    private String fullName;
    private String idCardNum;
    private String sex;
    private String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certification_success);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        fullName = intent.getStringExtra("fullName");
        idCardNum = intent.getStringExtra("idCardNum");
        sex = intent.getStringExtra("sex");
        birthday = intent.getStringExtra("birthday");
        tvName.setText(fullName);

        String s = changIdCardNumber(idCardNum);
        tvIdCard.setText(s);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // roleId comes from SpUtils, not from the intent; only values 1 and 2 lead anywhere.
        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        if (roleId == 1) {
            finish();
            EventBus.getDefault().post(new CertificationRefreshBean(birthday, fullName, sex));
        } else if (roleId == 2) {
            SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", 1);
            finish();
        }

    }

    /**
     * This repeats the close-icon logic so that back behaves the same, and it skips super, so the
     * system back action never closes the screen by itself.
     */
    @Override
    public void onBackPressed() {
        int roleId = SpUtils.getValueInt(getApplicationContext(), "roleId");
        if (roleId == 1) {
            finish();
            EventBus.getDefault().post(new CertificationRefreshBean(birthday, fullName, sex));
        } else if (roleId == 2) {
            SpUtils.setValueInt(getApplicationContext(), "agent_real_name_int", 1);
            finish();
        }
    }

    /**
     * Keeps the first six and last four characters and replaces the middle eight, so
     * "ABCDEF12345678WXYZ" becomes "ABCDEF********WXYZ". Null, empty or any length other than 18
     * returns "".
     */
    public static String changIdCardNumber(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();

        if (idCard.length() == 18) {
            // The replace swaps the whole eight-character slice for eight asterisks, so the middle
            // never shows any original character.
            buffer.append(idCard.substring(0, 6)).append(idCard.substring(6, 14).replace(idCard.substring(6, 14), "********")).append(idCard.substring(14, 18));
        } else {
            return "";
        }
        return buffer.toString();
    }

}
