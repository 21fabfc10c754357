package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

/**
 * 垂直的身高刻度尺 (the first screen's); the scroll it is given yields a CalcResult.
 */
class MyHeightRulerView : MyHeightRulerViewV2 {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A scroll's result: the tick (item, at itemIndex), the ruler's scroll snapped to it
     * (reviseScrollY) and the cursor's offsets.
     */
    data class CalcResult(
        val scrollY: Int,
        val cursorLastY: Int,
        val itemIndex: Int,
        val item: RulerItem,
        val reviseScrollY: Int
    ) {
        val cursorScrollY: Int get() = scrollY
        val rulerItem: RulerItem get() = item
        val rulerScrollY: Int get() = reviseScrollY
    }

    companion object {
        fun measureTextSize(paint: Paint, text: String): FloatArray = MyHeightRulerViewV2.measureTextSize(paint, text)
    }
}
