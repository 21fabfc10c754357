/*
 * About screen showing a fixed version label and the title "关于". Tapping the icon formats the
 * current time and loads the user info over HTTP. On success it toasts the nickname, and on error
 * it logs the full stack trace.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ThrowableUtils
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActAboutBinding
import com.ma.pretty.http.HttpService
import com.ma.pretty.utils.MyToastUtils
import java.util.Locale

/**
 * 描述：关于的界面
 */
class AboutActivity : SuperActivityByDefaultActionBar<ActAboutBinding>() {

    companion object {
        fun createIntent(ctx: Context): Intent =
            Intent(ctx, AboutActivity::class.java)
    }

    /**
     * from is used only in the log line. Because the nickname is read with ?., a null user info
     * shows "null" in the toast.
     */
    private fun testLoadUserInfo(from: String) {
        LogUtil.i(TAG, "testLoadUserInfo(),from=${from}")
        launchStart(
            block = {
                LogUtil.i(TAG, "block()")
                HttpService.loadUserInfo()
            },
            onSuccess = { userInfo ->
                MyToastUtils.showInfoToast("success(),用户昵称：${userInfo?.nickName}", true)
            },
            onError = { errMsg ->
                LogUtil.e(TAG, "error(),errMsg=${ThrowableUtils.getFullStackTrace(errMsg)}")
            }
        )
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is unused. The timestamp,
     * formatted as yyyy-MM-dd HH:mm:ss, only reaches the log.
     */
    fun handIconClick(v: View) {
        val dateStr = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        testLoadUserInfo(dateStr)
        testDialog()
    }

    override fun inflateBodyViewBinding(): ActAboutBinding =
        ActAboutBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.run {
            val version = String.format(Locale.CHINA, "V %s", "1.0.2.2")
            actAboutTvAppName.text = version
        }
        mActionBarViewBinding.layoutActionBarTitleTv.text = "关于"
    }


    private fun testDialog() {
    }

}
