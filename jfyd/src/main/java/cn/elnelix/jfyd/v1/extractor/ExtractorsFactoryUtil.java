package cn.elnelix.jfyd.v1.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/** Helper class to create extractors for {@link ExtractorsFactory}. */
public final class ExtractorsFactoryUtil {

    static {
        // Reads the empty factory once when the class is loaded.
        ExtractorsFactory factory = ExtractorsFactory.EMPTY;
    }

    /**
     * The uri and responseHeaders are ignored. This calls the no-argument overload, so that
     * overload must never delegate back here or the calls would recurse forever.
     */
    public static Extractor[] createExtractorsFor(
            ExtractorsFactory extractorsFactory,
            Uri uri,
            Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    /** Returns a new empty array of extractors. */
    public static Extractor[] createEmptyExtractors(){
        // Returns zero length, never null.
        return new Extractor[0];
    };

}
