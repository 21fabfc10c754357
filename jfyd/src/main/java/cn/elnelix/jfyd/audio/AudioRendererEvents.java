/*
 * Holds static hooks named after ExoPlayer's audio renderer event callbacks. Each hook takes the
 * listener and the event's data, then returns at once without calling the listener. Invoking any
 * of them therefore has no effect on playback or on listeners.
 */
package cn.elnelix.jfyd.audio;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * 音频渲染事件监听器回调的空实现集合，各方法均不做任何处理。
 */
public final class AudioRendererEvents {

    public static void notifyAudioEnabled(AudioRendererEventListener listener, DecoderCounters counters) {
    }

    /**
     * Both times are in milliseconds, as the parameter names state, and neither is read.
     */
    public static void notifyAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void notifyAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {
    }

    public static void notifyAudioDisabled(AudioRendererEventListener listener, DecoderCounters counters) {
    }

    /**
     * This is the deprecated form of the input-format hook; the next method also takes a nullable
     * decoder reuse evaluation.
     */
    @Deprecated
    public static void notifyAudioInputFormatChanged(AudioRendererEventListener listener, Format format) {
    }

    public static void notifyAudioInputFormatChangedDetailed(AudioRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation reuseEvaluation) {
    }

    public static void notifyAudioStreamStarted(AudioRendererEventListener listener, long firstOutputTimestampUs) {
    }

    public static void notifyAudioSinkError(AudioRendererEventListener listener, Exception audioSinkError) {
    }

    public static void notifyAudioCodecError(AudioRendererEventListener listener, Exception audioCodecError) {
    }

    public static void notifyAudioSkipSilenceChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {
    }

    /**
     * The arguments describe an underrun: the buffer size, the same size in milliseconds, and the
     * time since the last feed. None of them is read.
     */
    public static void notifyAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }
}
