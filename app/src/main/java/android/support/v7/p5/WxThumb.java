package android.support.v7.p5;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信缩略图数据
 */
public class WxThumb {
    // WeChat refuses thumbnails over 32 KB
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * The bitmap as JPEG bytes, the quality lowered step by step until they fit the thumbnail
     * limit.
     *
     * @param recycle recycle the bitmap afterwards
     */
    public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > MAX_THUMB_BYTES && quality > 0);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
