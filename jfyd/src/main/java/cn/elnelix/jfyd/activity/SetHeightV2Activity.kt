/*
 * Lets the user choose a height by scrolling a vertical ruler, then saves it to the user profile
 * and opens the weight screen. Each scroll event asks the ruler view for a `CalcResult`, shows its
 * label and keeps it in `mLastResult`. Once the finger lifts or a fling settles, a main-thread
 * handler message runs `checkSnapView`, which moves the cursor layout to the result's position and
 * sets the scroll view back to the result's scroll offset. `onCreate` waits for layout before it
 * sets the ruler padding and scrolls to a default height chosen by gender. The Next button reads
 * the same `mLastResult`.
 */
package cn.elnelix.jfyd.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetHeightV2Binding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView
import cn.elnelix.jfyd.widget.ruler.RulerScrollDirection
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import java.lang.ref.WeakReference

/**
 * The activity itself is the scroll, scroll-state and click listener; `onCreate` registers it for
 * all three.
 */
class SetHeightV2Activity : SuperActivityByNoActionBar<ActSetHeightV2Binding>()
    , View.OnScrollChangeListener
    , MyHeightScrollView.OnScrollStateChangeListener
    , View.OnClickListener {
    companion object {
        private const val EVENT_ID = "auto_plan_height"
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetHeightV2Activity::class.java)
        }

        private const val WHAT_CHECK = 1024
    }

    // The handler keeps only a weak reference, so a queued check finds null and is skipped once
    // the activity is no longer reachable.
    private val myHandler: LoopHandler by lazy {
        LoopHandler(Looper.getMainLooper(), WeakReference(this))
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Equal offsets count as `TO_TOP`.
        val dir = if (scrollY > oldScrollY) RulerScrollDirection.TO_BOTTOM else RulerScrollDirection.TO_TOP
        //开始计算刻度
        val result = mBinding.actJetpackRuleView.calcResult(scrollY, scrollViewHeight, dir)
        mLastResult = result
        val action = mBinding.actJetpackScrollView.curAction
        mBinding.actJetpackCursorTv.text = result.rulerItem.text()
        myLastScrollY = scrollY
        // Every scroll event cancels the pending check. A new one is queued only while the scroll
        // view reports `ACTION_UP`, as during a fling, so the snap runs once no scroll event has
        // arrived for the default scroll delay.
        myHandler.removeMessages(WHAT_CHECK)
        if (action == MotionEvent.ACTION_UP) {
            myHandler.sendEmptyMessageDelayed(WHAT_CHECK, ViewConfiguration.getScrollDefaultDelay().toLong())
        }
    }

    private var mLastResult: MyHeightRulerView.CalcResult? = null

    private fun checkSnapView() {
        // Nothing to snap before the first scroll has produced a result.
        val result = mLastResult ?: return
        val cursorScrollY = result.cursorScrollY
        val lastY = result.cursorLastY
        mBinding.actJetpackCursorLayout.let {
            // Type 2 selects the margin-based move. The cursor's top becomes `cursorLastY`.
            moveLocation(2, it, it.left, lastY, it.right, it.height + lastY)
        }
        mBinding.actJetpackCursorTv.text = result.rulerItem.text()
    }

    override fun onActionDown() {
        myHandler.removeMessages(WHAT_CHECK)
    }

    override fun onActionUp() {
        myHandler.removeMessages(WHAT_CHECK)
        // On release, the check runs on the next loop pass instead of after a delay.
        myHandler.sendEmptyMessage(WHAT_CHECK)
    }

    private var myLastScrollY: Int = 0

    //指定刻度滑动至指定位置
    private fun setItemIndexOfRulerView(targetNum: Int) {
        val ruleView = mBinding.actJetpackRuleView
        // Indices count down from the ruler's maximum. For example, if `itemOfMax` were 250, a
        // target of 170 would give index 80.
        val index = ruleView.itemOfMax - targetNum
        val result = ruleView.calcResultByIndex(index, scrollViewHeight)
        mBinding.actJetpackScrollView?.scrollY = result.rulerScrollY
    }

    //移动游标,ValueAnimator
    private fun moveCursorByAnimator(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        mBinding.actJetpackCursorLayout.let {
            moveLocation(2, it, it.left, value, it.right, it.height + value)
        }
    }

    override val needSetStatusBarViewHeight: Boolean = true

    // Only the width is taken from `left` and `right`. The view is made as tall as the body layout
    // and pinned to the parent's bottom-left.
    private fun moveBySetMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val parentHeight = scrollViewHeight
        val viewWidth = right - left
        val params = RelativeLayout.LayoutParams(viewWidth, parentHeight)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        // A negative bottom margin pushes the view down. For example, `top` = 300 gives a margin
        // of -300, which places the view 300 px lower.
        params.bottomMargin = top * -1
        view.layoutParams = params
    }

    //移动游标,移动的类型:
    //1=调用view.layout方法,
    //其它=通过设置布局参数的底部边距移动此view
    private fun moveLocation(scrollType: Int, view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (scrollType == 1) {
            view.layout(left, top, right, bottom)
        } else {
            moveBySetMargin(view, left, top, right, bottom)
        }
        // Sets the scroll position again to the last result's offset, or to 0 when there is none.
        mBinding.actJetpackScrollView?.scrollY = mLastResult?.rulerScrollY ?: 0//同步滚动条
    }

    // This is 0 until the body layout has been measured, so the ruler setup in `onCreate` runs
    // inside `post`.
    private val scrollViewHeight: Int get() = mBinding.actSetHeightBodyLayout.measuredHeight

    //根据性别显示游标图片
    private fun initBefore() {
        launchStart({
            MySpUtils.userProfile
        }, {
            // The cursor image is changed only when the profile read returns non-null.
            if (it != null) {
                val resId = if (it.isMan) {
                    R.drawable.up_set_height_man
                } else {
                    R.drawable.up_set_height_woman
                }
                mBinding.actJetpackCursorIv.setImageResource(resId)
            }
        })
    }

    private class LoopHandler(looper: Looper, val wr: WeakReference<SetHeightV2Activity>) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_CHECK -> wr.get()?.checkSnapView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBgResource(R.drawable.up_set_pub_bo_dian)
        UU.add(EVENT_ID, "${EVENT_ID}_view")
        val scrollView = mBinding.actJetpackScrollView
        scrollView.setOnScrollChangeListener(this)
        scrollView.setStateListener(this)
        // The outer `post` waits for the scroll view's height. The inner one lets the ruler apply
        // its new bottom padding before it is scrolled to the default of 170 or 160.
        scrollView.post {
            //设置ruleView底部高度
            mBinding.actJetpackRuleView.setScalePaddingBottom(scrollView.height, "onCreate()")
            mBinding.actJetpackRuleView.post {
                setItemIndexOfRulerView(if (MySpUtils.userProfile.isMan) 170 else 160)//默认显示的身高
            }
        }
        mBinding.actSetGbPreStepTv.setOnClickListener(this)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
        initBefore()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actSetGbPreStepTv -> {
                UU.add(EVENT_ID, "${EVENT_ID}_last_click")
                finish()
            }
            mBinding.actSetPubNextStepTv -> {
                handBtnByNext()
            }
        }
    }

    private fun handBtnByNext() {
        //身高cm
        val height = mLastResult?.rulerItem?.num ?: 0
        val msg = "身高:${height}cm"
        UU.add(EVENT_ID, "${EVENT_ID}_next_click", msg)
        launchStart({
            //保存身高信息
            val up = MySpUtils.userProfile
            // The profile is read, changed and written back as a whole. The height is stored as a
            // Double in centimetres.
            up.height = height.toDouble()
            MySpUtils.userProfile = up
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "handBtnByNext(),usrProfile=${up.toStr()}")
            }
        }, {
            startActivity(SetWeightActivity.createIntent(this))
        })
    }

    override fun inflateBodyViewBinding(): ActSetHeightV2Binding {
        return ActSetHeightV2Binding.inflate(layoutInflater)
    }
}
