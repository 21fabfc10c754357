/*
 * Base class for dialog fragments whose content comes from a ViewBinding that each subclass
 * inflates. onCreate sets the style, then onCreateView sets up the dialog window and returns the
 * lazily built binding root. onViewCreated registers with EventBus, runs initViews and calls the
 * listener's onDisplayed; onStart applies window size, dim and gravity through overridable
 * getters, and onResume hides the navigation bar when needHideNavBar is set. onDestroyView
 * unregisters, calls launchCancel and passes mCallbackResult to the listener's onDismissed.
 */
package com.ma.pretty.core

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.core.BaseDialog
import com.ma.pretty.kt.KtHttpRequest

/**
 * kotlin版本的ViewBinding项目Dialog基类, 方便快速开发
 */
abstract class SuperDialog<VB : ViewBinding> : BaseDialog(), EventHandListener, KtHttpRequest {

    /**
     * 需要隐藏底部虚拟导航栏时 请使用该选项为true
     */
    open val needHideNavBar = false

    /**
     * 销毁dialog时传递给结果处可用于回调的bundle;
     * 销毁时会进行回调 onDismissed(mCallbackResult);
     */
    val mCallbackResult: Bundle = Bundle()
    /**
     * The JvmName on the setter avoids a JVM signature clash with the explicit
     * setMDialogStateChangeListener below; the listener gets onDisplayed after initViews and
     * onDismissed from onDestroyView.
     */
    @set:JvmName("mDialogStateChangeListenerValue")
    var mDialogStateChangeListener: OnDialogStateChangeListener? = null

    /**
     * startShow 未传入FragmentManager时默认使用的FragmentManager
     */
    @set:JvmName("fmValue")
    protected var fm: FragmentManager? = null


    /**
     * The default argument reads fm at call time, so with no argument and no prior setFm call the
     * method returns without showing anything.
     */
    fun startShow(fragmentManager: FragmentManager? = fm) {
        if (null == fragmentManager) {
            return
        }
        show(fragmentManager, getFragmentTag())
    }

    /**
     * Built on first access, normally in onCreateView, and then kept for the fragment's lifetime;
     * the JvmName avoids a clash with getMBinding.
     */
    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy { inflateViewBinding() }

    // The members above in the accessor form that Kotlin callers use.
    fun getMBinding(): VB = mBinding
    fun setMDialogStateChangeListener(listener: OnDialogStateChangeListener?) {
        mDialogStateChangeListener = listener
    }
    fun setFm(manager: FragmentManager?) {
        fm = manager
    }

    companion object {
        /**
         * Relies on the dialog's own fm, so setFm must have been called first or nothing is shown.
         */
        fun startShow(dialog: SuperDialog<*>) = dialog.startShow()
    }

    protected abstract fun inflateViewBinding(): VB

    protected abstract fun initViews()

    /**
     * Tag that startShow passes to show; override it to give a subclass its own tag.
     */
    protected open fun getFragmentTag(): String = TAG


    /**
     * Returns the height of the activity window's visible display frame; with a null activity the
     * Rect stays empty and the result is 0.
     */
    private fun getContentRect(activity: Activity?): Int {
        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        return r.height()
    }

    /**
     * 可实现沉侵式
     *
     * @param window
     * @param needHideStatusBar 为true时额外设置 SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, 为false只隐藏虚拟栏
     */
    private fun hideNavigationBarBySelf(window: Window, needHideStatusBar: Boolean = false) {
        // The two flag sets differ only by SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, and every caller
        // in this class uses the default false.
        val flag =
            if (!needHideStatusBar) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // The flags go on both the decor view and the window params; any exception is printed and
        // swallowed, leaving the bars as they were.
        try {
            window.decorView.systemUiVisibility = flag
            val windowParams = window.attributes
            windowParams.systemUiVisibility = flag
            window.attributes = windowParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!needHideNavBar) return
        // A visibility change with the FULLSCREEN bit clear (visibility and FULLSCREEN == 0) is
        // taken as the bars coming back, so the navigation bar is hidden again.
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            //状态栏可见(未设置SYSTEM_UI_FLAG_FULLSCREEN)时重新隐藏导航栏
            val isStatusBarVisible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
            if (!isStatusBarVisible) return@setOnSystemUiVisibilityChangeListener
            val window = dialog!!.window!!
            hideNavigationBarBySelf(window)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, so that STYLE_NO_TITLE and the theme
        // from getStyle take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyle())
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to happen before the dialog gets its content view, which
        // DialogFragment sets after this method returns.
        dialog?.apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)            //dialog背景透明渐变效果,需要加上此行代码
            }
            setCanceledOnTouchOutside(getCancelOutside())
        }
        // Because the binding outlives a destroyed view, its root can still be attached to an old
        // parent; detaching it prevents the "child already has a parent" exception when it is
        // added again.
        val root = mBinding.root
        (root.parent as? ViewGroup)?.removeView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.get().unRegister(this)
        launchCancel()//关闭页面时 cancel可能存在的耗时操作

        // Fires on every view teardown, carrying whatever subclasses put into mCallbackResult.
        mDialogStateChangeListener?.onDismissed(mCallbackResult)

    }

    override fun onResume() {
        super.onResume()
        if (!needHideNavBar) return
        dialog?.window?.apply {
            // Reapplied on each resume, because the listener set in onActivityCreated only reacts
            // to later visibility changes.
            hideNavigationBarBySelf(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the window attributes apply to a
        // live window.
        setAttributes()
    }

    /**
     * Uses reflection to set DialogFragment's private mDismissed and mShownByMe flags, then adds
     * the fragment with commitAllowingStateLoss so that showing after the state is saved does not
     * throw; if reflection fails, it falls back to the normal show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            //反射修改DialogFragment的mDismissed/mShownByMe, 再以commitAllowingStateLoss方式添加
            val dismissedField = Class.forName("androidx.fragment.app.DialogFragment")
                .getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
            val shownByMeField = Class.forName("androidx.fragment.app.DialogFragment")
                .getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true

            manager.beginTransaction().add(this, tag)
            manager.beginTransaction().commitAllowingStateLoss()

            manager
                .beginTransaction()
                .apply {
                    add(this@SuperDialog, tag)
                    commitAllowingStateLoss()
                }
        } catch (e: Exception) {
            e.printStackTrace()
            super.show(manager, tag)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.get().register(this)
        initViews()

        mDialogStateChangeListener?.onDisplayed()
    }


    /**
     * When true, the height becomes the host activity's visible frame height from getContentRect
     * instead of getHeight.
     */
    protected open fun useDialogHeight() = false

    /**
     * 设置dialog窗口的透明度、宽高和显示位置
     *
     */
    protected open fun setAttributes() {
        //设置dialog宽度占满全屏，高度自适应;或者为精确值，和xml文件中设置的layout_height一样
        dialog?.window?.apply {
            attributes = this.attributes.apply {
                dimAmount = this@SuperDialog.getDimAmount()                                //dialog透明度,在0~1之间，越小透明度越低
                width = this@SuperDialog.getWidth()                                      //宽度为充满屏幕
                if (this@SuperDialog.useDialogHeight()) {
                    // For example, a 2000 px screen with an 80 px status bar gives 1920.
                    height = getContentRect(activity)
                } else {
                    height = this@SuperDialog.getHeight()                                    //取决于view内容
                }
                gravity = this@SuperDialog.getGravity()                                  //底部显示,这一步不要缺少
            }
        }
    }


    @StyleRes
    protected open fun getStyle(): Int = com.ma.base.R.style.SideFromTopDialog

    protected open fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    protected open fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun getDimAmount() = 0.8f        //dialog背景透明渐变效果,需要加上此行代码;透明度0~1，越小越透明
    protected open fun getGravity() = Gravity.BOTTOM   //底部显示,这一步不要缺少
    /**
     * Read in onCreateView for setCanceledOnTouchOutside.
     */
    protected open fun getCancelOutside() = true

    /**
     * Does nothing by default; subclasses override it to handle EventBus events, which arrive only
     * between onViewCreated and onDestroyView.
     */
    override fun executeEvent(evt: BaseEvent) {}
}
