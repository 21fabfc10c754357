/*
 * Works as the launch page that sends the user on to other screens. onCreate logs and records
 * whether this is a hot or cold start, then sends users who have not seen the new-user guide or
 * not agreed to NewUserGuideActivity. Everyone else goes through handIntent, which routes by
 * intent action or data scheme to MainActivity and then finishes this activity. The same routing
 * runs again from onNewIntent and when an event with EVENT_WHAT_GUIDE_ACTIVITY arrives. Home and
 * back key presses are consumed.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActGuideBinding
import com.ma.pretty.model.common.OnAppStatusChangedWatcher
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.DeskUFriend
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

/**
 * 初始-引导界面
 * 不提供回退功能-用于首次引入到主界面的一次性中转页面
 */
class GuideActivity : SuperActivityByNoActionBar<ActGuideBinding>() {

    companion object {

        const val EVENT_ID = "mi_splash"

        private const val DELAY_TIME = 0L

        /**
         * The item and friend extras are added only when non-null, so receivers must allow them to
         * be missing; the style travels as its dbValue, not the object. The action is what makes
         * handIntent forward this intent to MainActivity.
         */
        fun createIntentByWidgetDeskU(
            ctx: Context,
            appWidgetId: Int,
            item: AwPicUploadItem?,
            style: DeskUWidgetStyle,
            atPos: Int,
            deskUFriend: DeskUFriend?
        ): Intent {
            return Intent(ctx, GuideActivity::class.java).also {
                it.putExtra("appWidgetId", appWidgetId)
                if (item != null) {
                    it.putExtra("_item_data_", item)
                }
                it.putExtra("_desk_u_style_", style.dbValue)
                it.putExtra("_at_pos_", atPos)
                if (deskUFriend != null) {
                    it.putExtra("_desk_u_friend_", deskUFriend)
                }
                it.action = "action_go_to_desk_u_activity"
            }
        }

    }

    /**
     * intent here is still the one that first started this activity, because onNewIntent passes
     * its new intent straight to handIntent without calling setIntent.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.EVENT_WHAT_GUIDE_ACTIVITY) {
            val curIntent = intent
            handIntent(curIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before any routing, so the stat always records the start type, even on the
        // new-user guide path.
        val startType = if (OnAppStatusChangedWatcher.isHotStart()) "热启动" else "冷启动"
        LogUtil.i(TAG, "onCreate(),startType=$startType")
        StatHelper.addStat(EVENT_ID, "mi_splash_view", startType)

        // First launch, or one without a stored agreement, shows the new-user guide (with its
        // agreement) and finishes here, so no widget or push routing happens on this path.
        if (MySpUtils.getNewUserGuideDisplayState().not() || MySpUtils.checkUserIsAgreed().not()) {

            val intent = NewUserGuideActivity.createIntent(this)
            startActivity(intent)
            closeSelf()
            return
        }

        val curIntent = intent
        handIntent(curIntent)
    }

    private fun handIntent(tmpIntent: Intent) {
        // onNewIntent and executeEvent reach this method without onCreate's check, so agreement is
        // checked again here; without it, nothing is routed.
        if (MySpUtils.checkUserIsAgreed().not()) return

        val action = tmpIntent.action
        if (action == "action_go_to_desk_u_activity") {
            // putExtras copies every widget extra, such as appWidgetId, _desk_u_style_ and
            // _at_pos_, so MainActivity gets them under the same keys and action.
            val intent = Intent(this, MainActivity::class.java).also {
                it.setAction(action)
                it.putExtras(tmpIntent)
            }

            StatHelper.addStat("mi_launch", "mi_launch_widget")
            startActivity(intent)
            closeSelf()
            return
        }

        // A data URI with the "pretty" scheme counts as a push launch; any other intent falls
        // through and is counted as a launcher-icon start.
        val data = tmpIntent.data
        if (data?.scheme == "pretty") {
            StatHelper.addStat("mi_launch", "mi_launch_push")
            gotoMainActivity("推送")
            return
        }

        StatHelper.addStat("mi_launch", "mi_launch_logo")
        gotoMainActivity("桌面")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) handIntent(intent)
    }

    /**
     * MainActivity is started only when none exists yet; either way this page then finishes.
     */
    private fun gotoMainActivity(from: String) {
        LogUtil.i(TAG, "gotoMainActivity(),from=$from")
        if (MainActivity.checkMainActivityIsExists().not()) {
            val intent = MainActivity.createIntent(this)
            startActivity(intent)
        }
        closeSelf()
    }

    private fun closeSelf() {
        finish()
    }

    private fun hideBottomLayout() {
        try {
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    override fun inflateBodyViewBinding(): ActGuideBinding {
        return ActGuideBinding.inflate(layoutInflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                //不做回退
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
