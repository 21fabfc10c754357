/*
 * Thin wrappers around the two TrackOutput.sampleData overloads, one pulling bytes from a
 * DataReader and one from a ParsableByteArray.
 */
package cn.elnelix.jfyd.v1.extractor;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Static TrackOutput operations that write sample data as sample data part 0. */
public final class TrackOutputUtil {

    /**
     * Returns the count that TrackOutput reports; with allowEndOfInput set, end of input can be
     * reported instead of thrown, and any IOException from the reader propagates unchanged.
     */
    public static int sampleDataFromReader(TrackOutput trackOutput,
                                           DataReader input,
                                           int size,
                                           boolean allowEndOfInput) throws IOException {
        return trackOutput.sampleData(input, size, allowEndOfInput, 0);
    }

    /**
     * Unlike the reader overload, this one returns no count and declares no IOException.
     */
    public static void sampleDataFromArray(TrackOutput trackOutput,
                                           ParsableByteArray buffer,
                                           int size) {
        trackOutput.sampleData(buffer, size, 0);
    }

}
