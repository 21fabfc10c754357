/*
 * Shows the detail of one pose: a PoseInfo is parsed from the fragment arguments, its title and
 * animated image are shown at once, and its poseId drives a request to
 * HttpService.getPoseDetailInfo. A successful response is kept in respResult. The final callback
 * of launchStart then calls handRespResult, which flattens up to five optional sections into a
 * mixed list of title, message and picture objects. BaseBinderAdapter draws each object with the
 * binder registered for its class. A failed request shows the retry view, and retrying reloads
 * through the same path.
 */
package cn.elnelix.jfyd.fg

import android.widget.ImageView
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgPoseDetailBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.jf.PoseDetailsResp
import cn.elnelix.jfyd.model.jf.PoseInfo
import cn.elnelix.jfyd.model.jf.PoseItemMsgA
import cn.elnelix.jfyd.model.jf.PoseItemMsgB
import cn.elnelix.jfyd.model.jf.PoseItemPicture
import cn.elnelix.jfyd.model.jf.PoseItemTitle
import cn.elnelix.jfyd.animation.ImageLoader
import com.ma.base.bus.LogUtil
import com.ma.base.utils.MyGsonUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R

class PoseDetailFragment : SuperFragment<FgPoseDetailBinding>() {

    /**
     * Only the success callback assigns this, so handRespResult leaves the list untouched until a
     * request has succeeded.
     */
    private var respResult: PoseDetailsResp? = null;

    /**
     * The JSON is parsed on first access only; the value is null when there are no arguments or
     * the "_tab_data_" string is null or empty.
     */
    private val mPoseInfo by lazy {
        val pi: PoseInfo? = if (arguments == null || arguments!!.getString("_tab_data_").isNullOrEmpty()) null else
            MyGsonUtils.getGson().fromJson(arguments!!.getString("_tab_data_"), PoseInfo::class.java)
        pi
    }
    /**
     * Items are matched to binders by runtime class, so every object built in handRespResult must
     * be one of these four registered classes.
     */
    private val mAdapter = run {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(PoseItemTitle::class.java, PoseTitleHolder());
        adapter.addItemBinder(PoseItemMsgA::class.java, PoseMsgAHolder());
        adapter.addItemBinder(PoseItemMsgB::class.java, PoseMsgBHolder());
        adapter.addItemBinder(PoseItemPicture::class.java, PosePictureHolder());
        adapter
    }

    /**
     * Sections 1, 2 and 4 add their title whenever it is non-null, even with no messages. Sections
     * 3 and 5 add the title only when their list is non-empty. For example, part3Title "A",
     * part3MsgLst null and part3ImgUrl "u" yield just a picture item with no heading.
     */
    private fun handRespResult() {
        val pyResp = respResult ?: return
        val dataList: MutableList<Any> = mutableListOf()
        if (pyResp.part1Title != null) {
            dataList.add(PoseItemTitle(pyResp.part1Title!!))
            val sList = pyResp.part1MsgLst ?: mutableListOf()
            sList.forEach {
                dataList.add(PoseItemMsgA(it))
            }
        }
        if (pyResp.part2Title != null) {
            dataList.add(PoseItemTitle(pyResp.part2Title!!))
            val sList = pyResp.part2MsgLst ?: mutableListOf()
            sList.forEach {
                dataList.add(PoseItemMsgA(it))
            }
        }
        if (pyResp.part3Title != null) {
            val sList = pyResp.part3MsgLst ?: mutableListOf()
            if (sList.size > 0) {
                dataList.add(PoseItemTitle(pyResp.part3Title!!))
            }
            sList.forEach {
                dataList.add(PoseItemMsgA(it))
            }
            // A null or empty image URL adds no picture row rather than an empty one.
            val imgUrl = pyResp.part3ImgUrl ?: ""
            if (imgUrl.isNotEmpty()) {
                dataList.add(PoseItemPicture(imgUrl))
            }
        }
        if (pyResp.part4Title != null) {
            dataList.add(PoseItemTitle(pyResp.part4Title!!))
            val sList = pyResp.part4MsgLst ?: mutableListOf()
            sList.forEach {
                dataList.add(PoseItemMsgA(it))
            }
        }
        // Each entry contributes its picture first and then its messages as PoseItemMsgB. Two
        // entries, each with an image and two messages, give: title, pic, B, B, pic, B, B.
        if (pyResp.part5Title != null) {
            val iList = pyResp.part5ItemLst ?: mutableListOf()
            if (iList.size > 0) {
                dataList.add(PoseItemTitle(pyResp.part5Title!!))
            }
            iList.forEach {
                val imgUrl = it.imgUrl ?: ""
                if (imgUrl.isNotEmpty()) {
                    dataList.add(PoseItemPicture(imgUrl))
                }

                val sList = it.msgList ?: mutableListOf()
                sList.forEach { str ->
                    dataList.add(PoseItemMsgB(str))
                }
            }
        }
        // This replaces the adapter's whole data set instead of appending, so a reload after retry
        // does not duplicate rows.
        mAdapter.setNewInstance(dataList)
    }

    /**
     * The from argument is only logged. When mPoseInfo or its poseId is null, no request starts,
     * so no loading or retry view appears.
     */
    private fun startLoadData(from : String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        mPoseInfo?.poseId?.let { poseId ->
            launchStart({ HttpService.getPoseDetailInfo(poseId) }, { pdResp ->
                this.respResult = pdResp
                hideRetryView()
            }, { ex ->
                LogUtil.e(TAG, "startLoadData(),errMsg=${ex.message}")
                showRetryView()
            }, {
                showLoadingView()
            }, {
                // handRespResult returns at once if respResult is still null, so the loading view
                // is closed even when there is nothing to show.
                closeLoadingView()
                handRespResult()
            })
        }
    }

    override fun handOnRetryClick() {
        super.handOnRetryClick()
        hideRetryView()
        // The retry view is hidden before reloading; the error callback shows it again if the new
        // request also fails.
        startLoadData("重试")
    }

    override fun initViews() {
        // The title comes from the arguments, so it is visible before the network request
        // finishes.
        getMBinding().fgPoseTitleTv.text = mPoseInfo?.title

        getMBinding().fgPoseDetailRv.adapter = mAdapter

        // The same default drawable is given for the placeholder, the fallback and the error
        // image.
        ImageLoader.withFragment(this).asBitmap().load(mPoseInfo?.gifImgUrl)
                .fallback(R.drawable.plan_fg_child_course_default)
                .placeholder(R.drawable.plan_fg_child_course_default)
                .error(R.drawable.plan_fg_child_course_default)
                .into(getMBinding().fgPoseTopIv)

        startLoadData("initViews()")
    }

    override fun inflateViewBinding(): FgPoseDetailBinding {
        return FgPoseDetailBinding.inflate(layoutInflater);
    }

    /**
     * Each text binder inflates its own layout and fills a single TextView from the item's string.
     */
    private class PoseTitleHolder : QuickItemBinder<PoseItemTitle>() {

        override fun getLayoutId(): Int {
            return R.layout.item_pose_detail_title
        }

        override fun convert(holder: BaseViewHolder, data: PoseItemTitle) {
            holder.setText(R.id.item_pose_detail_title_tv, data.title);
        }
    }

    private class PoseMsgAHolder : QuickItemBinder<PoseItemMsgA>() {

        override fun getLayoutId(): Int {
            return R.layout.item_pose_detail_msg_a
        }

        override fun convert(holder: BaseViewHolder, data: PoseItemMsgA) {
            holder.setText(R.id.item_pose_detail_msg_a_tv, data.msg);
        }

    }

    private class PoseMsgBHolder : QuickItemBinder<PoseItemMsgB>() {

        override fun getLayoutId(): Int {
            return R.layout.item_pose_detail_msg_b
        }

        override fun convert(holder: BaseViewHolder, data: PoseItemMsgB) {
            holder.setText(R.id.item_pose_detail_msg_b_tv, data.msg);
        }

    }

    private class PosePictureHolder : QuickItemBinder<PoseItemPicture>() {

        override fun getLayoutId(): Int {
            return R.layout.item_pose_detail_pic
        }

        override fun convert(holder: BaseViewHolder, data: PoseItemPicture) {
            val iv = holder.getView<ImageView>(R.id.item_pose_detail_pic_iv);
            // The image is loaded with the binder's context rather than the fragment.
            ImageLoader.withContext(context).asBitmap().load(data.imgUrl)
                    .fallback(R.drawable.plan_fg_child_course_default)
                    .placeholder(R.drawable.plan_fg_child_course_default)
                    .error(R.drawable.plan_fg_child_course_default)
                    .into(iv)
        }

    }

}
