/*
 * Immutable holder of one tab position integer, with data-class equals, hashCode and toString.
 */
package com.ma.pretty.event.desku

data class OnDeskUMergeTabChangeEvent(val tabPos: Int)
