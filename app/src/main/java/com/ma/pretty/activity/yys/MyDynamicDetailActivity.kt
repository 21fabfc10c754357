/*
 * Shows one dynamic's details by hosting YysOfDynamicLstFragment under an action bar titled
 * "动态详情". createIntent stores the dynamic id under "_did_", the activity reads it lazily, and
 * onCreate passes it to the fragment in its arguments together with a source code and a flag that
 * forces the circle tag to show.
 */
package com.ma.pretty.activity.yys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActMyDynamicDetailBinding
import com.ma.pretty.fg.yys.YysOfDynamicLstFragment
import com.ma.pretty.utils.StatHelper

/**
 * 我的动态详情
 */
class MyDynamicDetailActivity : SuperActivityByDefaultActionBar<ActMyDynamicDetailBinding>() {

    companion object {
        fun createIntent(ctx: Context, did: String): Intent {
            val result = Intent(ctx, MyDynamicDetailActivity::class.java)
            // This key must match the one read by the lazy did property below.
            result.putExtra("_did_", did)
            return result
        }
    }

    /**
     * Read on first use in onCreate; it is null if the intent carries no "_did_" extra, and that
     * null is passed on to the fragment unchanged.
     */
    private val did: String? by lazy { intent.getStringExtra("_did_") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.addStat("mi_myMoment", "mi_myMoment_detail_view")
        abSetTitleTextStr("动态详情")
        val fragment = YysOfDynamicLstFragment().apply {
            // These argument keys are read by the fragment, so renaming one here breaks that
            // handoff.
            arguments = Bundle().apply {
                putInt("_where_are_you_from_", 2)
                putBoolean("_tab_show_circle_tag_", true) // 强制显示圈子标签
                putString("_dynamic_id_", did)
            }
        }
        FragmentUtils.add(supportFragmentManager, fragment, getMBinding().actMyDDetailFgContainer.id)
    }

    override fun inflateBodyViewBinding(): ActMyDynamicDetailBinding {
        return ActMyDynamicDetailBinding.inflate(layoutInflater)
    }
}
