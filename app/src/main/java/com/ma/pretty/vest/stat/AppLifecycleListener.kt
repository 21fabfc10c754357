/*
 * Declares application-level hooks for creation, setup before and after initialization, and the
 * user's agreement or refusal of the privacy policy.
 */
package com.ma.pretty.vest.stat

import android.content.Context

interface AppLifecycleListener {

    fun handOnCreate(ctx: Context)

    fun initBefore(ctx: Context)

    fun initAfter(ctx: Context)

    fun handOnPolicyAgreed(ctx: Context)

    fun handOnPolicyRefuse(ctx: Context)

}
