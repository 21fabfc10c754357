/*
 * One static resolver receives a fallback RTP data channel factory but never reads it or returns
 * it.
 */
package cn.elnelix.jfyd.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

/**
 * RTP 数据通道工厂的工具类。
 */
public final class RtpChannelFactories {

    // 始终返回 null，不提供替代的 RTP 数据通道工厂
    @Nullable
    public static RtpDataChannel.Factory resolveRtpFactory(RtpDataChannel.Factory fallback) {
        return null;
    }
}
