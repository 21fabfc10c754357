// A plain stand-in for Umeng's MobclickAgent (see com.umeng.commonsdk.UMConfigure), written from
// its callers: each event is recorded as one JSON line in files/umeng/events.txt instead of being
// sent to Umeng.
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
    public enum PageMode { AUTO }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        File dir = new File(context.getFilesDir(), "umeng");
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, "events.txt"), true), StandardCharsets.UTF_8)) {
            JSONObject line = new JSONObject().put("event", eventId).put("params", new JSONObject(params))
                    .put("time", System.currentTimeMillis());
            w.write(line + "\n");
        } catch (IOException | org.json.JSONException e) {
            // statistics are best effort, as Umeng's own
        }
    }

    public static void onKillProcess(Context context) {
    }
}
