/*
 * First step of business verification: a form for the company's short name, full name, code and
 * legal person. The next-step button trims and checks each field, then starts
 * AuthenticationBusiness2Activity with them as extras under the keys the second step reads.
 * onActivityResult shows a picked industry in tvIndustry, but that value is not put into the
 * intent for the next step.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

public class AuthenticationBusinessActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_full_name_company)
    EditText etFullNameCompany;
    @BindView(R.id.et_company_abbreviation)
    EditText etCompanyAbbreviation;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_company_legal_person)
    EditText etCompanyLegalPerson;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;

    private String industry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_businiess);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_back, R.id.rl_industry, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_industry:
                break;
            case R.id.tv_next_step:
                // Values are trimmed, so a field holding only spaces counts as empty. The first
                // empty field, in the order short name, full name, code, legal person, gets the
                // toast and nothing after it is checked.
                String shortCompanyName = etCompanyAbbreviation.getText().toString().trim();
                String companyName = etFullNameCompany.getText().toString().trim();
                String CompanyCode = etCompanyCode.getText().toString().trim();
                String legalPerson = etCompanyLegalPerson.getText().toString().trim();
                if (TextUtils.isEmpty(shortCompanyName)){
                    ToastUtil.showShort(getApplicationContext(),"请输入公司简称");
                    return;
                }
                if (TextUtils.isEmpty(companyName)){
                    ToastUtil.showShort(getApplicationContext(),"请输入公司全称");
                    return;
                }
                if (TextUtils.isEmpty(CompanyCode)){
                    ToastUtil.showShort(getApplicationContext(),"请输入三码");
                    return;
                }
                if (TextUtils.isEmpty(legalPerson)){
                    ToastUtil.showShort(getApplicationContext(),"请输入公司法人");
                    return;
                }

                // Extra keys must match the getStringExtra names in
                // AuthenticationBusiness2Activity.onCreate; renaming one side alone delivers null
                // there. The second step does not trim again, so it receives these already-trimmed
                // values.
                Intent intent1 = new Intent(this, AuthenticationBusiness2Activity.class);
                intent1.putExtra("CompanyAbbreviation",shortCompanyName);
                intent1.putExtra("FullName",companyName);
                intent1.putExtra("code",CompanyCode);
                intent1.putExtra("legalPerson",legalPerson);
                startActivity(intent1);
                // A slide-in-from-right animation replaces the default transition; this screen
                // stays open behind the next step.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            industry = data.getStringExtra("industry");
            tvIndustry.setText(industry);
        }

    }
}
