/*
 * Builds the app, fragment, activity and stat listeners by reflection, choosing each class by a
 * fixed package prefix, a per-role stem and a language suffix. Each getter returns its cached
 * instance, or creates one and stores it in a volatile field, so later calls reuse the first
 * result. All create methods ask getClsSuffix for "En" or "Zh".
 */
package com.ma.pretty.vest.stat

import com.ma.base.hk.ReflectionUtil
import com.ma.pretty.core.AppConstants

/**
 * @des 插件集成代理
 */
object VestHelper {

    const val TAG = "VestHelper"
    /**
     * The trailing dot lets a class stem be appended directly to form a fully qualified name.
     */
    private const val pkgPrefix = "com.ma.pretty.vest.stat."

    /**
     * Volatile, so a listener stored by one thread is visible to other threads that read the
     * field.
     */
    @Volatile
    private var mAppListener: AppLifecycleListener? = null

    @Volatile
    private var mFragmentListener: FragmentLifecycleListener? = null

    @Volatile
    private var mActivityListener: ActivityLifecycleListener? = null

    @Volatile
    private var mStatListener: StatListener? = null

    fun getAppLifecycleListener(): AppLifecycleListener {
        // The Elvis operator returns the cached listener when it is set; otherwise the new
        // instance is stored, then returned.
        return mAppListener ?: createAppListener().also { mAppListener = it }
    }

    fun getFragmentLifecycleListener(): FragmentLifecycleListener {
        return mFragmentListener ?: createFragmentListener().also {
            mFragmentListener = it
        }
    }

    fun getActivityLifecycleListener(): ActivityLifecycleListener {
        return mActivityListener ?: createActivityListener().also {
            mActivityListener = it
        }
    }

    fun getStatListener(): StatListener {
        return mStatListener ?: createStatListener().also { mStatListener = it }
    }

    /**
     * Resolves to e.g. "com.ma.pretty.vest.stat.AppImplByZh". The result is cast, so a class that
     * does not implement the interface throws ClassCastException.
     */
    private fun createAppListener(): AppLifecycleListener {
        val clsName = "${pkgPrefix}AppImplBy${getClsSuffix()}"
        return ReflectionUtil.newInstance(clsName) as AppLifecycleListener
    }

    private fun createFragmentListener(): FragmentLifecycleListener {
        // When isEnglish is false, this resolves to "com.ma.pretty.vest.stat.FgImplByZh".
        val clsName = "${pkgPrefix}FgImplBy${getClsSuffix()}"
        return ReflectionUtil.newInstance(clsName) as FragmentLifecycleListener
    }

    private fun createActivityListener(): ActivityLifecycleListener {
        val clsName = "${pkgPrefix}ActImplBy${getClsSuffix()}"
        return ReflectionUtil.newInstance(clsName) as ActivityLifecycleListener
    }

    private fun createStatListener(): StatListener {
        // When isEnglish is true, this resolves to "com.ma.pretty.vest.stat.StImplByEn".
        val clsName = "${pkgPrefix}StImplBy${getClsSuffix()}"
        return ReflectionUtil.newInstance(clsName) as StatListener
    }

    /**
     * Read only on first creation; instances are cached, so a later change to isEnglish does not
     * switch implementations.
     */
    private fun getClsSuffix(): String {
        return if (isEn()) "En" else "Zh"
    }

    /**
     * getClsSuffix maps true to "En" and false to "Zh".
     */
    private fun isEn(): Boolean {
        return AppConstants.isEnglish
    }

    // getStatListener in the property form that Kotlin callers use.
    val statListener: StatListener @JvmName("statListenerValue") get() = getStatListener()
}
