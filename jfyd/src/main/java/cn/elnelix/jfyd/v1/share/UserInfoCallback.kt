package cn.elnelix.jfyd.v1.share

/** Receives the signed-in platform user. */
interface UserInfoCallback {
    fun onResultForGetUserInfo(resultForGetUserInfo: UserInfoResult?)
}
