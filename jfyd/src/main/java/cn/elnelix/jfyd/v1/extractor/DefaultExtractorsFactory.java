/*
 * Supplies no extractors: the no-argument method returns a new zero-length array on each call. The
 * Uri variant ignores its arguments and routes back to that method through ExtractorsFactoryUtil.
 */
package cn.elnelix.jfyd.v1.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/**
 * An {@link ExtractorsFactory} that creates no extractors.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsFactoryUtil.createEmptyExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryUtil.createExtractorsFor(this, uri, responseHeaders);
    }
}
