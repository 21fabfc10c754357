/*
 * Shows a circle's members as draggable, scalable cards on a scene that can be wider than the
 * screen, scrolled by moving the parent's scrollX. setupAttributeByCircleInfo rebuilds it: the
 * edit handle, the background, members fetched over HTTP, each member's position read from or
 * created in the database, then a card and a delayed info view. onLayout places cards from the
 * float left, top and scaleRatio in their SceneMemberLayoutParams, so every move or scale writes
 * back to those params. In edit mode, isMoveState, scrollEnableState and mIsBeingDragged decide
 * whether each event drags, scales or scrolls.
 */
package com.ma.pretty.widget.circle

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Scroller
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.ma.pretty.R
import com.ma.pretty.db.SceneMemberAttrDao
import com.ma.pretty.ext.dpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.SceneMemberAttribute
import com.ma.pretty.utils.MySpUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a DefaultLifecycleObserver it only acts in onDestroy, cancelling mainScope; that needs
 * attachLifecycle, which also lets cards added later observe the same lifecycle.
 */
class SceneContainerLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), KtHttpRequest, DefaultLifecycleObserver {

    companion object {
        private const val TAG = "SceneContainerLayout"
    }

    //region 滚动逻辑
    private var downX = -1f
    /**
     * X of the last intercepted DOWN, in this view's coordinates; onInterceptTouchEvent starts a
     * drag once the finger is more than mTouchSlop away from it.
     */
    private var mLastMotionX = -1f
    /**
     * computeScroll treats currX as an absolute parent scrollX while this scroller runs; a new
     * DOWN aborts it.
     */
    private val mScroller = Scroller(context)
    /**
     * Fling started by startAutoScrollAnim on release; a new touch ends it, which applies its
     * remaining distance at once.
     */
    private var autoAnimator: ValueAnimator? = null
    /**
     * Raw screen coordinates of the gesture's start; horizontal travel is compared with downward
     * travel from here to decide whether a move is a scroll.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * The parent can scroll from 0 to measuredWidth - mScreenWidth, the part of the scene not
     * visible at once.
     */
    private val mScreenWidth = ScreenUtils.getAppScreenWidth()
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * False while a card is captured for dragging or a pinch runs; onTouchEvent then skips
     * handScroll so the scene does not scroll under the gesture.
     */
    internal val scrollEnableState = AtomicBoolean(true)

    //region 移动逻辑
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Created on first use, by which time mViewDragCallback below has been initialized.
     */
    private val mViewDragHelper by lazy {
        ViewDragHelper.create(this, this.mViewDragCallback)
    }
    /**
     * Card selected by the last long press; it stays set after edit mode ends, and the drag
     * callback, ScaleListener and updateMoveViewPosition all act on it.
     */
    internal var mDragView: SceneMemberView? = null
    /**
     * Edit handle image added by addMoveView; hidden while a card is captured and shown again by
     * updateMoveViewPosition.
     */
    private var mMoveView: ImageView? = null
    /**
     * Position and scale from the long press, restored by existMemberEditMode(needReset = true).
     */
    private var resetLeft = 0f
    private var resetTop = 0f
    private var resetScaleFactor = 0f
    //endregion

    //region 缩放逻辑
    internal var mMaxScaleFactor = 1.5f
    /**
     * ScaleListener clamps its factor to the range mMinScaleFactor..mMaxScaleFactor.
     */
    internal var mMinScaleFactor = 0.5f
    /**
     * Lazy because mScaleListener is declared after it; an eager initializer here would run before
     * mScaleListener is assigned.
     */
    private val mScaleGestureDetector by lazy {
        ScaleGestureDetector(context, mScaleListener)
    }
    internal val mScaleListener = ScaleListener(this)
    //endregion

    private var mLifecycle: Lifecycle? = null
    /**
     * Set once a horizontal scroll has started; shared by onInterceptTouchEvent and handScroll,
     * and cleared on UP or CANCEL.
     */
    private var mIsBeingDragged = false

    /**
     * Receives card, mood and nickname taps, edit mode entry and the end of member loading.
     */
    var mOnSceneContainerEventListener: OnSceneContainerEventListener? = null

    /**
     * 是否处于可编辑（移动）状态
     */
    private val isMoveState = AtomicBoolean(false)

    /**
     *当前聊聊场景自身角色成员View
     */
    var ownSceneMemberView: SceneMemberView? = null


    /**
     * Info view of the own member; set only after the 100 ms delay in
     * addMemberVByMemberInfoAndMemberAttr.
     */
    var ownSceneMemberInfoView: SceneMemberInfoView? = null

    /**
     * 自动居中
     */
    private val autoScrollToCenter = AtomicBoolean(false)

    /**
     * 角色卡片
     */
    private val memberViewMap by lazy(LazyThreadSafetyMode.NONE) {
        // Cards keyed by userId; adding a second card with the same userId replaces the entry.
        mutableMapOf<String, SceneMemberView>()
    }

    /**
     * 普通宽度
     */
    internal val memberOriWidth by lazy(LazyThreadSafetyMode.NONE) {
        // Side length of the square footprint used to place cards and to turn positions into
        // percentages, whatever the card's scale.
        150f.dpInt
    }

    /**
     * 已添加到场景的角色属性
     */
    internal val addedMemberAttr by lazy(LazyThreadSafetyMode.NONE) {
        // Attributes of every member loaded into this scene; ensureMemberLoc avoids their
        // footprints, and removing a card does not remove its entry.
        mutableListOf<SceneMemberAttribute>()
    }

    /**
     * 角色表情&昵称
     */
    private val memberInfoViewMap by lazy(LazyThreadSafetyMode.NONE) {
        // Info view for each card, so that removal and edit mode entry and exit reach both views.
        mutableMapOf<SceneMemberView, SceneMemberInfoView>()
    }

    private val mViewDragCallback = object : ViewDragHelper.Callback() {
        // Last left seen by onViewPositionChanged; comparing it with the new left gives the drag
        // direction.
        private var currentLeft = 0
        // Scaling pivots on the view's centre, so the visible box is inset by (width - scaled
        // width) / 2 on each side, and the bounds keep that box inside the scene. Width 300 at
        // scale 0.5 gives a visible width of 150, a left bound of -75 and, in an 1800-wide scene,
        // a right bound of 1800 - 150 - 75 = 1575.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            if (child is SceneMemberView) {
                val childLayout = child
                val childWidth = childLayout.width
                val childScaleX = childLayout.scaleX
                val realWidth = childWidth * childScaleX
                val leftInvalidateBounds = -(childWidth - realWidth) / 2f
                val rightInvalidateBounds =
                    measuredWidth - realWidth - (childWidth - realWidth) / 2f
                return if (left <= leftInvalidateBounds) {
                    leftInvalidateBounds.toInt()
                } else if (left >= rightInvalidateBounds) {
                    rightInvalidateBounds.toInt()
                } else {
                    left
                }
            }
            return left
        }

        // Same rule as the horizontal clamp, using height and scaleY.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            if (child is SceneMemberView) {
                val childLayout = child
                val topInvalidateBounds =
                    -((childLayout.height - childLayout.height * childLayout.scaleY) / 2f)
                val bottomInvalidateBounds =
                    measuredHeight - childLayout.height * childLayout.scaleY - ((childLayout.height - childLayout.height * childLayout.scaleY) / 2f)
                return if (top <= topInvalidateBounds) {
                    topInvalidateBounds.toInt()
                } else if (top >= bottomInvalidateBounds) {
                    bottomInvalidateBounds.toInt()
                } else {
                    top
                }
            }
            return top
        }

        // Scrolls the scene while a card is pushed against a screen edge. The absolute value of
        // this view's screen x is taken as the current scroll. Moving left scrolls toward the
        // scene's left end once the card's visible left edge reaches the screen's left edge, and
        // moving right does the mirror case; each step is clamped by calcDeltaValueIsValid.
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            val childLayout = changedView
            // Inset between the unscaled box and the visible box on each side; it is positive
            // here, unlike the clamp bounds.
            val leftInvalidateBounds =
                (childLayout.measuredWidth - childLayout.measuredWidth * childLayout.scaleX) / 2f
            val location = IntArray(2)
            getLocationOnScreen(location)
            val currentScreenX = abs(location[0])
            val initScrollX = measuredWidth
            val diffValue = left - currentLeft

            val isScrollStateLeft = diffValue < 0
            val isScrollStateRight = diffValue > 0
            if (isScrollStateLeft) {
                // Skipped when the scroll sits at its left end (screen x 0) or currentLeft is 0.
                if (currentLeft != 0 && currentScreenX != 0 && (childLayout.left + leftInvalidateBounds - 1 < currentScreenX)) {
                    val validateScrollValue = calcDeltaValueIsValid(dx)
                    scrollBy(validateScrollValue)
                }
            } else if (isScrollStateRight) {
                // Skipped when the scroll already sits at its maximum of measuredWidth -
                // mScreenWidth.
                if (currentLeft != initScrollX && currentScreenX != initScrollX - mScreenWidth && (childLayout.right - leftInvalidateBounds + 1 > currentScreenX + mScreenWidth)) {
                    val validateScrollValue = calcDeltaValueIsValid(dx)
                    scrollBy(validateScrollValue)
                }
            }
            // currentLeft is kept at 0 or more for the next direction test.
            var targetLeft = left
            if (targetLeft < 0) {
                targetLeft = 0
            } else if (currentLeft > initScrollX) {
                targetLeft = initScrollX
            }
            currentLeft = targetLeft
        }

        // onLayout positions cards from their params, so the dropped left and top are copied
        // there; otherwise the next layout would move the card back.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            scrollEnableState.set(true)
            if (releasedChild is SceneMemberView) {
                //操作结束后衔接手动offset移动
                val layoutParams =
                    releasedChild.layoutParams as SceneMemberLayoutParams
                layoutParams.left = releasedChild.left.toFloat()
                layoutParams.top = releasedChild.top.toFloat()
            }
            // Shows the handle again beside the dropped card.
            updateMoveViewPosition()
        }

        // Only the card in edit mode can be captured. Capturing ends any fling, clears downX so
        // handScroll re-anchors later, stops scene scrolling until release and hides the handle.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            var validate = false
            if (isMoveState.get() && child === mDragView) {
                stopAllScroll()
                downX = -1f
                currentLeft = child.left
                scrollEnableState.set(false)
                mMoveView?.visibility = INVISIBLE
                validate = true
            }
            return validate
        }

        // Non-zero ranges let ViewDragHelper drag on both axes.
        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight
        }
    }
    //endregion

    /**
     * 添加成员表情和昵称到布局
     */
    private fun addMemberStepInfoV(
        memberInfo: CircleOfMember,
        memberAttr: SceneMemberAttribute,
        memberProfV: SceneMemberView
    ): SceneMemberInfoView {
        //动态创建表情和昵称 直接覆盖布局 配合 Parent对齐
        val memberInfoView = SceneMemberInfoView(context)
        // The params come from the card. Adding the info view after the card draws it above the
        // card.
        val params = memberProfV.ensureInfoVLayoutParams()
        memberInfoView.setupAttribute(memberInfo, memberAttr,memberProfV)
        addView(memberInfoView, params)
        // Mood and nickname taps go to the listener with the member they belong to.
        memberInfoView.memberStateLayout().setOnClickListener {
            mOnSceneContainerEventListener?.onSceneMemberMoodClick(memberInfo)
        }
        memberInfoView.memberNickNameV().setOnClickListener {
            mOnSceneContainerEventListener?.onSceneMemberNickNameClick(memberInfo)
        }
        return memberInfoView
    }

    /**
     * 动态添加成员角色卡片到布局 逻辑复用
     */
    private fun addMemberStepProfV(
        memberInfo: CircleOfMember,
        memberAttr: SceneMemberAttribute
    ): SceneMemberView {
        //场景角色
        val memberProfileView = SceneMemberView(context)
        //初始默认给定同样的宽高坐标
        val oriMemberWidth = max(memberOriWidth, (memberOriWidth * memberAttr.scaleFactor).toInt())
        // The card is registered under userId before it is added to the layout.
        memberViewMap[memberInfo.userId] = memberProfileView
        val layoutParams = SceneMemberLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.scaleRatio = memberAttr.scaleFactor
        // Stored percentages are fractions of the free range, which is measuredWidth minus the
        // card's side; the side is scaled up when scaleFactor is above 1. Scene 1800, side 450,
        // scale 1.2 and leftPercent 0.5 give a side of 540 and a left of (1800 - 540) × 0.5 = 630.
        layoutParams.left = (measuredWidth - oriMemberWidth) * memberAttr.leftPercent
        layoutParams.top = (measuredHeight - oriMemberWidth) * memberAttr.topPercent
        addView(memberProfileView, layoutParams)
        memberProfileView.setupAttribute(memberInfo, memberAttr)
        //只要是有监听生命周期的自定义View都要attach
        mLifecycle?.addObserver(memberProfileView)
        // A long press selects the card for editing; returning true consumes it.
        memberProfileView.setOnLongClickListener {
            handOnLongClick(memberProfileView)
            true
        }
        // A plain tap clears the move flag and reports the member; it does not run
        // existMemberEditMode.
        memberProfileView.setOnClickListener {
            isMoveState.set(false)
            mOnSceneContainerEventListener?.onSceneMemberProfClick(memberInfo)
        }
        return memberProfileView
    }

    /**
     * 角色添加到场景
     */
    private fun addMemberVByMemberInfoAndMemberAttr(
        memberInfo: CircleOfMember,
        memberAttr: SceneMemberAttribute
    ) {
        // ownSceneMemberView is set at once, while the info view follows after the delay.
        val memberProfV = addMemberStepProfV(memberInfo, memberAttr)
        if (memberInfo.isOwnSelf) {
            ownSceneMemberView = memberProfV
        }
        //等待子View测量后确认高度再动态添加文字
        memberProfV.postDelayed({
            val memberInfoView = addMemberStepInfoV(memberInfo, memberAttr, memberProfV)
            if (memberInfo.isOwnSelf) {
                ownSceneMemberInfoView = memberInfoView
            }
            // Until this runs the card has no entry here, so removal or edit mode in the first 100
            // ms does not reach its info view.
            memberInfoViewMap[memberProfV] = memberInfoView
        }, 100L)
    }

    /**
     * 添加移动操作手柄View 动态调整位置等
     */
    private fun addMoveView() {
        // Handle of 128 × 117 dp. SceneMemberLayoutParams lets onLayout place it from a float left
        // and top, without the edge clamp that cards get. setupAttributeByCircleInfo adds it
        // before any card, so it is drawn below them until raised.
        val moveV = ImageView(context)
        moveV.setImageResource(R.drawable.icon_edit_image)
        val layoutParams = SceneMemberLayoutParams(
            128f.dpInt, 117f.dpInt
        )
        addView(moveV, layoutParams)
        moveV.visibility = INVISIBLE
        mMoveView = moveV
    }

    /**
     * 将滚动增量限制在父容器可滚动的范围内
     */
    private fun calcDeltaValueIsValid(oriValue: Int): Int {
        // Clamps a scroll step so the parent's scrollX stays within 0..measuredWidth -
        // mScreenWidth. With a maximum of 702 and the parent at 650, +80 returns 52; at 30, -50
        // returns -30; at either end, a step outward returns 0.
        val parentScrollX = getParentVScrollX()
        val targetScrollX = parentScrollX + oriValue
        val maxScrollX = measuredWidth - mScreenWidth
        if (oriValue >= 0) {
            if (parentScrollX != maxScrollX) {
                if (targetScrollX <= maxScrollX) {
                    return oriValue
                }
                if (parentScrollX < maxScrollX) {
                    return maxScrollX - parentScrollX
                }
            }
        } else if (parentScrollX != 0) {
            if (targetScrollX >= 0) {
                return oriValue
            }
            if (parentScrollX > 0) {
                return -parentScrollX
            }
        }
        return 0
    }

    /**
     * 依据用户信息确保角色在Scene中的可动态获取到的位置
     *
     */
    internal fun ensureMemberLoc(memberInfo: CircleOfMember): IntArray {
        // Picks a top-left corner for a new card. The range 0..maxAxis is empty when the scene is
        // no larger than memberOriWidth on an axis, and random() then throws, so the view must be
        // measured first.
        val maxAxisX = measuredWidth - memberOriWidth
        val maxAxisY = measuredHeight - memberOriWidth
        val ensureAxis = intArrayOf(0, 0)
        // The first card is centred if it is the own member: a free width of 1332 gives x 666. Any
        // other first card goes anywhere.
        if (addedMemberAttr.isEmpty()) {
            ensureAxis[0] =
                if (memberInfo.isOwnSelf) { (maxAxisX / 2f).toInt() } else { (0..maxAxisX).random() }
            ensureAxis[1] =
                if (memberInfo.isOwnSelf) { (maxAxisY / 2f).toInt() } else { (0..maxAxisY).random() }
            return ensureAxis
        }
        // Later cards draw random spots until one misses every recorded footprint.
        var tries = 0
        while (true) {
            val axisX = (0..maxAxisX).random()
            val axisY = (0..maxAxisY).random()
            val currentRect = Rect(axisX, axisY, axisX + memberOriWidth, axisY + memberOriWidth)
            var hasCollide = false
            addedMemberAttr.forEach {
                // Recorded percentages map back through the same free range that produced them.
                val targetX = it.leftPercent * maxAxisX
                val targetY = it.topPercent * maxAxisY
                val targetRect = Rect(
                    targetX.toInt(),
                    targetY.toInt(),
                    (targetX + memberOriWidth).toInt(),
                    (targetY + memberOriWidth).toInt()
                )
                if (currentRect.intersect(targetRect)) {
                    hasCollide = true
                    return@forEach
                }
            }
            // A scene with no free spot left takes the last one tried.
            if (!hasCollide || ++tries >= 100) {
                return intArrayOf(axisX, axisY)
            }
        }
    }

    /**
     * 开启可编辑模式
     * @param memberV 编辑目标
     */
    private fun handOnLongClick(memberV: SceneMemberView) {
        // Puts memberV into edit mode and reports it to the listener.
        isMoveState.set(true)
        // The handle is raised first and the card second, so the card is drawn above it.
        mMoveView?.bringToFront()
        //让放大系数一致
        mScaleListener.mScaleFactor = memberV.scaleX
        memberV.bringToFront()
        memberV.openEditMode()
        memberInfoViewMap[memberV]?.onMemberEditModeOpen()
        mDragView = memberV
        val layoutParams =
            memberV.layoutParams as SceneMemberLayoutParams
        // Snapshot used when editing is cancelled with needReset.
        resetLeft = layoutParams.left
        resetTop = layoutParams.top
        resetScaleFactor = layoutParams.scaleRatio
        mOnSceneContainerEventListener?.onSceneEnterEditMode()
        updateMoveViewPosition()
    }

    /**
     * 处理场景的水平滑动
     * @param ev 事件
     */
    private fun handScroll(ev: MotionEvent) {
        // Scrolls the scene with one finger, and in edit mode carries the selected card along.
        val action = ev.action
        val rawX = ev.rawX
        val rawY = ev.rawY
        val currentMotionX = ev.x
        // Masks off the pointer index bits so only the action is compared.
        when (action.and(0xFF)) {
            MotionEvent.ACTION_DOWN -> {
                stopAllScroll()
                downX = currentMotionX
                downRawX = rawX
                downRawY = rawY;
            }
            MotionEvent.ACTION_MOVE -> {
                // downX is -1 after an intercepted DOWN, a capture or a second finger; this MOVE
                // then sets a new anchor instead of scrolling.
                if (downX != -1f) {
                    // Scrolling the parent shifts this view's own coordinates, so ev.x already
                    // includes what has been scrolled, and diffX is the gap still to cover; downX
                    // need not move. A finger 30 px right gives diffX 30 and a scroll of -30; at
                    // 40 px the local x is downX + 10, so the next step is -10.
                    var diffX = currentMotionX - downX
                    // A move counts as horizontal when horizontal travel is at least downward
                    // travel minus the slop: 20 across and 40 down with slop 16 fails, since 20 <
                    // 24. Upward moves make the right side negative, so they always pass.
                    if (mIsBeingDragged || abs(rawX - downRawX) >= rawY - downRawY - mTouchSlop) {
                        // Scrolling starts only past the slop and while no card drag is running.
                        // The slop is taken off the first step so the content does not jump by it.
                        if (!mIsBeingDragged && abs(diffX) > mTouchSlop && mViewDragHelper.viewDragState == ViewDragHelper.STATE_IDLE) {
                            parent?.requestDisallowInterceptTouchEvent(true)
                            mIsBeingDragged = true
                            if (diffX > 0) {
                                diffX -= mTouchSlop
                            } else {
                                diffX += mTouchSlop
                            }
                        }
                        // Dragging right gives a negative step, lowering scrollX. In edit mode the
                        // card and handle shift by the same step, so they stay put on screen while
                        // the scene moves.
                        if (mIsBeingDragged) {
                            initVelocityTrackerIfNotExists()
                            mVelocityTracker?.addMovement(ev)
                            //自己实现滑动的移动逻辑
                            val scrollValidValue =
                                calcDeltaValueIsValid(-diffX.roundToInt())
                            //移动容器
                            scrollBy(scrollValidValue)
                            //移动子View
                            scrollChildView(scrollValidValue, "ACTION_MOVE")
                        }
                    }
                } else {
                    downX = currentMotionX
                    downRawX = rawX
                    downRawY = rawY
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // An UP with no anchor only clears drag state.
                if (downX == -1f) {
                    mIsBeingDragged = false
                    mVelocityTracker?.clear()
                    return
                }
                if (mIsBeingDragged) {
                    mIsBeingDragged = false
                    // Units of 1000 give pixels per second.
                    mVelocityTracker?.computeCurrentVelocity(1000)
                    val xVelocity = mVelocityTracker?.xVelocity?.toInt() ?: 0
                    val validXVelocity = abs(xVelocity)
                    recycleVelocityTracker()
                    val currentScrollerX = getParentVScrollX()
                    val maxScrollXCanArrive = measuredWidth - mScreenWidth
                    val restrictiveVelocity = 50
                    // A fling needs at least 50 px/s, and the scroll must not sit at either end.
                    val isLimitOfLeftRight = validXVelocity >= restrictiveVelocity &&
                        currentScrollerX >= 1 && currentScrollerX < maxScrollXCanArrive
                    if (isLimitOfLeftRight) { //控制到目标页面
                        // The direction comes from the finger's net travel, not from the
                        // velocity's sign, and the speed in px/s is used as a distance in px. A
                        // leftward swipe at 1200 px/s with the scroll at 300 of 702 becomes +1200,
                        // clamped to +402 and animated over 200 ms.
                        val outSideVelocity = if (rawX - downRawX > 0) {
                            (-1.0f * validXVelocity)
                        } else {
                            (1.0f * validXVelocity)
                        }
                        var validAutoScrollValue = calcDeltaValueIsValid(outSideVelocity.roundToInt())
                        Log.d(
                            TAG,
                            "startAutoScrollAnim ->  xVelocity = $validXVelocity diff = ${rawX - downRawX} dx = $validAutoScrollValue"
                        )
                        if (validAutoScrollValue != 0) {
                            startAutoScrollAnim(validAutoScrollValue.toFloat())
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * 当前页面动态角色图标初始化分布配置
     */
    private suspend fun readySceneStepMember(circleInfo: CircleOfCircle): Boolean {
        // Adds a card for each member of the circle. Returns true when the circle has exactly one
        // member or no members could be listed.
        val circleId = circleInfo.id
        val memberList = loadMemberListByCircleId(circleId) ?: emptyList()
        if (memberList.isEmpty()) {
            return true
        }
        //自己的分布规则要在最前面
        val newOrderList = arrayListOf<CircleOfMember>()
        // The own member goes first because ensureMemberLoc centres it only while no attribute has
        // been recorded. In this branch only the first own entry is kept.
        if (!memberList.first().isOwnSelf) {

            val ownMemberInfo = memberList.firstOrNull { it.isOwnSelf }
            val ownSelfExcluder = memberList.filter { !it.isOwnSelf }
            ownMemberInfo?.run { newOrderList.add(this) }
            newOrderList.addAll(ownSelfExcluder)
        } else {
            newOrderList.addAll(memberList)
        }
        for (idx in newOrderList.indices) {
            val memberInfo = newOrderList[idx]
            // Members are handled one at a time, and each attribute is recorded before the next
            // position is chosen, so new cards avoid earlier ones.
            val memberAttr = loadMemberAttrIfNullCreate(circleId, memberInfo)
            addMemberVByMemberInfoAndMemberAttr(memberInfo, memberAttr)
        }
        // True for a single member; the empty case already returned true above.
        return memberList.count() == 1
    }


    private fun recycleVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * Clears bookkeeping for a rebuild; mDragView, isMoveState and the reset snapshot are left as
     * they are.
     */
    private fun resetArguments() {
        memberViewMap.clear()
        memberInfoViewMap.clear()
        addedMemberAttr.clear()
        ownSceneMemberView = null
        ownSceneMemberInfoView = null
    }

    /**
     * Acts only in edit mode. It shifts the card and handle by the parent's scroll step and writes
     * the new left and top to their params, so the next layout keeps them there.
     */
    private fun scrollChildView(offset: Int, from: String) {
        if (isMoveState.get()) {

            mDragView?.let {
                Log.d(TAG, "scrollChildView ->$from  currentLeft = ${it.left} offset = $offset")
                ViewCompat.offsetLeftAndRight(
                    it, offset
                )
                //衔接到父类的手动layout 移动视觉效果
                val layoutParams =
                    it.layoutParams as SceneMemberLayoutParams
                layoutParams.left = it.left.toFloat()
                layoutParams.top = it.top.toFloat()
                it.layoutParams = layoutParams
            }
            mMoveView?.let {
                ViewCompat.offsetLeftAndRight(
                    it, offset
                )
                val layoutParams =
                    it.layoutParams as SceneMemberLayoutParams
                layoutParams.left = it.left.toFloat()
                layoutParams.top = it.top.toFloat()
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * 释放后自动动画滚动
     */
    private fun startAutoScrollAnim(autoScrollValue: Float) {
        // end() jumps a running fling to its final value and fires that update, so its remaining
        // distance is applied before the new fling starts.
        autoAnimator?.run {
            if (isRunning) {
                end()
                autoAnimator = null
            }
        }
        autoAnimator = ValueAnimator.ofFloat(0f, autoScrollValue)
        autoAnimator?.run {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                private var lastAnimValue = 0f
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    animation?.run {
                        val animValue = animatedValue as Float
                        // Frames move by whole pixels, and lastAnimValue advances only by what was
                        // applied, so fractions carry over: values 4.7 then 9.1 give steps of 4
                        // then 5.
                        val delta = (animValue - lastAnimValue).toInt()
                        if (delta == 0) {
                            return
                        }
                        // The value was already clamped by the caller; the card follows as in
                        // handScroll.
                        scrollBy(delta)
                        scrollChildView(delta, "AutoAnim")
                        lastAnimValue += delta
                    }
                }
            })
            start()
        }
    }

    /**
     * Ending the animator applies its remaining distance at once rather than dropping it.
     */
    private fun stopAllScroll() {
        if (autoAnimator != null) {
            autoAnimator!!.end()
            autoAnimator = null
        }
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
        }
    }

    /**
     * Posted so that sizes and positions from any pending layout are used. The handle sits at 70%
     * of the card's visible width and is centred on its visible height. A 300 × 300 card at (100,
     * 200) with scale 0.5 puts the handle's left at 100 + 75 + 105 = 280.
     */
    internal fun updateMoveViewPosition() {
        post {
            mMoveView?.let { moveView ->
                mDragView?.let { memberV ->
                    val currentWidth = memberV.measuredWidth
                    val currentHeight = memberV.measuredHeight
                    val currentRealWidth = currentWidth * memberV.scaleX
                    val currentRealHeight = currentHeight * memberV.scaleY
                    val pendingAdjustLeft = (currentWidth - currentRealWidth) / 2f
                    val moveViewHeight = moveView.measuredHeight
                    val layoutParams =
                        moveView.layoutParams as SceneMemberLayoutParams
                    layoutParams.left = memberV.left + pendingAdjustLeft + currentRealWidth * 0.7f

                    layoutParams.top = memberV.top + (currentHeight - currentRealHeight) / 2f + ((currentRealHeight - moveViewHeight) / 2f)
                    moveView.layoutParams = layoutParams
                    moveView.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Registers this view for onDestroy and stores the lifecycle so later cards observe it too.
     */
    fun attachLifecycle(mLifecycle: Lifecycle) {
        mLifecycle.addObserver(this)
        this.mLifecycle = mLifecycle
    }

    /**
     * While mScroller runs, the parent is moved to its currX. After that, continueSettling
     * advances a smoothSlideViewTo started in existMemberEditMode.
     */
    override fun computeScroll() {
        //先看Scroller通过computeScrollOffset判断滚动是否结束
        if (mScroller.computeScrollOffset()) {
            //这里调用父View的scrollBy()完成实际的滚动
            val dx = mScroller.currX - getParentVScrollX()
            scrollBy(dx)
            //必须调用该方法，否则不一定能看到滚动效果
            postInvalidate()
        } else if (mViewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Cancels coroutines started by setupAttributeByCircleInfo and existMemberEditMode.
        mainScope.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (null == ev) return super.onInterceptTouchEvent(ev)
        //解决和ViewPager的滚动冲突
        parent.requestDisallowInterceptTouchEvent(true)
        // In edit mode every event, DOWN included, goes to onTouchEvent, so cards get no taps or
        // long presses until the move state is cleared.
        if (isMoveState.get()) {
            //编辑状态下直接拦截
            return true
        }
        val action = ev.action.and(0xFF)
        val currentX = ev.x
        val rawX = ev.rawX
        val rawY = ev.rawY
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                if (mIsBeingDragged) return true
                // Moves that are mostly downward are also taken from the children.
                if (!mIsBeingDragged && abs(rawX - downRawX) < rawY - downRawY - mTouchSlop) return true
                val xDiff = abs(currentX - mLastMotionX)
                if (xDiff > mTouchSlop) {
                    mIsBeingDragged = true
                    mLastMotionX = currentX
                    initVelocityTrackerIfNotExists()
                    mVelocityTracker?.addMovement(ev)
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // A new gesture clears downX, so handScroll re-anchors on its first MOVE.
                mIsBeingDragged = false
                downX = -1f
                downRawX = rawX
                downRawY = rawY;
                mLastMotionX = currentX
                // A DOWN that stops a running scroll or fling counts as a drag at once, so the
                // children do not get that touch.
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                    mIsBeingDragged = true
                }
                if(autoAnimator?.run { isRunning }==true){
                    autoAnimator?.run {
                        end()
                        autoAnimator=null
                        mIsBeingDragged = true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mIsBeingDragged = false
            }
            else -> {
            }
        }
        return mIsBeingDragged
    }

    /**
     * Children with SceneMemberLayoutParams are scaled from scaleRatio and placed at their rounded
     * float left and top; cards among them are held inside the scene. Other children are placed by
     * gravity and margins within the padding.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val count = childCount
        //再提供一个内边距的逻辑方便
        val parentLeft = paddingLeft
        val parentRight = right - left - paddingRight
        val parentTop = paddingTop
        val parentBottom = bottom - top - paddingBottom
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childLayoutParams = child.layoutParams
                if (childLayoutParams is SceneMemberLayoutParams) {
                    val sceneMemberLayoutParams = childLayoutParams
                    val currentScaleRatio = sceneMemberLayoutParams.scaleRatio

                    // Applied on each layout, so the scaleRatio in the params decides the scale.
                    child.scaleX = currentScaleRatio
                    child.scaleY = currentScaleRatio

                    val childMeasureHeight = child.measuredHeight
                    val childMeasureWidth = child.measuredWidth

                    var childLeft = sceneMemberLayoutParams.left
                    var childTop = sceneMemberLayoutParams.top

                    //对边界伸缩的处理
                    if (child is SceneMemberView) {

                        val childLayout = child as SceneMemberView

                        val realWidth = childLayout.measuredWidth * childLayout.scaleX

                        val realHeight = childLayout.measuredHeight * childLayout.scaleY
                        // Same bounds as the drag clamp, written another way: a 300-wide card at
                        // scale 0.5 in an 1800-wide scene is held between -75 and 1800 - 300 + 75
                        // = 1575.
                        val leftInvalidateBounds = -(childMeasureWidth - realWidth) / 2f
                        val rightInvalidateBounds =
                            measuredWidth - childMeasureWidth + ((childMeasureWidth - realWidth) / 2f)
                        if (childLeft < leftInvalidateBounds) {
                            childLeft = leftInvalidateBounds
                        } else if (childLeft > rightInvalidateBounds) {
                            childLeft = rightInvalidateBounds
                        }

                        val topInvalidateBounds = -((childMeasureHeight - realHeight) / 2f)
                        val bottomInvalidateBounds =
                            measuredHeight - childMeasureHeight + ((childMeasureHeight - realHeight) / 2f)
                        if (childTop < topInvalidateBounds) {
                            childTop = topInvalidateBounds
                        } else if (childTop > bottomInvalidateBounds) {
                            childTop = bottomInvalidateBounds
                        }
                    }

                    // The layout box keeps the unscaled size; only the drawn size changes with
                    // scale.
                    child.layout(
                        childLeft.roundToInt(),
                        childTop.roundToInt(),
                        (childLeft + childMeasureWidth).roundToInt(),
                        (childTop + childMeasureHeight).roundToInt()
                    )
                } else {
                    val params = childLayoutParams as LayoutParams
                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight
                    var childLeft: Int
                    var childTop: Int
                    var gravity = params.gravity
                    // -1 means no gravity was set, so a default is used.
                    if (gravity == -1) {
                        gravity = 8388659
                    }
                    val layoutDirection = layoutDirection
                    val absoluteGravity =
                        Gravity.getAbsoluteGravity(gravity, layoutDirection)
                    val verticalGravity = gravity and 112
                    // The first branch centres the child between the padded edges, the second
                    // aligns it to the right edge, and the rest align it to the left; each applies
                    // its margins.
                    childLeft = when (absoluteGravity and 7) {
                        1 -> {
                            (parentRight - parentLeft - childWidth) / 2 + parentLeft + params.leftMargin - params.rightMargin
                        }
                        5 -> {
                            parentRight - childWidth - params.rightMargin
                        }
                        else -> {
                            parentLeft + params.leftMargin
                        }
                    }
                    // The same three cases vertically: centred, bottom-aligned or top-aligned.
                    childTop = when (verticalGravity) {
                        16 -> (parentBottom - parentTop - childHeight) / 2 + parentTop + params.topMargin - params.bottomMargin
                        80 -> parentBottom - childHeight - params.bottomMargin
                        else -> parentTop + params.topMargin
                    }
                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + childWidth,
                        childTop + childHeight
                    )
                }
            }
        }
    }

    /**
     * Width is always 82.5% of the app screen height, whatever the parent offers, while height
     * follows the parent. A screen height of 2160 px gives 1782, which leaves 702 to scroll on a
     * screen 1080 px wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                (ScreenUtils.getAppScreenHeight() * 0.825f).roundToInt(),
                MeasureSpec.EXACTLY
            ),
            heightMeasureSpec
        )
    }

    /**
     * Runs only on the first size: it scrolls the parent by half the hidden width, (1782 - 1080) /
     * 2 = 351, to show the middle.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!autoScrollToCenter.get()) {
            autoScrollToCenter.set(true)
            scrollBy((w - mScreenWidth) / 2)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (null == event) return super.onTouchEvent(event)
        parent.requestDisallowInterceptTouchEvent(true)
        var handled = true
        val action = event.action.and(0xFF)
        when (action) {
            // A second finger clears downX, so scrolling re-anchors instead of jumping when one
            // finger remains.
            MotionEvent.ACTION_POINTER_DOWN -> {
                downX = -1f
            }
        }
        if (isMoveState.get()) {
            try {
                //这里的移动 不需要job，随着手指移动 且手指抬起后释放当前手指 释放子View的认定位置
                if (event.pointerCount <= 1) {
                    mViewDragHelper.processTouchEvent(event)
                    if (scrollEnableState.get()) {
                        handScroll(event)
                    }
                } else {
                    handled = mScaleGestureDetector.onTouchEvent(event)
                }
            } catch (e: Exception) {
                // Exceptions are printed, and the event still counts as handled.
                e.printStackTrace()
            }
        } else {
            try {
                if (event.pointerCount <= 1) {
                    if (scrollEnableState.get()) {
                        handScroll(event)
                    } else {
                        // With scrolling off outside edit mode, UP and CANCEL still reset drag
                        // state, and the event is reported as unhandled.
                        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                            mIsBeingDragged = false
                            recycleVelocityTracker()
                        }
                        handled = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return handled
    }

    /**
     * 设置当前页面背景
     * @param sceneUrl 场景地址
     */
    fun readySceneStepBackground(sceneUrl: String?) {
        // A null or empty URL clears the background. Otherwise Glide's submit().get() blocks its
        // calling thread until the drawable is ready, and the second callback applies it.
        if (sceneUrl.isNullOrEmpty()) {
            background = null
        } else {
            launchStart({
                Glide.with(context).asDrawable().load(sceneUrl).submit().get()
            }, {
                background = it
            })
        }
    }

    /**
     * 删除一个场景添加的角色View
     * @param memberUid 角色用户Id
     */
    fun removeMemberVByMemberUid(memberUid: String) {
        // Removes the info view, then the card, and forgets both; an unknown userId does nothing.
        // The member's entry in addedMemberAttr stays, so new cards still avoid its spot.
        val removedV = memberViewMap[memberUid]
        removedV?.run {
            val removedInfoV = memberInfoViewMap[removedV]
            removedInfoV?.run {
                this@SceneContainerLayout.removeView(removedInfoV)
                memberInfoViewMap.remove(removedV)
            }
            this@SceneContainerLayout.removeView(removedV)
            memberViewMap.remove(memberUid)
        }
    }

    /**
     * Returns 0 when the parent is not a View.
     */
    private fun getParentVScrollX(): Int {
        val parentView = (parent as? View)
        return parentView?.scrollX ?: 0
    }

    /**
     * Returns the stored attribute for this member in this circle, or creates and saves one.
     * Either way it is appended to addedMemberAttr, which ensureMemberLoc reads for the next
     * member.
     */
    private suspend fun loadMemberAttrIfNullCreate(
        circleId: String,
        memberInfo: CircleOfMember
    ):
            SceneMemberAttribute {
        return withContext(Dispatchers.IO) {
            //先读取在 DB中缓存的数据
            var memberAttr = SceneMemberAttrDao.get().findAttrByCidAndMid(
                circleId, memberInfo.userId
            )
            if (null == memberAttr) {
                //动态添加到场景中的角色
                val loc = ensureMemberLoc(memberInfo)
                val maxAxisX = measuredWidth - memberOriWidth
                val maxAxisY = measuredHeight - memberOriWidth
                // Pixels become fractions of the free range: x 666 of 1332 gives 0.5.
                val leftPercent = (loc[0] * 1f) / maxAxisX
                val topPercent = (loc[1] * 1f) / maxAxisY
                memberAttr =
                    SceneMemberAttribute.createNewInstance(
                        circleId,
                        memberInfo.userId,
                        leftPercent,
                        topPercent
                    )
                SceneMemberAttrDao.get().addOrUpdate(memberAttr)
            }
            //记录已添加的角色属性
            addedMemberAttr.add(memberAttr)
            memberAttr
        }
    }

    /**
     * Any failure is printed and returned as null, which the caller treats as no members.
     */
    private suspend fun loadMemberListByCircleId(circleId: String): List<CircleOfMember>? {
        return withContext(Dispatchers.IO) {
            try {
                HttpService.listCircleUser(circleId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun readySceneStepAddOperaV() {
        addMoveView()
    }

    /**
     * 页面单纯的水平移动
     */
    private fun scrollBy(dx: Int) {
        // Every scroll in this class goes through here and moves the parent, not this view;
        // callers clamp the step first.
        val parentView = (parent as? View)
        parentView?.scrollBy(dx, 0)
    }

    /**
     * 退出场景完整成员编辑模式
     *
     * @param needReset 是否恢复到进入编辑前的位置和缩放
     */
    fun existMemberEditMode(needReset: Boolean = false) {
        // Runs on mainScope, so onDestroy cancels it.
        mainScope.launch {
            isMoveState.set(false)
            mMoveView?.visibility = INVISIBLE
            // Nothing more is done if no card was ever selected.
            val dragV = mDragView ?: return@launch
            if (needReset) {
                // The slide runs through computeScroll's continueSettling, while the scale is
                // restored at once.
                mViewDragHelper.smoothSlideViewTo(dragV, resetLeft.toInt(), resetTop.toInt())
                dragV.scaleX = resetScaleFactor
                dragV.scaleY = resetScaleFactor
                //设置自始至终数据的统一
                val layoutParams =
                    dragV.layoutParams as SceneMemberLayoutParams

                // The params are reset too, since onLayout places the card from them.
                layoutParams.left = resetLeft
                layoutParams.top = resetTop

                layoutParams.scaleRatio = resetScaleFactor
                dragV.currentMemberAttr?.run {
                    this.scaleFactor = resetScaleFactor
                }
            }
            // The card receives the free space left for it on each axis, for example 1800 - 300 =
            // 1500.
            val realWidth = measuredWidth - dragV.measuredWidth
            val realHeight = measuredHeight - dragV.measuredHeight
            dragV.existEditMode(realWidth, realHeight)
            //信息容器的尺寸需要依赖dragV的高度
            dragV.post {
                memberInfoViewMap[dragV]?.run {
                    this.onMemberEditModeExist()
                    this.bringToFront()
                }
            }
        }
    }

    fun getMemberVByMemberUid(memberUid: String): SceneMemberView? {
        return memberViewMap[memberUid]
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }



    /**
     * 设置当前页面成员布局
     */
    fun setupAttributeByCircleInfo(circleInfo: CircleOfCircle) {
        // Rebuilds the scene. Views and maps are cleared first, then the handle is added so it is
        // the lowest child, then the background is set. Members load only when
        // MySpUtils.circleSceneHomePageGuide is true, and the listener then learns whether at most
        // one member was listed.
        mainScope.launch {
            removeAllViews()
            resetArguments()
            readySceneStepAddOperaV()
            readySceneStepBackground(circleInfo.blackUrl)
            if (!MySpUtils.circleSceneHomePageGuide) {
                return@launch
            }
            val isSingle = readySceneStepMember(circleInfo)
            mOnSceneContainerEventListener?.onSceneMemberAddComplete(isSingle)
        }
    }
}
