package com.norrolix.jianyouquan;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.BaseActivity;

/**
 * Shows one of the app's H5 pages, picked by the String extra "type"; type "13" loads the
 * "url" extra (a banner link) as it is. The pages live under the web host, which is read from
 * the system property "jianyouquan.webUrl" like the API's base URL.
 */
public class WebActivity extends BaseActivity {

    /**
     * Base of the H5 pages, ending in "/".
     */
    public static String getWebUrl() {
        return System.getProperty("jianyouquan.webUrl", "http://api.jobapp.example/h5/");
    }

    private WebView web;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        tvTitle = findViewById(R.id.tv_title);
        web = findViewById(R.id.web);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        String type = getIntent().getStringExtra("type");
        if ("13".equals(type)) {
            // A banner link has no fixed title, so the page's own title is shown.
            web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    tvTitle.setText(title);
                }
            });
            web.loadUrl(getIntent().getStringExtra("url"));
            return;
        }
        web.setWebChromeClient(new WebChromeClient());
        String page;
        String title;
        switch (type == null ? "" : type) {
            case "1":
                page = "agreement.html";
                title = "用户协议";
                break;
            case "4":
                page = "privacy.html";
                title = "隐私政策";
                break;
            case "5":
                page = "bond.html";
                title = "保证金说明";
                break;
            case "6":
                page = "margin.html";
                title = "什么是保证金";
                break;
            case "12":
                page = "agent-auth.html";
                title = "实名认证";
                break;
            case "14":
                page = "hot.html";
                title = "热门推荐";
                break;
            case "3":
            case "8":
            case "9":
            case "11":
            default:
                page = "service.html";
                title = "客服中心";
                break;
        }
        tvTitle.setText(title);
        web.loadUrl(getWebUrl() + page);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before leaving the screen.
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
