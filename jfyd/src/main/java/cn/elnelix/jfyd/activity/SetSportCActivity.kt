/*
 * Lets the user choose 3, 4 or 5 training days per week and saves the choice into the stored user
 * profile. The radio group is the only source of the value: getSportCountOfWeek reads it both for
 * the label, which updateUI refreshes on every selection change, and for the Next action. On Next,
 * the count is written into the profile, the profile is marked completed, and only then does
 * SetSportDActivity open. The back control just closes this screen, and every UU.add call here is
 * keyed by EVENT_ID.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetSportCBinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R

/**
 * 运动设置：选择每周训练天数
 */
class SetSportCActivity: SuperActivityByNoActionBar<ActSetSportCBinding>(), View.OnClickListener {

	companion object{

		/**
		 * Prefix shared by every UU.add key on this screen, for example
		 * "auto_plan_days_next_click".
		 */
		private const val EVENT_ID = "auto_plan_days"

		/**
		 * 创建意图
		 * @param ctx Context
		 * @return Intent
		 */
		fun createIntent(ctx: Context): Intent {
			val intent = Intent(ctx, SetSportCActivity::class.java)
			return intent
		}

	}

	//是否需要设置状态栏视图的高度
	override val needSetStatusBarViewHeight: Boolean = true

	override fun inflateBodyViewBinding(): ActSetSportCBinding {
		return ActSetSportCBinding.inflate(layoutInflater)
	}

	/**
	 * 获取运动数(3/4/5)
	 * @return int
	 */
	private fun getSportCountOfWeek(): Int {
		val checkedId = mBinding.actSetSportCRadioGroup.checkedRadioButtonId
		// Any id other than the 5 and 4 buttons becomes 3, including -1, which RadioGroup reports
		// when nothing is checked.
		return when(checkedId) {
			R.id.act_set_sport_c_rb_5 -> {
				5
			}R.id.act_set_sport_c_rb_4 -> {
				4
			}else -> {
				3
			}
		}
	}

	/**
	 * 处理下一步按钮点击
	 */
	private fun handBtnByNext() {
		//获取选择的运动数(3/4/5)
		val sportCount = getSportCountOfWeek()
		//统计
		UU.add(EVENT_ID, "${EVENT_ID}_next_click", "训练天数:${sportCount}天")
		//更新到用户信息中
		launchStart({
			//获取用户信息
			val usrProfile = MySpUtils.getUserProfile()
			//1.设置运动数
			usrProfile.exerciseDaysOfWeek = sportCount
			//保存设置到sp中
			MySpUtils.setUserProfile(usrProfile)
			//设置为已完成
			MySpUtils.setUserProfileIsCompleted()
			// Logging the whole profile happens only in debug mode.
			if(AppConstants.isDebugMode()) {
				LogUtil.i(TAG, "handBtnByNext(),usrProfile=${usrProfile.toStr()}")
			}
		},{
			//然后再跳转至下一页
			startActivity(SetSportDActivity.createIntent(this@SetSportCActivity))
		},{
			// On failure nothing is navigated to, so the user stays here and can press Next again.
			LogUtil.e(TAG, "handBtnByNext(),errMsg=${it.message}")
		})
	}

	/**
	 * 更新界面UI
	 */
	private fun updateUI() {
		// With the 4-day button checked this shows "4天/".
		mBinding.actSetSportCDayCountTv.text = "${getSportCountOfWeek()}天/"
	}

	override fun onClick(v: View?) {
		// Nothing to match against without a view.
		if(null == v) {
			return
		}
		//上一步
		if(v == mBinding.actSetGbPreStepTv) {
			UU.add(EVENT_ID, "${EVENT_ID}_last_click")
			// Closing this activity returns to whatever screen launched it.
			finish()
		}
		//下一页
		else if(v == mBinding.actSetPubNextStepTv) {
			handBtnByNext()
		}
	}

	/**
	 * updateUI runs once before the listener is attached so the label matches the layout's initial
	 * checked button, not only later changes.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//统计
		UU.add(EVENT_ID, "${EVENT_ID}_view")

		//设置顶部的背景图片
		setTopBgResource(R.drawable.up_set_pub_bo_dian)

		//设置点击监听
		mBinding.actSetGbPreStepTv.setOnClickListener(this)
		mBinding.actSetPubNextStepTv.setOnClickListener(this)

		//更新一下UI
		updateUI()

		//设置radio值改变监听
		mBinding.actSetSportCRadioGroup.setOnCheckedChangeListener { _, _ ->
			//更新界面UI
			updateUI()
		}

	}

}
