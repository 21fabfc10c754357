/*
 * Holds location-related permission lists and a map from permission to label in a companion
 * object, next to a lazily created single instance of an otherwise empty class. Callers can get
 * the shared five-permission array or a fresh two-item location array. The variant that adds
 * background location, and the label map, are private to the companion.
 */
package com.ma.pretty.utils

import kotlin.collections.mapOf
import kotlin.LazyThreadSafetyMode

class GDLocationHelper {


    companion object {
        /**
         * NONE mode takes no lock, so the first access must not come from two threads at once, or
         * two instances may be built.
         */
        val INSTANCE: GDLocationHelper by lazy(LazyThreadSafetyMode.NONE) {
            GDLocationHelper()
        }

        private val needPermissionsArray = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        /**
         * Uses BACKGROUND_LOCATION_PERMISSION, which is declared further down; as a const its
         * value is fixed at compile time, so that order is harmless.
         */
        private val needPermissionsArrayAboveP = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            // 后台定位
            BACKGROUND_LOCATION_PERMISSION
        )

        /**
         * 权限处理字典
         */
        private val psMap = mapOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION to "定位",
            android.Manifest.permission.ACCESS_FINE_LOCATION to "定位",
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE to "读写手机储存",
            android.Manifest.permission.READ_PHONE_STATE to "获取手机信息",
            android.Manifest.permission.READ_EXTERNAL_STORAGE to "读写手机储存",
            BACKGROUND_LOCATION_PERMISSION to "后台定位",// 后台定位
            android.Manifest.permission.CAMERA to "拍照",
        )


        fun needPermissionsArray(): Array<String> {
            // Returns the shared array itself, so an element changed by one caller is seen by
            // every later caller.
            return needPermissionsArray
        }

        /**
         * 后台定位权限
         */
        const val BACKGROUND_LOCATION_PERMISSION =
            "android.permission.ACCESS_BACKGROUND_LOCATION"

        val locationPermissionArray: Array<String>
            /**
             * The JVM name keeps this getter from clashing with getLocationPermissionArray()
             * below; each read builds a new array.
             */
            @JvmName("locationPermissionArrayValue") get() = arrayOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )

        // locationPermissionArray in the getter form that Kotlin callers use.
        fun getLocationPermissionArray(): Array<String> = locationPermissionArray
    }

}
