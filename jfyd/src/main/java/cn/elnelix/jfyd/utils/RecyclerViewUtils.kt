package cn.elnelix.jfyd.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /** Scrolls smoothly until the item at position is at the top of the list. */
    fun smoothMoveToPosition(rv: RecyclerView, position: Int) {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return rv.smoothScrollToPosition(position)
        val scroller = object : LinearSmoothScroller(rv.context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
        scroller.targetPosition = position
        lm.startSmoothScroll(scroller)
    }
}
