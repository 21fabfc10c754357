package cn.elnelix.jfyd.v1.notification;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Helper class that provides an empty implementation for {@link AdViewProvider}. */
public final class AdOverlayUtil {

    public static List getEmptyAdOverlays(AdViewProvider adViewProvider) {
        // The provider is unused. The list is immutable and empty, so adding to it throws.
        return ImmutableList.of();
    }

}
