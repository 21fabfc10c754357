/*
 * Creates a location client through reflection, so the implementing class is looked up only at
 * runtime by its name. The result is null when English mode is on or when the class can't be
 * built.
 */
package com.ma.pretty.vest.location

import android.app.Activity
import cn.kj.loc.BaseLocationImpl
import cn.kj.loc.LocationListener
import com.ma.pretty.core.AppConstants

object LocationUtil {

    /**
     * Loads the named class and calls its (Activity, LocationListener) constructor. Any Exception
     * becomes null instead of propagating, including a missing class, a missing constructor or a
     * failed cast.
     */
    private fun invokeLocationInstance(
        clazzName: String, act: Activity,
        mListener: LocationListener
    ): BaseLocationImpl? {
        return try {
            val c = Class.forName(clazzName)
            c.getConstructor(
                Activity::class.java, LocationListener::class.java
            )
                .newInstance(act, mListener) as BaseLocationImpl
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * 创建具体实现
     */
    fun createLocationClient(
        activity: Activity,
        mListener: LocationListener
    ): BaseLocationImpl? {

        // English mode never gets a client, so callers must handle a null return on both branches.
        return if (AppConstants.isEnglish) {
            null
        } else {
            invokeLocationInstance(
                "cn.kj.loc.gd.LocationPrettyForGd",
                activity,
                mListener
            )
        }
    }
}
