/*
 * Two constants that tell a cancel button from an OK button.
 */
package cn.elnelix.jfyd.core

enum class ButtonType { CANCEL, OK }
