/*
 * Shows agent-rules.html under WebActivity's web host in the shared activity_web layout, with the
 * title 分享规则 and JavaScript on. The back icon finishes the screen.
 */
package com.norrolix.jianyouquan;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * The agent home page's second page: the share rules, opened from the page's
 * "seeSharerules" bridge call.
 */
public class WebSecondPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("分享规则");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl(WebActivity.getWebUrl() + "agent-rules.html");
    }
}
