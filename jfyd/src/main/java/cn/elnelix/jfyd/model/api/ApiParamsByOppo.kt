package cn.elnelix.jfyd.model.api

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import java.io.Serializable

/**
 * 激活上报参数 (Oppo): the device's OAID encrypted as the ad platform asks, the app and the time.
 */
data class ApiParamsByOppo(
    var ouId: String = "",
    var pkg: String = "",
    var channel: String? = null,
    var dataType: Int = 1,
    var timestamp: Long = 0L
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L

        fun createParam(): ApiParamsByOppo = ApiParamsByOppo(
            ouId = MyEncryptUtils.encryptForOppo(AppConstants.OAID),
            pkg = AppConstants.packageName,
            channel = MySpUtils.getChannelName(),
            timestamp = System.currentTimeMillis()
        )
    }
}
