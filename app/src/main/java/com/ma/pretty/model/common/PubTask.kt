/*
 * Declares one suspend function, so any implementation runs inside a coroutine and returns a
 * Boolean.
 */
package com.ma.pretty.model.common

interface PubTask {

    suspend fun doInBackground(): Boolean
}
