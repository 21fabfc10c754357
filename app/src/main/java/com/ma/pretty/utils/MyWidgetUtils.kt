/*
 * Reads device state (battery, storage, ring volume, ringer mode, brightness, airplane mode,
 * Bluetooth, Wi-Fi, clock format) and turns drawables into bitmaps. Each state read goes through
 * the application context from AppConstants. Several getters return a fixed default when a system
 * service is missing or a read throws: 50 for battery, 20 for volume, 0 for brightness, true for
 * silent, and false for Bluetooth and Wi-Fi. toBitmapByResId builds on toBitmapByDrawable and can
 * round the corners afterwards.
 */
package com.ma.pretty.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.common.SDCardUsedInfo
import java.io.File
import kotlin.math.min

object MyWidgetUtils {

    private const val TAG = "MyWidgetUtils"

    /**
     * This getter reads AppConstants.context on every access instead of capturing it once.
     */
    private val ctx: Context
        get() = AppConstants.context

    /** 获取电量百分比 */
    fun getBatteryPercent(): Int {
        // 50 is kept only when the battery service cannot be obtained; otherwise the reported
        // capacity is returned unchanged.
        var percent = 50
        (ctx.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.let {
            val value = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            percent = value
        }
        return percent
    }

    /** 获取SD卡使用信息 */
    fun getSDCardUseInfo(): SDCardUsedInfo {
        // Sizes are in bytes, and used space is total minus free: 64 GB total with 20 GB free
        // gives 44 GB used.
        val sdCard = Environment.getExternalStorageDirectory()
        val totalSize = sdCard.totalSpace
        val freeSize = sdCard.freeSpace
        return SDCardUsedInfo(totalSize, freeSize, totalSize - freeSize)
    }

    /** 获取音量百分比 */
    fun getVolumePercent(): Int {
        // 20 is returned when the audio service is missing or reading the ring stream throws.
        var percent = 20
        (ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
            try {
                val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_RING)
                val curVolume = it.getStreamVolume(AudioManager.STREAM_RING)
                // Multiplying before dividing in float keeps the fraction: current 5 of max 7
                // gives 500/7 = 71.4, which is truncated to 71.
                percent = ((curVolume.toFloat() * 100) / maxVolume.toFloat()).toInt()
            } catch (e: Exception) {
            }
        }
        return percent
    }


    /** 铃声模式不是普通模式时视为静音 */
    fun isSilentMode(): Boolean {
        // Because it starts true, every mode except RINGER_MODE_NORMAL counts as silent, including
        // vibrate and a missing audio service.
        var ret = true
        (ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
            when (it.ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                }
                AudioManager.RINGER_MODE_VIBRATE -> {
                    // 振动无声音
                }
                AudioManager.RINGER_MODE_NORMAL -> {
                    // 普通模式有声音
                    ret = false
                }
            }
        }
        return ret
    }

    /**
     * This runs only in debug mode and only when a cache directory path exists. It writes the
     * bitmap as fileName.png and logs its size and path under the caller's TAG, which shadows the
     * class constant.
     */
    fun testSaveBmpToFile(TAG: String, bmp: Bitmap, fileName: String) {
        if (AppConstants.isDebugMode) {
            val dirPath = AppConstants.getCacheDirPath() ?: return
            val bmpPath = File(dirPath, "$fileName.png")
            ImageUtils.save(bmp, bmpPath, Bitmap.CompressFormat.PNG)
            LogUtil.i(TAG, "saveBitmapToFile(),bmp.wxh=${bmp.width}x${bmp.height},bmp.path=${bmpPath.absolutePath}")
        }
    }

    /**
     * Drawable转成Bitmap
     *
     * @param drawable 需要转化的drawable
     * @param width    宽
     * @param height   高
     * @return
     */
    fun toBitmapByDrawable(drawable: Drawable, width: Int, height: Int): Bitmap {
        // The drawable is stretched over the whole ARGB_8888 bitmap, because its bounds are set to
        // the full canvas. This also changes the bounds of the passed drawable instance.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Drawable转成可缩放的Bitmap
     *
     * @param resId   资源id
     * @param width   宽
     * @param height  高
     * @return
     */
    fun toBitmapByResId(@DrawableRes resId: Int, width: Int, height: Int, roundPx: Float = 0F): Bitmap? {
        val dw = ResourceUtils.getDrawable(resId)
        val bitmap = toBitmapByDrawable(dw, width, height)
        // A roundPx of zero or less returns the plain bitmap, so null comes only from a failure
        // while rounding.
        return if (roundPx <= 0) {
            bitmap
        } else {
            try {
                ImageUtils.toRoundCorner(bitmap, roundPx, true)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 获取手机型号
     * @return
     */
    fun getModel(): String {
        return  Build.MODEL
    }


    /**
     *  [0-100]
     */
    fun getScreenBrightnessPercent(): Int {
        // 0 is also returned when reading the setting throws, for example when it is not found.
        var percent = 0
        try {
            val systemBrightness =
                Settings.System.getInt(ctx.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // The raw value is clamped to 255 and then scaled, so 128 gives 128*100/255 = 50.2,
            // truncated to 50.
            val originalValue = min(systemBrightness.toFloat(), 255f)
            percent = (originalValue * 100f / 255f).toInt()
        } catch (e: Exception) {
        }
        return percent
    }

    /** [color] = Color.parse(xxx) */
    fun toHexStrByColor(color: Int): String {
        // The four byte masks together cover all 32 bits, so allColor equals color. toHexString
        // prints it in lowercase with no leading zeros, so 0xFF00FF00 gives #ff00ff00.
        val alphaStr = color and 0xFF000000.toInt()
        val pStr = color and 0x00FF0000
        val gStr = color and 0x0000FF00
        val sStr = color and 0x000000FF
        val allColor = alphaStr or pStr or gStr or sStr
        return "#${Integer.toHexString(allColor)}"
    }

    fun toRoundedCornerBitmap(bitmap: Bitmap?, roundPx: Float): Bitmap? {
        // 注意：这里的roundPx是圆角半径，不是直径。
        return ImageUtils.toRoundCorner(bitmap, roundPx)
    }

    /** 飞行模式是否开启 */
    fun isAirMode(): Boolean {
        val str = Settings.System.AIRPLANE_MODE_ON
        // The default 0 applies when the setting is absent, and only the value 1 counts as on.
        val statusCode = Settings.System.getInt(ctx.contentResolver, str, 0)
        return statusCode == 1
    }

    /** 蓝牙是否开启 */
    fun isBluetoothEnabled(): Boolean {
        var enabled = false
        try {
            // A device with no Bluetooth adapter gets null here, which reads as off, and any
            // exception also reads as off.
            enabled = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        } catch (e: Exception) {
        }
        return enabled
    }

    /** 获取是否24小时制式 */
    fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(ctx)
    }

    /** 获取WiFi状态 */
    fun isWifiEnabled(): Boolean {
        var enabled = false
        try {
            // Any exception thrown by NetworkUtils reads as Wi-Fi off.
            enabled = NetworkUtils.getWifiEnabled()
        } catch (e: Exception) {
        }
        return enabled
    }
}
