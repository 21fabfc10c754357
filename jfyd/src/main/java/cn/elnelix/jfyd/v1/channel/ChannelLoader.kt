package cn.elnelix.jfyd.v1.channel

import android.content.Context
import java.util.zip.ZipFile

/**
 * 渠道号: a channel build carries an empty entry META-INF/channel_<name> in its APK.
 */
object ChannelLoader {

    class ChannelInfo(val chn: String)

    fun load(ctx: Context): ChannelInfo? = try {
        ZipFile(ctx.applicationInfo.sourceDir).use { zip ->
            zip.entries().asSequence().map { it.name }
                .firstOrNull { it.startsWith("META-INF/channel_") }
                ?.let { ChannelInfo(it.removePrefix("META-INF/channel_")) }
        }
    } catch (e: Exception) {
        null
    }
}
