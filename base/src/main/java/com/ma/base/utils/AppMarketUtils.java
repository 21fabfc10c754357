package com.ma.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ma.base.bus.LogUtil;

/**
 * 应用市场
 */
public class AppMarketUtils {
    private static final String TAG = "AppMarketUtils";

    /**
     * Opens the detail page of appPkg in the market app marketPkg (any market when empty).
     */
    public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        if (ctx == null || StringUtils.isEmpty(appPkg)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            if (StringUtils.isNotEmpty(marketPkg)) {
                // With a package set, only that market may handle the link.
                intent.setPackage(marketPkg);
            }
            // Needed when ctx is not an Activity, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "launchAppDetail(),errMsg=" + e.getMessage());
        }
    }
}
