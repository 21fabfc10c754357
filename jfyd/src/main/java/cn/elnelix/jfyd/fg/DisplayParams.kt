/*
 * Carries a dialog's message and button labels; the two labels have default values.
 */
package cn.elnelix.jfyd.fg

data class DisplayParams(
    var contentText:String,
    var btnCancelText:String="取消",
    var btnOkText:String="确定",
)
