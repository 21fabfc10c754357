/*
 * Pairs a required data object with a state object and an optional change listener.
 * notifyStateChanged passes this item, a view and any state codes to that listener, and does
 * nothing while no listener is set.
 */
package com.ma.base.ui.date;

import android.view.View;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class AdapterItem<DATA,STATE> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setOnAdapterItemStateChangeListener is called.
     */
    private OnAdapterItemStateChangeListener<DATA,STATE> onAdapterItemStateChangeListener = null;
    private DATA data;
    private STATE state;


    public AdapterItem(DATA data, STATE state) {
        // Data must be non-null; state may be null.
        if(data == null) {
            throw new IllegalArgumentException("data is null");
        }
        this.data = data;
        this.state = state;
    }

    public void notifyStateChanged(View v, int... states) {
        // Read through the getter, so a subclass overriding getOnAdapterItemStateChangeListener
        // decides which listener receives the call.
        OnAdapterItemStateChangeListener<DATA,STATE> onAdapterItemStateChangeListener
                = getOnAdapterItemStateChangeListener();
        if(null != onAdapterItemStateChangeListener) {
            onAdapterItemStateChangeListener.onStateChanged(this,v, states);
        }
    }



    public DATA getData() {
        return data;
    }

    public OnAdapterItemStateChangeListener<DATA, STATE> getOnAdapterItemStateChangeListener() {
        return onAdapterItemStateChangeListener;
    }

    public STATE getState() {
        return state;
    }

    public void setOnAdapterItemStateChangeListener(OnAdapterItemStateChangeListener<DATA, STATE> onAdapterItemStateChangeListener) {
        this.onAdapterItemStateChangeListener = onAdapterItemStateChangeListener;
    }
}
