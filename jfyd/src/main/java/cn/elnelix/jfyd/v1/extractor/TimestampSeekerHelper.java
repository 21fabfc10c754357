/*
 * Accepts a timestamp seeker and leaves it untouched; a null seeker is also accepted, since
 * nothing reads it.
 */
package cn.elnelix.jfyd.v1.extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/** No-op hook for a BinarySearchSeeker.TimestampSeeker. */
public final class TimestampSeekerHelper {

    public static void prepareSeeker(
            BinarySearchSeeker.TimestampSeeker seeker) {
    }

}
