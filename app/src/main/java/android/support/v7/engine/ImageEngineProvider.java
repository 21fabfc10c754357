/*
 * Builds a uCrop image engine that loads pictures through Glide.
 */
package android.support.v7.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.yalantis.ucrop.UCropImageEngine;

/**
 * uCrop's image engine on Glide.
 */
public class ImageEngineProvider {

    /**
     * Each call returns a new engine, which holds no state.
     */
    public static UCropImageEngine create() {
        return new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips loading when PictureSelector's check rejects the context.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // Decodes no larger than 180x180 pixels, whatever the size of the source.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }
        };
    }
}
