package cn.elnelix.jfyd.v1.view

import android.view.View
import android.view.ViewGroup

object ViewHeightUtils {
    /** Sets the view's layout width and height (px, or MATCH_PARENT / WRAP_CONTENT). */
    fun setViewHeight(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }
}
