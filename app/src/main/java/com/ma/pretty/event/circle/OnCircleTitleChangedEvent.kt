/*
 * Immutable pair of circle id and title; equality compares both strings.
 */
package com.ma.pretty.event.circle

data class OnCircleTitleChangedEvent(val circleId: String, val circleTitle: String)
