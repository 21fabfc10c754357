// A small working stand-in for ZXingLite 1.x's OnCaptureCallback, written from its callers:
// receives a scanned code; true means the receiver handled it.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
