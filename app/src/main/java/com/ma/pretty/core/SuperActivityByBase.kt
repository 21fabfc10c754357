/*
 * Base activity that builds its screen from two view bindings supplied by subclasses: an
 * action-bar binding goes into the header slot and a body binding into the body slot of a shared
 * root layout. The root layout also holds loading, empty and retry overlays and background layers,
 * which the show/hide and setRootBg methods toggle or paint. Lifecycle callbacks are forwarded to
 * a listener from VestHelper, and the bus registrations made in onCreate are undone in onDestroy.
 */
package com.ma.pretty.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.bus.EventLocation
import com.ma.base.core.BaseActivity
import com.ma.base.notch.NotchUtil
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutActRootBinding
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.vest.stat.ActivityLifecycleListener
import com.ma.pretty.vest.stat.VestHelper

import pub.devrel.easypermissions.EasyPermissions

abstract class SuperActivityByBase<VB : ViewBinding, AVB : ViewBinding> : BaseActivity(), EventHandListener,
    KtHttpRequest, EasyPermissions.PermissionCallbacks {

    /**
     * The JVM getter names are renamed so they do not clash with the explicit getMBinding and
     * getMActionBarViewBinding below; both bindings are inflated on first access, at the latest in
     * buildContentView.
     */
    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy { inflateBodyViewBinding() }
    @get:JvmName("mActionBarViewBindingValue")
    val mActionBarViewBinding: AVB by lazy { inflateActionBarViewBinding() }

    // The bindings in the getter form that Kotlin callers use.
    fun getMBinding(): VB = mBinding
    fun getMActionBarViewBinding(): AVB = mActionBarViewBinding
    /**
     * Body layout mode: any value other than 2 keeps the root layout's own constraints, while 2
     * re-pins the body in buildContentView.
     */
    open fun getALIGN_MODE(): Int = 1

    private val mActLifecycleListener: ActivityLifecycleListener by lazy { VestHelper.getActivityLifecycleListener() }
    private var mDialog: MaterialDialog? = null

    val mRootBinding: LayoutActRootBinding by lazy { LayoutActRootBinding.inflate(layoutInflater) }

    protected open fun useEventBus(): Boolean {
        return false
    }

    /**
     * Registers with BusUtil only when a subclass opts in through useEventBus; the EventBus
     * registration in onCreate happens regardless.
     */
    private fun checkRegisterEventBus() {
        if (useEventBus()) {
            BusUtil.get().register(this)
        }
    }

    private fun checkUnRegisterEventBus() {
        if (useEventBus()) {
            BusUtil.get().unRegister(this)
        }
    }

    open fun handOnRetryClick() {
        //receive retryBtn click event
    }

    /**
     * Overlay toggles use INVISIBLE rather than GONE, so hidden overlays keep their place in the
     * root layout.
     */
    fun showLoadingView() {
        mRootBinding.actRootLoadingLayout.visibility = View.VISIBLE
    }

    fun closeLoadingView() {
        mRootBinding.actRootLoadingLayout.visibility = View.INVISIBLE
    }

    fun showEmptyView() {
        mRootBinding.actRootNoDataLayout.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        mRootBinding.actRootNoDataLayout.visibility = View.INVISIBLE
    }

    fun showRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.VISIBLE
    }

    fun hideRetryView() {
        mRootBinding.actRootRetryLayout.visibility = View.INVISIBLE
    }

    private fun getLinearLayout(): LinearLayout {
        val bodyContentLayout = LinearLayout(this)
        bodyContentLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bodyContentLayout.orientation = LinearLayout.VERTICAL
        return bodyContentLayout
    }

    /*abstract*/
    abstract fun inflateBodyViewBinding(): VB

    /*abstract*/
    abstract fun inflateActionBarViewBinding(): AVB

    /**
     * These three are final, so every subclass gets full screen with both status bar and
     * navigation bar shown.
     */
    final override fun needFullScreen(): Boolean {
        return true
    }

    final override fun needShowStatusBar(): Boolean {
        return true
    }

    final override fun needShowNavigationBar(): Boolean {
        return true
    }

    final override fun buildContentView(): ViewGroup {
        val headerContentView: View = mActionBarViewBinding.root

        val bodyContentView: View = mBinding.root
        val headerContentLayout = mRootBinding.actRootHeaderLayout
        // Clearing first keeps a repeated call from stacking a second header; the header gets
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        headerContentLayout.removeAllViews()
        headerContentLayout.addView(headerContentView, ViewGroup.LayoutParams(-1, -2))

        val bodyContentLayout = mRootBinding.actRootBodyLayout
        // The body likewise replaces any earlier child and fills its slot with MATCH_PARENT in
        // both directions.
        bodyContentLayout.removeAllViews()
        bodyContentLayout.addView(bodyContentView, ViewGroup.LayoutParams(-1, -1))

        // mode 2: body layout fills the whole root, underneath the header
        if (getALIGN_MODE() == 2) {
            val rootView = mRootBinding.root
            val id = bodyContentLayout.id
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            // Clearing drops the body's existing constraints; each connect then targets 0,
            // ConstraintSet.PARENT_ID, tying the body to the root's own edges.
            constraintSet.clear(id)
            constraintSet.connect(id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
            constraintSet.connect(id, ConstraintSet.START, 0, ConstraintSet.START)
            constraintSet.connect(id, ConstraintSet.END, 0, ConstraintSet.END)
            constraintSet.connect(id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
            constraintSet.applyTo(rootView)
        }

        // The retry button calls handOnRetryClick, which does nothing unless a subclass overrides
        // it.
        mRootBinding.actRootRetryBtn.setOnClickListener { handOnRetryClick() }
        return mRootBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After super.onCreate the activity marks itself started, informs the lifecycle listener,
        // and registers with EventBus before the optional BusUtil registration.
        AppConstants.setActStarted(true)
        mActLifecycleListener.handOnCreate(this)
        EventBus.get().register(this)
        checkRegisterEventBus()
        // A failure while checking whether the app is running is only printed, so it does not stop
        // activity creation.
        try {
            AppConstants.setAppStarted(AppConstants.checkAppIsRunning(), TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Mirrors onCreate: the listener is informed and both bus registrations are undone, with
        // launchCancel called last.
        mActLifecycleListener.handOnDestroy(this)
        EventBus.get().unRegister(this)
        checkUnRegisterEventBus()
        launchCancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later getIntent calls return this newest intent
        // instead of the one the activity was created with.
        setIntent(intent)
        AppConstants.setActStarted(true)
    }

    override fun onPause() {
        super.onPause()

        mActLifecycleListener.handOnPause(this)
    }

    override fun onResume() {
        super.onResume()

        mActLifecycleListener.handOnResume(this)
    }

    override fun onStart() {
        super.onStart()

        mActLifecycleListener.handOnStart(this)
    }

    override fun onStop() {
        super.onStop()

        mActLifecycleListener.handOnStop(this)
    }

    protected open fun showLoadingDialog(textStr: String? = null) {
        // A showing dialog is dismissed before a new one replaces mDialog, so at most one loading
        // dialog stays referenced.
        if (null != mDialog && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }

        //custom
        val rootView: View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_loading, null)
        // A null or blank text leaves the layout's own text in place.
        if (textStr != null && textStr.isNotBlank()) {
            val tv = rootView.findViewById<TextView>(R.id.layout_dialog_loading_tv)
            tv?.text = textStr
        }

        //create
        mDialog = MaterialDialog(this, CustomDialogBehavior)
            .cancelable(false)
            .cornerRadius(8f)
            .customView(null, rootView, false, true, false, false)
            .lifecycleOwner(this)
            .maxWidth(R.dimen.dp_280)
        // The dialog is built non-cancelable, with its width capped by dp_280 and its lifecycle
        // bound to this activity.
        mDialog?.show()
    }

    open fun closeLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden; mDialog keeps its reference
        // after dismissal.
        if (null != mDialog && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    override fun executeEvent(evt: BaseEvent) {

    }

    /**
     * On a notch screen with a positive status bar height, resizes v to full width and that height
     * and returns the height; otherwise v is untouched and 0 is returned. For example a 72 px
     * status bar makes v MATCH_PARENT by 72 and returns 72.
     */
    protected open fun handNotchWidget(v: View): Int {
        if (NotchUtil.isNotchScreen(this)) {
            val statusBarHeight: Int = BarUtils.getStatusBarHeight()
            if (statusBarHeight > 0) {
                // If v has no layout params yet, no resize happens but the height is still
                // returned.
                v.layoutParams?.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = statusBarHeight
                    v.layoutParams = it
                }
                return statusBarHeight
            }
        }
        return 0
    }

    /*override*/
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    fun getThis(): SuperActivityByBase<VB, AVB> {
        return this
    }

    fun getLocation(): EventLocation {
        return EventLocation.createByObject(getThis())
    }

    fun setRootBgColor(color: Int) {
        mRootBinding.actRootBgIv.setBackgroundColor(color)
    }

    /**
     * Unlike the other background setters, this colors the separate actRootBgMcIv view rather than
     * actRootBgIv.
     */
    fun setRootBgFgColor(color: Int) {
        mRootBinding.actRootBgMcIv.setBackgroundColor(color)
    }

    fun setRootBgBitmap(bmp: Bitmap?) {
        mRootBinding.actRootBgIv.setImageBitmap(bmp)
    }

    fun setRootBgDrawable(drawable: Drawable) {
        mRootBinding.actRootBgIv.setImageDrawable(drawable)
    }

    fun setRootBgResource(@DrawableRes bgRes: Int) {
        mRootBinding.actRootBgIv.setImageResource(bgRes)
    }
}
