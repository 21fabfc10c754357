// A small working stand-in for android-gif-drawable's GifDrawable (whose native decoder does not
// load on the JVM), written from its callers: shows the GIF's first frame, decoded by
// BitmapFactory, and keeps its running state and loop count.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running;
    private int loopCount;

    private GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    public GifDrawable(File file) throws IOException {
        this(null, decode(BitmapFactory.decodeFile(file.getPath()), file.getPath()));
    }

    /** @return null when the resource is not an image */
    public static GifDrawable createFromResource(Resources res, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        return bitmap == null ? null : new GifDrawable(res, bitmap);
    }

    private static Bitmap decode(Bitmap bitmap, String what) throws IOException {
        if (bitmap == null) throw new IOException("not an image: " + what);
        return bitmap;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Stops and frees the frame; the drawable must not be drawn afterwards. */
    public void recycle() {
        running = false;
        getBitmap().recycle();
    }

    /** 0 means loop forever. */
    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
