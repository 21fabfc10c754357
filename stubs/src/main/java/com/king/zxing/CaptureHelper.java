// A small working stand-in for ZXingLite 1.x's CaptureHelper, written from its callers. The camera
// is a device that is not here, so no frames are decoded; a code read by other means is given to
// onResult(String), which delivers it as a scan would: to the OnCaptureCallback, and when that
// does not handle it, back to the caller of the capture activity under SCAN_RESULT. After one
// result decoding pauses unless continuousScan is on, until restartPreviewAndDecode().
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;

public class CaptureHelper {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final ViewfinderView viewfinderView;
    private OnCaptureCallback callback;
    private boolean continuousScan;
    private boolean decoding;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void restartPreviewAndDecode() {
        decoding = true;
        if (viewfinderView != null) viewfinderView.setScanning(true);
    }

    public void onResume() {
        restartPreviewAndDecode();
    }

    public void onPause() {
        decoding = false;
        if (viewfinderView != null) viewfinderView.setScanning(false);
    }

    /** A decoded code; ignored while decoding is paused. */
    public void onResult(String result) {
        if (!decoding) return;
        if (!continuousScan) onPause();
        if (callback != null && callback.onResultCallback(result)) return;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        activity.finish();
    }
}
