/*
 * Shows one course's details. It reads a CourseInfo from the JSON extra that createIntent writes
 * and fills the header views. It then requests the course's poses from HttpService and lays them
 * out as group header rows, each followed by that group's poses, in a BaseBinderAdapter. A scroll
 * listener reports each visible pose to UU once. Tapping the start button or a pose opens
 * PoseDetailActivity, passing the pose's index in the companion's stored list. That list is
 * replaced by each successful load, so it always reflects the most recently loaded course.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActCourseDetailBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.RecyclerViewUtils
import com.ma.base.bus.LogUtil
import com.ma.base.utils.MyGsonUtils

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R

class CourseDetailActivity : SuperActivityByDefaultActionBar<ActCourseDetailBinding>(), OnItemClickListener, View.OnClickListener {
    /**
     * Parsed on first access from the JSON extra that createIntent writes; a missing extra is
     * handed to Gson as an empty string.
     */
    private val mCourseInfo: CourseInfo by lazy {
        val stringExtra = intent?.getStringExtra("_course_info_")
        MyGsonUtils.getGson().fromJson(stringExtra ?: "", CourseInfo::class.java)
    }

    private val mPlanTitle: String by lazy {
        intent?.getStringExtra("_plan_title_") ?: ""
    }

    override val ALIGN_MODE = 2

    /**
     * Row type for a group header; the title is the groupName shared by the poses listed under it.
     */
    private data class PoseGroupItem(var chapterTitle: String)

    private class PoseGroupHolder : QuickItemBinder<PoseGroupItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_course_detail_group
        }

        override fun convert(holder: BaseViewHolder, data: PoseGroupItem) {
            holder.setText(R.id.item_course_detail_group_name_tv, data.chapterTitle)
        }
    }

    private class PoseInfoHolder : QuickItemBinder<PoseInfo>() {
        override fun getLayoutId(): Int {
            return R.layout.item_course_detail_node
        }

        override fun convert(holder: BaseViewHolder, data: PoseInfo) {
            holder.setText(R.id.item_course_detail_node_title_iv, data.title)

            val exerciseFrequency = data.exerciseFrequency
            val exerciseSeconds = data.exerciseSeconds

            // A positive exerciseFrequency shows a repetition count, otherwise the duration is
            // shown; for example frequency 0 and exerciseSeconds 30 give "30秒".
            val statStr = if (exerciseFrequency > 0) {
                "${exerciseFrequency}次"
            } else {
                "${exerciseSeconds}秒"
            }
            holder.setText(R.id.item_course_detail_node_num_tv, statStr)

            val restStr = "${data.restSeconds}秒"
            // In SpanUtils the colour set after an append styles that appended text, so only the
            // "休息 " prefix is coloured and the seconds keep the view's default colour.
            SpanUtils.with(holder.getView(R.id.item_course_detail_node_rest_tv))
                .append("休息 ")
                .setForegroundColor(Color.parseColor("#BDBDBD"))
                .append(restStr)
                .create()

            val itemGifImageView: ImageView = holder.getView(R.id.item_course_detail_node_gif_vv)
            val gifImgUrl = data.gifImgUrl
            // A null or empty URL sets the default drawable directly and starts no image request.
            if (gifImgUrl == null || gifImgUrl.isEmpty()) {
                itemGifImageView.setImageResource(R.drawable.plan_fg_child_course_default)
            } else {
                ImageLoader.withContext(context).asBitmap().load(gifImgUrl)
                    .fallback(R.drawable.plan_fg_child_course_default)
                    .placeholder(R.drawable.plan_fg_child_course_default)
                    .error(R.drawable.plan_fg_child_course_default)
                    .into(itemGifImageView)
            }
        }
    }

    /**
     * Reports exposure of pose rows as they scroll into view, keyed per pose so each one is sent
     * at most once for the life of this listener.
     */
    private class CourseScrollerListener(
        val mAdapter: BaseBinderAdapter,
        val courseTitle: String
    ) : RecyclerView.OnScrollListener() {

        // 标注统计过的数据ID
        val tjMap = mutableMapOf<String, String>()

        private val TAG = "TAG_" + CourseDetailActivity::class.java.simpleName

        /**
         * 滚动时统计可见的动作条目曝光，每个动作只上报一次
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //recyclerView 可见items的第一个和最后一个position
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // These are adapter positions, which include header layouts; when nothing is visible
            // both are -1, the loop runs once with -1, and the range check skips it.
            val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val itemCount = mAdapter.itemCount
            val headerLayoutCount = mAdapter.headerLayoutCount

            // 统计
            val size = mAdapter.data.size
            // With no data rows there is nothing to report, so the position loop is not entered.
            if (size <= 0) {
                return
            }

            for (index in firstItemPosition..lastItemPosition) {
                try {
                    // 忽略不可用的 position
                    if (index >= itemCount || index < 0) {
                        continue
                    }

                    // 忽略head
                    if (headerLayoutCount > 0 && index <= headerLayoutCount - 1) {
                        continue
                    }

                    val adjustIndex = index - headerLayoutCount
                    if (adjustIndex >= size) {
                        continue
                    }
                    val item = mAdapter.getItem(adjustIndex)
                    // Group header rows are PoseGroupItem, so the safe cast yields null and they
                    // are never reported.
                    val poseInfo = item as? PoseInfo
                    if (poseInfo != null) {
                        // The key joins poseId and title, so scrolling back to a pose already
                        // reported sends nothing.
                        val key = poseInfo.poseId.toString() + "_" + poseInfo?.title
                        // 进行点重处理
                        if (!tjMap.containsKey(key)) {
                            tjMap[key] = key
                            UU.add(EVENT_ID, "auto_course_action_view", courseTitle + "-" + poseInfo?.title)
                        }
                    }
                } catch (e: Exception) {
                    // A failure on one position is logged and the loop goes on with the next one.
                    LogUtil.e(TAG, "errMsg=", e)
                }
            }
        }
    }

    /**
     * Turns the fetched course into the adapter's mixed list of group headers and poses.
     */
    private fun handResult(courseInfo: CourseInfo) {
        val poseInfoLst = courseInfo.poseInfoLst ?: return

        if (poseInfoLst.isNullOrEmpty()) {
            return
        }
        // Stored before grouping and in server order, including poses without a group; every index
        // passed to PoseDetailActivity is looked up in this flat list.
        setPoseInfoLst(poseInfoLst)

        // 将数据分组
        val groupMap = LinkedHashMap<String, ArrayList<PoseInfo>>()
        for (poseInfo in poseInfoLst) {
            // Poses with a null groupName are left out of the displayed list but stay in the
            // stored list.
            if (poseInfo.groupName == null) {
                continue
            }

            val groupName = poseInfo.groupName!!
            if (groupMap.containsKey(groupName)) {
                groupMap[groupName]?.add(poseInfo)
            } else {
                groupMap[groupName] = ArrayList<PoseInfo>().apply {
                    add(poseInfo)
                }
            }
        }

        val listData = mutableListOf<Any>()
        val iterator = groupMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            listData.add(PoseGroupItem(entry.key))
            for (poseInfo in entry.value) {
                listData.add(poseInfo)
            }
        }

        // Replaces all adapter data, so a retry rebuilds the list instead of appending to it.
        mAdapter.setNewInstance(listData)
    }

    /**
     * Binders are chosen by item class, so the list may hold only PoseInfo and PoseGroupItem
     * instances.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(PoseInfo::class.java, PoseInfoHolder())
        addItemBinder(PoseGroupItem::class.java, PoseGroupHolder())
    }

    private fun initViews() {
        mCourseInfo?.apply {
            mBinding.actCourseDetailCourseTitleTv.text = title
            mBinding.actCourseDetailPlanTitleTv.text = mPlanTitle
            mBinding.actCourseDetailMinutesTv.text = "${minutes}分钟"
            mBinding.actCourseDetailKcalTv.text = "${consumeKcalMin}~${consumeKcalMax}千卡"
        }

        mAdapter.setOnItemClickListener(this@CourseDetailActivity)
        mBinding.actCourseDetailRv.adapter = mAdapter
        // The listener captures the course title once here, and every exposure event uses it.
        mBinding.actCourseDetailRv.addOnScrollListener(CourseScrollerListener(mAdapter,mCourseInfo?.title ?: ""))
        mBinding.actCourseDetailBtnOk.setOnClickListener(this)

        // Started before the top image request is queued, so the pose list is requested as soon as
        // the views are wired.
        startLoadData("initViews()")

        ImageLoader.withActivity(this@CourseDetailActivity).asBitmap().load(mCourseInfo.imgUrl)
            .fallback(R.drawable.plan_fg_child_course_default)
            .placeholder(R.drawable.plan_fg_child_course_default)
            .error(R.drawable.plan_fg_child_course_default)
            .into(mBinding.actCourseDetailBgTopIv)
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        // Without a courseId no request is made and the screen keeps only the header fields.
        mCourseInfo?.courseId?.let { courseId ->
            launchStart(
                { HttpService.getCourseInfo(courseId) },
                {
                    // Success handler: clears any retry view, then rebuilds the list when the
                    // response is non-null.
                    hideRetryView()
                    it?.apply {
                        handResult(it)
                    }
                },
                {
                    // Failure handler: shows the retry view, whose click comes back through
                    // handOnRetryClick.
                    showRetryView()
                },
                {
                    showLoadingView()
                },
                {
                    // Closes the loading view and, when rows exist, scrolls to the first data row;
                    // position headerLayoutCount is the first item after any header layouts.
                    closeLoadingView()
                    if (mAdapter.data.size > 0) {
                        RecyclerViewUtils.smoothMoveToPosition(mBinding.actCourseDetailRv, mAdapter.headerLayoutCount + 0)
                    }
                }
            )
        }
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideRetryView()
        // Reloads with the same courseId; handResult then replaces both the adapter data and the
        // stored list.
        startLoadData("重试")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is recorded after super.onBackPressed, using the title parsed from the
        // intent.
        UU.add(EVENT_ID, "auto_course_back_click", mCourseInfo?.title)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actCourseDetailBtnOk -> {
                UU.add(EVENT_ID, "auto_course_begin_click", mCourseInfo?.title)
                // 找到第一个可用的PoseInfo
                val poseInfoLst = mAdapter.data
                // Group headers are skipped, and nothing opens when the list holds no poses, for
                // example before loading finishes.
                val pos = poseInfoLst.filterIsInstance<PoseInfo>().firstOrNull() ?: return
                // Opens the first PoseInfo in adapter order, which is grouped order, with its
                // index in the stored flat list.
                startActivity(PoseDetailActivity.createIntent(this, tmpPosInfoLst?.indexOf(pos) ?: 0, pos))
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The listener's position is passed straight to getItem on mAdapter, the same adapter this
        // listener is registered on.
        val item = mAdapter.getItem(position)
        // Taps on group header rows are ignored.
        val poseInfo = item as? PoseInfo ?: return
        UU.add(EVENT_ID, "auto_course_action_click", mCourseInfo?.title+"-"+poseInfo?.title)
        startActivity(PoseDetailActivity.createIntent(this, tmpPosInfoLst?.indexOf(poseInfo) ?: 0, poseInfo))
    }

    override fun inflateBodyViewBinding(): ActCourseDetailBinding {
        return ActCourseDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view event is logged before the views are built, using the title parsed from the
        // intent.
        UU.add(EVENT_ID, "auto_course_view", mCourseInfo?.title)

        // 设置默认actionBar背景
        abSetBgColor(Color.TRANSPARENT)
        // 设置整个rootView背景
        setRootBgColor(Color.parseColor("#F6F8FC"))
        initViews()
    }

    companion object {
        private const val EVENT_ID = "auto_course"

        /**
         * Serializes the course with the same Gson instance that mCourseInfo uses to parse it
         * back.
         */
        fun createIntent(ctx: Context, courseInfo: CourseInfo, planTitle: String): Intent {
            val intent = Intent(ctx, CourseDetailActivity::class.java)
            intent.putExtra("_course_info_", MyGsonUtils.getGson().toJson(courseInfo))
            intent.putExtra("_plan_title_", planTitle)
            return intent
        }

        /**
         * Companion state, so it is shared by every instance of this activity and holds the list
         * from whichever instance loaded last.
         */
        private var tmpPosInfoLst: List<PoseInfo>? = null
        private fun setPoseInfoLst(tmpLst: List<PoseInfo>) {
            tmpPosInfoLst = tmpLst
        }

        /**
         * JvmName gives this getter a different JVM name, which avoids a signature clash with
         * getPoseInfoLst(); both return the same stored list.
         */
        val poseInfoLst: List<PoseInfo>? @JvmName("poseInfoLstValue") get() = getPoseInfoLst()
        fun getPoseInfoLst(): List<PoseInfo>? {
            return tmpPosInfoLst
        }
    }

}
