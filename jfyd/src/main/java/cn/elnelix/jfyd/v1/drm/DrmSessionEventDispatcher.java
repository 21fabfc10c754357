/*
 * Static methods named after DRM session lifecycle events, each taking a listener, a window index
 * and a media period id that may be null. None of them reads its arguments or calls the listener,
 * so the order and number of calls change nothing and null arguments raise no exception.
 */
package cn.elnelix.jfyd.v1.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

/** No-op event hooks for {@link DrmSessionEventListener DrmSessionEventListeners}. */
public final class DrmSessionEventDispatcher {

    /**
     * Any windowIndex, including a negative one, is accepted because it is never read.
     */
    public static void dispatchDrmSessionAcquired(DrmSessionEventListener eventListener,
                                                  int windowIndex,
                                                  @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void dispatchDrmKeysLoaded(DrmSessionEventListener eventListener,
                                             int windowIndex,
                                             @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void dispatchDrmKeysRestored(DrmSessionEventListener eventListener,
                                               int windowIndex,
                                               @Nullable MediaSource.MediaPeriodId mediaPeriodId){
    }

    /**
     * Deprecated, unlike the other methods here, so any call to it compiles with a deprecation
     * warning; it behaves like the rest.
     */
    @Deprecated
    public static void dispatchDrmKeysRemoved(DrmSessionEventListener eventListener,
                                              int windowIndex,
                                              @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * The state value is neither checked nor kept.
     */
    public static void dispatchDrmSessionAcquiredWithState(
            DrmSessionEventListener eventListener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            int state) {
    }

    /**
     * The exception passed in is neither rethrown nor logged, so nothing of the error is visible
     * after this call.
     */
    public static void dispatchDrmSessionManagerError(
            DrmSessionEventListener eventListener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            Exception exception) {
    }

    public static void dispatchDrmSessionReleased(
            DrmSessionEventListener eventListener,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

}
