package cn.elnelix.jfyd.model.pub

/**
 * A QQ or WeChat identity to log in with; platform is the bind bit (2 WeChat, 4 QQ).
 */
class UserBindParam(
    val nickName: String?,
    val iconUrl: String?,
    val unionId: String?,
    val sex: Int,
    val platform: Int
) {
    @set:JvmName("birthDayValue")
    var birthDay: String? = null
    @set:JvmName("openIdValue")
    var openId: String? = null

    fun setBirthDay(birthDay: String?) {
        this.birthDay = birthDay
    }

    fun setOpenId(openId: String?) {
        this.openId = openId
    }
}
