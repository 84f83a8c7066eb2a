/*
 * Shows the outcome of publishing a short-term job, using the "bond", "jobId" and "payStatus"
 * extras. On success it shows the deposit with a button to publish again; on failure it shows the
 * deposit with a recharge button. onViewClicked and the back key send the user to the merchant
 * main screen, a new publish flow, the recharge screen or a web page. The publish-again and
 * recharge paths post a "finish" RoleMessage so that an open category screen closes itself.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.base.App;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessRechargeActivity;

import org.greenrobot.eventbus.EventBus;

public class PublishSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_success_bond)
    TextView tvSuccessBond;
    @BindView(R.id.tv_fail_bond)
    TextView tvFailBond;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.rl_fail)
    RelativeLayout rlFail;

    /**
     * Kept from the Intent for the recharge path.
     */
    private String jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);

        String bond = getIntent().getStringExtra("bond");
        jobId = getIntent().getStringExtra("jobId");
        // A missing payStatus extra counts as paid, so the success layout is shown.
        boolean payStatus = getIntent().getBooleanExtra("payStatus", true);

        if (payStatus) {
            ivStatus.setImageResource(R.mipmap.ic_publish_success);
            tvStatus.setText("发布成功");
            // The amount is shown followed by the yuan unit.
            tvSuccessBond.setText(bond + "元");
            rlSuccess.setVisibility(View.VISIBLE);
            tvPublish.setVisibility(View.VISIBLE);
        } else {
            tvFailBond.setText(bond + "元");
            rlFail.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_publish_fail);
            tvStatus.setText("发布失败");
        }

    }

    @OnClick({R.id.iv_close, R.id.tv_to_bond_web, R.id.tv_publish, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                Intent intent = new Intent(this, MainInterViewerActivity.class);
                startActivity(intent);
                // Posts a ListRefreshBean after launching the main screen; what the value 1
                // selects is decided by that event's subscribers.
                EventBus.getDefault().post(new ListRefreshBean(1));
                finish();
                break;
            case R.id.tv_publish:
                finish();
                // InterviewerPublishActivity finishes on this role, so an older category screen
                // closes before a new one is started.
                EventBus.getDefault().post(new RoleMessage("finish"));

                Intent intentPublish = new Intent(this, InterviewerPublishActivity.class);
                startActivity(intentPublish);
                break;
            case R.id.tv_recharge:
                finish();
                EventBus.getDefault().post(new RoleMessage("finish"));
                Intent intentRecharge = new Intent(this, BusinessRechargeActivity.class);
                // The job id goes both into the Intent and into App.toPayJobId, so code beyond
                // this Intent can read which job is awaiting payment.
                intentRecharge.putExtra("jobId", jobId);
                startActivity(intentRecharge);
                App.toPayJobId = jobId;
                break;
            case R.id.tv_to_bond_web:
                Intent toWeb = new Intent(this, WebActivity.class);
                toWeb.putExtra("type", "5");
                startActivity(toWeb);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the merchant main screen and closes this one instead of returning to
        // the earlier publish steps; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainInterViewerActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
