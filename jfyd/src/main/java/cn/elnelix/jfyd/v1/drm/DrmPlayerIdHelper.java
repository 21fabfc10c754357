package cn.elnelix.jfyd.v1.drm;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

/** No-op hook for passing a {@link PlayerId} to an {@link ExoMediaDrm}. */
public final class DrmPlayerIdHelper {

    /** Does nothing with the given {@link ExoMediaDrm DRM instance} and {@link PlayerId}. */
    public static void setPlayerIdForDrm(
            ExoMediaDrm drm, byte[] sessionId, PlayerId playerId) {
    }
}
