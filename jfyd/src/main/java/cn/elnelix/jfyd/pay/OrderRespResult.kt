/*
 * Holds the fields of a payment order response, where Gson also accepts the lowercase keys
 * "noncestr", "partnerid" and "package". toMap reads the class's declared fields by reflection
 * into a string map, leaving out null values and the fields named Companion, serialVersionUID or
 * starting with "temp".
 */
package cn.elnelix.jfyd.pay

import com.google.gson.annotations.SerializedName

/**
 * 订单响应结果
 */
data class OrderRespResult(
    var orderId: String? = null,
    var prepayId: String? = null,
    var appId: String? = null,
    @SerializedName(value = "nonceStr", alternate = ["noncestr"])
    var nonceStr: String? = null,
    var timestamp: String? = null,
    @SerializedName(value = "partnerId", alternate = ["partnerid"])
    var partnerId: String? = null,
    var sign: String? = null,
    @SerializedName(value = "packageValue", alternate = ["package"])
    var packageValue: String? = null,
    var body: String? = null,
    var html: String? = null
) {
    /**
     * 转化为 Map - 排除 temp 开头的字段
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        try {
            val fields = OrderRespResult::class.java.declaredFields
            for (field in fields) {
                val fieldName = field.name
                if (!fieldName.startsWith("temp") 
                    && !"Companion".equals(fieldName, true) 
                    && !"serialVersionUID".equals(fieldName, true)) {
                    val value = field.get(this)
                    if (value != null) {
                        // Keys are the Kotlin field names, not the serialized names, so
                        // packageValue stays "packageValue".
                        map[fieldName] = value.toString()
                    }
                }
            }
        } catch (e: Exception) {
            // On any exception the loop stops and whatever entries were already added are
            // returned.
            e.printStackTrace()
        }
        return map
    }
}
