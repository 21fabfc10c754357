/*
 * Immutable holder of a single integer, compared by value through data-class equality.
 */
package com.ma.pretty.event.common

data class VideoCloseEvent(val what: Int)
