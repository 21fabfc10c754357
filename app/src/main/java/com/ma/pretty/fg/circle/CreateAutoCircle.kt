/*
 * Creates an empty circle on the server from the IO dispatcher and returns whatever the service
 * answers, tagging the request with a fixed label.
 */
package com.ma.pretty.fg.circle

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createAutoCircle(): CircleOfCircle? = withContext(Dispatchers.IO) {
    HttpService.addOrUpdateCircle(
        CircleOfCircle.createEmpty(),
        "自动创建圈子"
    )
}
