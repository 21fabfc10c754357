package cn.elnelix.jfyd.v1.share

/** 分享/登录平台 */
enum class SharePlatform { QQ, WX }
