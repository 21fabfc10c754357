// A small working stand-in for ZXingLite 1.x's CaptureActivity, written from its callers: shows
// the layout getLayoutId() names (by default a preview surface with a ViewfinderView), wires the
// first SurfaceView and ViewfinderView in it to a CaptureHelper and receives the scanned codes in
// onResultCallback; unhandled codes are returned to the caller under CaptureHelper.SCAN_RESULT.
package com.king.zxing;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity implements OnCaptureCallback {
    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            FrameLayout frame = new FrameLayout(this);
            frame.addView(new SurfaceView(this), new FrameLayout.LayoutParams(-1, -1));
            frame.addView(new ViewfinderView(this), new FrameLayout.LayoutParams(-1, -1));
            setContentView(frame);
        }
        View root = findViewById(android.R.id.content);
        captureHelper = new CaptureHelper(this, find(root, SurfaceView.class), find(root, ViewfinderView.class));
        captureHelper.setOnCaptureCallback(this);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The content layout; 0 for the default preview with its viewfinder. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** A scanned code; return true when it was handled here. */
    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }
}
