package cn.elnelix.jfyd.pay

/**
 * 支付入口来源
 */
enum class OrderSource(
    val code: Int,
    val msg: String
) {
    FIRST(1, "前置"),
    USER_CENTER(2, "个人中心"),
    COURSE_ITEM_CLICK(3, "首页ITEM"),
    UNKNOWN(0, "未知");

    companion object {
        /**
         * 通过 code 获取来源
         * @param code 来源 code
         * @return 匹配的 OrderSource，未匹配时返回 UNKNOWN
         */
        fun valueOfByInt(code: Int): OrderSource {
            // First match wins, so codes must stay unique. Unmatched codes, including 0, give
            // UNKNOWN.
            for (src in values()) {
                if (src.code == code) {
                    return src
                }
            }
            return UNKNOWN
        }
    }
}
