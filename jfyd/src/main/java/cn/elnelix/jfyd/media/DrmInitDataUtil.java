/*
 * Forwards to DrmInitData.getSchemeInitDataCount and returns its count of scheme entries
 * unchanged.
 */
package cn.elnelix.jfyd.media;

import android.media.DrmInitData;

/**
 * 读取 DRM 初始化数据方案项数量的工具类。
 */
public final class DrmInitDataUtil {

    public static int getSchemeInitDataCount(DrmInitData drmInitData) {
        return drmInitData.getSchemeInitDataCount();
    }
}
