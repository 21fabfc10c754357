/*
 * Picks one notch-screen strategy per device when the class loads and exposes static helpers that
 * hand an activity's window to it and report its results. The static block stores the choice in
 * the shared notchImpl; when no device check matches it stays null, and every public helper then
 * returns its fallback. enableNotchScreen and isNotchScreen call init with the activity's window
 * before querying. getNotchSize takes no window of its own and returns the default size while the
 * strategy's getSelfWindow() is null.
 */
package com.ma.base.notch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.BarUtils;
import com.ma.base.bus.LogUtil;
import com.ma.base.utils.StringUtils;

/**
 * 刘海屏分布适配及其它适配
 */
public class NotchUtil {
    private static final String TAG = "NotchUtil";
    /**
     * Manufacturer and brand are joined and lowercased, so a check matches either part: "Xiaomi"
     * and "Redmi" give "xiaomi_redmi", which isXiaoMi accepts through the manufacturer half.
     */
    private static volatile String DEV_MANUFACTURER = StringUtils.toLowerCase(Build.MANUFACTURER + "_" + Build.BRAND);
    private static volatile NotchImplByAndroidP notchImpl = null;

    static {
        String simpleName = NotchUtil.class.getSimpleName();
        // Order matters: API 28 or later wins over any vendor check, so a Huawei device on API 28
        // gets the Android P strategy. Each vendor class can only be assigned here because it is a
        // subclass of NotchImplByAndroidP.
        if (isAndroidP()) {
            notchImpl = new NotchImplByAndroidP();
        } else if (isHuaWei()) {
            notchImpl = new NotchImplByHuaWei();
        } else if (isXiaoMi()) {
            notchImpl = new NotchImplByMiui();
        } else if (isVivo()) {
            notchImpl = new NotchImplByVivo();
        } else if (isOppo()) {
            notchImpl = new NotchImplByOppo();
        }
        if (notchImpl != null) {
            LogUtil.i(simpleName, "DEV_MANUFACTURER=" + DEV_MANUFACTURER + ",op=" + notchImpl.getClass().getName());
        } else {
            LogUtil.e(simpleName, "DEV_MANUFACTURER=" + DEV_MANUFACTURER + ",op is null");
        }
    }

    /**
     * @param activity 开启刘海屏显示
     * @return <1 未开启; 1为开启
     */
    public static int enableNotchScreen(Activity activity) {
        // Return codes: -3 for a null activity, -1 for no strategy, -2 for a screen without a
        // notch, -4 for any exception, and 1 once drawing into the notch is enabled.
        if (activity == null) {
            return -3;
        }

        if (notchImpl == null) {
            return -1;
        }

        try {
            // The window must reach the strategy before isNotchScreen is asked, because the query
            // follows this call.
            notchImpl.init(activity.getWindow());

            if (!notchImpl.isNotchScreen()) return -2;

            //已开启
            notchImpl.enableNotchScreen(true);

            return 1;
        } catch (Exception e) {
            return -4;
        }
    }

    public static NotchSize getNotchSize(Context context) {
        //默认
        NotchSize defaultSize = new NotchSize();

        if (notchImpl == null) {
            return defaultSize;
        }

        if (notchImpl.getSelfWindow() == null) {
            return defaultSize;
        }

        // Each early return hands back the untouched default, which skips the status-bar height
        // fallback applied further down.
        if (!notchImpl.isNotchScreen()) return defaultSize;

        NotchSize size = null;
        try {
            size = notchImpl.getNotchSize();
        } catch (Exception e) {
            LogUtil.e(TAG, "getNotchSize(),err_msg=" + e.getMessage());
        }

        if (size == null) {
            size = new NotchSize();
        }

        // A zero height, including from a NotchSize built after a null or failed lookup, is
        // replaced by the status bar height from BarUtils.
        if (size.getHeight() == 0) {
            size.setHeight(BarUtils.getStatusBarHeight());
        }
        return size;
    }

    /**
     * 是否刘海屏幕
     */
    public static boolean isNotchScreen(Activity activity) {
        boolean result = false;
        if (notchImpl == null) {
            return result;
        }

        if (activity == null) {
            return result;
        }

        // Any exception from init or the query is logged, and the result stays false.
        try {
            notchImpl.init(activity.getWindow());
            result = notchImpl.isNotchScreen();
        } catch (Exception e) {
            LogUtil.e(TAG, "isNotchScreen(),err_msg=" + e.getMessage());
        }
        return result;
    }

    private static boolean isAndroidP() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isHuaWei() {
        // "honor" also counts as Huawei, so it is routed to NotchImplByHuaWei.
        return DEV_MANUFACTURER != null && (DEV_MANUFACTURER.contains("huawei") || DEV_MANUFACTURER.contains("honor"));
    }

    /**
     * The strategy selection in the static block never calls this check.
     */
    public static boolean isMeiZu() {
        return DEV_MANUFACTURER != null && DEV_MANUFACTURER.contains("meizu");
    }

    public static boolean isOppo() {
        return DEV_MANUFACTURER != null && DEV_MANUFACTURER.contains("oppo");
    }

    public static boolean isVivo() {
        return DEV_MANUFACTURER != null && DEV_MANUFACTURER.contains("vivo");
    }

    public static boolean isXiaoMi() {
        return DEV_MANUFACTURER != null && DEV_MANUFACTURER.contains("xiaomi");
    }
}
