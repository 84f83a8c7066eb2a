package com.norrolix.jianyouquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.CashiVIPExtensionActivity;

/**
 * The promotion VIP page for job hunters who are not yet members. The page picks a plan and
 * calls the "jianyouquan" bridge's toPay(orderPrice, month), which opens the cashier; the
 * success screen later finishes this one.
 */
public class WebTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("推广会员");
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
        web.addJavascriptInterface(new AndroidInterfaceVip(), "jianyouquan");
        web.loadUrl(WebActivity.getWebUrl() + "vip.html");
    }

    /**
     * Called from page JavaScript on the WebView's bridge thread.
     */
    class AndroidInterfaceVip {
        @JavascriptInterface
        public void toPay(String orderPrice, String month) {
            Intent intent = new Intent(WebTitleActivity.this, CashiVIPExtensionActivity.class);
            intent.putExtra("orderPrice", orderPrice);
            intent.putExtra("month", month);
            startActivity(intent);
        }
    }
}
