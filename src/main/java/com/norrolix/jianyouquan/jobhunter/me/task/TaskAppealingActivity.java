/*
 * Plain screen that shows activity_task_appealing and closes when its close icon is tapped. It
 * reads no extras and holds no other state.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

public class TaskAppealingActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_appealing);
        ButterKnife.bind(this);

        // The listener is set by hand after ButterKnife.bind, because the field has to be bound
        // first.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
