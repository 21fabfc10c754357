/*
 * Static hooks matching the AudioSink.Listener callbacks for underrun recovery, offload start,
 * skipped silence and sink errors; each ignores its arguments and never calls the listener.
 */
package cn.elnelix.jfyd.audio;

import com.google.android.exoplayer2.audio.AudioSink;

/**
 * 音频输出组件监听器回调的空实现集合，各方法均不做任何处理。
 */
public final class AudioSinkListenerEvents {

    public static void notifySinkUnderrunRecovery(AudioSink.Listener listener) {
    }

    public static void notifySinkOffloadStarted(AudioSink.Listener listener, long presentationTimeUs) {
    }

    public static void notifySinkSilenceSkipped(AudioSink.Listener listener, long skippedAudioDurationMs) {
    }

    public static void notifySinkError(AudioSink.Listener listener, Exception error) {
    }
}
