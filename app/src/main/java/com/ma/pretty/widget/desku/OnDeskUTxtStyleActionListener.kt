/*
 * Callbacks through which DeskUTxtStyleV reports text, color, size, bold, close and reset actions
 * to its host.
 */
package com.ma.pretty.widget.desku

interface OnDeskUTxtStyleActionListener {
  fun onTxtContentChange(newContent:String)
  fun onTxtColorChange(txtColor:Int)
  fun onTxtSizeProChange(sizePro:Float)
  fun onTxtBoldStateChange(needBold:Boolean)
  fun onTxtCompleteClick()
  fun onCloseStyleV()
  fun onAttributeResetClick( initColor:Int, initIsBold:Boolean, initTxtSizePro:Float)

}
