/*
 * Shows a web page under the action-bar layout. createIntent packs the url and title as extras,
 * and onCreate reads them back, sets the title, adds a full-size WebView to the body layout and
 * loads the url.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActWvBinding

/** 网页: shows a page (policies, agreements) under its title. */
class WebViewActivity : SuperActivityByDefaultActionBar<ActWvBinding>() {

    /**
     * Created lazily on first use in onCreate, with the activity as its context.
     */
    private val webView: WebView by lazy { WebView(this) }

    override fun inflateBodyViewBinding(): ActWvBinding = ActWvBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr(intent.getStringExtra("_title_") ?: "")
        webView.webViewClient = WebViewClient()
        mBinding.actWbRootLayout.addView(webView, ViewGroup.LayoutParams(-1, -1))
        // A missing url extra returns from onCreate without loading, so an empty WebView stays
        // under the title.
        webView.loadUrl(intent.getStringExtra("_url_") ?: return)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        fun createIntent(ctx: Context, url: String, title: String): Intent =
            Intent(ctx, WebViewActivity::class.java).putExtra("_url_", url).putExtra("_title_", title)
    }
}
