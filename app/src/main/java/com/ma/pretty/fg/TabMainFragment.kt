/*
 * Shows twenty demo LifeItem rows in a WrapRecyclerView framed by a header and a footer, showing a
 * toast on tap and writing a log line on long press. initViews wires the listeners, header, footer
 * and a private adapter, but creates the adapter only when an activity is attached. onViewCreated
 * then fills that adapter through startLoadData. The nested holder and adapter map LifeItem data
 * to one row layout that holds a single TextView.
 */
package com.ma.pretty.fg

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ma.base.bus.LogUtil
import com.ma.base.ui.recycle.RecyclerViewAdapter
import com.ma.base.ui.recycle.RecyclerViewHolder
import com.ma.base.ui.recycle.WrapRecyclerView
import com.ma.pretty.R
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgMainBinding
import com.ma.pretty.model.common.LifeItem
import com.ma.pretty.utils.MyToastUtils

class TabMainFragment : SuperFragment<FgMainBinding>(),
    WrapRecyclerView.OnRecycleItemClickListener,
    WrapRecyclerView.OnRecycleItemLongClickListener {

    /**
     * Null until initViews finds an attached activity, so every later use goes through a safe
     * call.
     */
    private var mAdapter: TempItemAdapter? = null

    override fun inflateViewBinding(): FgMainBinding {
        return FgMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val wrap = mBinding.actMainWrapRecyclerView
        wrap.setHeaderDividerEnable(false)
        wrap.setOnItemClickListener(this)
        wrap.setOnItemLongClickListener(this)
        wrap.addHeaderView(headerView)
        wrap.addFooterView(footerView)
        val ctx: Context? = activity
        if (ctx != null) {
            val adapter = TempItemAdapter(ctx)
            adapter.setHasStableIds(true)
            wrap.adapter = adapter
            mAdapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees adapter resources after the base teardown; mAdapter keeps the reference until
        // initViews assigns a new one.
        mAdapter?.destroy()
    }

    override fun onItemClick(view: View?, position: Int) {
        LogUtil.i(TAG, "onItemClick(),position=" + position)
        // The raw position goes to getItem unchanged; if the item's data is not a LifeItem, the
        // toast reads like "3_null".
        val adpItem = mAdapter?.getItem(position)
        val lifeItem = adpItem?.data as? LifeItem
        val showTxt = position.toString() + "_" + lifeItem?.text
        MyToastUtils.showInfoToastShort(showTxt)
    }

    override fun onItemLongClick(view: View?, position: Int): Boolean {
        // position without the header rows
        val header = mBinding.actMainWrapRecyclerView.headerViewCount
        // Example: with one header counted, a long press at position 3 logs pos=2.
        val pos = position - header
        LogUtil.i(TAG, "onItemLongClick(),pos=" + pos)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoadData()
    }

    /**
     * Each read inflates a new view with no parent, so it should be read once per addFooterView
     * call.
     */
    private val footerView: View
        get() = layoutInflater.inflate(R.layout.main_layout_footer, null)

    private val headerView: View
        get() = layoutInflater.inflate(R.layout.main_layout_header, null)

    private fun startLoadData() {
        // Items carry id 0 and the texts "1" to "20"; nothing is added while mAdapter is null.
        for (i in 1..20) {
            val item = LifeItem(0, i.toString())
            mAdapter?.addItem(item, null)
        }
        notifyAllDataChanged()
    }

    private fun notifyAllDataChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    private class TempItemHolder(rootView: View, ctx: Context) : RecyclerViewHolder(rootView, ctx) {

        var tv: TextView? = null

        override fun onInitViews(view: View) {
            tv = view.findViewById(R.id.main_layout_list_item_tv)
        }

        private fun bindText() {
            // Hard cast and !!: this holder fits only LifeItem data, and tv must already be set by
            // onInitViews.
            val lifeItem = item.data as LifeItem
            tv!!.text = lifeItem.text
        }

        override fun onBindItem() {
            bindText()
        }

        override fun onRefreshView() {
            bindText()
        }

        override fun onRecycleItem() {}

        override fun onDestroy() {}
    }

    private class TempItemAdapter(ctx: Context) : RecyclerViewAdapter<RecyclerViewHolder>(ctx) {

        override fun onInitViewType() {
            // Registers the only view type, so LifeItem data uses the main_layout_list_item
            // layout.
            addViewType(LifeItem::class.java, R.layout.main_layout_list_item)
        }

        override fun onCreateViewHolder(view: View, ctx: Context, viewType: Int): RecyclerViewHolder {
            // Uses the adapter's own ctx rather than the ctx parameter.
            return TempItemHolder(view, this@TempItemAdapter.ctx)
        }

        override fun onDestroy() {}
    }
}
