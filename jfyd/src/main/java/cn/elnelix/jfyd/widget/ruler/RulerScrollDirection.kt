package cn.elnelix.jfyd.widget.ruler

/** 刻度尺的滚动方向 */
enum class RulerScrollDirection { NONE, TO_LEFT, TO_RIGHT, TO_TOP, TO_BOTTOM }
