/*
 * Shortcuts to the app's external cache, files, download and data folders, looked up again on
 * every read.
 */
package com.ma.base.utils

import com.blankj.utilcode.util.PathUtils

object MyPathUtils {
    val cachePath: String
        get() = PathUtils.getExternalAppCachePath()


    val filesPath: String
        get() = PathUtils.getExternalAppFilesPath()

    val downloadPath: String
        get() = PathUtils.getExternalAppDownloadPath()

    val dataPath: String
        get() = PathUtils.getExternalAppDataPath()
}
