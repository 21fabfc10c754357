/*
 * Implements every ActivityLifecycleListener callback with an empty body, so any activity
 * lifecycle event passed here does nothing.
 */
package com.ma.pretty.vest.stat

import android.app.Activity

class ActImplByZh : ActivityLifecycleListener {
    override fun handOnCreate(act: Activity) {

    }

    override fun handOnStart(act: Activity) {
    }

    override fun handOnResume(act: Activity) {
    }

    override fun handOnPause(act: Activity) {
    }

    override fun handOnStop(act: Activity) {
    }

    override fun handOnDestroy(act: Activity) {
    }
}
