/*
 * Selects where EventBus runs an event: shared pool, main thread, or a fresh thread.
 */
package com.ma.base.bus;

public enum ThreadMode {
    IO,//后台线程池
    UI,
    NEW}
