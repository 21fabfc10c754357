/*
 * A setup screen where the user picks one of five parts by tapping its background image;
 * changePart repaints every part and records the chosen index in curSelectPos. Part drawables
 * depend on whether the stored user profile is marked as a man, with the fifth pair shared by
 * both. The next button writes the selection into the stored profile, logs an analytics event and
 * opens SetSportBActivity, while the previous button logs and finishes. The lazy view lists read
 * mBinding, so they are first touched only after super.onCreate.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetSportABinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil

import com.ma.pretty.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSportAActivity() : SuperActivityByNoActionBar<ActSetSportABinding>(),
    View.OnClickListener {
    companion object {
        private const val EVENT_ID = "auto_plan_part"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetSportAActivity::class.java)
        }
    }

    internal data class PartResInfo(
        @param:DrawableRes var checkedRes: Int,
        @param:DrawableRes var normalRes: Int
    )

    override val needSetStatusBarViewHeight: Boolean
        get() = true

    /**
     * Zero-based index into the five-part lists; it starts at 2, the same part initBefore
     * preselects.
     */
    private var curSelectPos = 2

    /**
     * Built once on first use from the profile as it was then, so a later change to isMan does not
     * swap the drawables. Entry i must describe the same part as ivLst[i] and bgViewLst[i].
     */
    private val resInfoLst: List<PartResInfo> by lazy {
        val man = MySpUtils.getUserProfile().isMan
        mutableListOf<PartResInfo>().apply {
            if (man) {
                add(PartResInfo(R.drawable.up_set_sport_a_p1_man_s, R.drawable.up_set_sport_a_p1_man_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p2_man_s, R.drawable.up_set_sport_a_p2_man_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p3_man_s, R.drawable.up_set_sport_a_p3_man_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p4_man_s, R.drawable.up_set_sport_a_p4_man_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p5_pub_s, R.drawable.up_set_sport_a_p5_pub_n))
            } else {
                add(PartResInfo(R.drawable.up_set_sport_a_p1_woman_s, R.drawable.up_set_sport_a_p1_woman_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p2_woman_s, R.drawable.up_set_sport_a_p2_woman_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p3_woman_s, R.drawable.up_set_sport_a_p3_woman_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p4_woman_s, R.drawable.up_set_sport_a_p4_woman_n))
                add(PartResInfo(R.drawable.up_set_sport_a_p5_pub_s, R.drawable.up_set_sport_a_p5_pub_n))
            }
        }
    }

    /**
     * Index order here is the part order used by changePart and the stored followPos.
     */
    private val ivLst: List<ImageView> by lazy {
        mutableListOf<ImageView>().apply {
            add(mBinding.actSetSportAPart1)
            add(mBinding.actSetSportAPart2)
            add(mBinding.actSetSportAPart3)
            add(mBinding.actSetSportAPart4)
            add(mBinding.actSetSportAPart5)
        }
    }

    private val bgViewLst: List<ImageView> by lazy {
        mutableListOf<ImageView>().apply {
            add(mBinding.actSetSportAPartBgIv1)
            add(mBinding.actSetSportAPartBgIv2)
            add(mBinding.actSetSportAPartBgIv3)
            add(mBinding.actSetSportAPartBgIv4)
            add(mBinding.actSetSportAPartBgIv5)
        }
    }

    /**
     * Walks all five parts, so any previously checked part is reset to its normal drawable; with
     * selPos in 0..4 exactly one part ends up checked.
     */
    private fun changePart(selPos: Int) {
        ivLst.forEachIndexed { index, itemIv ->
            val selected = index == selPos
            val itemResInfo = resInfoLst[index]
            val itemBgView = bgViewLst[index]
            if (selected) {
                itemIv.setImageResource(itemResInfo.checkedRes)
                itemBgView.setImageResource(R.drawable.up_set_sport_a_part_bg_checked)
            } else {
                itemIv.setImageResource(itemResInfo.normalRes)
                itemBgView.setImageResource(R.drawable.up_set_sport_a_part_bg_normal)
            }
        }
        curSelectPos = selPos
    }

    override fun inflateBodyViewBinding(): ActSetSportABinding {
        return ActSetSportABinding.inflate(layoutInflater)
    }

    private fun handBtnByNext() {
        launchStart({
            // followPos is stored 1-based
            val profile = MySpUtils.getUserProfile().apply {
                // For example, the third part (index 2) is saved as 3.
                this.followPos = curSelectPos + 1
            }
            MySpUtils.setUserProfile(profile)
            // The analytics call is wrapped in withContext(Dispatchers.Main), so the rest of this
            // first block does not itself pick the main dispatcher.
            withContext(Dispatchers.Main) {
                UU.add(EVENT_ID, "auto_plan_part_next_click", "\u90e8\u4f4d:" + profile.followTips())
            }
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "handBtnByNext(),usrProfile=${profile.toStr()}")
            }

        }, {
            // The next screen is started without calling finish, so this screen stays on the back
            // stack.
            val nextIntent = SetSportBActivity.createIntent(this@SetSportAActivity)
            startActivity(nextIntent)
        })
    }

    private fun initBefore() {
        bgViewLst.forEach {
            it.setOnClickListener(this)
        }
        // Sets the initial checked state and curSelectPos together, so pressing next without a tap
        // saves the third part.
        changePart(2)
        mBinding.actSetSportPeopleIv.setImageResource(if (MySpUtils.getUserProfile().isMan) {
            R.drawable.up_set_sport_a_man
        } else {
            R.drawable.up_set_sport_a_woman
        })
    }

    override fun onClick(v: View?) {
        // Nothing to match against without a view.
        if (v == null) {
            return
        }
        when (v) {
            mBinding.actSetGbPreStepTv -> {
                UU.add(EVENT_ID, "auto_plan_part_last_click")
                finish()
            }
            mBinding.actSetPubNextStepTv -> {
                handBtnByNext()
            }
            // The tapped view is compared with each background by equality; the five branches
            // share one body that maps the view back to its position.
            bgViewLst[0],
            bgViewLst[1],
            bgViewLst[2],
            bgViewLst[3],
            bgViewLst[4] -> {
                // For example, tapping bgViewLst[4] selects index 4, later stored as followPos 5.
                val selPos = bgViewLst.indexOf(v as ImageView?)
                changePart(selPos)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, so it also fires when the activity is recreated.
        UU.add(EVENT_ID, "auto_plan_part_view")
        setTopBgResource(R.drawable.up_set_pub_bo_dian)
        mBinding.actSetGbPreStepTv.setOnClickListener(this)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
        // Runs after the button listeners are set; it also wires the five background views to this
        // same onClick.
        initBefore()
    }
}
