// A plain stand-in for Umeng's UMCrash (see com.umeng.commonsdk.UMConfigure), written from its
// callers: a custom crash log is written to the log instead of being sent to Umeng.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String log, String type) {
        Log.w("UMCrash", type + ": " + log);
    }
}
