/*
 * Runs as a blankj ThreadUtils task. doInBackground downloads and saves each url in turn on a
 * worker thread, and onSuccess turns the count into a success or failure toast.
 */
package android.support.v7.j5

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.ma.base.bus.LogUtil
import com.ma.pretty.utils.MyToastUtil

/**
 * Downloads the pictures at the urls and saves them to the gallery; the result is the number
 * saved.
 */
class SavePicturesTask(private val urls: List<String>) : ThreadUtils.SimpleTask<Int>() {
    private val TAG = "SavePicturesTask"

    /**
     * Pictures are handled one at a time, in list order. An empty list returns 0.
     */
    override fun doInBackground(): Int {
        var saved = 0
        for (url in urls) {
            try {
                // submit().get() blocks until Glide has the bitmap at full size, which is why this
                // runs in the background.
                val bitmap = Glide.with(Utils.getApp()).asBitmap().load(url).submit().get()
                // save2Album returns null when saving fails, and that picture is not counted.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                    saved++
                }
            } catch (e: Exception) {
                // A failed url is logged and skipped, and the rest still run.
                LogUtil.e(TAG, "doInBackground(),url=$url,errMsg=${e.message}")
            }
        }
        return saved
    }

    override fun onSuccess(result: Int?) {
        // A null result counts as 0, so it shows the failure toast.
        val saved = result ?: 0
        if (saved > 0) {
            MyToastUtil.showSucToast("已保存${saved}张照片到相册")
        } else {
            MyToastUtil.showFailToast("保存失败~")
        }
    }
}
