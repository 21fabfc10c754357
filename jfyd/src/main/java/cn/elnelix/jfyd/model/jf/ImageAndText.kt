/*
 * Pairs a mutable, nullable image URL with a nullable list of message strings.
 */
package cn.elnelix.jfyd.model.jf

data class ImageAndText(
    var imgUrl: String? = "",
    var msgList: List<String>? = null,
    )
