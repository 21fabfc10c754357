package cn.elnelix.jfyd.stat

/** A statistics event waiting until Umeng is ready. */
data class StatUmengCache(val evtID: String, val extMap: Map<String, Any>)
