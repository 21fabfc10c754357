// A small working stand-in for AgentWeb's WebLifeCycle, written from its callers: passes the
// activity's life cycle on to the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebLifeCycle {
    private final WebView webView;
    private boolean destroyed;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        if (destroyed) return;
        webView.onPause();
        webView.pauseTimers();
    }

    public void onResume() {
        if (destroyed) return;
        webView.onResume();
        webView.resumeTimers();
    }

    public void onDestroy() {
        if (destroyed) return;
        destroyed = true;
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
