package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants
import java.io.Serializable

/**
 * 激活上报参数 (Xiaomi): the device's OAID and the activation time, sent as the query.
 */
data class ApiParamsByXiaomi(
    var oaid: String = "",
    var convTime: Long = 0L,
    var convType: String = "APP_ACTIVE"
) : Serializable {
    fun toMap(): Map<String, Any> = mapOf("oaid" to oaid, "conv_time" to convTime, "conv_type" to convType)

    companion object {
        private const val serialVersionUID: Long = 1L

        fun createParam(): ApiParamsByXiaomi =
            ApiParamsByXiaomi(oaid = AppConstants.OAID, convTime = System.currentTimeMillis())
    }
}
