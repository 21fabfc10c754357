/*
 * Static logging front end over android.util.Log. Every method writes only while the static debug
 * flag is true, and that flag starts false, so nothing is logged until setDebug(true). Messages
 * are passed through unformatted.
 */
package com.ma.base.bus;

import android.util.Log;

public class LogUtil {
    private static boolean debug;

    public static void d(String tag, String msgFormat) {
        if (debug) {
            Log.d(tag, msgFormat);
        }
    }

    public static void e(String tag, String msgFormat) {
        if (debug) {
            Log.e(tag, msgFormat);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msgFormat) {
        if (debug) {
            Log.i(tag, msgFormat);
        }
    }

    public static void logMethodCallStacktrace(String tag) {
        if (debug) {
            // The exception is never thrown; it only carries the caller's stack trace into the
            // error log.
            RuntimeException locationException = new RuntimeException("here");
            locationException.fillInStackTrace();
            Log.e(tag, "Called:", locationException);
        }
    }

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void w(String tag, String msgFormat) {
        if (debug) {
            Log.w(tag, msgFormat);
        }
    }
}
