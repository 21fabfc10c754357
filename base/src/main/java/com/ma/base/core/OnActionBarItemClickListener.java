/*
 * Callback for clicks on action bar items, receiving the clicked view.
 */
package com.ma.base.core;

import android.view.View;

public interface OnActionBarItemClickListener {
    void onActionBarClick(View view);
}
