/*
 * Wraps one row's business data with an optional state and an optional listener.
 * notifyStateChanged passes this item, the changed view and any extra ints to that listener, so
 * the caller can learn which row changed without tracking positions.
 */
package com.ma.base.ui.adapter;

import android.view.View;

public class AdapterItem {
    private Object data;
    private Object state;
    /**
     * Stays null until set, and notifyStateChanged does nothing while it is null.
     */
    private OnAdapterItemStateChangeListener onAdapterItemStateChangeListener = null;

    public AdapterItem(Object data,
                       Object state) {
        // Data is required, but state may be null.
        if (null == data) {
            throw new IllegalArgumentException("data is null");
        }

        this.data = data;
        this.state = state;
    }

    /**
     * 如果{@link OnAdapterItemStateChangeListener}被设置，就通知状态变化
     *
     * @param view       状态变化的子界面
     * @param args       用户自定义参数
     */
    public void notifyStateChanged(View view,
                                   int... args) {
        // Uses the getter rather than the field, so a subclass that overrides
        // getOnAdapterItemStateChangeListener controls who is notified. When the call passes no
        // ints, args reaches the listener as an empty array.
        OnAdapterItemStateChangeListener listener = getOnAdapterItemStateChangeListener();
        if (null != listener) {
            listener.onStateChanged(this,
                    view,
                    args);
        }
    }

    /**
     * @return 业务数据
     */
    public Object getData() {
        return data;
    }

    /**
     * @return {@link OnAdapterItemStateChangeListener}监听回调
     */
    public OnAdapterItemStateChangeListener getOnAdapterItemStateChangeListener() {
        return onAdapterItemStateChangeListener;
    }

    /**
     * @return 业务状态
     */
    public Object getState() {
        return state;
    }

    /**
     * 设置回调监听器
     *
     * @param onAdapterItemStateChangeListener 回调监听器
     */
    public void setOnAdapterItemStateChangeListener(OnAdapterItemStateChangeListener onAdapterItemStateChangeListener) {
        this.onAdapterItemStateChangeListener = onAdapterItemStateChangeListener;
    }
}
