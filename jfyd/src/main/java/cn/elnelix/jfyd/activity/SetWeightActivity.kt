/*
 * Lets the user pick a current weight on a ruler view, shows the matching BMI value and tips, and
 * saves the choice before opening SetWeightByTargetActivity. onCreate picks a starting curWeight
 * from the profile's isMan flag and moves the ruler to it. It then registers this activity as the
 * ruler's listener and as click listener for the two step buttons. Each ruler change goes through
 * onScaleNumChanged, which stores the value in curWeight and calls updateUI. The next button
 * writes curWeight into the stored profile's initialWeight, which SetWeightByTargetActivity reads
 * later.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetWeightBinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.widget.ruler.MyWeightRulerView
import com.ma.base.bus.LogUtil
import com.ma.base.utils.NumberUtils
import com.ma.pretty.R

class SetWeightActivity : SuperActivityByNoActionBar<ActSetWeightBinding>(),
    View.OnClickListener, MyWeightRulerView.OnScaleNumChangeListener {
    companion object {
        private const val EVENT_ID = "auto_plan_weight"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetWeightActivity::class.java)
        }
    }

    override val needSetStatusBarViewHeight: Boolean = true

    /**
     * Read from the saved profile on first access only, so profile changes made while this screen
     * is open are not picked up.
     */
    private val curHeight: Double by lazy {
        MySpUtils.getUserProfile().height
    }

    /**
     * Ruler value in the unit the event text calls 斤; it is 0.0 only until onCreate sets the
     * default.
     */
    private var curWeight = 0.0

    /**
     * Reads the BMI text shown by updateUI, so the event carries what the user saw. launchStart
     * gets a block that writes curWeight into the stored profile and a block that opens the
     * target-weight screen.
     */
    private fun handBtnByNext() {
        val tmpBmi = mBinding.actSetWeightBmiValueTv.text
        UU.add(EVENT_ID, "${EVENT_ID}_next_click", "BMI:${tmpBmi},体重:${curWeight}斤")

        launchStart({
            // 保存信息
            val usrProfile = MySpUtils.getUserProfile()
            usrProfile.initialWeight = curWeight
            MySpUtils.setUserProfile(usrProfile)
            if (AppConstants.isDebugMode()) LogUtil.i(
                TAG,
                "handBtnByNext(),usrProfile=${usrProfile.toStr()}"
            )
        }, {
            // 跳转的目标界面
            startActivity(SetWeightByTargetActivity.createIntent(this))
        })
    }

    /**
     * Halves curWeight before the BMI call, e.g. 140 on the ruler passes 70.0 with curHeight; one
     * bmi value feeds both the formatted number and the tips text.
     */
    private fun updateUI() {
        mBinding.actSetWeightCurNumTv.text = "${curWeight.toInt()}"
        val bmi = JFUtils.calcBmiValue(curWeight / 2.0f, curHeight)
        LogUtil.i(TAG, "updateUI(),curWeight=${curWeight / 2.0f},curHeight=$curHeight,bmi=$bmi")
        mBinding.actSetWeightBmiValueTv.text = NumberUtils.formatDouble(bmi)
        mBinding.actSetWeightBmiTipsTv.text = JFUtils.getBmiTips(bmi)
    }

    /**
     * Compared by identity against the two bound views; any other view is ignored.
     */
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
        // The default is 140.0 when isMan is true and 120.0 otherwise, set before the ruler so
        // setCurrentScale starts there.
        curWeight = if (MySpUtils.getUserProfile().isMan) 140.0 else 120.0
        with(mBinding.actSetWeightRulerView) {
            this.setCurrentScale(curWeight.toInt())
            this.setOnScaleNumChangeListener(this@SetWeightActivity)
        }
        // The listener is registered after setCurrentScale, so the default is not reported to it;
        // this call fills the texts for the default.
        updateUI()
        mBinding.actSetGbPreStepTv.setOnClickListener(this)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
    }

    override fun onScaleNumChanged(newScale: Int) {
        curWeight = newScale.toDouble()
        updateUI()
    }

    override fun inflateBodyViewBinding(): ActSetWeightBinding {
        return ActSetWeightBinding.inflate(layoutInflater)
    }

}
