/*
 * Mutable data holder for one menu entry: id, icon resource and title.
 */
package com.ma.pretty.model.common

data class LeftMenuItem(var itemId: Int, var iconRes: Int, var title: String)
