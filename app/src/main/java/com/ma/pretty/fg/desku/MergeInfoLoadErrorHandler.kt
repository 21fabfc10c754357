package com.ma.pretty.fg.desku

/**
 * Swallows every load exception; nothing is logged, retried or rethrown.
 */
private object MergeInfoLoadErrorHandler : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        // Load failures are ignored.
    }
}
