package cn.elnelix.jfyd.v1.share

/** The share SDK's request and result types, as the screens name them. */
typealias UserInfoParam = cn.elnelix.jfyd.sdk.share.UserInfoParam

typealias UserInfoResult = cn.elnelix.jfyd.sdk.share.UserInfoResult

typealias ShareParam = cn.elnelix.jfyd.sdk.share.ShareParam
