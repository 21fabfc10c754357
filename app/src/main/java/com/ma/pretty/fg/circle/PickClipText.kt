/*
 * Returns the clipboard's current text as a string, or an empty string when the clipboard has no
 * text.
 */
package com.ma.pretty.fg.circle

import com.blankj.utilcode.util.ClipboardUtils

internal suspend fun pickClipText(): String {
    var text = ""
    val clip = ClipboardUtils.getText()
    if (clip != null) {
        text = clip.toString()
    }
    return text
}
