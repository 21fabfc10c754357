/*
 * FrameLayout params that add a float position and a per-view scale, with defaults of 0, 0 and 1.
 */
package com.ma.pretty.widget.circle

import android.widget.FrameLayout

class SceneMemberLayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(width, height) {
    var left: Float = 0f
    var top: Float = 0f

    /**
     * 单个view的缩放比例
     */
    var scaleRatio: Float = 1f
}
