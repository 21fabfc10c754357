/*
 * Runs one-off property animations on a view. Each public method builds an ObjectAnimator for
 * alpha or translation and hands it to start, which sets the duration, adds the listener if there
 * is one and starts it.
 */
package android.support.v7.p4;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 控件动画
 */
public class ViewAnimHelper {

    /**
     * 渐显
     */
    public static void fadeIn(View view, Animator.AnimatorListener listener, long duration) {
        // Starts from 0 explicitly, so a visible view first jumps to transparent.
        start(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f), listener, duration);
    }

    /**
     * 渐隐
     */
    public static void fadeOut(View view, Animator.AnimatorListener listener, long duration) {
        start(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f), listener, duration);
    }

    /**
     * 左右抖动
     */
    public static void shake(View view) {
        // 8 dp in pixels, e.g. 24 px at density 3.
        float d = view.getResources().getDisplayMetrics().density * 8;
        // Eight keyframes over 500 ms, about 71 ms apart: four full swings, two half swings, then
        // back to 0 so the view ends in place.
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, d, -d, d, -d, d / 2, -d / 2, 0), null, 500);
    }

    /**
     * 纵向平移
     */
    public static void translateY(View view, float fromY, float toY, Animator.AnimatorListener listener, long duration) {
        // Translation is an offset from the layout position, not a screen coordinate.
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY), listener, duration);
    }

    private static void start(ObjectAnimator animator, Animator.AnimatorListener listener, long duration) {
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
