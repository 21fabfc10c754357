// A plain stand-in for Umeng's UMConfigure (statistics, a service that is not rebuilt; the served
// SDK fails bytecode verification under Robolectric and would call Umeng's hosts), written from
// its callers: it keeps whether init ran; events go to MobclickAgent's local record. The device
// identifier (OAID) comes from a vendor service that does not run here, so getOaid answers null,
// as Umeng does on such a device.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialised;
    private static volatile boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialised = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialised = true;
    }

    public static boolean getInitStatus() {
        return initialised;
    }

    /** The device's statistics id: made once and kept in the app's preferences. */
    public static String getUMIDString(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
