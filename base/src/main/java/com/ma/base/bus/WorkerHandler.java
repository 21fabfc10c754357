/*
 * Plain Handler on the looper it is given; EventBus builds it on the main looper.
 */
package com.ma.base.bus;

import android.os.Handler;
import android.os.Looper;

public class WorkerHandler extends Handler {
    public WorkerHandler(Looper lp) {
        super(lp);
    }
}
