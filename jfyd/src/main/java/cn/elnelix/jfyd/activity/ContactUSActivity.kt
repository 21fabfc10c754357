/*
 * Fills the contact screen with the version and two fixed numbers, lets each number be copied to
 * the clipboard with a toast, and opens the privacy and user agreement pages in WebViewActivity.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActContactUsBinding
import cn.elnelix.jfyd.utils.MyToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils

/** 联系我们: the QQ and QQ group numbers to copy, the version and the policies. */
class ContactUSActivity : SuperActivityByDefaultActionBar<ActContactUsBinding>() {

    override fun inflateBodyViewBinding(): ActContactUsBinding = ActContactUsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("联系我们")
        // Prefixed with V, e.g. "V1.2.0".
        mBinding.actContactUsVersionTv.text = "V${AppUtils.getAppVersionName()}"
        mBinding.actContactUsQqNumTv.text = QQ
        mBinding.actContactUsQqQunNumTv.text = QQ_QUN
        // Each copy button copies the same constant its text view shows, so changing a constant
        // changes both.
        mBinding.actContactUsCopyQqTv.setOnClickListener { copy(QQ) }
        mBinding.actContactUsCopyQqQunTv.setOnClickListener { copy(QQ_QUN) }
        mBinding.actContactUsLayoutByPrivacy.setOnClickListener {
            // Page titles are literals here, whereas AboutActivity reuses its row text.
            startActivity(WebViewActivity.createIntent(this, AppConstants.URL_PRIVACY(), "隐私政策"))
        }
        mBinding.actContactUsLayoutByUserProtocol.setOnClickListener {
            startActivity(WebViewActivity.createIntent(this, AppConstants.URL_POLICY(), "用户协议"))
        }
    }

    private fun copy(text: String) {
        ClipboardUtils.copyText(text)
        MyToastUtils.showToast("已复制")
    }

    companion object {
        private const val QQ = "10000"
        private const val QQ_QUN = "100000"

        fun createIntent(ctx: Context?): Intent = Intent(ctx, ContactUSActivity::class.java)
    }
}
