/*
 * Offers one static hook taking an audio sink and a nullable player id; it returns without
 * touching either.
 */
package cn.elnelix.jfyd.audio;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

/**
 * 音频输出组件与播放器标识绑定的空实现，不做任何处理。
 */
public final class AudioSinkPlayerBinder {

    public static void bindAudioSinkToPlayer(AudioSink audioSink, @Nullable PlayerId playerId) {
    }
}
