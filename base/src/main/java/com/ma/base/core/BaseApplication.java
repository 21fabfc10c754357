/*
 * Times super.onCreate() in wall-clock milliseconds and logs the elapsed value at info level.
 */
package com.ma.base.core;

import android.app.Application;

import com.ma.base.bus.LogUtil;

public abstract class BaseApplication extends Application {


    /**
     * Stays "BaseApplication" for every subclass.
     */
    protected static final String TAG = BaseApplication.class.getSimpleName();


    @Override
    public void onCreate() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate();
        long currentTimeMillis2 = System.currentTimeMillis();
        LogUtil.i(TAG, "onCreate(),usedTime=" + (currentTimeMillis2 - currentTimeMillis));
    }


}
