/*
 * Makes the second big DeskU widget from the middle one by reusing DeskUAppWidgetMiddle's logic.
 * It swaps in new view id lists, placeholder drawables, dp sizes, layout, config key and style.
 * Every id list holds four entries in the same order (l, m, r, expand), so one index picks
 * matching views across all lists.
 */
package com.ma.pretty.assembly.desku

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.ext.dpInt
import com.ma.pretty.model.common.AwWidgetConfig

class DeskUAppWidgetBig2 : DeskUAppWidgetMiddle() {
    override val mItemWxH: Int = 140f.dpInt
    override val mRefreshPicWxH: Int = 75f.dpInt

    /**
     * These ids name the small-suffixed views in the big 2 layout. Keep the order l, m, r, expand
     * so that each index still matches the other lists.
     */
    override val left_right_iv1_arr: List<Int> = listOf(
        R.id.left_right_iv1_small_l,
        R.id.left_right_iv1_small_m,
        R.id.left_right_iv1_small_r,
        R.id.left_right_iv1_small_expand,
    )
    override val left_right_iv2_arr: List<Int> = listOf(
        R.id.left_right_iv2_small_l,
        R.id.left_right_iv2_small_m,
        R.id.left_right_iv2_small_r,
        R.id.left_right_iv2_small_expand,
    )
    override val top_bottom_iv3_arr: List<Int> = listOf(
        R.id.top_bottom_iv3_small_l,
        R.id.top_bottom_iv3_small_m,
        R.id.top_bottom_iv3_small_r,
        R.id.top_bottom_iv3_small_expand,
    )
    override val top_bottom_iv4_arr: List<Int> = listOf(
        R.id.top_bottom_iv4_small_l,
        R.id.top_bottom_iv4_small_m,
        R.id.top_bottom_iv4_small_r,
        R.id.top_bottom_iv4_small_expand,
    )

    /**
     * The iv_u ids use the same four-slot order as the image lists above.
     */
    override val iv_u_arr: List<Int> = listOf(
        R.id.iv_u_small_l,
        R.id.iv_u_small_m,
        R.id.iv_u_small_r,
        R.id.iv_u_small_expand,
    )

    /**
     * The nickname ids have no small suffix, unlike the image ids, but they keep the same slot
     * order.
     */
    override val nick_name_arr: List<Int> = listOf(
        R.id.nick_name_l,
        R.id.nick_name_m,
        R.id.nick_name_r,
        R.id.nick_name_expand,
    )

    override val nick_name_bg_arr: List<Int> = listOf(
        R.id.nick_name_bg_l,
        R.id.nick_name_bg_m,
        R.id.nick_name_bg_r,
        R.id.nick_name_bg_expand,
    )

    /**
     * Both placeholders reuse the middle_2 drawables and have no big-specific images.
     */
    @DrawableRes
    override val noFriendRes: Int = R.drawable.res_aw_no_friend_middle_2
    @DrawableRes
    override val noPicRes: Int = R.drawable.res_aw_friend_no_picture_middle_2

    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.desk_u_layout_aw_big_2)
    }

    /**
     * The config is keyed by BIG and 2, which keeps it separate from Big1's BIG and 1 entry.
     */
    override suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig? {
        return DeskUAppWidgetBase.getAwWidgetConfig(
            appWidgetId, AwWidgetSize.BIG, 2
        )
    }

    override fun makeTargetClazz(): Class<*> {
        return DeskUAppWidgetBig2::class.java
    }

    /**
     * BIG_2 is stored as dbValue 4.
     */
    override val mDeskUWidgetStyle: DeskUWidgetStyle = DeskUWidgetStyle.BIG_2

}
