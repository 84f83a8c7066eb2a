// Stand-in for AgentWeb 4.x (com.just.agentweb, not served by any registry): only the members the app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Pauses, resumes and destroys an AgentWeb's WebView along with the screen that hosts it. */
public class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
