/*
 * Makes the first big DeskU widget from the small one by keeping DeskUAppWidgetSmall's behaviour
 * and changing its dp sizes, its layout and its config key, with style BIG_1.
 */
package com.ma.pretty.assembly.desku

import android.content.Context
import android.widget.RemoteViews
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.ext.dpInt
import com.ma.pretty.model.common.AwWidgetConfig

class DeskUAppWidgetBig1 : DeskUAppWidgetSmall() {

    /**
     * Each size is a dp value that goes through dpInt once, when the object is built.
     */
    override val mWidgetWidth: Int = 320f.dpInt
    override val mItemWxH: Int = 300f.dpInt
    override val mRefreshPicWxH: Int = 150f.dpInt

    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.desk_u_layout_aw_big_1)
    }

    /**
     * The config is looked up by widget id, BIG and 1; Big2 passes 2 for the same size, so that
     * number keeps the two big styles apart.
     */
    override suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig? {
        return DeskUAppWidgetBase.getAwWidgetConfig(
            appWidgetId, AwWidgetSize.BIG, 1
        )
    }


    override fun makeTargetClazz(): Class<*> {
        return DeskUAppWidgetBig1::class.java
    }

    override val mDeskUWidgetStyle: DeskUWidgetStyle = DeskUWidgetStyle.BIG_1


}
