/*
 * Tracks the app moving between foreground and background. On both moves it refreshes
 * AppConstants' started flag. onBackground stamps backTime, and the next onForeground compares the
 * elapsed time with an online interval, logs the outcome and clears the stamp. A static counter of
 * foreground entries lets isHotStart tell a return apart from the first launch.
 */
package com.ma.pretty.model.common

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.ma.base.bus.LogUtil
import com.ma.pretty.activity.GuideActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.utils.MySharePrefUtil
import java.util.concurrent.atomic.AtomicLong

class OnAppStatusChangedWatcher : Utils.OnAppStatusChangedListener {
    private val TAG = OnAppStatusChangedWatcher::class.java.simpleName
    /**
     * Epoch millis of the last background entry; 0 before any and after each checked foreground
     * pass.
     */
    private val backTime = AtomicLong(0)
    private val ignoreList: MutableSet<String> = LinkedHashSet()

    override fun onForeground(activity: Activity?) {
        abActStartCount.incrementAndGet()
        try {
            if (AppConstants.checkAppIsRunning()) {
                AppConstants.setAppStarted(true, "进入前台")
            } else {
                AppConstants.setAppStarted(false, "进入前台")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val actClsName: String? = activity?.javaClass?.simpleName
        val INTERVAL_TIME: Long = showSplashIntervalTime()
        LogUtil.i(TAG, "onForeground(),actClsName=$actClsName,INTERVAL_TIME=$INTERVAL_TIME")

        // Returns before the reset below, so backTime keeps its stamp when the interval is 0.
        if (INTERVAL_TIME <= 0) {
            return
        }

        if (ignoreList.size == 0) {
            ignoreList.add(GuideActivity::class.java.simpleName)
        }
        // With backTime at 0 the result is the full current time, so the check always passes.
        // Backgrounded at 10_000 and back at 70_000 with a 60 s interval gives 60_000, which meets
        // it.
        val totalTime: Long = System.currentTimeMillis() - backTime.get()
        if (totalTime >= INTERVAL_TIME) {
            if (ignoreList.contains(actClsName)) {
                LogUtil.e(
                    TAG, "onForeground(),[$actClsName]被忽略，不需要跳转至开屏"
                )
            } else {
                LogUtil.e(TAG, "onForeground(),[$actClsName]即将跳转至开屏")
            }
        } else {
            LogUtil.d(
                TAG, "onForeground(),进入后台的时长不足" + INTERVAL_TIME / 1000L + "秒,totalTime=" + totalTime / 1000
            )
        }

        backTime.set(0)
    }

    override fun onBackground(activity: Activity?) {
        val actClsName: String? = activity?.javaClass?.simpleName
        LogUtil.i(TAG, "onBackground(),actClsName=$actClsName")

        backTime.set(System.currentTimeMillis())

        try {
            if (AppConstants.checkAppIsRunning()) {
                AppConstants.setAppStarted(true, "进入后台")
            } else {
                AppConstants.setAppStarted(false, "进入后台")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances; it counts every onForeground call in the process.
         */
        private val abActStartCount = AtomicLong(0)

        /**
         * Online seconds are clamped to 0..300 and returned in millis, so 500 becomes 300_000.
         */
        fun showSplashIntervalTime(): Long {
            val interval: Int = MySharePrefUtil.onlineArgument.intervalTime
            if (interval < 0) {
                return 0
            }

            val intervalTime =
                if (interval > 300) 300 else if (interval < 0) 0 else interval
            return 1000L * intervalTime
        }

        /**
         * 是否属于热启动
         */
        fun isHotStart(): Boolean {
            // The first foreground entry makes the count 1, so only later entries count as hot
            // starts.
            return abActStartCount.get() > 1
        }
    }
}
