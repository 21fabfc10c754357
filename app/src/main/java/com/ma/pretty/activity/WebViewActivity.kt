/*
 * Hosts a single web page in an AgentWeb view, with the title, URL and action bar color passed as
 * intent extras by createIntent. The AgentWeb instance is built lazily on first use in onCreate.
 * After that it is shared by back handling and by the pause, resume and destroy hooks, which
 * forward to its web lifecycle. Back presses, from the action bar or the hardware key, first step
 * back through web history and fall through to normal handling only when there is nothing to go
 * back to.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout

import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActWvBinding

class WebViewActivity : SuperActivityByDefaultActionBar<ActWvBinding>() {

    companion object {
        fun createIntent(
            ctx: Context,
            url: String?,
            title: String?,
            actionBarColor: Int = -1
        ): Intent {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("_action_bar_title_", title)
            intent.putExtra("_req_url_", url)
            // The default of -1 is the ARGB int for opaque white, so callers that pass no color
            // get a white bar.
            intent.putExtra("_action_bar_color_", actionBarColor)
            return intent
        }
    }

    @get:JvmName("actionBarColorValue")
    private val actionBarColor: Int by lazy {
        // Falls back to 0, fully transparent, only when the extra is absent, since createIntent
        // always writes it.
        intent?.getIntExtra("_action_bar_color_", 0) ?: 0
    }

    @get:JvmName("requestUrlValue")
    private val requestUrl: String by lazy {
        // A missing URL becomes an empty string, which is still passed to loadUrl.
        intent?.getStringExtra("_req_url_") ?: ""
    }

    @get:JvmName("mAgentWebValue")
    private val mAgentWeb: AgentWeb by lazy {
        AgentWeb.with(this@WebViewActivity)
            .setAgentWebParent(
                getMBinding().actWbRootLayout,
                LinearLayout.LayoutParams(-1, -1)
            )//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .useDefaultIndicator(Color.BLACK)
            .createAgentWeb()
            .get()
    }

    override fun handOnBackClick() {
        if (!handGoBack()) {
            super.handOnBackClick()
        }
    }

    /**
     * True when AgentWeb consumed the back press by navigating its history.
     */
    private fun handGoBack(): Boolean {
        return getMAgentWeb().back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        abSetBackIvTintColor(Color.BLACK)

        intent.getStringExtra("_action_bar_title_")?.let {
            abSetTitleTextStr(it)
        } ?: abSetTitleTextStr("")

        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "onCreate(),requestUrl=${getRequestUrl()}")
        }

        abSetBgColor(getActionBarColor())
        abSetTitleTextColor(Color.BLACK)

        // 加载网页内容
        getMAgentWeb().webCreator.webView?.loadUrl(getRequestUrl())

    }

    private fun getActionBarColor(): Int {
        return actionBarColor
    }

    private fun getMAgentWeb(): AgentWeb {
        return mAgentWeb
    }

    private fun getRequestUrl(): String {
        return requestUrl
    }

    /**
     * 检测键盘事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Requiring a repeatCount of 0 limits history steps to the first key event, so holding
            // the key does not rewind several pages; event is assumed non-null here.
            if (event!!.repeatCount == 0 && handGoBack()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        getMAgentWeb().webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        getMAgentWeb().webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        getMAgentWeb().webLifeCycle.onDestroy()
        // Clears AgentWeb's disk cache each time this screen is destroyed, after the web view
        // itself is torn down.
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }

    override fun inflateBodyViewBinding(): ActWvBinding {
        return ActWvBinding.inflate(layoutInflater)
    }
}
