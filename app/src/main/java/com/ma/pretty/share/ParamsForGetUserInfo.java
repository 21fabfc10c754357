/*
 * Bundles the platform name with a softly held callback and a weakly held activity for a user-info
 * request. setActivity returns this so calls can be chained.
 */
package com.ma.pretty.share;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * 功能描述 :获取OpenId等的参数
 */
public class ParamsForGetUserInfo extends ParamsForBase {
    /**
     * 获取UserInfo回调
     */
    private SoftReference<CallbackForGetUserInfo> wrCallback;

    /**
     * 获取userInfo的时候,可以传递Activity
     */
    private WeakReference<Activity> wrAct;

    /**
     * Throws if setActivity was never called, because wrAct is then null.
     */
    public Activity getActivity() {
        return wrAct.get();
    }

    /**
     * 获取callback
     */
    public CallbackForGetUserInfo getCallback() {
        return wrCallback.get();
    }

    public ParamsForGetUserInfo(String platform, CallbackForGetUserInfo callback) {
        super(platform);
        this.wrCallback = new SoftReference<>(callback);
    }

    public ParamsForGetUserInfo setActivity(Activity activity) {
        this.wrAct = new WeakReference<Activity>(activity);
        return this;
    }
}
