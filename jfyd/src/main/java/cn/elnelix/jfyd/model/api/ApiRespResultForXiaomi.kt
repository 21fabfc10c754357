package cn.elnelix.jfyd.model.api

/** The answer of the Xiaomi activation upload: code 0 is success. */
class ApiRespResultForXiaomi {
    var code: Int = -1
    var failMsg: String? = null
    val isSuccess: Boolean get() = code == 0
}
