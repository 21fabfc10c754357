// A small working stand-in for AgentWeb's WebCreator, written from its callers: hands out the
// WebView an AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public final class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
