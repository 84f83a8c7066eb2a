package com.norrolix.jianyouquan.base;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventBus.Error403Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error404Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error444Bean;
import com.norrolix.jianyouquan.bean.EventBus.Error500;
import com.norrolix.jianyouquan.bean.EventBus.LoginOutBean;
import com.norrolix.jianyouquan.http.NetException;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;
import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.LoginUtils;
import com.norrolix.jianyouquan.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. It keeps the activity stack, sets the status bar, calls initView()
 * before the subclass sets its content view, and answers the events http.MyNetObserver posts.
 * Subclasses call setContentView and ButterKnife.bind themselves.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setStatusBar();
        // This class declares @Subscribe methods, so every subclass can register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppActivityManager.getInstance().removeActivity(this);
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
        }
    }

    /**
     * true draws the content under a transparent status bar.
     */
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Colour resource of the status bar when not in full-screen mode.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Called from onCreate, before the subclass sets its content view.
     */
    public void initView() {
    }

    /**
     * Shows a request's error text to the user.
     */
    public void dealErrorMsg(NetException e) {
        ToastUtil.showShort(this, e.getMessage());
    }

    /**
     * Only the top activity answers the error events, so one event gives one message.
     */
    private boolean isTop() {
        return AppActivityManager.getInstance().currentActivity() == this;
    }

    /**
     * Login expired or made on another device: the top activity clears the login and opens
     * LoginActivity, every other open activity closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutBean bean) {
        if (isTop()) {
            ToastUtil.showShort(this, "登录已失效，请重新登录");
            LoginUtils.loginOut(this);
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError403Event(Error403Bean bean) {
        if (isTop()) {
            ToastUtil.showShort(this, bean.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError404Event(Error404Bean bean) {
        if (isTop()) {
            ToastUtil.showShort(this, "请求的内容不存在");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError444Event(Error444Bean bean) {
        if (isTop()) {
            ToastUtil.showShort(this, bean.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onError500Event(Error500 bean) {
        if (isTop()) {
            ToastUtil.showShort(this, "服务器异常，请稍后再试");
        }
    }
}
