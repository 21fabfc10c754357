/*
 * Callback for an item's state change, given the item, the view and state codes.
 */
package com.ma.base.ui.adapter;

import android.view.View;

@SuppressWarnings("WeakerAccess")
public interface OnAdapterItemStateChangeListener {
    void onStateChanged(AdapterItem item , View v, int...states);
}
