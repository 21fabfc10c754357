/*
 * Models a circle as a serializable data class. New instances take their default scene id and
 * background URL from the current online settings in shared preferences. The companion object
 * builds circles from a background, and it pulls a circle id out of tagged text. The instance
 * methods give a change-detection key and a reflective field map. They also render a blurred
 * full-screen background off the main thread and check validity and capacity.
 */
package com.ma.pretty.model.circle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.utils.MySharePrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Default argument expressions run on each construction, so every new instance reads the current
 * preference values rather than values fixed at class load.
 */
data class CircleOfCircle constructor(var id: String = "",

                                      var icon: String? = "",
                                      var title: String? = "",

                                      var sceneId: Int = defaultSceneId,
                                      var blackUrl: String? = defaultSceneURL,

                                      var creator: CircleOfMember? = null,
                                      var curMemberCount: Int = 0,
                                      var maxMemberCount: Int = 5,
                                      var tmpLocBgResId: Int = R.drawable.temporary_loc_bg) : Serializable {
    companion object {
        private const val TAG = "CircleOfCircle"
        private const val serialVersionUID = 1L

        /**
         * A getter with no backing field, so each access re-reads the preferences.
         */
        private val defaultSceneId: Int
            get() = MySharePrefUtil.onlineArgument.defaultSceneId

        private val defaultSceneURL: String?
            get() {
                return MySharePrefUtil.onlineArgument.defaultSceneUrl
            }

        /**
         * The JvmName keeps this property's JVM getter from clashing with the getDefaultSceneBg
         * function declared below.
         */
        val defaultSceneBg: CircleOfBg @JvmName("defaultSceneBgValue") get() = getDefaultSceneBg()
        fun getDefaultSceneBg(): CircleOfBg {
            return CircleOfBg(imgUrl = defaultSceneURL, sceneId = defaultSceneId);
        }

        fun createEmpty(): CircleOfCircle {
            getDefaultSceneBg()
                    .apply {
                        // apply is inline, so this return exits createEmpty with a circle built
                        // from the background's sceneId and imgUrl.
                        return CircleOfCircle(title = "密友圈", sceneId = sceneId, blackUrl = imgUrl)
                    }
        }

        /**
         * Extracts the first circle id from text containing "#密友加圈<id>#".
         */
        fun pickCircleIdToStr(codeStr: String): String? {
            // Blank input returns null without running the regex.
            if (codeStr.isBlank()) return null

            val r = Pattern.compile("#\\u5bc6\\u53cb\\u52a0\\u5708([-a-zA-Z0-9_]+)#")
            val m = r.matcher(codeStr)
            val rsArrayList = ArrayList<String>()
            // Every tagged id is collected, but only the first is returned, so text with tags for
            // ids "abc" then "def" yields "abc". No match yields null.
            while (m.find()) {
                m.group(1)?.let {
                    rsArrayList.add(it)
                }
            }
            return rsArrayList.firstOrNull()
        }

        fun create(titleStr: String, bg: CircleOfBg, iconUrl: String): CircleOfCircle {
            return CircleOfCircle(title = titleStr, sceneId = bg.sceneId, blackUrl = bg.imgUrl, icon = iconUrl)
        }
    }

    fun compareKey(): String {
        // The fields are joined without separators; sceneId and creator do not take part in the
        // key.
        return "$id$icon$title$blackUrl$curMemberCount$maxMemberCount"
    }

    fun toMap(): Map<String, Any> {
        val m = LinkedHashMap<String, Any>()
        try {
            // Excludes the companion, the serial id, the creator and the local resource id. The
            // LinkedHashMap keeps the order in which the fields are returned, and any exception
            // leaves the map holding whatever was added so far.
            CircleOfCircle::class.java.declaredFields.forEach {
                val itName = it.name
                if (!itName.equals("Companion", true)
                        && !itName.equals("serialVersionUID", true)
                        && !itName.equals("creator", true)
                        && !itName.equals("tmpLocBgResId", true)) {
                    // A null value is skipped, because the map's values are non-null.
                    m[it.name] = it.get(this) ?: return@forEach
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return m
    }

    /**
     * Scales the local background to cover the screen, centers it and returns a blurred copy,
     * or null on failure.
     */
    suspend fun buildBlurBgBitmap(): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            // ARGB_4444 uses two bytes per pixel, half of ARGB_8888.
            val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            LogUtil.i(TAG, "buildBlurBgBitmap_1(),screenWidth=$screenWidth,screenHeight=$screenHeight")
            val tmpTarget =
                    Glide
                            .with(AppConstants.context)
                            .asBitmap()
                            .load(R.drawable.temporary_loc_bg)
                            .submit(1584, 1920)
            // get() blocks until Glide finishes loading, which is why the block runs on
            // Dispatchers.IO.
            val tmpBgBitmap = tmpTarget.get()
            val tmpWidth = tmpBgBitmap.width.toFloat()
            val tmpHeight = tmpBgBitmap.height.toFloat()
            LogUtil.i(TAG, "buildBlurBgBitmap_2(),tmpBgBitmap.width=$tmpWidth,tmpBgBitmap.height=$tmpHeight")
            // Takes the larger ratio so the image covers both dimensions. A 1584x1920 image on a
            // 1080x2340 screen gives max(0.68, 1.22) = 1.22, which scales it to about 1931x2340.
            val s = max(screenWidth.div(tmpWidth), screenHeight.div(tmpHeight))
            val bgBitmap = ImageUtils.scale(tmpBgBitmap, s, s)
            val width = bgBitmap.width
            val height = bgBitmap.height
            LogUtil.i(TAG, "buildBlurBgBitmap_3(),bgBitmap.width=$width,bgBitmap.height=$height")
            // Centre-crops the overflow: with a width of 1931 on a 1080 screen, dX = 425 and dY =
            // 0.
            val dX = max(0, (width - screenWidth) / 2)
            val dY = max(0, (height - screenHeight) / 2)
            canvas.drawBitmap(bgBitmap, Rect(dX, dY, width - dX, height - dY), Rect(0, 0, screenWidth, screenHeight), null)
            Glide.with(AppConstants.context).clear(tmpTarget)
            // The blurred copy is the block's result.
            ImageUtils.fastBlur(bitmap, 0.4f, 25f)

        } catch (e: Exception) {
            // Any failure in loading, scaling or blurring yields null instead of throwing.
            null
        }
    }

    fun isValid(): Boolean = isValid

    @get:JvmName("isValidValue")
    val isValid: Boolean
        get() {
            // Needs both a non-empty id and a creator with a non-empty userId; a null creator
            // counts as an empty userId.
            if (TextHelper.isNotEmpty(id) && TextHelper.isNotEmpty(creator?.userId ?: "")) {
                return true
            }
            return false
        }

    /**
     * Equal counts already count as full.
     */
    fun memberIsFull(): Boolean = curMemberCount >= maxMemberCount

}
