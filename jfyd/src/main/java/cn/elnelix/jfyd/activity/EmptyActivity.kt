/*
 * Activity that shows a list through a binder adapter whose only registered item type is
 * DividerItem, sets the action-bar title, and on creation attaches the adapter and calls
 * startLoadData.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActEmptyBinding
import cn.elnelix.jfyd.model.pub.DividerItem

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmptyActivity : SuperActivityByDefaultActionBar<ActEmptyBinding>(),
    View.OnClickListener {
    /**
     * The adapter picks a binder by item class, and only DividerItem is registered here.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, EmptyHolder())
    }


    override fun inflateBodyViewBinding(): ActEmptyBinding = ActEmptyBinding.inflate(layoutInflater)

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("xxx")
        mBinding.actPubRv.adapter = mAdapter

        startLoadData()
    }

    private fun startLoadData() {
        // Casting null to List<DividerItem>? gives the first block that result type.
        launchStart({ null as List<DividerItem>? }, {})
    }

    private fun handClickByBtnOk() {
        launchStart({ }, {}, {})
    }

    companion object {
        /**
         * The explicit class target needs no extras.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, EmptyActivity::class.java)
        }
    }

    private class EmptyHolder : QuickItemBinder<DividerItem>() {

        /**
         * The layout comes from the com.ma.pretty R class, not this package's.
         */
        override fun getLayoutId(): Int = com.ma.pretty.R.layout.item_divider_for_pub

        /**
         * Nothing is bound, so each row shows the layout as inflated.
         */
        override fun convert(holder: BaseViewHolder, data: DividerItem) {
        }
    }
}
