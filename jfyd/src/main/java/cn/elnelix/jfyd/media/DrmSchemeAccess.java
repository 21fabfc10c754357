/*
 * Delegates straight to DrmInitData.getSchemeInitDataAt and adds no index check of its own.
 */
package cn.elnelix.jfyd.media;

import android.media.DrmInitData;

/**
 * 按下标读取 DRM 初始化数据方案项的工具类。
 */
public final class DrmSchemeAccess {

    public static DrmInitData.SchemeInitData getSchemeInitDataAt(DrmInitData drmInitData, int index) {
        return drmInitData.getSchemeInitDataAt(index);
    }
}
