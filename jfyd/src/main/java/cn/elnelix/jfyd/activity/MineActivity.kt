/*
 * Shows a personal screen with a top background drawable, a transparent action bar and a black
 * title, and takes its body from ActMineBinding. A back press also passes the EVENT_ID event and a
 * back-click label to UU.add.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMineBinding
import cn.elnelix.jfyd.stat.UU

class MineActivity : SuperActivityByDefaultActionBar<ActMineBinding>() {

    /**
     * The base back handling runs first, and only after it returns is the event passed to UU.add.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val eventID = EVENT_ID
        val label = "auto_person_back_click"
        UU.add(eventID, label)
    }

    companion object {
        private const val EVENT_ID = "auto_person"

        /**
         * Builds an explicit Intent only; callers start the activity themselves.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MineActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topDrawableId = com.ma.pretty.R.drawable.mine_bg_top
        setTopBgResource(topDrawableId, 0.4f)
        abSetBgColor(Color.TRANSPARENT)
        abSetTitleTextStr("我的")
        abSetTitleTextColor(Color.BLACK)
    }

    /**
     * Supplies the body binding the base class asks for, inflated without a parent view.
     */
    override fun inflateBodyViewBinding() = ActMineBinding.inflate(layoutInflater)

}
