/*
 * Two text-style panel modes. Each label is only a constructor parameter, not a stored property.
 */
package com.ma.pretty.model.desku

enum class TxtStyleVPaeMode(intro: String) {
    KeyBoard("键盘"),
    TxtAttr("文字样式")
}
