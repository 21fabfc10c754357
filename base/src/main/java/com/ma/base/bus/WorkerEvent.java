/*
 * Runnable that delivers one BaseEvent when an executor or handler runs it. It looks the target up
 * in a fresh copy of the bus's listener map, then calls the one listener registered under that
 * URI, or every listener when the target is the broadcast location. cancel() stops later runs
 * through the stored Future when one was set, else by removing this runnable from the bus handler.
 * It also raises a flag that run() checks.
 */
package com.ma.base.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerEvent implements Runnable {
    private final String TAG = getClass().getSimpleName();
    // 0: 未取消, 1: 已取消
    private final AtomicInteger mCancelFlag = new AtomicInteger(0);
    /**
     * Counts every run() call, including cancelled ones; it is only logged.
     */
    private final AtomicInteger RUN_COUNT = new AtomicInteger(0);

    private BaseEvent evt;
    private Future mFuture;

    public WorkerEvent(BaseEvent evt) {
        this.evt = evt;
        mCancelFlag.set(0);
    }

    public void cancel() {
        LogUtil.w(TAG, "cancel()");
        if (mFuture != null) {
            //ScheduledFutureTask
            mFuture.cancel(true);
        } else {
            EventBus.get().getHandler().removeCallbacks(this);
        }
        // Set after stopping the scheduler: a run that starts after this line returns before
        // dispatch, while one already past the check finishes.
        mCancelFlag.set(1);
    }

    @Override
    public void run() {
        RUN_COUNT.incrementAndGet();
        String to = evt.getTo().getUri();
        if (to == null || to.trim().length() == 0) {
            LogUtil.e(TAG, "run(),to is empty");
        } else {
            if (isCancelled()) {
                LogUtil.w(TAG, "run(),已取消");
                return;
            }
            ConcurrentHashMap<String, EventHandListener> eventHandListenerMap = EventBus.get().getEventHandListenerMap();
            if (EventLocation.any.getUri().equals(to)) {
                EventHandListener listener;
                for (Map.Entry<String, EventHandListener> eventHandlerEntry : eventHandListenerMap.entrySet()) {
                    listener = eventHandlerEntry.getValue();
                    if (listener != null) {
                        listener.executeEvent(evt);
                    }
                }
            } else {
                LogUtil.i(TAG, "run(),RUN_COUNT=" + RUN_COUNT.get());
                EventHandListener listener = eventHandListenerMap.get(to);
                if (listener != null) {
                    // An unregistered target is dropped silently here, unlike at send time, where
                    // EventBus throws.
                    listener.executeEvent(evt);
                }
            }
        }
    }

    public BaseEvent getEvt() {
        return evt;
    }

    public boolean isCancelled() {
        return mCancelFlag.get() == 1;
    }

    public WorkerEvent setFuture(Future future) {
        this.mFuture = future;
        return this;
    }
}
