/*
 * Lets the user choose a target weight on a ruler limited to a range below the initial weight that
 * SetWeightActivity saved. It shows the gap and tip texts and stores the choice before opening
 * SetSportAActivity. onCreate runs initBefore to derive targetWeight, minNum and maxNum from the
 * profile. It then gives the ruler that range and starting value and registers this activity as
 * its listener. Ruler changes flow through onScaleNumChanged into targetWeight and updateUI. The
 * next button writes targetWeight into the stored profile.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetWeightTargetBinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.widget.ruler.MyWeightRulerView
import com.ma.base.bus.LogUtil
import com.ma.pretty.R

/**
 * 设置目标体重
 */
class SetWeightByTargetActivity : SuperActivityByNoActionBar<ActSetWeightTargetBinding>(),
    View.OnClickListener, MyWeightRulerView.OnScaleNumChangeListener {
    companion object {
        private const val EVENT_ID = "auto_plan_weight_target"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetWeightByTargetActivity::class.java)
        }
    }

    override val needSetStatusBarViewHeight: Boolean = true

    /**
     * Initial weight read once, lazily, and used as the fixed reference in updateUI; initBefore
     * reads the same profile field directly.
     */
    private val oldWeight: Double by lazy {
        MySpUtils.getUserProfile().initialWeight
    }

    /**
     * Overwritten by initBefore in onCreate before the ruler or any text uses it.
     */
    private var targetWeight = 130.0
    private var maxNum = 0.0
    private var minNum = 0.0

    private fun handBtnByNext() {

        // The event carries the tip title currently on screen, as last set by updateUI.
        val tmpFlagStr = mBinding.actSetWeightFlagTitleTv.text
        UU.add(
            EVENT_ID,
            "${EVENT_ID}_next_click",
            "强度:${tmpFlagStr},目标体重:${targetWeight}斤"
        )


        // launchStart gets a block that stores targetWeight in the profile and a block that opens
        // SetSportAActivity.
        launchStart({
            // 保存信息
            val usrProfile = MySpUtils.getUserProfile()
            usrProfile.targetWeight = targetWeight
            MySpUtils.setUserProfile(usrProfile)
            if (AppConstants.isDebugMode()) LogUtil.i(
                TAG,
                "handBtnByNext(),usrProfile=${usrProfile.toStr()}"
            )
        }, {
            // 跳转的目标界面
            startActivity(SetSportAActivity.createIntent(this))
        })
    }

    /**
     * Derives the starting value and ruler bounds from the saved initial weight, each clamped to
     * at least 40.0. With 140 this gives target 135, min 120 and max 138. With 50 it gives 45, 40
     * and 48. At 42 or below, all three become 40.0.
     */
    private fun initBefore() {
        // 初始化一下最大值和最小值
        val curInitWeight = MySpUtils.getUserProfile().initialWeight
        targetWeight = Math.max(curInitWeight - 5, 40.0)
        minNum = Math.max(curInitWeight - 20, 40.0)
        maxNum = Math.max(curInitWeight - 2, 40.0)
    }

    /**
     * Shows target, initial weight and their difference, each truncated by toInt, e.g. 140 and 135
     * give 5. The three tip texts all come from one buildSetTargetWeightTips result.
     */
    private fun updateUI() {
        mBinding.actSetWeightCurNumTv.text = "${targetWeight.toInt()}"

        mBinding.actSetWeightOldValueTv.text = "${oldWeight.toInt()}"
        mBinding.actSetWeightDiffValueTv.text = "${(oldWeight - targetWeight).toInt()}"

        with(JFUtils.buildSetTargetWeightTips(oldWeight, targetWeight)) {
            mBinding.actSetWeightFlagTitleTv.text = this.tipsTitle
            mBinding.actSetWeightFlagDescTv.text = this.tipsSubTitle
            mBinding.actSetWeightTipsLstTv.text = this.tipsRemark
        }
    }

    override fun onClick(v: View?) {
        if (v === mBinding.actSetGbPreStepTv) {
            UU.add(EVENT_ID, "${EVENT_ID}_last_click")
            finish()
        } else if (v === mBinding.actSetPubNextStepTv) {
            handBtnByNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "${EVENT_ID}_view")

        setTopBgResource(R.drawable.up_set_pub_bo_dian)

        initBefore()

        with(mBinding.actSetWeightRulerView) {
            // Bounds and start are truncated with toInt, so a fractional targetWeight keeps its
            // decimals until the first ruler change while the ruler shows the whole number.
            this.setCheckNum(minNum.toInt(), maxNum.toInt())
            this.setCurrentScale(targetWeight.toInt())
            this.setOnScaleNumChangeListener(this@SetWeightByTargetActivity)
        }

        updateUI()
        mBinding.actSetGbPreStepTv.setOnClickListener(this)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
    }

    /**
     * Each ruler move replaces targetWeight with the whole-number scale and refreshes every text,
     * including the tips.
     */
    override fun onScaleNumChanged(newScale: Int) {
        targetWeight = newScale.toDouble()
        updateUI()
    }

    override fun inflateBodyViewBinding(): ActSetWeightTargetBinding {
        return ActSetWeightTargetBinding.inflate(layoutInflater)
    }

}
