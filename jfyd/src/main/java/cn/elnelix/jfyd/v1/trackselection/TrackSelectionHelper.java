/*
 * Static hooks for the enabled, disabled and playback-state events of a track selection, plus a
 * load-cancel check; the three event hooks do nothing with their arguments.
 */
package cn.elnelix.jfyd.v1.trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

/** No-op hooks for an {@link ExoTrackSelection}. */
public final class TrackSelectionHelper {

    public static void onSelectionEnabled(ExoTrackSelection exoTrackSelection) {}

    public static void onSelectionDisabled(ExoTrackSelection exoTrackSelection) {}

    public static void onPlaybackStateChanged(ExoTrackSelection exoTrackSelection,
                                       boolean isSynced) {}

    /**
     * Returns false for every input, so a caller relying on it never cancels the loading chunk,
     * whatever the playback position or queue.
     */
    public static boolean shouldCancelLoad(
            ExoTrackSelection track,
            long playbackPositionUs,
            Chunk loadingChunk,
            List queue) {
        return false;
    }

}
