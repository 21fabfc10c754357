/*
 * Fetches the circle list for the home page on the IO dispatcher and returns the service's list,
 * which may be null.
 */
package com.ma.pretty.fg.circle

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun listHomeCircles(): MutableList<CircleOfCircle>? {
    return withContext(Dispatchers.IO) {
        HttpService.listCircles("首页")
    }
}
