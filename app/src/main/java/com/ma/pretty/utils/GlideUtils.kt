/*
 * Wraps Glide so each request manager carries shared cache options and is only created for a
 * usable host. Each with overload takes a Context, View, Activity or Fragment and checks it
 * through AppConstants.checkContextIsValid. It returns null when the check fails, and otherwise
 * applies buildOptions as the default request options. loadUrl builds on the View overload and
 * skips the load when that returns null.
 */
package com.ma.pretty.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants

object GlideUtils {

    /**
     * The return values of the option calls inside apply are ignored, which the CheckResult lint
     * would flag. With useCache true, results may come from memory and are written to disk; with
     * false, both caches are bypassed.
     */
    @SuppressLint("CheckResult")
    private fun buildOptions(useCache: Boolean): RequestOptions {
        return RequestOptions().apply {
            if (useCache) {
                skipMemoryCache(false)
                diskCacheStrategy(DiskCacheStrategy.ALL)
            } else {
                skipMemoryCache(true)
                diskCacheStrategy(DiskCacheStrategy.NONE)
            }
        }
    }

    fun loadUrl(imgUrl: String?, iv: ImageView, @DrawableRes defaultRes: Int = 0) {
        // A null or empty URL never reaches Glide. A non-zero defaultRes is shown directly, and
        // with defaultRes 0 the view keeps whatever image it already had.
        if (imgUrl.isNullOrEmpty()) {
            if (defaultRes != 0) {
                iv.setImageResource(defaultRes)
            }
            return
        }
        // With defaultRes 0, no placeholder, error or fallback image is set. Otherwise defaultRes
        // covers loading and failure, and img_bg_def is the fallback.
        with(iv)?.load(imgUrl)?.apply {
            if (defaultRes != 0) {
                error(defaultRes)
                placeholder(defaultRes)
                fallback(R.drawable.img_bg_def)
            }
        }
            ?.into(iv)
    }

    fun with(ctx: Context, useCache: Boolean = true): RequestManager? {
        if (!AppConstants.checkContextIsValid(ctx)) {
            return null
        }
        return Glide.with(ctx).applyDefaultRequestOptions(buildOptions(useCache))
    }

    fun with(view: View, useCache: Boolean = true): RequestManager? {
        if (!AppConstants.checkContextIsValid(view.context)) {
            return null
        }
        return Glide.with(view).applyDefaultRequestOptions(buildOptions(useCache))
    }

    fun with(act: Activity, useCache: Boolean = true): RequestManager? {
        if (!AppConstants.checkContextIsValid(act)) {
            return null
        }
        return Glide.with(act).applyDefaultRequestOptions(buildOptions(useCache))
    }

    fun with(fg: Fragment, useCache: Boolean = true): RequestManager? {
        // Besides the context check, a fragment that is being removed, is detached or is not added
        // is rejected, so no request is bound to it.
        if (!AppConstants.checkContextIsValid(fg.context) || fg.isRemoving || fg.isDetached || !fg.isAdded) {
            return null
        }
        return Glide.with(fg).applyDefaultRequestOptions(buildOptions(useCache))
    }
}
