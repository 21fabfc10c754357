/*
 * Hands out one shared Gson, taken from GsonUtils.getGson the first time it is needed and reused
 * afterwards.
 */
package com.ma.pretty.utils

import com.blankj.utilcode.util.GsonUtils

object MyGsonUtil {

    private val KEY_DEFAULT = "defaultGson"
    private val TAG = MyGsonUtil::class.java.simpleName

    @Volatile
    private var cachedGson: com.google.gson.Gson? = null

    /**
     * JvmName avoids a JVM signature clash with the getGson() function below.
     */
    @get:JvmName("gsonValue")
    val gson: com.google.gson.Gson
        get() {
            // Volatile plus the second null check inside the lock mean that concurrent first calls
            // create the instance once.
            if (cachedGson == null) {
                synchronized(MyGsonUtil::class) {
                    if (cachedGson == null) {
                        cachedGson = GsonUtils.getGson()
                    }
                }
            }
            return cachedGson!!
        }

    // gson in the getter form that Kotlin callers use.
    fun getGson(): com.google.gson.Gson = gson
}
