/*
 * Runnable for subclasses, carrying an optional context, data and extra bundle that can be set in
 * a chain and read when it runs. EventBus.postRunOnUiThread runs it on the main looper. Each
 * getter returns null until its value is set.
 */
package com.ma.base.bus;

import android.content.Context;
import android.os.Bundle;

public abstract class UITask implements Runnable{
    protected Context context;
    protected Object data;
    protected Bundle extra;

    public UITask() {

    }

    public UITask(Context ctx) {
        this.context = ctx;
    }

    public Context getContext() {
        return context;
    }

    public Object getData() {
        return data;
    }

    public Bundle getExtra() {
        return extra;
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     * @return UITask
     */
    public UITask setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置数据
     *
     * @param data 数据
     * @return UITask
     */
    public UITask setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * 设置任务扩展属性
     *
     * @param extra 扩展属性
     * @return this
     */
    public UITask setExtra(Bundle extra) {
        this.extra = extra;
        return this;
    }
}
