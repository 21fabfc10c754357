/*
 * Holds a platform name and tests it, ignoring case, against SharePlatform constant names. QQ and
 * QQ_ZONE both count as QQ, and WX and WX_CIRCLE both count as Wx.
 */
package com.ma.pretty.share;

/**
 * 功能描述 ：基本的参数，<p/>
 * 其余获取userInfo等操作的容器都要继承自这个类
 */
public class ParamsForBase {
    /**
     * Stored as given; a null name makes every check return false.
     */
    private String platform;

    public ParamsForBase(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isQQ() {
        return SharePlatform.QQ.name().equalsIgnoreCase(platform)
                || SharePlatform.QQ_ZONE.name().equalsIgnoreCase(platform);
    }

    public boolean isSina() {
        return SharePlatform.SINA.name().equalsIgnoreCase(platform);

    }

    public boolean isWx() {
        return SharePlatform.WX.name().equalsIgnoreCase(platform)
                || SharePlatform.WX_CIRCLE.name().equalsIgnoreCase(platform);
    }
}
