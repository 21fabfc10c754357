/*
 * Loads image URLs into ImageViews through an ImageLoader request manager. Each public entry first
 * checks that its Activity, Context or Fragment can still show images and returns silently if not.
 * loadImpl then runs the steps in a fixed order. It applies the optional GlideRequestParam as
 * default options on the manager, loads the URL, and adds the fallback, placeholder and error
 * drawables before calling into.
 */
package cn.elnelix.jfyd.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.animation.ImageRequest
import cn.elnelix.jfyd.animation.RequestManagerWrapper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ma.pretty.R

object MyGlideUtils {

    const val TAG = "MyGlideUtils"

    /**
     * A null param leaves the manager as it is.
     */
    private fun applyRequestParam(
        requests: RequestManagerWrapper,
        param: GlideRequestParam?
    ) {
        if (param == null) {
            return
        }
        val requestOptions = RequestOptions()
        // Whenever a param is given, centerCrop is applied along with the cache flags.
        requestOptions.skipMemoryCache(param.skipMemoryCache).diskCacheStrategy(param.diskCacheStrategy).centerCrop()
        requests.applyDefaultRequestOptions(requestOptions)
    }

    private fun buildNewGlideRequest(
        request: ImageRequest<Drawable>,
        param: GlideRequestParam?
    ): ImageRequest<Drawable> {
        // With no param, the request is returned unchanged.
        var newRequest = request
        if (param != null) {
            // The param fields map one to one onto the request. emptyUrlResource becomes fallback,
            // beforeSuccessResource becomes placeholder and errResource becomes error.
            newRequest = request
                .fallback(param.emptyUrlResource)
                .placeholder(param.beforeSuccessResource)
                .error(param.errResource)
        }
        return newRequest
    }

    /**
     * Returns false for null, destroyed or finishing Activities. Any Context that is not an
     * Activity passes.
     */
    private fun checkContextIsValid(ctx: Context?): Boolean {
        if (ctx == null) {
            return false
        }
        if (ctx is Activity) {
            val act = ctx
            if (act.isDestroyed) {
                return false
            }
            if (act.isFinishing) {
                return false
            }
        }
        return true
    }

    private fun checkFragmentIsValid(fg: Fragment): Boolean {
        // A Fragment passes only if it is added and is neither being removed nor detached.
        if (fg.isRemoving || fg.isDetached) {
            return false
        }
        return if (!fg.isAdded) {
            false
        } else true
    }

    private fun loadImpl(
        requests: RequestManagerWrapper,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        // Options are applied to the manager before load is called, so that this load is built
        // after they are set.
        applyRequestParam(requests, requestParam)
        val req = requests.load(imgUrl)
        val newReq = buildNewGlideRequest(req, requestParam)
        newReq.into(iv)
    }

    fun loadUrlByActivity(
        act: Activity,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        // An Activity that is already closing makes the call a silent no-op, and the ImageView is
        // left untouched.
        if (!checkContextIsValid(act)) {
            return
        }
        val requests = ImageLoader.with(act)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    fun loadUrlByContext(
        ctx: Context,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        if (!checkContextIsValid(ctx)) {
            return
        }
        val requests = ImageLoader.with(ctx)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    fun loadUrlByFragment(
        fg: Fragment,
        imgUrl: String?,
        iv: ImageView,
        requestParam: GlideRequestParam? = null
    ) {
        // An unattached or departing Fragment is skipped the same way.
        if (!checkFragmentIsValid(fg)) {
            return
        }
        val requests = ImageLoader.with(fg)
        loadImpl(requests, imgUrl, iv, requestParam)
    }

    /**
     * Resource ids default to 0 and disk caching defaults to ALL. The fields are var, so a caller
     * can change one instance before passing it.
     */
    data class GlideRequestParam(
        @DrawableRes
        var errResource: Int = 0,

        @DrawableRes
        var beforeSuccessResource: Int = 0,

        @DrawableRes
        var emptyUrlResource: Int = 0,

        var skipMemoryCache: Boolean = false,

        var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL

    ) {


        companion object {
            /**
             * Despite its name, this fills all three drawable slots with app resources and keeps
             * memory caching on, rather than returning the all-default constructor values.
             */
            fun createEmpty(): GlideRequestParam {
                return GlideRequestParam(
                    R.drawable.if_user_about,
                    R.drawable.splash_logo,
                    R.drawable.ic_tips_empty_view,
                    false,
                    DiskCacheStrategy.ALL
                )

            }
        }
    }
}
