package android.support.v7.k5

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 软键盘显示/隐藏监听
 */
object KeyboardHeightHelper {

    /**
     * Watches the activity's visible frame and reports the keyboard height and whether it is
     * shown, each time either changes. Remove it with [unregister].
     */
    @JvmStatic
    fun register(activity: Activity, listener: (height: Int, visible: Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
        val decorView = activity.window.decorView
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeight = -1

            override fun onGlobalLayout() {
                val frame = Rect()
                decorView.getWindowVisibleDisplayFrame(frame)
                val rootHeight = decorView.rootView.height
                // below the visible frame: the keyboard, or just the navigation bar when it is
                // hidden (less than 15 % of the screen)
                val height = (rootHeight - frame.bottom).coerceAtLeast(0)
                if (height != lastHeight) {
                    lastHeight = height
                    listener(height, height > rootHeight * 0.15f)
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }

    @JvmStatic
    fun unregister(activity: Activity, layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
