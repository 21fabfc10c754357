/*
 * Gives the app's push helper: each get() call returns PushHelperImplByHW.get().
 */
package android.support.v7.h5

import cn.melvirex.hw.PushHelperImplByHW
import com.ma.pretty.push.PushHelper

/**
 * 推送平台
 */
object PushPlatform {
    @JvmStatic
    fun get(): PushHelper = PushHelperImplByHW.get()
}
