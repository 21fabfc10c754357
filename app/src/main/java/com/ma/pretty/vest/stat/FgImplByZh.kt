/*
 * Implements every FragmentLifecycleListener callback with an empty body, so any fragment
 * lifecycle event passed here does nothing.
 */
package com.ma.pretty.vest.stat

import androidx.fragment.app.Fragment

class FgImplByZh : FragmentLifecycleListener {
    override fun handOnCreate(fg: Fragment) {
    }

    override fun handOnViewCreated(fg: Fragment) {
    }

    override fun handOnAttach(fg: Fragment) {
    }

    override fun handOnDetach(fg: Fragment) {
    }

    override fun handOnDestroyView(fg: Fragment) {
    }

    override fun handOnDestroy(fg: Fragment) {
    }
}
