/*
 * Declares one callback for each activity lifecycle stage from creation to destruction, and each
 * callback receives the affected Activity.
 */
package com.ma.pretty.vest.stat

import android.app.Activity

interface ActivityLifecycleListener {

    fun handOnCreate(act: Activity)

    fun handOnStart(act: Activity)

    fun handOnResume(act: Activity)

    fun handOnPause(act: Activity)

    fun handOnStop(act: Activity)

    fun handOnDestroy(act: Activity)
}
