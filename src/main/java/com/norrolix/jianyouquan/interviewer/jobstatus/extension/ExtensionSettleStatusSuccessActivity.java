/*
 * Shows the result screen after a promotion settlement is paid, with the paid amount taken from
 * the "orderPrice" extra. The close icon, the publish button and the hardware back key all go
 * through closeActivity. That method posts the refresh event, closes the earlier status screen and
 * then finishes this one, so every way out leaves the same state behind.
 */
package com.norrolix.jianyouquan.interviewer.jobstatus.extension;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.utils.AppActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a promotion settlement has been paid. Leaving it closes the cashier and posts
 * ListRefreshBean(5), which reloads both settlement lists of JobExtensionSettleListActivity.
 */
public class ExtensionSettleStatusSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_success_bond)
    TextView tvSuccessBond;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_settle_status_success);
        ButterKnife.bind(this);
        // The amount is shown as given. Java string concatenation renders a missing extra as the
        // text "null".
        String orderPrice = getIntent().getStringExtra("orderPrice");
        ivStatus.setImageResource(R.mipmap.ic_publish_success);
        tvStatus.setText("结算成功");
        tvSuccessBond.setText("已结算" + orderPrice + "元");
    }

    /**
     * Both ids take the same path, so either tap does exactly what the back key does.
     */
    @OnClick({R.id.iv_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_publish:
                closeActivity();
                break;
        }
    }

    /**
     * The event is posted before anything finishes, so the list screen is already refreshing when
     * it comes back into view.
     */
    private void closeActivity() {
        EventBus.getDefault().post(new ListRefreshBean(5));
        // AppActivityManager closes the earlier screen by class, so the user is not taken back to
        // it when this one finishes.
        AppActivityManager.getInstance().finishActivity(CashiExtensionSettleStatusActivity.class);
        finish();
    }

    /**
     * Back is sent through closeActivity so the refresh still fires. Returning true consumes the
     * key, so super never runs a second, plain finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        // Every other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }
}
