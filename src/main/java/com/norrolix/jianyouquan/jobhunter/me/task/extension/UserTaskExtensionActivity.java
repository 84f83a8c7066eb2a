/*
 * Picks a fragment from the "status" extra, sets the matching title and puts the fragment into the
 * container.
 */
package com.norrolix.jianyouquan.jobhunter.me.task.extension;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * 招聘任务: hosts the promotion task list for the "status" extra, "1" (signed up,
 * EnrollTaskExtensionFragment) or "3" (ended, EndTaskExtensionFragment).
 */
public class UserTaskExtensionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_task_extension);
        ButterKnife.bind(this);
        Fragment fragment;
        // Only "3" selects the ended list; "1", any other value or a missing extra leads to the
        // signed-up list.
        if ("3".equals(getIntent().getStringExtra("status"))) {
            tvTitle.setText("已结束的招聘任务");
            fragment = new EndTaskExtensionFragment();
        } else {
            tvTitle.setText("已报名的招聘任务");
            fragment = new EnrollTaskExtensionFragment();
        }
        // replace swaps out any fragment the container already holds; commit only schedules the
        // change, so the fragment is not yet attached when onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only back is bound to this method, so the clicked view is not checked.
        finish();
    }
}
