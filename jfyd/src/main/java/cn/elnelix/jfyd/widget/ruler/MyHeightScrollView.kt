package cn.elnelix.jfyd.widget.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * The scroll view of a ruler: tells when the finger goes down and up, and keeps the last action.
 */
class MyHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface OnScrollStateChangeListener {
        fun onActionDown()
        fun onActionUp()
    }

    /** The last touch action; up while no finger is down. */
    var curAction: Int = MotionEvent.ACTION_UP
        private set

    private var stateListener: OnScrollStateChangeListener? = null

    fun setStateListener(listener: OnScrollStateChangeListener?) {
        stateListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                curAction = MotionEvent.ACTION_DOWN
                stateListener?.onActionDown()
            }
            MotionEvent.ACTION_MOVE -> curAction = MotionEvent.ACTION_MOVE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                curAction = MotionEvent.ACTION_UP
                stateListener?.onActionUp()
            }
        }
        return super.onTouchEvent(ev)
    }
}
