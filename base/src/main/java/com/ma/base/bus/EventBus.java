/*
 * Singleton event dispatcher: listeners register under a key made of their class name and hash
 * code. Each send wraps a BaseEvent in a WorkerEvent, which looks its target up when it runs. The
 * event's thread mode picks the runner: the shared scheduled pool (IO or null), a throwaway
 * single-thread executor (NEW), or a handler on the main looper (UI). Repeating UI posts are
 * recorded per target in futureMap so unRegister and destroy can pull them off the handler.
 */
package com.ma.base.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class EventBus {
    public static final String T2_THREAD_NAME = "T2-MainThread#";
    /**
     * Shared by the main pool and every NEW executor, so thread names count up across both, e.g.
     * T2-MainThread#1, then #2; a null runnable yields no thread.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicLong mCount = new AtomicLong(1);

        @Override
        public Thread newThread(Runnable r) {
            if (r == null) {
                return null;
            }
            return new Thread(r, T2_THREAD_NAME + mCount.getAndIncrement());
        }
    };
    private final String TAG = EventBus.class.getSimpleName();
    @NonNull
    private final ScheduledExecutorService executors;
    @NonNull
    private final ConcurrentHashMap<String, EventHandListener> eventHandListenerMap;
    @NonNull
    private final WorkerHandler workHandler;

    /**
     * 存储在UI线程上重复执行的事件
     */
    @NonNull
    private final ConcurrentHashMap<String, List<Runnable>> futureMap;

    private EventBus() {
        int processor = Runtime.getRuntime().availableProcessors();
        // With 8 reported cores the pool keeps 9 core threads; the lower bound of 0 still leaves
        // at least one.
        processor = Math.max(processor, 0);
        this.eventHandListenerMap = new ConcurrentHashMap<>();
        this.workHandler = new WorkerHandler(Looper.getMainLooper());
        this.executors = Executors.newScheduledThreadPool(processor + 1, threadFactory);
        this.futureMap = new ConcurrentHashMap<>();
    }

    /**
     * 按目标记录重复执行的事件，便于注销时移除
     */
    private void addRunnableToFutureMap(@NonNull BaseEvent evt, @NonNull Runnable one) {
        String to = evt.getTo().getUri();
        List<Runnable> futureList = futureMap.get(to);
        if (futureList == null) {
            List<Runnable> futures = new CopyOnWriteArrayList<Runnable>();
            // putIfAbsent settles a race between two first posts for the same target: the loser
            // adopts the winner's list instead of replacing it, so no runnable is lost.
            futureList = futureMap.putIfAbsent(to, futures);
            if (futureList == null) {
                futureList = futures;
            }
        }
        futureList.add(one);
    }

    private static ScheduledExecutorService newSingleExecutor() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // Lets a periodic task keep running after the shutdown() that callers issue right after
        // scheduling. One-shot delayed tasks already run after shutdown by default, and the thread
        // ends once nothing is left.
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(true);
        return executor;
    }

    private boolean isNotValid(@NonNull BaseEvent event) {
        String to = event.getTo().getUri().trim();
        // An event is rejected only if its target is neither registered nor the broadcast
        // location, e.g. a target built from an object that never called register.
        if (!eventHandListenerMap.containsKey(to)) {
            if (!EventLocation.any.getUri().equals(to)) {
                LogUtil.e(TAG, "isNotValid(),evt.to [" + to + "] not register");
                return true;
            }
        }
        return false;
    }

    public void destroy() {
        try {
            eventHandListenerMap.clear();
            // shutdownNow interrupts running pool tasks and drops queued ones. The shared pool is
            // never recreated, so later IO sends to this singleton are rejected by the executor.
            executors.shutdownNow();
            int size = futureMap.size();
            if (size > 0) {
                for (Map.Entry<String, List<Runnable>> next : futureMap.entrySet()) {
                    List<Runnable> info = next.getValue();
                    if (info == null || info.size() == 0) {
                    } else {
                        for (Runnable one : info) {
                            workHandler.removeCallbacks(one);
                        }
                    }
                }
                futureMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isContainsByFutureMap(@NonNull BaseEvent evt) {
        String to = evt.getTo().getUri();
        return futureMap.containsKey(to);
    }

    /**
     * 注册=>EventHandListener
     * key=>EventHandListener
     */
    public void register(EventHandListener listener) {
        String key = buildKeyByObject(listener);
        // Re-registering the same object replaces its entry; two objects of one class with equal
        // hash codes share a key, so the later one wins.
        eventHandListenerMap.put(key, listener);
    }

    public WorkerEvent sendEvent(@NonNull BaseEvent evt) {
        return sendEvent(evt, 0, TimeUnit.SECONDS);
    }

    public WorkerEvent sendEventWithFixedDelay(@NonNull BaseEvent evt, long initialDelay, long delay, TimeUnit unit) {
        // Throws instead of returning when the target is unknown, so the receiving listener must
        // be registered before sending.
        if (isNotValid(evt)) {
            throw new RuntimeException("sendEventWithFixedDelay(),evt.to [" + evt.getTo().getUri() + "] not valid");
        }
        ThreadMode threadMode = evt.getThreadMode();
        ScheduledFuture future = null;
        WorkerEvent one = new WorkerEvent(evt);
        if (threadMode == null || threadMode == ThreadMode.IO) {
            // The executor rejects a delay of zero or less here, so delay must be positive for IO
            // and NEW modes.
            future = executors.scheduleWithFixedDelay(one, initialDelay, delay, unit);
        } else if (threadMode == ThreadMode.NEW) {
            ScheduledExecutorService ojb = newSingleExecutor();
            future = ojb.scheduleWithFixedDelay(one, initialDelay, delay, unit);
            ojb.shutdown();
        } else if (threadMode == ThreadMode.UI) {
            // UI mode swaps in a WorkerEventDelay carrying the delay in milliseconds and records
            // it in futureMap so unRegister and destroy can remove it; no Future is set on it.
            one = new WorkerEventDelay(evt, unit.toMillis(delay), 2);
            addRunnableToFutureMap(evt, one);
            workHandler.postDelayed(one, unit.toMillis(initialDelay));
        }
        if (future == null) {
        } else {
            one.setFuture(future);
        }
        return one;
    }

    public WorkerEvent sendEventWithFixedRate(@NonNull BaseEvent evt, long initialDelay, long period, TimeUnit unit) {
        if (isNotValid(evt)) {
            throw new RuntimeException("sendEventWithFixedRate(),evt.to [" + evt.getTo().getUri() + "] not valid");
        }
        ThreadMode threadMode = evt.getThreadMode();
        Future future = null;
        WorkerEvent one = new WorkerEvent(evt);
        if (threadMode == null || threadMode == ThreadMode.IO) {
            // Chooses by the two values. With initialDelay 0 and period 0 it submits at once; with
            // initialDelay 500 and period 0 it runs once after 500 units; with period 1000 it
            // repeats every 1000 units after initialDelay.
            if (period > 0) {
                future = executors.scheduleAtFixedRate(one, initialDelay, period, unit);
            } else {
                if (initialDelay > 0) {
                    future = executors.schedule(one, initialDelay, unit);
                } else {
                    future = executors.submit(one);
                }
            }
        } else if (threadMode == ThreadMode.NEW) {
            ScheduledExecutorService temp = newSingleExecutor();
            if (period > 0) {
                future = temp.scheduleAtFixedRate(one, initialDelay, period, unit);
            } else {
                if (initialDelay > 0) {
                    future = temp.schedule(one, initialDelay, unit);
                } else {
                    future = temp.submit(one);
                }
            }
            // Shutting down right after scheduling lets this one-off executor's thread end once
            // its work is done, while the policy set in newSingleExecutor keeps a periodic task
            // alive.
            temp.shutdown();
        } else if (threadMode == ThreadMode.UI) {
            if (period > 0) {
                one = new WorkerEventDelay(evt, unit.toMillis(period), 1);
                addRunnableToFutureMap(evt, one);
                workHandler.postDelayed(one, unit.toMillis(initialDelay));
            } else {
                if (initialDelay > 0) {
                    // One-shot UI posts are not recorded in futureMap, so unRegister and destroy
                    // leave them queued; WorkerEvent.cancel removes them through the handler.
                    workHandler.postDelayed(one, unit.toMillis(initialDelay));
                } else {
                    workHandler.post(one);
                }
            }
        }
        if (future == null) {
        } else {
            one.setFuture(future);
        }
        return one;
    }

    /**
     * 注销=>EventHandListener
     * key=>EventHandListener
     */
    public void unRegister(EventHandListener listener) {
        String key = buildKeyByObject(listener);
        eventHandListenerMap.remove(key);
        // futureMap is keyed by the event target's URI. That URI matches this key when the target
        // came from EventLocation.createByObject(listener), so repeating UI posts aimed at this
        // listener are removed here.
        List<Runnable> futureList = futureMap.get(key);
        if (futureList == null) {
        } else {
            if (futureList.size() > 0) {
                for (Runnable one : futureList) {
                    workHandler.removeCallbacks(one);
                }
            }
            futureMap.remove(key);
        }
    }

    /**
     * Delegates with period 0, so the event runs once: immediately when initialDelay is 0,
     * otherwise after that delay.
     */
    public WorkerEvent sendEvent(@NonNull BaseEvent evt, long initialDelay, TimeUnit unit) {
        return sendEventWithFixedRate(evt, initialDelay, 0, unit);
    }

    public static String buildKeyByObject(@NonNull Object object) {
        // Also used by EventLocation.createByObject, so a location made from a listener carries
        // the same string as its registration key, e.g. Foo_12345.
        return object.getClass().getName() + "_" + object.hashCode();
    }

    public static EventBus get() {
        return EventBusFactory.getInstance();
    }

    public ConcurrentHashMap<String, EventHandListener> getEventHandListenerMap() {
        // Returns a copy, so WorkerEvent.run dispatches over a snapshot that registrations made
        // during dispatch don't change.
        return new ConcurrentHashMap<>(eventHandListenerMap);
    }

    public EventHandListener getEventHandlerListener(String key) {
        return eventHandListenerMap.get(key);
    }

    public Handler getHandler() {
        return workHandler;
    }

    public void postRunOnUiThread(UITask task) {
        workHandler.post(task);
    }

    private static class EventBusFactory {
        private static final EventBus INSTANCE = new EventBus();

        static EventBus getInstance() {
            return INSTANCE;
        }
    }
}
