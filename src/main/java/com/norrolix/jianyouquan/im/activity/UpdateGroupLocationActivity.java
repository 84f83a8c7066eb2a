/*
 * Opens the place picker when the location row is tapped and stores the address and coordinates it
 * hands back. On save it sends them for the group through updateJobAddress. It closes with the new
 * values only when that call succeeds. The address passed in at start is only displayed; nothing
 * can be saved until a place has been picked.
 */
package com.norrolix.jianyouquan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.interviewer.ChooseCity.NearbyCityActivity;
import com.norrolix.jianyouquan.interviewer.ChooseCity.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes a job group's meeting place. Extras "groupId" and "gatherAddress". The place is picked
 * with NearbyCityActivity (result code 20, as in the publish screen); on save it returns result
 * code 11 with "jobAddress", "lat" and "lng".
 */
public class UpdateGroupLocationActivity extends BaseActivity {

    private TextView tvLocation;
    private String groupId;
    /**
     * Set only by a picker result. It stays null when the user only views the prefilled address,
     * so saving then shows the prompt.
     */
    private String jobAddress;
    /**
     * Both coordinates are kept as the picker's strings and sent unchanged.
     */
    private String lat;
    private String lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group_location);
        groupId = getIntent().getStringExtra("groupId");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("集合地点");
        tvLocation = findViewById(R.id.tv_location);
        tvLocation.setText(getIntent().getStringExtra("gatherAddress"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_to_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is not checked on return; only the result code is.
                startActivityForResult(new Intent(UpdateGroupLocationActivity.this, NearbyCityActivity.class), 10);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker gives no result code 20, so the previous choice and label
        // stay.
        if (resultCode == 20 && data != null) {
            jobAddress = data.getStringExtra("workPlace");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            tvLocation.setText(jobAddress);
        }
    }

    private void commit() {
        if (TextUtils.isEmpty(jobAddress)) {
            ToastUtil.showShort(getApplicationContext(), "请选择集合地点");
            return;
        }
        // The service takes longitude before latitude. The request runs on the io scheduler and
        // its result is handled on the main thread.
        NetWorkManager.getInstance().getService()
                .updateJobAddress(groupId, jobAddress, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    // finish is called only here, after a successful save.
                    @Override
                    public void onSuccess(String data, NetResult<String> result) {
                        Intent intent = new Intent();
                        intent.putExtra("jobAddress", jobAddress);
                        intent.putExtra("lat", lat);
                        intent.putExtra("lng", lng);
                        setResult(11, intent);
                        finish();
                    }
                });
    }
}
