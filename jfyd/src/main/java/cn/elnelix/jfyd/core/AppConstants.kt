/*
 * Holds app-wide values and flags: the context, user and device ids, the vest type from manifest
 * meta-data, the OAID, and atomic flags for init, app start and activity start. initAfter launches
 * the application's deferred init once consent is given. checkAppIsRunning then needs the init
 * state, consent and an activity's setActStarted(true).
 */
package cn.elnelix.jfyd.core

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * @desc App常驻常量
 */
object AppConstants {
    private const val TAG = "AppConstants"

    /** 马甲包类型 (meta-data VEST_TYPE) */
    const val VEST_TYPE_OPPO = 3
    const val VEST_TYPE_XIAOMI = 4

    /**
     * Stays 0 until initAfter wins its compare-and-set, then becomes 1. Nothing shown here resets
     * it.
     */
    private val appInitState = AtomicInteger(0)
    private val appStartStatus = AtomicBoolean(false)
    private val actStarted = AtomicBoolean(false)
    private val oaidRef = AtomicReference("")
    /**
     * The last from_running pair logged by setAppStarted, compared ignoring case so that repeated
     * calls do not log again.
     */
    private var mLastSetFlag: String? = null

    val context: Context get() = Utils.getApp()

    val packageName: String get() = context.packageName

    val androidID: String get() = DeviceUtils.getAndroidID()

    /** A missing or empty user id falls back to the Android ID. */
    @get:JvmName("userIDValue")
    val userID: String get() = getUserID()

    fun getUserID(): String = MySpUtils.getUser()?.userId?.takeIf { it.isNotEmpty() } ?: androidID

    val isDebugMode: Boolean @JvmName("isDebugModeValue") get() = isDebugMode()
    fun isDebugMode(): Boolean = false

    /** 接口版本 */
    val versionServer: String get() = "1.0.0"

    /**
     * A value that does not parse as an integer gives 0, which matches neither vest constant.
     */
    val vestType: Int get() = MetaDataUtils.getMetaDataInApp("VEST_TYPE").toIntOrNull() ?: 0

    val isOppoByVestType: Boolean get() = vestType == VEST_TYPE_OPPO

    val isXiaoMiByVestType: Boolean get() = vestType == VEST_TYPE_XIAOMI

    val OAID: String get() = oaidRef.get()

    fun setOAID(oaid: String) {
        oaidRef.set(oaid)
    }

    /** An OAID of zeros (a device that refuses it) is not valid. */
    fun isValidOAID(oaid: String?): Boolean = !oaid.isNullOrEmpty() && oaid.any { it != '0' && it != '-' }

    fun isInValidOAID(oaid: String?): Boolean = !isValidOAID(oaid)

    val appStarted: Boolean get() = appStartStatus.get()

    fun setAppStarted(running: Boolean, from: String) {
        val flag = "${from}_$running"
        // Only a change in the from and running pair is logged, but the flag below is set on every
        // call.
        if (!flag.equals(mLastSetFlag, true)) {
            LogUtil.i(TAG, "setAppStarted($running),from=$from")
            mLastSetFlag = flag
        }
        appStartStatus.set(running)
    }

    fun setActStarted(started: Boolean) {
        actStarted.set(started)
    }

    /** Running: initialised after consent, with a screen started. */
    fun checkAppIsRunning(): Boolean =
        appInitState.get() == 1 && MySpUtils.checkUserIsAgreed() && actStarted.get()

    fun getAppName(): String = context.getString(R.string.app_name)

    fun getFilesDir(): File = context.filesDir

    fun URL_PRIVACY(): String = "https://policy.example/jfyd-privacy/"

    fun URL_POLICY(): String = "https://policy.example/jfyd-agreement/"

    fun URL_VIP(): String = "https://policy.example/jfyd-vip/"

    /**
     * The work that waits for consent: runs SuperApplication.initAfter once, in the application's
     * scope.
     */
    fun initAfter(ctx: Context, from: String) {
        if (!MySpUtils.checkUserIsAgreed()) {
            LogUtil.e(TAG, "initAfter(),from=$from,用户还未同意协议")
            return
        }
        // A context whose application is not SuperApplication returns before the init state is
        // touched, so a later call can still run init.
        val app = ctx.applicationContext as? SuperApplication ?: return
        // Only the first call after consent passes this compare-and-set, so app.initAfter is
        // launched at most once.
        if (!appInitState.compareAndSet(0, 1)) return
        LogUtil.i(TAG, "initAfter(),from=$from")
        app.mainScope.launch { app.initAfter() }
        // This stays false unless an activity has already called setActStarted(true).
        setAppStarted(checkAppIsRunning(), "初始化App")
    }
}
