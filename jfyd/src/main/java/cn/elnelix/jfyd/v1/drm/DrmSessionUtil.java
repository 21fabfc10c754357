package cn.elnelix.jfyd.v1.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Acquires and releases {@link DrmSession} instances for clients.
 */
public final class DrmSessionUtil {

    /**
     * Convenience method to release the {@code previousSession} and acquire {@code newSession}.
     *
     * <p>The {@code newSession} is acquired before the {@code previousSession} is released. Nothing
     * happens when both are the same instance.
     *
     * @param previousSession The previous {@link DrmSession} to release, or null.
     * @param newSession The new {@link DrmSession} to acquire, or null.
     */
    public static void replaceSession(
            @Nullable DrmSession previousSession,
            @Nullable DrmSession newSession) {
        // Returning here keeps a session passed as both arguments from being acquired and then
        // released in the same call.
        if (previousSession == newSession) {
            return;
        }
        if (newSession != null) {
            // A null event dispatcher means no listener hears about this acquire or the release
            // below.
            newSession.acquire(/* eventDispatcher= */ null);
        }
        if (previousSession != null) {
            previousSession.release(/* eventDispatcher= */ null);
        }
    }

    /**
     * Always returns false; the {@code session} is not inspected.
     *
     * @param session The {@link DrmSession} to check.
     * @return False.
     */
    public static boolean isSessionReusable(DrmSession session) {
        // Callers that branch on this never reuse a session.
        return false;
    }

}
