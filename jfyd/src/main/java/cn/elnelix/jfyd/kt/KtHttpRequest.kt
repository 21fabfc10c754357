package cn.elnelix.jfyd.kt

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
 * Runs background work for a screen, dialog or the application: the block runs on the IO
 * dispatcher, every callback on the main thread, finish after success or error. Each implementing
 * object owns one scope, which launchCancel cancels; a later launch starts a new one.
 */
interface KtHttpRequest {

    val mainScope: CoroutineScope
        get() = synchronized(scopes) {
            scopes[this]?.takeIf { it.isActive } ?: MainScope().also { scopes[this] = it }
        }

    fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: ((Exception) -> Unit)? = null,
        start: (() -> Unit)? = null,
        finish: (() -> Unit)? = null
    ) {
        mainScope.launch {
            try {
                start?.invoke()
                success(withContext(Dispatchers.IO) { block() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error?.invoke(e)
            } finally {
                if (isActive) finish?.invoke()
            }
        }
    }

    fun launchCancel() {
        synchronized(scopes) { scopes.remove(this) }?.cancel()
    }

    private companion object {
        val scopes = WeakHashMap<KtHttpRequest, CoroutineScope>()
    }
}
