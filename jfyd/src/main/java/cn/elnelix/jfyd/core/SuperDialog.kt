/*
 * A ViewBinding dialog fragment whose body binding is inflated once and then reused when the view
 * is re-created. onCreateView detaches that reused root before returning it. onViewCreated
 * registers for events and runs initViews before onDisplayed. onDestroyView unregisters, calls
 * launchCancel and hands mCallbackResult to onDismissed. Window size, dim and gravity are applied
 * in onStart, once the window exists.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.elnelix.jfyd.kt.KtHttpRequest
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.core.BaseDialog

/**
 * ViewBinding dialog base: shown at getGravity() over a dim of getDimAmount(); reports its states
 * to mDialogStateChangeListener (onDismissed with mCallbackResult).
 */
abstract class SuperDialog<VB : ViewBinding> : BaseDialog(), EventHandListener, KtHttpRequest {

    /**
     * One Bundle lasts for the dialog's whole life, and onDismissed receives this same instance
     * each time the view is destroyed.
     */
    val mCallbackResult: Bundle = Bundle()

    var mDialogStateChangeListener: OnDialogStateChangeListener? = null

    /** startShow 未传入FragmentManager时默认使用的FragmentManager */
    @set:JvmName("fmValue")
    var fm: FragmentManager? = null

    /**
     * The JvmName on fm's setter keeps its generated setFm from clashing on the JVM with this
     * explicit method.
     */
    fun setFm(manager: FragmentManager?) {
        fm = manager
    }

    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy { inflateViewBinding() }

    fun getMBinding(): VB = mBinding

    protected abstract fun inflateViewBinding(): VB

    protected abstract fun initViews()

    /** Without a manager nothing is shown. */
    fun startShow(fragmentManager: FragmentManager? = fm) {
        show(fragmentManager ?: return, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.ma.base.R.style.SideFromTopDialog)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(getCancelOutside())
        (mBinding.root.parent as? ViewGroup)?.removeView(mBinding.root)
        // The root was detached just above because mBinding is lazy and kept. A re-created view
        // would otherwise return a root still attached to its old parent, and adding that again
        // throws.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.get().register(this)
        initViews()
        mDialogStateChangeListener?.onDisplayed()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Reassigning attributes makes the window apply the edited values; changing the
            // returned object alone does not dispatch an update.
            attributes = attributes.apply {
                dimAmount = getDimAmount()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = getGravity()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.get().unRegister(this)
        launchCancel()
        mDialogStateChangeListener?.onDismissed(mCallbackResult)
    }

    protected open fun getDimAmount() = 0.8f

    protected open fun getGravity() = Gravity.BOTTOM

    protected open fun getCancelOutside() = true

    override fun executeEvent(evt: BaseEvent) {}
}
