// A small working stand-in for android-gif-drawable's GifImageView (whose native decoder does not
// load on the JVM), written from its callers: an ImageView that shows its image as a plain one.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
