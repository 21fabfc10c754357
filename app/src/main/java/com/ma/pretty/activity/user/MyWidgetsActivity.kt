/*
 * Shows the user's widgets screen by placing MyWidgetsFragment in the body container under a
 * titled action bar with two icon buttons. onCreate sets the action bar style, logs a view stat,
 * wires both icons to this activity as their shared click listener, adds the fragment, and on the
 * first launch only opens a tutorial video dialog. onClick then tells the two icons apart by
 * comparing the clicked view with each binding view.
 */
package com.ma.pretty.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.desku.DeskUCourseActivity
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActMyWidgetsBinding
import com.ma.pretty.databinding.LayoutActionBarDefaultBinding
import com.ma.pretty.fg.desku.DeskUFriendTipsDialog
import com.ma.pretty.fg.desku.DeskUVideoPlayDialog
import com.ma.pretty.fg.user.MyWidgetsFragment
import com.ma.pretty.utils.CourseHelper
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.StatHelper

/**
 * 我的小组件
 */
class MyWidgetsActivity : SuperActivityByDefaultActionBar<ActMyWidgetsBinding>(), View.OnClickListener {

    companion object {

        /**
         * Used as the stat event id and as the prefix of the view key, so the view stat is
         * recorded as "mi_widgets_view"; the click stat in onClick spells out the same literal id.
         */
        const val EVENT_ID = "mi_widgets"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MyWidgetsActivity::class.java)
        }
    }

    /**
     * Supplies the body binding; onCreate later takes the fragment container id from it through
     * getMBinding().
     */
    override fun inflateBodyViewBinding(): ActMyWidgetsBinding {
        return ActMyWidgetsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarStyleByDeskU()

        // 统计
        StatHelper.addStat(EVENT_ID, EVENT_ID + "_view")

        abSetTitleTextStr(getString(R.string.my_widgets_title))

        (getMActionBarViewBinding() as LayoutActionBarDefaultBinding).apply {
            // Both icons share this activity as listener, so onClick must match the clicked view
            // against these exact binding fields.
            layoutActionBarRightIv.apply {
                setImageResource(R.drawable.ic_add_friend_key)
                setOnClickListener(this@MyWidgetsActivity)
            }
            /**
             * 教程
             */
            layoutActionBarRightIv2.apply {
                setImageResource(R.drawable.ic_widgets_tips)
                setOnClickListener(this@MyWidgetsActivity)
            }
        }

        // The fragment is attached by container id, so the layout must contain
        // actMyWidgetsFgContainer.
        FragmentUtils.add(supportFragmentManager, MyWidgetsFragment(), (getMBinding() as ActMyWidgetsBinding).actMyWidgetsFgContainer.id)

        // The flag is set only after the dialog is requested, so the video is offered on the first
        // creation while the flag is unset, and never again after it is stored.
        if (!MySpUtils.courseDialogAlertedByWidget) {
            showVideoDialog()
            MySpUtils.setCourseDialogAlertedByWidget()
        }
    }

    private fun showVideoDialog() {
        // Fetches the online video URL for index 0 and logs it before the dialog gets it.
        val videoUrl = CourseHelper.loadVideoOnLineUrl(0)
        LogUtil.i(TAG, "showVideoDialog(),url=${videoUrl}")
        DeskUVideoPlayDialog
            .create(supportFragmentManager, "我的小组件", videoUrl)
            .startShow()
    }


    override fun onClick(v: View?) {
        // A null view is ignored, so neither branch runs.
        v ?: return
        // Each branch compares the clicked view with a binding view, and a View is equal only to
        // itself; any other view matches no branch.
        when (v) {
            /**
             * 设定此组件
             */
            (getMActionBarViewBinding() as LayoutActionBarDefaultBinding).layoutActionBarRightIv -> {
                StatHelper.addStat("mi_widgets", "mi_widgets_set_click")
                DeskUFriendTipsDialog.create(supportFragmentManager).startShow()
            }

            /**
             * 组件教程
             */
            (getMActionBarViewBinding() as LayoutActionBarDefaultBinding).layoutActionBarRightIv2 -> {
                startActivity(
                    DeskUCourseActivity.createIntent(this)
                )
            }
        }
    }
}
