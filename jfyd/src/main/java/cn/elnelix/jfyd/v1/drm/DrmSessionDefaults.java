package cn.elnelix.jfyd.v1.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Touches the defaults of the {@link DrmSessionManager} interface. */
public final class DrmSessionDefaults {

    static {
        // Reads the empty session reference once when the class is loaded.
        DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    /**
     * This method is empty. Calling it only makes sure the class is loaded, which runs the static
     * block above once.
     */
    public static void prepareDefaults() {}

}
