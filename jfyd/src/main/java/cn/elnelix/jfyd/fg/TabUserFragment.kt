/*
 * Shows the user tab as a list of menu rows and routes taps on them by item id. initViews sets up
 * the WrapRecyclerView with a header row, no header divider and this fragment as click listener,
 * then creates the LifeItemAdapter and keeps it in mAdapter. onViewCreated fills that adapter
 * through startLoadData, so the rows appear only if the adapter exists by then. onItemClick reads
 * the tapped row's LifeItem id to open an activity, show a toast or post an event, and
 * onDestroyView calls destroy on the adapter.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elnelix.jfyd.activity.AboutActivity
import cn.elnelix.jfyd.activity.TestActivity
import cn.elnelix.jfyd.ah.LifeItemAdapter
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgTabUserBinding
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.model2.LifeItem
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.bus.ThreadMode
import com.ma.base.notch.NotchUtil
import com.ma.base.ui.recycle.WrapRecyclerView
import com.ma.base.utils.AppMarketUtils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ma.pretty.R

class TabUserFragment : SuperFragment<FgTabUserBinding>(), WrapRecyclerView.OnRecycleItemClickListener {

    /**
     * Set only in initViews, and only when the fragment has an activity; startLoadData and
     * notifyAllDataChanged do nothing while it is null.
     */
    private var mAdapter: LifeItemAdapter? = null

    private fun addFooterView() {
        val fView = LayoutInflater.from(activity).inflate(R.layout.item_life_footer, null)
        // Full width and a fixed height of 50dp, turned into pixels for the current screen
        // density.
        fView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f)
        )
        mBinding.fgUserRecyclerView.addFooterView(fView)
    }

    private fun addHeaderView() {
        val hView = LayoutInflater.from(activity).inflate(R.layout.item_life_header, null)
        hView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mBinding.fgUserRecyclerView.addHeaderView(hView)
    }

    private fun gotoMarket() {
        // Does nothing unless NotchUtil.isXiaoMi() is true; the market package is passed together
        // with AppConstants.packageName.
        if (NotchUtil.isXiaoMi()) {
            AppMarketUtils.launchAppDetail(activity, AppConstants.packageName, "com.xiaomi.market")
        }
    }

    private fun notifyAllDataChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    private fun startLoadData() {
        mAdapter?.apply {
            // Rows are added in the id order 2, 5, 4, 3, 7. onItemClick matches on id, not on
            // position, so reordering these lines changes only where a row appears, not what it
            // does.
            addItem(LifeItem(2, "意见反馈", R.drawable.if_user_jian_yi), null)
            addItem(LifeItem(5, "加入QQ群", R.drawable.if_user_qq_qun), null)
            addItem(LifeItem(4, "设置", R.drawable.if_user_settings), null)
            addItem(LifeItem(3, "关于", R.drawable.if_user_about), null)
            addItem(LifeItem(7, "Test", R.drawable.if_user_about), null)
            notifyAllDataChanged()
        }
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Only logs; the event itself is handled by the superclass call above, and the log shows
        // whether it arrived on the main thread.
        LogUtil.i(TAG, "executeEvent(),isMainThread=" + ThreadUtils.isMainThread())
    }

    override fun initViews() {
        mBinding.fgUserRecyclerView.apply {
            setHeaderDividerEnable(false)
            setOnItemClickListener(this@TabUserFragment);
            addHeaderView()
            activity?.let {
                // The local name shadows the field, so the last line of this block has to qualify
                // the field with this@TabUserFragment to store it.
                val mAdapter = LifeItemAdapter(it)
                // RecyclerView rejects setHasStableIds once the adapter has registered observers,
                // so it has to run before the adapter is attached on the next line.
                mAdapter.setHasStableIds(true)
                adapter = mAdapter
                this@TabUserFragment.mAdapter = mAdapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter?.destroy()
    }

    override fun onItemClick(view: View?, position: Int) {
        LogUtil.i(TAG, "onItemClick(),position=$position")
        // The id, not the position, picks the branch below; an id with no matching branch does
        // nothing.
        val lifeItem = mAdapter!!.getItem(position).data as LifeItem
        //关于
        if (lifeItem.id == 3) {
            activity?.let {
                startActivity(AboutActivity.createIntent(it))
            }
        }
        //设置
        else if (lifeItem.id == 4) {
            MyToastUtils.showInfoToastShort("设置")
        }
        //意见反馈
        else if (lifeItem.id == 2) {
            MyToastUtils.showInfoToastShort("意见反馈")
        }
        //加入QQ群
        else if (lifeItem.id == 5) {
            MyToastUtils.showInfoToastShort("加入QQ群")
            // The event carries this fragment's location and 0, and asks for delivery on the UI
            // thread.
            val msg = BaseEvent(location, 0).setThreadMode(ThreadMode.UI)
            EventBus.get().sendEvent(msg)
        }
        //测试页面
        else if (lifeItem.id == 7) {
            // requireActivity() throws if the fragment is detached, unlike the activity?.let guard
            // used in the id 3 branch.
            startActivity(TestActivity.createIntent(requireActivity()))
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoadData()
    }

    override fun inflateViewBinding() = FgTabUserBinding.inflate(layoutInflater)

}
