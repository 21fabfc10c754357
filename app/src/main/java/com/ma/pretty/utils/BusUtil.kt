/*
 * Routes subscriber registration and event posting through one lazily created wrapper around the
 * default EventBus. The wrapper is also a MainScope, so the delayed variants wait on the IO
 * dispatcher and then run their block or post their event back on the main dispatcher.
 */
package com.ma.pretty.utils

import com.ma.base.bus.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * @Description:事件总线
 */
class BusUtil private constructor() : CoroutineScope by MainScope() {
    /**
     * The holder is initialized on the first call to get(), so the single instance is built
     * lazily.
     */
    private object BusUtilHolder {
        val instance = BusUtil()
    }

    private val bus by lazy {
        EventBus.getDefault()
    }

    companion object {
        fun get() = BusUtilHolder.instance
    }

    /**
     * 注册订阅者
     */
    fun register(subscriber : Any){
        bus.register(subscriber)
    }

    fun sendEvent(event: BaseEvent){
        bus.post(event)
    }
    /**
     * 注销订阅者
     */
    fun unRegister(subscriber : Any){
        bus.unregister(subscriber)
    }
    /**
     * Cancelling the returned Job during the wait means block never runs.
     */
    fun <T> postDelay(timeMillis: Long, block: () -> T): Job {
        return launch {
            withContext(Dispatchers.IO){
                delay(timeMillis)
            }
            block()
        }
    }
    fun postSticky(event: Any){
        bus.postSticky(event)
    }
    fun postEvent(event: Any){
        bus.post(event)
    }

    /**
     * Cancelling the returned Job before the delay ends drops the event.
     */
    fun postDelayEvent(timeMillis: Long,event: Any) :Job{
        return launch {
            withContext(Dispatchers.IO){
                delay(timeMillis)
            }
            bus.post(event)
        }
    }
}
