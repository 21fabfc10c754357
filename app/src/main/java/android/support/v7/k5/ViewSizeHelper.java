package android.support.v7.k5;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件尺寸
 */
public class ViewSizeHelper {

    /**
     * Sets the view's layout width and height (pixels, or the LayoutParams constants such as -1
     * MATCH_PARENT).
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
