package cn.elnelix.jfyd.activity

import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.utils.MySpUtils

object PlanUtils {
    /** The saved plan, else the server's (then saved); null when there is none. Blocks. */
    @Suppress("DEPRECATION")
    fun loadPlanInfo(): PlanInfo? = MySpUtils.getPlanInfo()
        ?: runCatching { HttpService.getPlanInfo() }.getOrNull()?.also { MySpUtils.setPlanInfo(it) }
}
