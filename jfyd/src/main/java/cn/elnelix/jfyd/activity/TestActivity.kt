/*
 * Lists test screens by name in a RecyclerView and starts the matching screen when a row is
 * tapped.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActTestBinding
import cn.elnelix.jfyd.pay.OrderSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 测试入口: opens each screen of the plan from a list. */
class TestActivity : SuperActivityByDefaultActionBar<ActTestBinding>() {

    override fun inflateBodyViewBinding(): ActTestBinding = ActTestBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("Test")
        // linkedMapOf keeps insertion order, so keys.toMutableList() and
        // values.elementAt(position) line up: tapping row 1 starts the intent stored under the
        // second key. All four intents are built once in onCreate and reused on every tap.
        val screens = linkedMapOf(
            "性别和生日" to SetGenderAndBirthdayActivity.createIntent(this, 3),
            "计划" to PlanDisplayActivity.createIntent(this, 4),
            "会员" to VipOpenActivity.createIntent(this, OrderSource.USER_CENTER),
            "我的小组件" to MyWidgetsActivity.createIntent(this)
        )
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, screens.keys.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> startActivity(screens.values.elementAt(position)) }
        mBinding.actTestRv.layoutManager = LinearLayoutManager(this)
        mBinding.actTestRv.adapter = adapter
    }

    companion object {
        /**
         * A plain explicit intent with no extras or flags.
         */
        fun createIntent(ctx: Context): Intent = Intent(ctx, TestActivity::class.java)
    }
}
