package com.norrolix.jianyouquan.jobhunter.me.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * 我的任务: hosts ShortTaskFragment and opens the tab given by the "type" extra ("0" all, "1"
 * signed up, "3" to settle, "4" ended; none means all).
 */
public class UserTaskActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private ShortTaskFragment shortTaskFragment;
    private int index;
    private boolean tabChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_task);
        ButterKnife.bind(this);
        tvTitle.setText("我的任务");
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            index = Integer.parseInt(type);
        }
        shortTaskFragment = new ShortTaskFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, shortTaskFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment builds its pages in its own onStart, which has run by now, so the tab is
        // chosen after that, once; later starts keep the tab the user is on.
        if (!tabChosen) {
            shortTaskFragment.setType(index);
            tabChosen = true;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
