/*
 * Sends analytics calls to the Umeng SDK. Events are logged and then forwarded to MobclickAgent,
 * and custom error logs go to UMCrash. The platform device id is read only when UMConfigure
 * reports that it is initialized.
 */
package com.ma.pretty.vest.stat

import android.content.Context
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

class StImplByZh : StatListener {

    override fun onEventObject(ctx: Context, eventId: String, extMap: MutableMap<String, Any>) {
        LogUtil.i("StImplByZh", "eventId=${eventId}, extMap=$extMap")
        MobclickAgent.onEventObject(ctx, eventId, extMap)
    }

    /**
     * Any Exception from UMCrash is printed and swallowed, so reporting an error never throws to
     * the caller.
     */
    override fun addError(tips: String, type: String) {
        try {
            UMCrash.generateCustomLog(tips, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getStatPlatformId(): String {
        // Returns an empty string both when the SDK is not initialized and when reading the id
        // throws, so callers can't tell these two cases apart.
        return if (isInit()) {
            try {
                UMConfigure.getUMIDString(AppConstants.getContext())
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    override fun isInit(): Boolean {
        return UMConfigure.getInitStatus()
    }
}
