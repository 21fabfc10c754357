package cn.elnelix.jfyd.v1.share

/** 分享内容的类型 */
enum class ShareType { IMAGE, TEXT, IMAGE_TEXT }
