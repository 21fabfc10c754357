// A small working stand-in for Umeng's MobclickAgent (the statistics service is not rebuilt),
// written from its callers: each event is recorded as one JSON line in files/umeng/events.txt.
package com.umeng.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        try {
            JSONObject line = new JSONObject().put("time", System.currentTimeMillis()).put("event", eventId)
                    .put("params", map == null ? new JSONObject() : new JSONObject(map));
            File dir = new File(context.getApplicationContext().getFilesDir(), "umeng");
            if (!dir.isDirectory() && !dir.mkdirs()) return;
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, "events.txt"), true), StandardCharsets.UTF_8)) {
                out.write(line + "\n");
            }
        } catch (IOException | org.json.JSONException ignored) {
        }
    }

    public static void onKillProcess(Context context) {
    }
}
