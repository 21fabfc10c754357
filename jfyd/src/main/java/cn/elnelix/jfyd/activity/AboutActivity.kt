/*
 * Shows the about screen as a one-column list of four text rows: app name, version and the two
 * policy pages, the last two opening WebViewActivity.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActAboutBinding
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 关于: the app's name, version and policies. */
class AboutActivity : SuperActivityByDefaultActionBar<ActAboutBinding>() {

    override fun inflateBodyViewBinding(): ActAboutBinding = ActAboutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("关于")
        // The version row reads e.g. "版本 1.2.0" for version name 1.2.0.
        val items = listOf(AppConstants.getAppName(), "版本 ${AppUtils.getAppVersionName()}", "隐私政策", "用户协议")
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        // Positions follow the order of items: 2 and 3 open the policy pages titled with their own
        // row text, while taps on rows 0 and 1 do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                2 -> startActivity(WebViewActivity.createIntent(this, AppConstants.URL_PRIVACY(), items[2]))
                3 -> startActivity(WebViewActivity.createIntent(this, AppConstants.URL_POLICY(), items[3]))
            }
        }
        // The RecyclerView needs a layout manager before it lays out any row.
        mBinding.actAboutRv.layoutManager = LinearLayoutManager(this)
        mBinding.actAboutRv.adapter = adapter
    }

    companion object {
        fun createIntent(ctx: Context): Intent = Intent(ctx, AboutActivity::class.java)
    }
}
