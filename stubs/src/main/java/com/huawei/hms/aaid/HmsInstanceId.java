// A small working stand-in for Huawei push's HmsInstanceId, written from its callers. The push
// service is not rebuilt: a token is derived from the package, the device's ANDROID_ID, the app
// id, the scope and a generation kept in the SharedPreferences file "hms_push", so it stays the
// same for a device and app until deleteToken moves on to the next generation.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HmsInstanceId {
    private final Context context;
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = String.join(":", context.getPackageName(), String.valueOf(device), appId, scope,
                String.valueOf(prefs.getInt("generation_" + appId, 0)));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteToken(String appId, String scope) {
        prefs.edit().putInt("generation_" + appId, prefs.getInt("generation_" + appId, 0) + 1).apply();
    }
}
