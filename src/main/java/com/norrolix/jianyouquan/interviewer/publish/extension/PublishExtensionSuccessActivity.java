/*
 * Fills a fixed success screen from two intent extras and sends every way out through
 * closeActivity. closeActivity finishes the cashier and both publish screens by class through
 * AppActivityManager, then finishes this one. Close and the back key take the same three steps:
 * start the main screen, post the list-refresh event, then close. tv_publish closes the same
 * screens and then opens a fresh publish screen.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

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
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.ListRefreshBean;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.utils.AppActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a promotion order has been paid. Close returns to the main screen on the promotion
 * list (ListRefreshBean(4)); tv_publish starts another promotion. Either way the cashier and the
 * publish steps are finished.
 */
public class PublishExtensionSuccessActivity extends BaseActivity {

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
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_extension_success);
        ButterKnife.bind(this);
        String orderPrice = getIntent().getStringExtra("orderPrice");
        String productTypeName = getIntent().getStringExtra("productTypeName");
        ivStatus.setImageResource(R.mipmap.ic_publish_success);
        tvStatus.setText("发布成功");
        // A missing extra appears as the text null, because string concatenation turns a null
        // reference into "null". For example, price "30.00" gives ...推广费30.00元.
        tvSuccessBond.setText(productTypeName + "推广已发布，已支付推广费" + orderPrice + "元");
        rlSuccess.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_close, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // These are the same three steps, in the same order, as the back-key branch in
                // onKeyDown, so a change to one should be made to both.
                startActivity(new Intent(this, MainInterViewerActivity.class));
                EventBus.getDefault().post(new ListRefreshBean(4));
                closeActivity();
                break;
            case R.id.tv_publish:
                // closeActivity calls finish() before the next activity is started. startActivity
                // still works because finish() only marks the activity as finishing and does not
                // destroy it at once.
                closeActivity();
                startActivity(new Intent(this, PublishExtenSionActivity.class));
                break;
        }
    }

    /**
     * The three screens are finished by class through AppActivityManager, so a screen that is not
     * on the stack is simply not affected.
     */
    private void closeActivity() {
        AppActivityManager.getInstance().finishActivity(CashierActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionActivity.class);
        AppActivityManager.getInstance().finishActivity(PublishExtenSionProductActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the usual finish-only behaviour is replaced
        // by the same exit as iv_close. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainInterViewerActivity.class));
            EventBus.getDefault().post(new ListRefreshBean(4));
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
