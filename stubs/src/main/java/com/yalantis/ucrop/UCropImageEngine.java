// A small working stand-in for uCrop (the PictureSelector line), written from its callers: the
// image loader the crop screen shows its source image with (UCrop.setImageEngine).
package com.yalantis.ucrop;

import android.content.Context;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
