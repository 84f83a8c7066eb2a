package com.norrolix.jianyouquan.interviewer.jobstatus;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrolix.jianyouquan.R;

/**
 * Detail of a job whose work has ended and whose wages are being settled (list status 4): the completed
 * job's detail plus tv_settlement, which opens SettlementActivity, where each worker is settled or has a
 * deduction recorded.
 */
public class JobStatusSettlementActivity extends JobStatusCompleteActivity {

    @BindView(R.id.tv_settlement)
    TextView tvSettlement;

    @Override
    protected int layoutId() {
        return R.layout.activity_job_status_settlement;
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_settlement) {
            Intent intent = new Intent(this, SettlementActivity.class);
            intent.putExtra("jobId", jobId);
            startActivity(intent);
        } else {
            super.onViewClicked(view);
        }
    }
}
