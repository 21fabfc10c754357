// A small working stand-in for AgentWeb, written from its callers: a WebView placed in the given
// parent with a thin progress indicator over it; pages load inside the WebView, back() steps back
// through its history, and the WebLifeCycle pauses, resumes and destroys it.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The default indicator here is a plain View whose width follows the loading progress and which
 * hides at 100; AgentWeb's own default indicator is a separate animated progress view.
 */
public final class AgentWeb {
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        View indicator = new View(activity);
        indicator.setBackgroundColor(builder.indicatorColor);
        int height = Math.round(2 * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(0, height));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                lp.width = frame.getWidth() * newProgress / 100;
                indicator.setLayoutParams(lp);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Steps back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        /**
         * In this stub createAgentWeb() returns the builder itself, so get() is called on it; in
         * AgentWeb, createAgentWeb() returns a PreAgentWeb, and pages are started through that
         * object.
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentWeb get() {
            return new AgentWeb(this);
        }
    }
}
