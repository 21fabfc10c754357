/*
 * Holds server-supplied arguments, each with a default, so that OnlineArgModel() alone yields a
 * usable set. The three video URL properties rename their JVM getters with @get:JvmName, which
 * frees the plain getter names for the explicit functions below; without the rename, those
 * functions would clash with the generated getters.
 */
package com.ma.pretty.model.common

/**
 * 服务器动态参数
 */
data class OnlineArgModel(
    @get:JvmName("videoUrlByWidgetValue") var videoUrlByWidget: String? = DEFAULT_VIDEO_URL_WIDGET,
    @get:JvmName("videoUrlByDeskUSingleValue") var videoUrlByDeskUSingle: String? = DEFAULT_VIDEO_URL_SINGLE,
    @get:JvmName("videoPlayUrlByDeskUMergeValue") var videoPlayUrlByDeskUMerge: String? = DEFAULT_VIDEO_URL_MERGE,

    var deskUInviteH5Url: String? = DEFAULT_URL_INVITE_H5,

    var intervalTime: Int = 0,

    var defaultSceneUrl: String? = "https://static.example/scene/default.png",
    var defaultSceneId: Int = 3,
) {
    // The video urls in the getter form that Kotlin callers use.
    fun getVideoUrlByWidget(): String? = videoUrlByWidget
    fun getVideoUrlByDeskUSingle(): String? = videoUrlByDeskUSingle
    fun getVideoPlayUrlByDeskUMerge(): String? = videoPlayUrlByDeskUMerge

    companion object {
        const val DEFAULT_VIDEO_URL_WIDGET = "https://media.example/videos/widget.mp4"

        const val DEFAULT_VIDEO_URL_SINGLE = "https://media.example/videos/single.mp4"

        const val DEFAULT_VIDEO_URL_MERGE = "https://media.example/videos/merge.mp4"

        /// H5 邀请链接
        const val DEFAULT_URL_INVITE_H5 = "https://invite.example/"

        /**
         * Builds a new all-defaults instance on every call, so a caller that mutates it does not
         * affect other callers.
         */
        fun defaultInstance() = OnlineArgModel()
    }
}
