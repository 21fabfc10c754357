/*
 * Describes one bus event: an int code, a fixed target location (every registered listener when
 * built without one), and an optional payload, bundle, sender and thread mode, which defaults to
 * UI. Each setter returns this, so an event can be built in one chain before EventBus sends it.
 */
package com.ma.base.bus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseEvent {
    @NonNull
    private final EventLocation to;//any: 所有有效的EventHandListener
    private Object data = null;
    private Bundle bundle = null;
    private EventLocation from = null;
    private ThreadMode threadMode = ThreadMode.UI;
    /**
     * Caller-chosen code, fixed at construction; the bus itself never reads it.
     */
    private final int what;

    public BaseEvent(int what) {
        this.to = EventLocation.any;
        this.what = what;
    }

    public BaseEvent(@NonNull EventLocation to, int what) {
        this.to = to;
        this.what = what;
    }

    @Nullable
    public Bundle getBundle() {
        return bundle;
    }

    public Object getData() {
        return data;
    }

    public EventLocation getFrom() {
        return from;
    }

    public ThreadMode getThreadMode() {
        return threadMode;
    }

    @NonNull
    public EventLocation getTo() {
        return to;
    }

    public int getWhat() {
        return what;
    }

    public BaseEvent setBundle(@NonNull Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public BaseEvent setData(Object data) {
        this.data = data;
        return this;
    }

    public BaseEvent setFrom(@NonNull EventLocation from) {
        this.from = from;
        return this;
    }

    public BaseEvent setThreadMode(@NonNull ThreadMode threadMode) {
        this.threadMode = threadMode;
        return this;
    }
}
