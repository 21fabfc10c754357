package com.ma.base.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class AsyncTask {
    private static volatile Handler taskHandler;

    /**
     * Handler on the main looper, for posting (delayed) work to the main thread.
     */
    public static Handler getTaskHandler() {
        if (taskHandler == null) {
            synchronized (AsyncTask.class) {
                if (taskHandler == null) {
                    taskHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return taskHandler;
    }
}
