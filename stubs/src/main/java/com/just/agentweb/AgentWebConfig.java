// A small working stand-in for AgentWeb's AgentWebConfig, written from its callers: removes the
// app's WebView disk caches.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        File cache = context.getCacheDir();
        delete(new File(cache, "WebView"));
        delete(new File(cache, "org.chromium.android_webview"));
        delete(new File(context.getDir("webview", Context.MODE_PRIVATE), "Default/HTTP Cache"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
