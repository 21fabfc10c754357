package com.ma.pretty.kt

import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs background work for a screen, dialog, holder or service: the block runs on the IO
 * dispatcher, every callback on the main thread. Each implementing object owns one scope, which
 * launchCancel cancels; a later launch starts a new one.
 */
interface KtHttpRequest {

    val mainScope: CoroutineScope
        get() = synchronized(scopes) {
            scopes[this]?.takeIf { it.isActive } ?: MainScope().also { scopes[this] = it }
        }

    fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit = {},
        onError: (Exception) -> Unit = {},
        onStart: () -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        mainScope.launch {
            try {
                onStart()
                onSuccess(withContext(Dispatchers.IO) { block() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            } finally {
                if (isActive) onFinish()
            }
        }
    }

    fun <T> runOnSuspend(block: suspend CoroutineScope.() -> T) {
        mainScope.launch { block() }
    }

    fun launchCancel() {
        synchronized(scopes) { scopes.remove(this) }?.cancel()
    }

    private companion object {
        val scopes = WeakHashMap<KtHttpRequest, CoroutineScope>()
    }
}
