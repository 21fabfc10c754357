/*
 * Process-wide holder for the device OAID. getInstance returns one lazily created instance; init
 * registers the identifier library and, only if the device supports OAID, requests it with this
 * object as the callback. getOAID returns null until onOAIDGetComplete stores a non-empty value;
 * errors are only logged.
 */
package com.ma.base.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.ma.base.bus.LogUtil;
import com.ma.base.utils.StringUtils;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 设备相关的查询
 */
public class DeviceHelper implements IGetter {

    private static final String TAG = "DeviceHelper";
    private final Application ctx;
    /**
     * The value set by the callback is visible to whichever thread later calls getOAID.
     */
    private final AtomicReference<String> REF_OAID = new AtomicReference<>();

    public String getOAID() {
        return REF_OAID.get();
    }

    private DeviceHelper() {
        ctx = Utils.getApp();
    }

    public void init() {
        DeviceIdentifier.register(ctx);
        if (DeviceID.supportedOAID(ctx)) DeviceID.getOAID(ctx, this);
    }


    @Override
    public void onOAIDGetComplete(String oaid) {
        LogUtil.i(TAG, "onOAIDGetComplete(),oaid=" + oaid);
        // Null or empty ids are dropped, so an earlier stored value is kept.
        if (StringUtils.isNotEmpty(oaid)) REF_OAID.set(oaid);
    }

    @Override
    public void onOAIDGetError(Exception e) {
        LogUtil.i(TAG, "onOAIDGetError(),errMsg=" + e.getMessage());
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization makes it exactly one.
     */
    private static class DeviceHelperFactory {
        private static DeviceHelper ins = new DeviceHelper();

        static DeviceHelper instance() {
            return ins;
        }
    }

    public static DeviceHelper getInstance() {
        return DeviceHelperFactory.instance();
    }
}
