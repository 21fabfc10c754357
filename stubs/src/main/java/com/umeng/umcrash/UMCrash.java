// A small working stand-in for Umeng's crash log (the crash service is not rebuilt), written from
// its callers: a custom log goes to the app log.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String content, String type) {
        Log.w("UMCrash", type + ": " + content);
    }
}
