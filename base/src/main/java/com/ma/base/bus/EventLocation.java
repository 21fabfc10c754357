/*
 * Wraps a trimmed target string: either the broadcast location any or one built from an object's
 * bus key, the only two ways to create one.
 */
package com.ma.base.bus;

import androidx.annotation.NonNull;

public class EventLocation {
    public static final EventLocation any = new EventLocation("-ALL-");
    private final String uri;

    private EventLocation(@NonNull String uri) {
        this.uri = uri.trim();
    }

    public static EventLocation createByObject(@NonNull Object obj) {
        return new EventLocation(EventBus.buildKeyByObject(obj));
    }

    public String getUri() {
        return uri;
    }
}
