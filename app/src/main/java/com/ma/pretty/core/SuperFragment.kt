/*
 * Base fragment that places the subclass binding's root inside a shared root layout with loading,
 * empty and retry overlays. It forwards attach, create, view creation, view destruction, destroy
 * and detach to a FragmentLifecycleListener from VestHelper. It registers with EventBus, and with
 * BusUtil when useEventBus is true, from onViewCreated to onDestroyView, and it tracks visibility
 * with two atomic flags. It also shows a non-cancelable MaterialDialog loading popup and sizes a
 * view to the status bar height on notch screens.
 */
package com.ma.pretty.core

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.ViewSizeHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.bus.EventLocation
import com.ma.base.core.BaseFragment
import com.ma.base.notch.NotchUtil
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutFgRootBinding
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.vest.stat.FragmentLifecycleListener
import com.ma.pretty.vest.stat.VestHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kotlin版本的ViewBinding项目Fragment基类, 方便快速开发
 */
abstract class SuperFragment<VB : ViewBinding> : BaseFragment(), EventHandListener, KtHttpRequest {

    /**
     * Created on first access in onCreateView and reused after the view is rebuilt; the JvmName
     * avoids a clash with getMBinding.
     */
    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy { inflateViewBinding() }

    // The binding in the getter form that Kotlin callers use.
    fun getMBinding(): VB = mBinding

    /**
     * SuperFragment的根节点视为: LayoutFgRootBinding.root
     */
    private val mRootBinding by lazy { LayoutFgRootBinding.inflate(layoutInflater) }

    /**
     * Fetched lazily on the first lifecycle callback, onAttach.
     */
    private val mFgLifecycleListener: FragmentLifecycleListener by lazy { VestHelper.getFragmentLifecycleListener() }

    //在onViewCreated时设置为true;
    // 配合 ab_is_visible_to_user 判断页面是否可见
    private val ab_view_created: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set from setUserVisibleHint, and overwritten with isVisible in onViewCreated.
     */
    private val ab_is_visible_to_user: AtomicBoolean = AtomicBoolean(false)


    /**
     * True only while the view exists and the last hint or isVisible was true; after onDestroyView
     * it is false whatever the hint says.
     */
    open fun pageIsVisible(): Boolean {
        return ab_view_created.get() && ab_is_visible_to_user.get()
    }

    /**
     * Override to return true to also register with BusUtil; it must return the same value in
     * onViewCreated and onDestroyView so that the unregister matches.
     */
    protected open fun useEventBus(): Boolean = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFgLifecycleListener.handOnAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFgLifecycleListener.handOnCreate(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val p = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // The root binding is reused across view recreations, so the body is cleared before the
        // content is added to avoid stacking copies.
        mRootBinding.fgRootBodyLayout.apply {
            removeAllViews()
            addView(mBinding.root, p)
        }

        // The retry button calls handOnRetryClick, which does nothing unless overridden.
        mRootBinding.fgRootRetryBtn.setOnClickListener {
            handOnRetryClick()
        }

        return mRootBinding.root
    }


    protected abstract fun initViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ab_view_created.set(true)
        ab_is_visible_to_user.set(isVisible)
        mFgLifecycleListener.handOnViewCreated(this)


        // Buses are registered before initViews, so initViews can rely on receiving events.
        if (useEventBus()) BusUtil.get().register(this)


        EventBus.get().register(this)
        initViews()
    }

    protected abstract fun inflateViewBinding(): VB

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Can be called before the view exists; pageIsVisible still needs ab_view_created.
        ab_is_visible_to_user.set(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ab_view_created.set(false)
        mFgLifecycleListener.handOnDestroyView(this)
        // Unregisters in the same way as onViewCreated registered.
        if (useEventBus()) BusUtil.get().unRegister(this)
        EventBus.get().unRegister(this)

        launchCancel() //关闭页面时 cancel可能存在的耗时操作
    }

    override fun onDestroy() {
        super.onDestroy()
        mFgLifecycleListener.handOnDestroy(this)
    }

    override fun onDetach() {
        super.onDetach()
        mFgLifecycleListener.handOnDetach(this)
    }

    override fun executeEvent(evt: BaseEvent) {}

    fun getLocation(): EventLocation = EventLocation.createByObject(this)

    private var mDialog: MaterialDialog? = null


    protected open fun showLoadingDialog(textStr: String? = null) {
        if (activity == null) return
        // Any dialog still showing is dismissed first, so at most one loading dialog is on screen.
        if (null != mDialog && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
        val contentView: View = layoutInflater.inflate(R.layout.inflater_loading_dialog, null)
        // Null or blank text keeps the layout's default text.
        if (null != textStr && !textStr.isBlank()) {
            val tv = contentView.findViewById<TextView>(R.id.loadingTv)
            tv?.let { tx ->
                tx.text = textStr
            }
        }

        // The dialog cannot be cancelled by the user and is bound to this fragment's lifecycle.
        mDialog = MaterialDialog(requireActivity(), CustomDialogBehavior)
            .cancelable(false)
            .cornerRadius(8F)
            .customView(view = contentView, noVerticalPadding = true)
            .lifecycleOwner(this)
            .maxWidth(R.dimen.LOADING_DIALOG_WIDTH)
        mDialog!!.show()
    }

    protected open fun closeLoadingDialog() {
        if (null != mDialog && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    open fun handOnRetryClick() {

    }


    fun setActionBarStyleByDeskU() {
        val tvColor = Color.WHITE
        setRootTipsTvsTextColor(tvColor)
    }


    private fun setRootTipsTvsTextColor(tvColor: Int) {
        mRootBinding.fgRootNoDataTv.setTextColor(tvColor)
        mRootBinding.fgRootRetryBtn.setTextColor(tvColor)
        mRootBinding.fgRootRetryBtn.setStrokeColor(tvColor)
        mRootBinding.fgRootRetryTv.setTextColor(tvColor)
        mRootBinding.fgRootProgressTv.setTextColor(tvColor)
    }

    fun showLoadingView() {
        // Shows the loading overlay from the root layout.
        mRootBinding.fgRootLoadingLayout.visibility = View.VISIBLE
    }

    fun closeLoadingView() {
        // INVISIBLE rather than GONE, so the overlay keeps its layout space.
        mRootBinding.fgRootLoadingLayout.visibility = View.INVISIBLE
    }


    fun hideEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.INVISIBLE
    }

    fun showEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.VISIBLE
    }

    fun hideRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.INVISIBLE
    }

    fun showRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.VISIBLE
    }

    /**
     * 刘海屏时按状态栏高度处理传入的控件
     */
    protected open fun handNotchWidget(v: View) {
        if (activity == null) {
            return
        }
        // A non-zero height is used only on notch screens; otherwise it stays 0 and the view is
        // left unchanged.
        val sbh: Int = if (NotchUtil.isNotchScreen(activity)) {
            BarUtils.getStatusBarHeight()
        } else {
            0
        }

        if (sbh > 0) {
            // Resizes the view using the status bar height.
            ViewSizeHelper.setSize(v, -1, sbh)
        }
    }


}
