/*
 * Supplies extractors for AMR audio. The no-argument method returns whatever AmrExtractor.a()
 * gives. The Uri variant passes through ExtractorsFactoryUtil, which ignores the Uri and headers
 * and calls back into that method.
 */
package cn.elnelix.jfyd.v1.amrextractor;

import android.net.Uri;

import cn.elnelix.jfyd.v1.extractor.ExtractorsFactoryUtil;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

/** {@link ExtractorsFactory} backed by {@link AmrExtractor}. */
public final class AmrExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return AmrExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri,
                                        Map responseHeaders) {
        return ExtractorsFactoryUtil.createExtractorsFor(this, uri, responseHeaders);
    }
}
