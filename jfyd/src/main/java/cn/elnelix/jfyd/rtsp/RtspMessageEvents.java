/*
 * Static hooks matching the RTSP message listener's send-failure and channel-error callbacks; both
 * receive the listener and the exception and do nothing with them.
 */
package cn.elnelix.jfyd.rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

/**
 * RTSP 消息通道监听回调的空实现集合，各方法均不做任何处理。
 */
public final class RtspMessageEvents {

    public static void notifyMessageSendFailed(RtspMessageChannel.MessageListener listener, List requests, Exception exception) {
    }

    public static void notifyMessageChannelError(RtspMessageChannel.MessageListener listener, Exception exception) {
    }
}
