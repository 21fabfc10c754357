package cn.elnelix.jfyd.aw

import android.content.Context
import android.widget.RemoteViews
import cn.elnelix.jfyd.core.AppConstants

/** Draws one home-screen widget into its RemoteViews. */
interface AwBaseHolder {
    val ctx: Context get() = AppConstants.context

    fun resLayoutId(): Int

    fun buildRemoteViews(): RemoteViews

    suspend fun bindView(from: String)
}
