package com.ma.base.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;

/**
 * The shared Gson (utilcode's default instance, the same one the apps' own Gson helpers use).
 */
public class MyGsonUtils {

    public static Gson getGson() {
        return GsonUtils.getGson();
    }
}
