/*
 * Identifies the dialog button pressed, passed to OnDialogStateChangeListener.onBtnClick.
 */
package com.ma.pretty.core

enum class ButtonType { CANCEL, OK, REMOVE, BTN_1,BTN_2 }
