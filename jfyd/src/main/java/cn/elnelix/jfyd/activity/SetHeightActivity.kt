/*
 * Lets the user pick a height on a vertical ruler. Each scroll change asks the ruler view which
 * item lies under a cursor, moves the cursor there and labels it with the item text plus "cm". The
 * latest result is stored so that a main-looper handler message can later run checkSnapView, which
 * animates the cursor to its resting position. Touch callbacks and scroll events cancel and
 * reschedule that message. On creation the scroll is set so that 160 is selected.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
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
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActSetHeightBinding
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView
import cn.elnelix.jfyd.widget.ruler.RulerScrollDirection
import com.ma.base.bus.LogUtil
import java.lang.ref.WeakReference

class SetHeightActivity : SuperActivityByDefaultActionBar<ActSetHeightBinding>(),
    View.OnScrollChangeListener,
    MyHeightScrollView.OnScrollStateChangeListener {
    companion object {
        /**
         * Message code for the snap check. Every send is preceded by removeMessages, so a new
         * event replaces a pending check instead of stacking another one.
         */
        private const val WHAT_CHECK = 0x400

        fun createIntent(ctx: Context): Intent = Intent(ctx, SetHeightActivity::class.java)
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive. If the activity has been collected, the check is skipped.
     */
    private class LoopHandler(looper: Looper, val wr: WeakReference<SetHeightActivity>) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_CHECK -> {
                    wr.get()?.checkSnapView()
                }
            }
        }
    }

    /**
     * Set by onScrollChange and null until the first scroll event. While it is null, checkSnapView
     * returns without doing anything.
     */
    private var mLastResult: MyHeightRulerView.CalcResult? = null
    private val myHandler: LoopHandler by lazy {
        LoopHandler(Looper.getMainLooper(), WeakReference(this@SetHeightActivity))
    }

    /**
     * Animates the cursor over 100 ms from the result's cursorScrollY to its cursorLastY,
     * repositioning it on every frame.
     */
    private fun checkSnapView() {
        val lastResult = mLastResult ?: return
        val startValue = lastResult.cursorScrollY
        val endValue: Int = lastResult.cursorLastY
        LogUtil.i(TAG, "checkSnapView(),startValue=$startValue,endValue=$endValue")
        ValueAnimator.ofInt(startValue, endValue).apply {
            duration = 100
            addUpdateListener {
                val curAnimValue = it.animatedValue as Int
                mBinding.actJetpackCursorLayout.apply {
                    // Type 2 moves the cursor through layout params, so the position survives
                    // later layout passes. Plain layout() would only last until the parent lays
                    // out again.
                    moveLocation(
                        2,
                        this, left, curAnimValue, right, curAnimValue + height
                    )
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.actJetpackCursorLayout.apply {
                        val t = this.top
                        val lp = layoutParams as RelativeLayout.LayoutParams
                        val topMargin = lp.topMargin
                        LogUtil.e(TAG, "checkSnapView(),top=$t,topMargin=$topMargin")
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
        // The label is updated at once, before the animation runs.
        mBinding.actJetpackCursorTv.text = lastResult.rulerItem.text() + "cm"

    }

    /**
     * SV的高度
     */
    private val scrollViewHeight: Int
        get() = mBinding.actJetpackScrollView.height

    /**
     * 用margin移动控件
     */
    private fun moveBySetMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val svHeight: Int = scrollViewHeight
        // The width comes from right minus left, but the height is always the full scroll-view
        // height.
        val lp = RelativeLayout.LayoutParams(right - left, svHeight)
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // The view is anchored bottom-left, and a negative bottom margin pushes it down. For
        // example, top = 40 gives bottomMargin = -40, so the view sits 40 px below its
        // bottom-aligned position.
        lp.bottomMargin = -1 * top
        view.layoutParams = lp
    }

    /**
     * 移动控件位置
     */
    private fun moveLocation(scrollType: Int, view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Type 1 positions the view directly; any other value goes through margins.
        when (scrollType) {
            1 -> {
                view.layout(left, top, right, bottom)
            }
            else -> {
                moveBySetMargin(view, left, top, right, bottom)
            }
        }
    }

    /**
     * A new touch cancels any pending snap, so the cursor does not jump while the user drags.
     */
    override fun onActionDown() {
        myHandler.removeMessages(WHAT_CHECK)
    }

    override fun onActionUp() {
        myHandler.removeMessages(WHAT_CHECK)
        // On lift, the snap check runs as soon as the looper reaches it.
        myHandler.sendEmptyMessage(WHAT_CHECK)
    }

    private fun setItemIndexOfRulerView(targetNum: Int) {
        // Ruler indices count down from the maximum. If getItemOfMax() returned 250, a target of
        // 160 would give index 90.
        val curTargetIndex: Int = mBinding.actJetpackRuleView.getItemOfMax() - targetNum
        val calcResult: MyHeightRulerView.CalcResult =
            mBinding.actJetpackRuleView.calcResultByIndex(curTargetIndex, scrollViewHeight)
        val oldY = mBinding.actJetpackScrollView.scrollY
        val newY = calcResult.rulerScrollY
        mBinding.actJetpackScrollView.scrollY = calcResult.rulerScrollY
        // Assigning an unchanged scrollY triggers no scroll-change callback. In that case the
        // cursor is placed here; otherwise onScrollChange places it.
        if (oldY == newY) {
            mBinding.actJetpackCursorLayout.apply {
                var curAnimValue = calcResult.cursorLastY
                moveLocation(
                    2,
                    this, left, curAnimValue, right, curAnimValue + height
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActionBarViewBinding.layoutActionBarTitleTv.text = "设置身高"

        mBinding.actJetpackRuleViewByHor.setValue(0f, 100.0f, 50.0f, 0.1f, 10)
        mBinding.actJetpackScrollView.apply {
            setOnScrollChangeListener(this@SetHeightActivity)
            this.setStateListener(this@SetHeightActivity)
        }
        // Posting defers the call until the views have been measured, so scrollViewHeight is
        // known.
        mBinding.actJetpackRuleView.post {
            setItemIndexOfRulerView(160)
        }
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Equal scroll values count as TO_TOP.
        val direction = when {
            scrollY > oldScrollY -> {
                RulerScrollDirection.TO_BOTTOM
            }
            else -> {
                RulerScrollDirection.TO_TOP
            }
        }
        val calcResult = mBinding.actJetpackRuleView.calcResult(scrollY, scrollViewHeight, direction)
        mLastResult = calcResult

        // 游标的当前位置
        val cursorScrollY = calcResult.cursorScrollY
        val curAction = mBinding.actJetpackScrollView.curAction
        LogUtil.i(TAG, "onScrollChange(),scrollY=$scrollY,oldScrollY=$oldScrollY,curAction=$curAction")
        // 根据返回值，重新放置游标
        mBinding.actJetpackCursorLayout.apply {
            // During scrolling the cursor follows by direct layout() calls, which are cheap enough
            // to run per event.
            moveLocation(
                1,
                this, left, cursorScrollY, right, cursorScrollY + height
            )
        }
        // 设置游标上的文本值
        mBinding.actJetpackCursorTv.text = calcResult.rulerItem.text() + "cm"
        // Every scroll event cancels the pending check. A new one is scheduled only when the
        // scroll view's last action was ACTION_UP, which covers a fling after the finger has
        // lifted. The snap therefore waits until events stop for the default scroll delay.
        myHandler.removeMessages(WHAT_CHECK)

        when (curAction) {
            MotionEvent.ACTION_UP -> {
                myHandler.sendEmptyMessageDelayed(WHAT_CHECK, ViewConfiguration.getScrollDefaultDelay().toLong())
            }
        }
    }

    /**
     * Supplies the body binding that the base activity exposes as mBinding.
     */
    override fun inflateBodyViewBinding(): ActSetHeightBinding = ActSetHeightBinding.inflate(layoutInflater)
}
