/*
 * Sets up a screen whose RecyclerView uses a binder adapter that renders DividerItem rows from
 * item_empty. onCreate sets the title, attaches the adapter and calls startLoadData, and both
 * startLoadData and handClickByBtnOk pass blocks to launchStart. Rows appear only once DividerItem
 * objects are added to mAdapter.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActEmptyBinding
import com.ma.pretty.model.DividerItem

class EmptyActivity : SuperActivityByDefaultActionBar<ActEmptyBinding>(), View.OnClickListener {

    companion object {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, EmptyActivity::class.java)
        }
    }

    /**
     * BaseBinderAdapter chooses a binder by the item's class, and DividerItem is the only class
     * registered here, so other row types each need their own addItemBinder call.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(DividerItem::class.java, EmptyHolder())

    }

    /**
     * convert binds no fields, so each DividerItem row shows item_empty exactly as inflated.
     */
    private class EmptyHolder : QuickItemBinder<DividerItem>() {

        override fun getLayoutId(): Int {
            return R.layout.item_empty
        }

        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }
    }

    override fun inflateBodyViewBinding() =
        ActEmptyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("xxx")
        mBinding.actPubRv.adapter = mAdapter

        startLoadData()
    }

    private fun handClickByBtnOk() {

        launchStart({

        }, {
        }, {
        })

    }

    private fun startLoadData() {

        launchStart({
        }, {

        })

    }

    override fun onClick(v: View?) {
    }
}
