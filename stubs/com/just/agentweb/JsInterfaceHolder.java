// Stand-in for AgentWeb 4.x (com.just.agentweb, not served by any registry): only the members the app calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

/** Adds Java objects to the page's JavaScript (methods marked @JavascriptInterface are callable). */
public class JsInterfaceHolder {

    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
