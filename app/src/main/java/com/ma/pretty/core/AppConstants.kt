/*
 * Process-wide app helper: gives access to the application Context, storage paths, identity values
 * and fixed flags, and keeps three atomic states. initAfter is the gate: it does nothing until the
 * user has agreed, then initializes the device helper and the SuperApplication and marks init
 * done, after which checkAppIsRunning can report true. setAppStarted and setActStarted store the
 * flags that the matching getters read.
 */
package com.ma.pretty.core

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.ma.base.bus.LogUtil
import com.ma.base.core.DeviceHelper
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.R
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * @desc App常驻常量
 */
object AppConstants {
    const val URL_PRIVACY = "https://policy.example/android-privacy/"
    const val URL_POLICY = "https://policy.example/android-agreement/"
    const val URL_QUESTION = "https://support.example/products/100000"

    fun checkAppIsRunning(): Boolean {
        // Returns false before init or before agreement, so the AppUtils package query runs only
        // once both hold.
        return if (!appIsInitSuc()) false else if (!MySpUtils.checkUserIsAgreed()) false else AppUtils.isAppRunning(
            getContext().packageName
        )
    }

    /**
     * Null is invalid, and an Activity is invalid once destroyed or finishing; any other Context,
     * such as the application, passes.
     */
    fun checkContextIsValid(ctx: Context?): Boolean {
        if (ctx == null) {
            return false
        }
        if (ctx is Activity) {
            if (ctx.isDestroyed) {
                return false
            }
            if (ctx.isFinishing) {
                return false
            }
        }
        return true
    }

    fun getAppName(): String = getContext().resources.getString(R.string.app_name)

    fun getBaseDirPath(): File? = getContext().getExternalFilesDir("")

    /**
     * Prefers a cache_dirs folder under the external files dir, created only when needCreate is
     * true; if getExternalFilesDir returns null, as when shared storage is unavailable, it returns
     * the PathUtils cache path and ignores needCreate.
     */
    fun getCacheDirPath(needCreate: Boolean = true): File {
        val baseDir = getBaseDirPath()
        if (baseDir == null) {
            return File(PathUtils.getExternalAppCachePath())
        }
        val cacheDir = File(baseDir, "cache_dirs")
        if (!FileUtils.isFileExists(cacheDir) && needCreate) {
            FileUtils.createOrExistsDir(cacheDir) //创建缓存目录
        }
        return cacheDir
    }

    /** 渠道名 */
    fun getChannelName(): String? = MySpUtils.getChannelName()

    fun getContext(): Context = Utils.getApp()

    fun getTAG() = TAG

    /**
     * The stored user id is used only when non-empty; a null user, null id or empty id falls back
     * to the Android ID.
     */
    fun getUserID(): String =
        (MySharePrefUtil.getUser()?.userId?.takeIf { it.isNotEmpty() } ?: getAndroidID())

    fun getVersionCode(): String {
        return "1022"
    }

    fun getVersionName(): String {
        return "1.0.2.2"
    }

    fun initAfter(ctx: Context, from: String) {
        if (appIsInitSuc()) return
        if (!MySpUtils.checkUserIsAgreed()) {
            LogUtil.e(TAG, "initAfter(),from=$from,用户还未同意协议")
            return
        }
        LogUtil.i(TAG, "initAfter(),from=$from")
        DeviceHelper.getInstance().init()
        // Init completes only when the application is a SuperApplication; otherwise init state
        // stays 0 and the next call repeats the steps above.
        if (getContext() !is SuperApplication) {
            return
        }
        (getContext() as SuperApplication?)?.let {
            it.initAfter()
            // Set before checkAppIsRunning below, which returns false until appIsInitSuc is true.
            appInitState.set(1)
            setAppStarted(checkAppIsRunning(), "初始化App")
        }
    }

    fun isDebugMode(): Boolean {
        return false
    }

    fun isEnglish(): Boolean {
        return false
    }

    fun setAppStarted(running: Boolean, from: String) {
        val flag = "${from}_$running"
        // Logs only when the from/running pair changes, compared case-insensitively: two calls
        // with from "boot" and true log once, and a later false logs again; the flag itself is
        // stored every time.
        if (!flag.equals(mLastSetFlag, true)) {
            LogUtil.i(TAG, "setAppStarted($running),from=$from")
            mLastSetFlag = flag
        }
        appStartStatus.set(running)
    }

    fun appIsInitSuc(): Boolean = appInitState.get() == 1

    /**
     * Gives 32 hex characters, the 36-character UUID string without its four hyphens.
     */
    fun buildUUID(): String = UUID.randomUUID().toString().replace("-", ""/*无横线的，UUID*/)

    fun getAndroidID(): String = DeviceUtils.getAndroidID()

    fun getPushPlatform(): Int = 4

    fun getUniqueDeviceId() = DeviceUtils.getUniqueDeviceId("my_")

    fun friendShowUsrNum(): Boolean = false
    fun getFriendMaxCount(): Int = 5

    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    fun getPackageName() = getContext().packageName

    fun getActStarted() = abActStarted.get()

    fun setActStarted(isStart: Boolean) = abActStarted.set(isStart)

    fun getAppStarted() = appStartStatus.get()

    private var mLastSetFlag = ""//避免频繁多余设置，只为打印

    private val TAG = AppConstants::class.java.simpleName

    // 作用:初始化App之状态
    private val appInitState = AtomicInteger(0)

    // Activity 使用状态
    private val abActStarted = AtomicBoolean(false)

    // App 启动状态
    private val appStartStatus = AtomicBoolean(false)

    /** 版本服务器版本，如：1.0.2 */
    fun getVersionServer(): String = "1.0.2"

    // The getters above in the property form that Kotlin callers read them in.
    val context: Context @JvmName("contextValue") get() = getContext()
    val userID: String @JvmName("userIDValue") get() = getUserID()
    val isDebugMode: Boolean @JvmName("isDebugModeValue") get() = isDebugMode()
    val isEnglish: Boolean @JvmName("isEnglishValue") get() = isEnglish()
    val androidID: String @JvmName("androidIDValue") get() = getAndroidID()
    val uniqueDeviceId: String @JvmName("uniqueDeviceIdValue") get() = getUniqueDeviceId()
    val versionName: String @JvmName("versionNameValue") get() = getVersionName()
    val versionServer: String @JvmName("versionServerValue") get() = getVersionServer()
    val friendMaxCount: Int @JvmName("friendMaxCountValue") get() = getFriendMaxCount()
    val packageName: String @JvmName("packageNameValue") get() = getPackageName()
    val channelName: String? @JvmName("channelNameValue") get() = getChannelName()
}
