/*
 * Shows four body-shape cards picked by the sex stored in the user profile, keeps the tapped card
 * as the current shape and previews the next shape up as the target. startLoadData builds the list
 * in the first block of launchStart, and its second block seeds curTiTaiInfo with the first card,
 * fills the adapter and calls updateUI. onItemClick moves the checked flag and curTiTaiInfo, then
 * calls updateUI again. Next writes the current shape into the saved profile, records a stat event
 * and opens SetSportCActivity, while the previous button only finishes.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetSportBBinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.ma.pretty.R

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 设置运动信息-B页面 */
class SetSportBActivity : SuperActivityByNoActionBar<ActSetSportBBinding>(), View.OnClickListener,
    OnItemClickListener {

    companion object {
        private const val TAG_SELF = "TAG_SetSportBActivity"
        private const val EVENT_ID = "auto_plan_body"

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, SetSportBActivity::class.java)
        }

        /** 获取自己的体态对应的图 */
        fun getWeightShapeImg(isMan: Boolean, weightShape: Int): Int {
            val res = buildLst(isMan).find {
                it.ttStatus == weightShape
            }?.imgByChecked ?: 0
            if (res == 0) {
                LogUtil.e(TAG_SELF, "getWeightShapeImg(),not found $weightShape in lst")
            }
            return res
        }

        /**
         * Returns four new entries with ttStatus 1 to 4 in ascending order, and only the first is
         * checked. Each call builds new objects, so changing checked in one list leaves other
         * calls unaffected.
         */
        fun buildLst(isMan: Boolean): List<TempTiTaiInfo> {
            val lst: MutableList<TempTiTaiInfo> = mutableListOf()
            if (isMan) {
                lst.add(
                    TempTiTaiInfo(
                        1, "松弛赘肉",
                        R.drawable.up_set_sport_b_man_normal_1,
                        R.drawable.up_set_sport_b_man_checked_1, true
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        2, "匀称",
                        R.drawable.up_set_sport_b_man_normal_2,
                        R.drawable.up_set_sport_b_man_checked_2, false
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        3, "初见轮廓",
                        R.drawable.up_set_sport_b_man_normal_3,
                        R.drawable.up_set_sport_b_man_checked_3, false
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        4, "饱满有型",
                        R.drawable.up_set_sport_b_man_normal_4,
                        R.drawable.up_set_sport_b_man_checked_4, false
                    )
                )
            } else {
                lst.add(
                    TempTiTaiInfo(
                        1, "松弛赘肉",
                        R.drawable.up_set_sport_b_woman_normal_1,
                        R.drawable.up_set_sport_b_woman_checked_1, true
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        2, "匀称",
                        R.drawable.up_set_sport_b_woman_normal_2,
                        R.drawable.up_set_sport_b_woman_checked_2, false
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        3, "初见轮廓",
                        R.drawable.up_set_sport_b_woman_normal_3,
                        R.drawable.up_set_sport_b_woman_checked_3, false
                    )
                )
                lst.add(
                    TempTiTaiInfo(
                        4, "饱满有型",
                        R.drawable.up_set_sport_b_woman_normal_4,
                        R.drawable.up_set_sport_b_woman_checked_4,
                        false
                    )
                )
            }
            return lst
        }
    }

    /** 体态状态信息 */
    data class TempTiTaiInfo(
        var ttStatus: Int,
        var text: String,
        @DrawableRes
        val imgByNormal: Int,
        @DrawableRes
        val imgByChecked: Int,
        var checked: Boolean = false
    )

    override val needSetStatusBarViewHeight: Boolean = true

    /**
     * Holds the shape that Next saves. It stays null until loading finishes, so Next does nothing
     * before then.
     */
    private var curTiTaiInfo: TempTiTaiInfo? = null
    /**
     * Set only by updateUI. It keeps its old value if no card matches the target status.
     */
    private var targetTiTaiInfo: TempTiTaiInfo? = null

    /**
     * The binder adapter matches rows to TempTiTaiInfoHolder by class, which is why the data list
     * is typed as Any.
     */
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter().apply {
        addItemBinder(TempTiTaiInfo::class.java, TempTiTaiInfoHolder())
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v) {
            mBinding.actSetGbPreStepTv -> {
                UU.add(EVENT_ID, "${EVENT_ID}_last_click")
                finish()
            }

            mBinding.actSetPubNextStepTv -> {
                handBtnByNext()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "${EVENT_ID}_view")
        setTopBgResource(R.drawable.up_set_pub_bo_dian)
        mBinding.actSetGbPreStepTv.setOnClickListener(this)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)
        mBinding.actSetSportCTiTaiRv.adapter = mAdapter
        // 加载数据
        startLoadData()
    }

    override fun inflateBodyViewBinding(): ActSetSportBBinding {
        return ActSetSportBBinding.inflate(layoutInflater)
    }

    /** 点击下一步的处理 */
    private fun handBtnByNext() {
        // Returns when no data has loaded yet.
        val curInfo = curTiTaiInfo ?: return
        // Reads the status before launching, so a tap while saving cannot change the value that is
        // written.
        val curTtStatus = curInfo.ttStatus
        launchStart({
            val sp = MySpUtils
            val profile = sp.getUserProfile()
            // Changes the profile object in place, then saves it back, so its other fields keep
            // their stored values.
            profile.apply {
                this.currentShape = curTtStatus
            }
            sp.setUserProfile(profile)

            // Only the stat call is switched to the main dispatcher, while the profile read and
            // write stay on the context launchStart runs this block in.
            withContext(Dispatchers.Main) {
                UU.add(
                    EVENT_ID, "${EVENT_ID}_next_click",
                    "体态:" + profile.currentShapeTips()
                )
            }
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "handBtnByNext(),usrProfile=${profile.toStr()}")
            }

        }, {
            // Runs as the completion block, after the profile has been saved.
            startActivity(SetSportCActivity.createIntent(this))
        })
    }

    /** 开始加载数据 */
    private fun startLoadData() {
        launchStart({
            val isMan = MySpUtils.getUserProfile().isMan
            val lst = buildLst(isMan)
            // Copies the entries into a list of Any, because the binder adapter holds mixed item
            // types.
            val res: MutableList<Any> = mutableListOf()
            lst.forEach {
                res.add(it)
            }
            res
        }, {
            it ?: return@launchStart
            // first() cannot fail here, since buildLst always adds four entries. The first entry
            // (status 1) is also the one marked checked, so the selection matches the highlighted
            // card.
            curTiTaiInfo = it.first() as TempTiTaiInfo
            mAdapter.setNewInstance(it)
            updateUI()
        })
    }

    private fun updateUI() {
        val curInfo = curTiTaiInfo ?: return
        // The target is one step above the current shape, capped at 4. For example, current 2
        // gives target 3, and current 4 gives target 4, which is the same card.
        val targetStatus = min((curInfo.ttStatus + 1), 4)
        // 找到目标
        for (i in 0 until mAdapter.data.size) {
            val info = mAdapter.getItem(i) as TempTiTaiInfo
            if (info.ttStatus == targetStatus) {
                targetTiTaiInfo = info
                break
            }
        }
        // Shows the target's label and its checked image in the preview area.
        targetTiTaiInfo?.apply {
            mBinding.actSetSportBTargetStatusTv.text = text
            mBinding.actSetSportCTargetIv.setImageResource(imgByChecked)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击的处理
        val dataLst = mAdapter.data
        // Marks only the tapped position as checked and clears every other item, so exactly one
        // card stays selected.
        dataLst.forEachIndexed { index, _ ->
            val isChecked = index == position
            val info = dataLst[index] as TempTiTaiInfo
            info.checked = isChecked
            if (isChecked) {
                curTiTaiInfo = info
            }
        }
        // Refreshes every row, because the card that was checked before could be at any position.
        mAdapter.notifyItemRangeChanged(0, dataLst.size)

        // 更新ui
        updateUI()
    }

    /**
     * Binds one card. The image and the background both switch between the checked and normal
     * drawables, based on the item's checked flag.
     */
    private class TempTiTaiInfoHolder : QuickItemBinder<TempTiTaiInfo>() {
        override fun convert(holder: BaseViewHolder, data: TempTiTaiInfo) {
            holder.setText(R.id.item_set_sport_c_status_tv, data.text)
            holder.setImageResource(
                R.id.item_set_sport_c_img_iv,
                if (data.checked) data.imgByChecked else data.imgByNormal
            )
            holder.setImageResource(
                R.id.item_set_sport_c_bg_iv,
                if (data.checked) {
                    R.drawable.up_set_sport_b_bg_checked
                } else {
                    R.drawable.up_set_sport_b_bg_normal
                }
            )
        }

        override fun getLayoutId(): Int {
            return R.layout.item_set_sport_b_ti_tai
        }
    }

}
