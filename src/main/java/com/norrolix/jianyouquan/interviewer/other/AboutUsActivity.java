/*
 * Shows the about screen: a back arrow that finishes, the app's display label and its installed
 * version name.
 */
package com.norrolix.jianyouquan.interviewer.other;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * "About us" from the settings screen: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvName = findViewById(R.id.tv_name);
        // The name comes from the application label, so it follows the app's resources rather than
        // a string in this screen.
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView tvMsg = findViewById(R.id.tv_msg);
        try {
            tvMsg.setText("版本号 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
