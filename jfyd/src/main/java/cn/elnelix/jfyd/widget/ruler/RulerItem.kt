package cn.elnelix.jfyd.widget.ruler

/** One tick of the height ruler: its number, and its y once drawn. */
class RulerItem(val num: Int) {
    var topY: Int = 0

    fun text(): String = num.toString()

    companion object {
        /** The ticks from the larger number down to the smaller, one a unit. */
        fun range(from: Int, to: Int): MutableList<RulerItem> =
            (from downTo to).map { RulerItem(it) }.toMutableList()
    }
}
