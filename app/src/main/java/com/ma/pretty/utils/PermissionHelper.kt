/*
 * Holds the request codes and the camera permission array, and maps Android permission names to
 * short Chinese descriptions.
 */
package com.ma.pretty.utils

import android.Manifest

object PermissionHelper {
    // 定位 请求码
    const val REQUEST_CODE_LOCATION_PERMISSION = 100001
    // 相机 请求码
    const val REQUEST_CODE_CAMERA_PERMISSION = 100002

    // 相机所需权限
    @get:JvmName("cameraXPermissionArrayValue")
    val cameraXPermissionArray = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Both location permissions share one label, and both storage permissions share another.
     * ACCESS_BACKGROUND_LOCATION gets its own label.
     */
    private val psMap = mapOf(
        Manifest.permission.ACCESS_COARSE_LOCATION to "定位",
        Manifest.permission.ACCESS_FINE_LOCATION to "定位",
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to "后台定位",
        Manifest.permission.CAMERA to "拍照",
        Manifest.permission.READ_EXTERNAL_STORAGE to "读写手机储存",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "读写手机储存",
        Manifest.permission.READ_PHONE_STATE to "获取手机信息"
    )

    fun getPermissionDesc(permission: String): String {
        // A permission that is not in the map returns its own name, so the result is never null.
        return psMap[permission] ?: permission
    }

    // cameraXPermissionArray in the getter form that Kotlin callers use.
    fun getCameraXPermissionArray(): Array<String> = cameraXPermissionArray
}
