package com.ma.pretty.utils

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * 课时包视频的本地缓存路径
 */
object CourseHelper {

    /**
     * 视频根路径
     */
    private fun courseVideoRootFile(): File {
        val courseVideoRoot =
            File(PathUtils.getExternalAppFilesPath(), "ossVideo")
        FileUtils.createOrExistsDir(courseVideoRoot)
        return courseVideoRoot
    }

    /**
     * 根据来源获取视频地址，本地已下载则返回本地文件路径
     */
    fun loadVideoOnLineUrl(from: Int): String {
        // 在线配置的地址，为空时使用默认地址
        val onlineUrl: String? = when (from) {
            // Ids 1 and 2 pick their own configured URL. Any other value uses the widget URL.
            1 -> MySharePrefUtil.onlineArgument.videoUrlByDeskUSingle
            2 -> MySharePrefUtil.onlineArgument.videoPlayUrlByDeskUMerge
            else -> MySharePrefUtil.onlineArgument.videoUrlByWidget
        }
        val urlServer: String = if (onlineUrl.isNullOrEmpty()) {
            when (from) {
                1 -> "https://media.example/VIDEOS/system-user/20220510/ebf1a85b06844b1fb5848730a4056ac2.mp4?md5=4dbc10f8a795a98806519ef911112af5"
                2 -> "https://media.example/VIDEOS/system-user/20220510/d8426b1909464e61b70b9e539361ddf8.mp4?md5=80c3a0f184363b8c82d687b848d8ac31"
                else -> "https://media.example/VIDEOS/system-user/20220510/46bc9a10e9a3431dbc81d82120c3943c.mp4?md5=40cd2cbc4afc7e7d4d0ae1957aafa135"
            }
        } else onlineUrl

        // 下载http视频之后生成的本地文件url地址
        val renderVideoUrl = videoUrl2LocalFile(urlServer)
        // An existing local file is preferred. Otherwise the remote URL is returned.
        return if (FileUtils.isFileExists(renderVideoUrl)) renderVideoUrl else urlServer
    }

    /**
     * url 对应一个本地的视频录制文件常用于下载视频
     */
    fun videoUrl2LocalFile(videoHttpUrl: String): String {
        // The name is the Base64 of the UTF-8 URL, with '/' written as '_', plus ".mp4", so one URL always maps to one file
        // and any change to the URL misses it. For example, "ab" gives "YWI=.mp4".
        val tmpFileName = "${EncodeUtils.base64Encode2String(
            videoHttpUrl.toByteArray(
                Charsets.UTF_8
            )
        ).replace('/', '_')}.mp4"
        return File(
            courseVideoRootFile(), tmpFileName
        ).absolutePath
    }
}
