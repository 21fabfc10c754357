/*
 * Shows one circle member's mood state and nickname next to that member's profile view, inside a
 * FrameLayout. setupAttribute has to run first. It stores the member, its attribute and its
 * profile view, redraws the mood and nickname widgets, and sizes the profile image from the
 * profile view. Later updates such as respPersonMoodChange and onEditNameSuccess change the stored
 * CircleOfMember and redraw from it. Edit mode hides the state and nickname, and leaving edit mode
 * recomputes them and reapplies the layout params that the profile view supplies.
 */
package com.ma.pretty.widget.circle

import android.content.Context
import android.graphics.Color
import android.support.v7.k5.ViewSizeHelper
import com.bumptech.glide.Glide
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.csdn.roundview.RoundTextView
import com.ma.pretty.databinding.LayoutSceneMemberInfoBinding
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.CircleOfMood
import com.ma.pretty.model.circle.SceneMemberAttribute
import com.ma.pretty.utils.MySpUtils

class SceneMemberInfoView : FrameLayout, OnSceneMemberEditImpl {

    companion object {
        private const val TAG = "SceneMemberInfoView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflated with no parent; init attaches the root with WRAP_CONTENT (-2) for both width and
     * height.
     */
    private val mBinding: LayoutSceneMemberInfoBinding =
        LayoutSceneMemberInfoBinding.inflate(LayoutInflater.from(context))
    var currentMemberInfo: CircleOfMember? = null
    var currentMemberAttr: SceneMemberAttribute? = null
    var currentMemberProfV: SceneMemberView? = null

    init {
        addView(mBinding.root, LayoutParams(-2, -2))
    }

    /**
     * Handles three cases. When the member has a mood, its title and image are each shown only if
     * they are non-blank. When the member is the user's own and has no mood, the no-state prompt
     * is shown. For any other member the state area is hidden.
     */
    private fun notifyMoodUiDisplayState(memberInfo: CircleOfMember) {
        if (memberInfo.hasMoodRes()) {
            mBinding.memberHasStateLayout.visibility = VISIBLE
            mBinding.memberStateRootLayout.visibility = VISIBLE

            mBinding.stateBottomFlagTv.visibility = VISIBLE
            mBinding.memberNoStateTv.visibility = GONE
            val imgUrl = memberInfo.mood?.imgUrl ?: ""
            val stateTitle = memberInfo.mood?.title ?: ""
            if (stateTitle.isNotBlank()) {
                mBinding.memberStateTv.visibility = VISIBLE
            } else {
                mBinding.memberStateTv.visibility = GONE
            }
            if (imgUrl.isBlank()) {
                mBinding.memberStateIv.visibility = GONE
            } else {
                mBinding.memberStateIv.visibility = VISIBLE
            }
        } else if (memberInfo.isOwnSelf()) {
            mBinding.memberStateRootLayout.visibility = VISIBLE
            mBinding.memberHasStateLayout.visibility = GONE

            mBinding.memberNoStateTv.visibility = VISIBLE
            mBinding.stateBottomFlagTv.visibility = VISIBLE
        } else {
            mBinding.stateBottomFlagTv.visibility = GONE
            // INVISIBLE rather than GONE, so the state area keeps its space for members without a
            // mood.
            mBinding.memberStateRootLayout.visibility = INVISIBLE
            mBinding.memberHasStateLayout.visibility = INVISIBLE

            mBinding.memberNoStateTv.visibility = GONE
        }
    }

    /**
     * Visibility is decided from the raw mood title, but the text shown comes from displayTitle().
     */
    private fun notifyMoodWidget(memberInfo: CircleOfMember) {
        notifyMoodUiDisplayState(memberInfo)
        val imgUrl = memberInfo.mood?.imgUrl ?: ""
        val stateTitle = memberInfo.mood?.displayTitle() ?: ""
        mBinding.memberStateTv.text = stateTitle
        Glide.with(context)
            .load(imgUrl)
            .into(mBinding.memberStateIv)
    }

    /**
     * Builds the nickname span in order: the name, then the user number for guests, then a colored
     * edit hint for the user's own member. create() applies the span to the TextView. For example,
     * a guest with userNum 12 shows the guest name followed by 12.
     */
    fun notifyNickNameWidget() {
        currentMemberInfo?.let { memberInfo ->
            val nickName = memberInfo.nickName ?: ""
            val span = SpanUtils.with(mBinding.memberNickNameTv)
                .append(nickName)
            // Guest nicknames get the user number appended
            if (nickName == "游客") {
                span.append(memberInfo.userNum.toString())
            }
            // The edit hint appears only while this stored guide flag is false.
            val showNameEditGuide = MySpUtils.getCircleSceneHomePageMemberNameEditGuide()
            if (memberInfo.isOwnSelf() && !showNameEditGuide) {
                span.append("(修改昵称)")
                    .setForegroundColor(Color.parseColor("#4352FF"))
            }
            span.create()
        }
    }

    /**
     * Writes the new name into the stored member so later redraws keep it. This does nothing
     * before setupAttribute has stored a member.
     */
    fun onEditNameSuccess(newName: String) {
        currentMemberInfo?.let {
            it.nickName = newName
        }
        notifyNickNameWidget()
    }

    /**
     * Recomputes mood visibility from the member instead of restoring the earlier states. It also
     * copies layout params from the profile view so this view stays aligned with it.
     */
    override fun onMemberEditModeExist() {
        mBinding.memberNickNameTv.visibility = View.VISIBLE
        currentMemberInfo?.let {
            notifyMoodUiDisplayState(it)
        }
        currentMemberProfV?.let {
            layoutParams = it.ensureInfoVLayoutParams()
            ViewSizeHelper.setSize(
                mBinding.memberProfIv,
                it.realWidth().toInt(),
                it.realHeight().toInt()
            )
        }
    }

    /**
     * GONE, so the hidden widgets also give up their space while editing.
     */
    override fun onMemberEditModeOpen() {
        mBinding.stateBottomFlagTv.visibility = View.GONE
        mBinding.memberStateRootLayout.visibility = View.GONE
        mBinding.memberNickNameTv.visibility = View.GONE
    }

    /**
     * Replaces the stored member's mood and redraws it; it is ignored until setupAttribute has
     * run.
     */
    fun respPersonMoodChange(newPersonMood: CircleOfMood) {
        currentMemberInfo?.let {
            it.mood = newPersonMood
            notifyMoodWidget(it)
        }
    }

    fun setupAttribute(
        memberInfo: CircleOfMember,
        currentMemberAttr: SceneMemberAttribute,
        currentMemberProfV: SceneMemberView
    ) {
        // Fields are set before the notify calls, because notifyNickNameWidget reads
        // currentMemberInfo.
        this.currentMemberProfV = currentMemberProfV
        this.currentMemberAttr = currentMemberAttr
        currentMemberInfo = memberInfo
        notifyMoodWidget(memberInfo)
        notifyNickNameWidget()

        // toInt truncates the Float size, so a realWidth of 120.9 becomes 120.
        ViewSizeHelper.setSize(
            mBinding.memberProfIv,
            currentMemberProfV.realWidth().toInt(),
            currentMemberProfV.realHeight().toInt()
        )
    }

    fun memberNickNameV(): RoundTextView = mBinding.memberNickNameTv

    fun memberStateLayout(): ConstraintLayout = mBinding.memberStateRootLayout
}
