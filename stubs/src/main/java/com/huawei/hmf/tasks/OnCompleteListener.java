// A small working stand-in for Huawei's hmf OnCompleteListener, written from its callers.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
