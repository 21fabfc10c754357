/*
 * Declares one callback for each fragment stage, from attach and creation through view teardown to
 * detach, and each callback receives the affected Fragment.
 */
package com.ma.pretty.vest.stat

import androidx.fragment.app.Fragment

interface FragmentLifecycleListener {

    fun handOnCreate(fg: Fragment)

    fun handOnViewCreated(fg: Fragment)

    fun handOnAttach(fg: Fragment)

    fun handOnDetach(fg: Fragment)

    fun handOnDestroyView(fg: Fragment)

    fun handOnDestroy(fg: Fragment)
}
