/*
 * Base fragment that nests each subclass's view binding inside a shared root layout with loading,
 * retry and no-data overlays, which the show and hide methods switch between VISIBLE and
 * INVISIBLE. onCreateView is final: it places the subclass binding's root in the body container
 * and routes the retry button to handOnRetryClick. The fragment registers itself on EventBus in
 * onViewCreated, before the subclass's initViews runs, and unregisters in onDestroyView, where it
 * also calls launchCancel.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import cn.elnelix.jfyd.databinding.LayoutFgRootBinding
import cn.elnelix.jfyd.kt.KtHttpRequest
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventHandListener
import com.ma.base.bus.EventLocation
import com.ma.base.core.BaseFragment

abstract class SuperFragment<VB : ViewBinding> : BaseFragment(), EventHandListener, KtHttpRequest {


    //根视图
    private val mRootBinding: LayoutFgRootBinding by lazy {
        // Lazy, so the root is inflated once per fragment instance and the same view comes back if
        // onCreateView runs again after onDestroyView.
        LayoutFgRootBinding.inflate(layoutInflater)
    }

    /**
     * The JvmName renames the property's generated getter so it does not clash on the JVM with the
     * explicit getMBinding below.
     */
    @get:JvmName("mBindingValue")
    val mBinding: VB by lazy {
        inflateViewBinding()
    }
    fun getMBinding(): VB = mBinding

    protected abstract fun inflateViewBinding(): VB


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.get().register(this)
        initViews()
    }

    protected abstract fun initViews()

    override fun executeEvent(evt: BaseEvent) {
    }


    val location: EventLocation
        get() = EventLocation.createByObject(this)


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootBinding.fgRootBodyLayout.apply {
            // Both bindings outlive a destroyed view, so the subclass root may still sit in this
            // container; clearing it first keeps the next addView from failing because the child
            // already has a parent.
            removeAllViews()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(mBinding.root, params)
        }
        mRootBinding.fgRootRetryBtn.setOnClickListener {
            handOnRetryClick()
        }
        return mRootBinding.root
    }

    fun showLoadingView() {
        mRootBinding.fgRootLoadingLayout.visibility = View.VISIBLE
    }


    fun closeLoadingView() {
        mRootBinding.fgRootLoadingLayout.visibility = View.INVISIBLE
    }


    fun showRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.VISIBLE
    }

    fun hideRetryView() {
        mRootBinding.fgRootRetryLayout.visibility = View.INVISIBLE
    }

    fun showEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        mRootBinding.fgRootNoDataLayout.visibility = View.INVISIBLE
    }

    open fun handOnRetryClick() {

    }


    /**
     * 在退出界面的时候 取消 耗时操作
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.get().unRegister(this)
        launchCancel()
    }




    /**
     * 获取当前fg
     */
    val selfFragment: SuperFragment<VB>
        get() = this
}
