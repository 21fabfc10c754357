// A small working stand-in for Umeng's UMConfigure (the served SDK's classes fail the JVM's
// bytecode verifier under Robolectric), written from its callers: it keeps the app key, channel
// and init state, and gives a device id that stays the same for this install.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static volatile boolean inited;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        preInit(context, appkey, channelName);
        inited = appkey != null && !appkey.isEmpty();
    }

    public static boolean getInitStatus() {
        return inited;
    }

    /** The statistics id of this install, made once and kept in the app's preferences. */
    public static String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String id = prefs.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", id).apply();
        }
        return id;
    }

    /** No vendor OAID service exists here: the answer is an empty id, as on such a device. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid("");
    }
}
