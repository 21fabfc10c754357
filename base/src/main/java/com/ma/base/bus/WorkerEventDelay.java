package com.ma.base.bus;

import android.os.SystemClock;

/**
 * A WorkerEvent repeated on EventBus's main-thread handler: after each run it posts itself again,
 * until cancelled or removed from the handler.
 */
public class WorkerEventDelay extends WorkerEvent {
    /**
     * 1: fixed rate (runs start period apart), 2: fixed delay (period between end and next start)
     */
    private final int mode;
    private final long period;
    private long nextRunTime = 0;

    public WorkerEventDelay(BaseEvent evt, long period, int mode) {
        super(evt);
        this.period = period;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (isCancelled()) {
            return;
        }
        long start = SystemClock.uptimeMillis();
        super.run();
        if (isCancelled()) {
            return;
        }
        if (mode == 1) {
            nextRunTime = (nextRunTime == 0 ? start : nextRunTime) + period;
            EventBus.get().getHandler().postAtTime(this, Math.max(nextRunTime, SystemClock.uptimeMillis()));
        } else {
            EventBus.get().getHandler().postDelayed(this, period);
        }
    }
}
