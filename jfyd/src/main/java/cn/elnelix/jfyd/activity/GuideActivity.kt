/*
 * Serves as the welcome screen that gates the app on the privacy agreement and routes to the next
 * screen. On create or a new intent, handIntent shows the agreement dialog until agreement is
 * stored. Otherwise gotoMainActivity either forwards a target URL that createIntentByWidget packed
 * into the extras, or, on a plain launch without MainActivity running, calls handOnFinish, which
 * picks the next screen from the stored profile and plan. After agreeing in the dialog, or with an
 * incomplete profile, the screen stays and its OK button leads to SetGenderAndBirthdayActivity.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActGuideBinding
import cn.elnelix.jfyd.fg.DialogPrivacyAgreementFragment
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil

import java.net.URISyntaxException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//欢迎页
class GuideActivity : SuperActivityByNoActionBar<ActGuideBinding>(),
    View.OnClickListener {

    override fun inflateBodyViewBinding(): ActGuideBinding = ActGuideBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
        if (v == null)
            return

        // Only the OK text view is wired to this listener; it logs the event, opens the gender and
        // birthday step with 1 and closes this screen.
        if (v == mBinding.actGuideBtnOkTv) {
            UU.add(EVENT_ID, "auto_new_begin_click")
            //设置性别和生日
            startActivity(SetGenderAndBirthdayActivity.createIntent(this, 1))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UU.add(EVENT_ID, "auto_new_view")

        mBinding.actGuideBtnOkTv.setOnClickListener(this)

        val intent = getIntent()
        handIntent(intent)
    }

    private fun getTargetIntentURL(): String? {
        val intent = getIntent()
        return intent?.getStringExtra("_target_intent_url_")
    }

    private fun gotoMainActivity(from: String?) {
        //如果MainActivity已经启动，则继续启动相关的后续页面
        val mainActIsExists = MainActivity.checkMainActivityIsExists()
        // A missing extra becomes "", which counts as no target below.
        val targetUrl = getTargetIntentURL() ?: ""
        if (AppConstants.isDebugMode())
            LogUtil.i(
                TAG,
                "gotoMainActivity(),from=${from},mainActIsExists=${mainActIsExists},targetUrl=${targetUrl},taskId=${taskId},hashCode=${hashCode()}"
            )

        // Cleared only on a plain launch without MainActivity, where handOnFinish finishes later,
        // after its plan lookup, or never when the profile is incomplete.
        val finishNow = AtomicBoolean(true)
        // Any app can hand this URL in: a malformed one counts as none, and a selector in it is
        // dropped, as MainActivity drops it (parseUri itself drops URI grants).
        val intentFromURL = try {
            if (targetUrl.isNotEmpty()) Intent.parseUri(targetUrl, 0).apply { selector = null } else null
        } catch (e: URISyntaxException) {
            LogUtil.e(TAG, "gotoMainActivity(),errMsg=${e.message}")
            null
        }
        if (intentFromURL != null) {
            if (mainActIsExists) {
                // With MainActivity already running, the parsed intent is started directly;
                // otherwise MainActivity is started with the raw URL string so it can forward it
                // itself.
                startActivity(intentFromURL)
            } else {
                val newIntent = MainActivity.createIntentByWidget(this, targetUrl)
                startActivity(newIntent)
            }
        } else {
            //正常启动
            if (!mainActIsExists) {
                finishNow.set(false)//后续启动相关界面
                handOnFinish()
            }
        }

        if (finishNow.get())
            // In every other case, including a plain launch while MainActivity runs, this screen
            // closes at once.
            finish()
    }

    private fun handBtnOkFromDialog() {
        // Agreement is stored before init, so a later handIntent skips the dialog; this path does
        // not navigate, leaving the welcome screen and its OK button.
        MySpUtils.setUserIsAgreed()
        AppConstants.initAfter(this, "点击『同意』")
    }

    //更新出来的新界面，会在这里
    private fun handIntent(intent: Intent) {
        if (MySpUtils.checkUserIsAgreed()) {
            gotoMainActivity("handIntent()")
        } else {
            toastPrivacyDialog()
        }
    }

    private fun handOnFinish() {
        // With an incomplete profile nothing happens here, and the screen stays for the OK button.
        if (MySpUtils.checkUserProfileIsCompleted()) {
            //1.判断有没有计划
            mainScope.launch {
                // The plan is loaded on the IO dispatcher; the branching and finish() run back in
                // the launching scope.
                val plan = withContext(Dispatchers.IO) {
                    PlanUtils.loadPlanInfo()
                }

                //2.根据是否有计划，以及是否来自Main，去看对应的界面
                if (plan == null) {
                    //如果醒来有没有计划，则设置计划
                    startActivity(SetSportDActivity.createIntent(getThis()))
                } else {
                    // With a plan, PlanDisplayActivity opens with 1 unless isComingMain is set,
                    // and then MainActivity opens with the source "开屏".
                    if (!MySpUtils.isComingMain()) {
                        startActivity(PlanDisplayActivity.createIntent(getThis(), 1))
                    } else {
                        //2.去正常界面
                        startActivity(MainActivity.createIntentByNormal(getThis(), "开屏"))
                    }
                }

                finish()
            }
        }
    }

    private fun hideBottomLayout() {
        try {
            window.decorView.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back is consumed, so pressing it does not close this screen.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun toastPrivacyDialog() {
        val dialog = DialogPrivacyAgreementFragment.create(supportFragmentManager)
        dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDisplayed() {
                super.onDisplayed()

                UU.add(EVENT_ID, "auto_new_privacy_view")
            }

            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                when (btnType) {
                    // The dialog is dismissed before the agreement is stored and init runs.
                    ButtonType.OK -> {
                        UU.add(EVENT_ID, "auto_new_agree_click")
                        dialog.dismiss()
                        handBtnOkFromDialog()
                    }

                    ButtonType.CANCEL -> {
                        UU.add(EVENT_ID, "auto_new_disagree_click")
                        // Declining closes the welcome screen without storing anything.
                        finish()
                    }

                    else -> {
                    }
                }
            }
        }

        dialog.startShow()
    }

    override fun onNewIntent(intent: Intent?) {
        // Each new delivery reruns the agreement check and routing.
        super.onNewIntent(intent)
        if (intent != null) {
            handIntent(intent)
        }
    }

    override val needAutoSetBgColor: Boolean
        get() = false

    companion object {
        private const val EVENT_ID = "auto_new"

        fun createIntentByWidget(ctx: Context, intent: Intent): Intent {
            val intent = Intent(ctx, GuideActivity::class.java).apply {
                // The given intent is serialised with toURI, the form that Intent.parseUri in
                // gotoMainActivity reads back.
                putExtra("_target_intent_url_", intent.toURI())
            }

            return intent
        }
    }
}
