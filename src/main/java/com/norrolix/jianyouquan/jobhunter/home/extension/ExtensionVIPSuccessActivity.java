/*
 * Shows a payment-success screen after a VIP purchase and sends the user on. The close icon
 * returns to MainJobHunterActivity and posts a ListRefreshBean(4) on the default EventBus. The
 * publish text opens the VIP task list. The back key opens MainJobHunterActivity. Publish and back
 * also ask AppActivityManager to finish the web and payment screens before finishing this one.
 * Only the close path posts the event, and only the other two paths call closeActivity.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.norrolix.jianyouquan.WebTitleActivity;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;

import org.greenrobot.eventbus.EventBus;

public class ExtensionVIPSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_success_bond)
    TextView tvSuccessBond;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    private String month;
    private String orderPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_vip_success);
        ButterKnife.bind(this);
        month = getIntent().getStringExtra("month");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // The success layout is filled in fixed: icon, title and message do not depend on the
        // intent extras.
        ivStatus.setImageResource(R.mipmap.ic_publish_success);
        tvStatus.setText("支付成功");
        SpannableString spannableString = new SpannableString("你已成为会员，可进行VIP工作任务");
        tvSuccessBond.setText(spannableString);
        rlSuccess.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.VISIBLE);

    }

    @OnClick({ R.id.iv_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                startActivity(new Intent(ExtensionVIPSuccessActivity.this, MainJobHunterActivity.class));
                // Posted after starting the main screen, so subscribers to the default bus can
                // refresh. The close path does not call closeActivity, so the earlier screens are
                // left as they are.
                EventBus.getDefault().post(new ListRefreshBean(4));
                finish();
                break;
            case R.id.tv_publish:
                startActivity(new Intent(ExtensionVIPSuccessActivity.this, ExtensionUserListActivity.class));
                // Opens the task list first, then clears the payment flow screens and finishes
                // this one.
                closeActivity();
                break;
        }
    }

    /**
     * Asks AppActivityManager to finish the two web screens and the payment screen, then finishes
     * this activity.
     */
    private void closeActivity() {
        AppActivityManager.getInstance().finishActivity(WebActivity.class);
        AppActivityManager.getInstance().finishActivity(CashiVIPExtensionActivity.class);
        AppActivityManager.getInstance().finishActivity(WebTitleActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the default back handling does not run
        // and closing happens only through closeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(ExtensionVIPSuccessActivity.this, MainJobHunterActivity.class));
            closeActivity();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
