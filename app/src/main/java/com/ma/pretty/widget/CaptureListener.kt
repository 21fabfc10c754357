/*
 * Callbacks for a single capture and for a recording's too-short, start and end events.
 */
package com.ma.pretty.widget

interface CaptureListener {
    fun capture()

    fun recorderShort()

    fun recorderStart()

    fun recorderEnd(recordTime: Long)
}
