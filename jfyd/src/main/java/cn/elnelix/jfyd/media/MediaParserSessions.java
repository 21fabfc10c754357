/*
 * Sets a log session id on a MediaParser by calling its setLogSessionId directly, returning
 * nothing.
 */
package cn.elnelix.jfyd.media;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

/**
 * 为 MediaParser 设置日志会话的工具类。
 */
public final class MediaParserSessions {

    public static void attachLogSession(MediaParser mediaParser, LogSessionId logSessionId) {
        mediaParser.setLogSessionId(logSessionId);
    }
}
