/*
 * Shows a scan animation and a 3-second progress bar while it uploads the stored profile and
 * requests a training plan from HttpService. checkComplete moves on only when both the request and
 * the progress bar have ended, which apiRequestIsEnd and animIsEnd track; whichever finishes
 * second triggers navigation. If no plan came back, a retry view appears; tapping it calls
 * buildPlanInfo again, which resets both flags and restarts the bar. needUploadProfile stops the
 * profile from being uploaded again once an upload has gone through, and the back key is
 * swallowed, so retry or success are the only ways forward.
 */
package cn.elnelix.jfyd.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetSportDBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 运动设置：生成训练计划
 */
class SetSportDActivity: SuperActivityByNoActionBar<ActSetSportDBinding>(), View.OnClickListener {

	companion object{
		/**
		 * 创建意图
		 * @param ctx Context
		 * @return Intent
		 */
		fun createIntent(ctx: Context): Intent {
			val intent = Intent(ctx, SetSportDActivity::class.java)
			// NO_HISTORY keeps this screen out of the back stack once it is left, and NEW_TASK
			// with CLEAR_TASK removes the earlier setup screens, so they cannot be returned to.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			return intent
		}
	}

	/**
	 * 拿到云端的计划
	 */
	private var curPlanInfo: PlanInfo? = null

	/**
	 * 是否需要立即上传profile到远端 (初始值为true,若已上传,则设置为false)
	 */
	private val needUploadProfile: AtomicBoolean = AtomicBoolean(true)

	/**
	 * apiRequestIsEnd是否已结束
	 */
	private val apiRequestIsEnd: AtomicBoolean = AtomicBoolean(false)

	/**
	 * 动画是否已结束
	 */
	private val animIsEnd: AtomicBoolean = AtomicBoolean(false)

	/**
	 * 扫描动画
	 */
	private var scanAnimator: ObjectAnimator? = null

	/**
	 * 创建一个练习方案
	 * @param from String
	 */
	private fun buildPlanInfo(from: String) {
		LogUtil.i(TAG, "buildPlanInfo(),from=$from")
		// Restarting the bar also clears animIsEnd, so a retry waits another full 3 seconds even
		// if the request is fast.
		startAnim2()
		//将api请求状态置为false
		apiRequestIsEnd.set(false)
		launchStart({
			//如果需要上传Profile
			if(needUploadProfile.get()) {
				//获取用户已设置的个人资料
				val usrProfile = MySpUtils.getUserProfile()
				//上传用户资料到云端
				HttpService.uploadUserProfile(usrProfile)
				//上传完成后将此标志位置为false
				needUploadProfile.set(false)
			}
			//生成计划
			val planInfo = HttpService.createPlanInfo()
			// A null plan is turned into an exception so the failure branch runs and curPlanInfo
			// stays unset, which later makes checkComplete show the retry view.
			if(planInfo == null) {
				throw RuntimeException("计划生成失败")
			}else {
				//保存计划到本地sp中
				MySpUtils.setPlanInfo(planInfo)
				//返回
				planInfo
			}
		}, { plan ->
			//存储一下plan
			curPlanInfo = plan
		}, {
			//失败
			LogUtil.e(TAG, "buildPlanInfo(),errMsg=${it.message}")
		}) {
			//设置api请求完成状态
			apiRequestIsEnd.set(true)
			//检查是否完成
			checkComplete("接口请求完成")
		}
	}

	/**
	 * 检查是否已完成(动画+接口请求)
	 * @param from String
	 */
	private fun checkComplete(from: String) {
		LogUtil.i(TAG, "checkComplete(),from=$from")
		// Example: a request ending at 1 s only logs; when the bar ends at 3 s, this call sees
		// both flags set and proceeds.
		if(apiRequestIsEnd.get() && animIsEnd.get()) {
			if(curPlanInfo == null) {
				showCustomRetryView()
			}else {
				//根据来源传入不同的类型
				val intent = when (MySpUtils.isComingMain()) {
					true -> {
						PlanDisplayActivity.createIntent(this@SetSportDActivity, 4)
					}
					else -> {
						PlanDisplayActivity.createIntent(this@SetSportDActivity, 1)
					}
				}
				//下一页
				startActivity(intent)
			}
		}
	}

	/**
	 * 隐藏自定义retry
	 */
	private fun hideCustomRetryView() {
		mBinding.actSetSportCRetryTv.visibility = View.INVISIBLE
	}

	/**
	 * 显示自定义retry
	 */
	private fun showCustomRetryView() {
		mBinding.actSetSportCRetryTv.visibility = View.VISIBLE
	}

	/**
	 * 启动动画
	 */
	private fun startAnim1() {
		val lightView = mBinding.actSetSportCScanDengIv
		// Heights are read here, so this must run after layout; onCreate posts it for that reason.
		val distance = mBinding.actSetSportCScanLayout.height.toFloat()
		// Moves the light from one light-height above its start down by the scan layout's height,
		// once per second and looping until onDestroy cancels it.
		val animator: ObjectAnimator = ObjectAnimator.ofFloat(lightView, "translationY", -1f * lightView.height, distance)
		animator.duration = 1_000
		animator.repeatCount = ValueAnimator.INFINITE
		scanAnimator = animator
		animator.start()
	}

	/**
	 * 启动动画(是动画从0~100)
	 */
	private fun startAnim2() {
		animIsEnd.set(false)
		// Progress goes from 0 to 100 over 3000 ms, which is the minimum time this screen is
		// shown.
		val objAnimator = ObjectAnimator.ofInt(mBinding.actSetSportCScanPb,"progress",0,100)
		objAnimator.duration = 3_000
		objAnimator.start()
		objAnimator.addListener(object : Animator.AnimatorListener{

			override fun onAnimationStart(animation: Animator) {
			}

			override fun onAnimationEnd(animation: Animator) {
				//动画结束后，将动画是否结束标志设置为true
				animIsEnd.set(true)
				//检查是否完成
				checkComplete("动画结束")
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationRepeat(animation: Animator) {
			}
		})
	}

	override fun onClick(v: View?) {
		//重试
		if(v == mBinding.actSetSportCRetryTv) {
			//隐藏
			hideCustomRetryView()
			//重试
			buildPlanInfo("重试")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		//设置导航条背景色
		setNavBarBgColor(Color.parseColor("#F3FCF8"))
		val usrProfile = MySpUtils.getUserProfile()
		//设置图绘相关
		val imgId = if(usrProfile.isMan()) R.drawable.up_set_height_man else R.drawable.up_set_height_woman
		mBinding.actSetSportCScanUsrIv.setImageResource(imgId)
		//设置retry点击监听
		mBinding.actSetSportCRetryTv.setOnClickListener(this)
		//post到布局之后再启动扫描动画
		mBinding.actSetSportCCalcLayout.post {
			startAnim1()
		}
		//生成计划
		buildPlanInfo("onCreate()")
	}

	/**
	 * Returning true for the back key consumes it, so the user can't leave while the plan is being
	 * built.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (null == event) {
			return super.onKeyDown(keyCode, event)
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//禁用「返回上一页」
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun inflateBodyViewBinding(): ActSetSportDBinding {
		return ActSetSportDBinding.inflate(layoutInflater)
	}

	override fun onDestroy() {
		// The scan animator repeats forever, so it is cancelled here to stop it running after the
		// screen is gone.
		scanAnimator?.cancel()
		scanAnimator = null
		super.onDestroy()
	}



}
