/*
 * Gives Glide's request manager and request builder the app's own names, and returns Glide's
 * request manager for an activity, context or fragment.
 */
package cn.elnelix.jfyd.animation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** 图片加载: Glide's request manager and request builder under the app's names. */
typealias RequestManagerWrapper = RequestManager

typealias ImageRequest<T> = RequestBuilder<T>

object ImageLoader {
    fun with(act: Activity): RequestManagerWrapper = Glide.with(act)

    fun with(ctx: Context): RequestManagerWrapper = Glide.with(ctx)

    fun with(fg: Fragment): RequestManagerWrapper = Glide.with(fg)

    // The withActivity, withContext and withFragment forms do the same as the matching with
    // overloads.
    fun withActivity(act: Activity): RequestManagerWrapper = Glide.with(act)

    fun withContext(ctx: Context): RequestManagerWrapper = Glide.with(ctx)

    fun withFragment(fg: Fragment): RequestManagerWrapper = Glide.with(fg)
}
