/*
 * Shows a course's poses as swipeable pages in a ViewPager2, starting at the index passed in the
 * "_sel_pos_" extra. The page list comes from CourseDetailActivity.poseInfoLst, while the pose
 * passed in as JSON is used only as the title in analytics events. Each page selection refreshes
 * the previous/next arrows and the "current/total" counter. Each arrow tap moves the pager one
 * page. Every page is a PoseDetailFragment built from its position, the last index and that pose's
 * JSON.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActPoseDetailBinding
import cn.elnelix.jfyd.fg.PoseDetailFragment
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.stat.UU
import com.ma.base.bus.LogUtil
import com.ma.base.utils.MyGsonUtils

import com.blankj.utilcode.util.SpanUtils

class PoseDetailActivity : SuperActivityByDefaultActionBar<ActPoseDetailBinding>()
    , View.OnClickListener {

    /**
     * Defaults to 0 when the extra is absent.
     */
    private val mInitPos: Int by lazy {
        intent.getIntExtra("_sel_pos_", 0)
    }

    /**
     * Index of the last page. It stays 0 when the list is empty.
     */
    private var maxPos = 0

    /**
     * Null when the extra is missing or empty; otherwise parsed with Gson.
     */
    private val mPoseInfo: PoseInfo? by lazy {
        intent?.getStringExtra("_pos_info_").let {
            if (it.isNullOrEmpty()) {
                return@let null
            }
            return@let MyGsonUtils.getGson().fromJson(it, PoseInfo::class.java)
        }
    }

    /**
     * Copies the shared list. If it is null or empty, the method returns before any adapter,
     * callback or counter is set.
     */
    private fun initViews() {
        val tabItems = ArrayList<PoseInfo>().apply {
            CourseDetailActivity.poseInfoLst?.let {
                for (info in it) {
                    add(info)
                }
            }
        }
        if (tabItems.isEmpty()) {
            return
        }
        maxPos = tabItems.size - 1
        LogUtil.i(TAG,"initViews(),mInitPos=$mInitPos,maxPos=$maxPos")
        // The page-change callback below keeps the arrows and counter in step with every page
        // change.
        mBinding.actPoseViewPagerVv.adapter = PosePageAdapter(this,tabItems)
        mBinding.actPoseViewPagerVv.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(curPosition: Int) {
                LogUtil.i(TAG,"onPageSelected(),curPosition=$curPosition")
                super.onPageSelected(curPosition)
                updateBottomLayout(curPosition)
            }
        })
        // Jumps to the requested page without a scroll animation.
        mBinding.actPoseViewPagerVv.setCurrentItem(mInitPos,false)
    }

    /**
     * Example: with 5 poses, maxPos is 4. On curPos 0 the previous arrow is hidden, the next arrow
     * is shown and the counter reads 1/5. On curPos 4 only the previous arrow is shown. With a
     * single pose, both arrows are hidden and the counter reads 1/1.
     */
    private fun updateBottomLayout(curPos: Int) {
        mBinding.actPoseDetailPagePreIv.visibility = if (curPos > 0 && maxPos > 0) View.VISIBLE else View.GONE
        mBinding.actPoseDetailPageNextIv.visibility = if (curPos < maxPos && maxPos > 0) View.VISIBLE else View.GONE
        SpanUtils.with(mBinding.actPoseDetailPageCurTv)
            .append("${curPos + 1}")
            .setForegroundColor(Color.parseColor("#48BF88"))
            .append("/")
            .setForegroundColor(Color.BLACK)
            .append("${maxPos + 1}")
            .setForegroundColor(Color.parseColor("#BDBDBD"))
            .create()
    }

    override val ALIGN_MODE: Int get() {
        return 2
    }

    /**
     * The back event is recorded after the default back handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UU.add(
            EVENT_ID,
            "auto_action_back_click",
            mPoseInfo?.title
        )
    }

    /**
     * The arrows are hidden at the first and last page, so these single steps only fire when a
     * neighbouring page exists.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actPoseDetailPageNextIv) {
            UU.add(
                EVENT_ID,
                "auto_action_next_click",
            )
            mBinding.actPoseViewPagerVv.currentItem += 1
        } else if (v == mBinding.actPoseDetailPagePreIv) {
            UU.add(
                EVENT_ID,
                "auto_action_last_click",
            )
            mBinding.actPoseViewPagerVv.currentItem -= 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(
            EVENT_ID,
            "auto_action_view",
            mPoseInfo?.title
        )
        // Makes the action bar background transparent for this screen.
        abSetBgColor(Color.TRANSPARENT)
        // Listeners are attached before initViews, which may return early on an empty list.
        mBinding.actPoseDetailPageNextIv.setOnClickListener(this)
        mBinding.actPoseDetailPagePreIv.setOnClickListener(this)
        initViews()
    }

    override fun inflateBodyViewBinding(): ActPoseDetailBinding {
        return ActPoseDetailBinding.inflate(layoutInflater)
    }

    companion object {

        const val EVENT_ID = "auto_action"

        /**
         * The pose is serialized to JSON for the intent; mPoseInfo parses it back.
         */
        fun createIntent(
            ctx: Context,
            selPos: Int,
            poseInfo: PoseInfo
        ): Intent {
            return Intent(ctx, PoseDetailActivity::class.java).apply {
                putExtra("_sel_pos_", selPos)
                putExtra("_pos_info_", MyGsonUtils.getGson().toJson(poseInfo))
            }
        }
    }

    private class PosePageAdapter(
        fa: FragmentActivity,
        val tabItems: List<PoseInfo>
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return tabItems.size
        }

        /**
         * Every page receives the same last index, plus its own position and its pose as JSON.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = PoseDetailFragment()
            val clickedItem = tabItems[position]
            fragment.arguments = Bundle().apply {
                putInt("_tab_max_pos_", tabItems.size - 1)
                putInt("_tab_pos_", position)
                putString("_tab_data_",MyGsonUtils.getGson().toJson(clickedItem))
            }
            return fragment
        }
    }
}
