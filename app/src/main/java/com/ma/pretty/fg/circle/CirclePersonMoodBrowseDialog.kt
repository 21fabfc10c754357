/*
 * A centered dialog shows a circle member's nickname and avatar and, when the member has a mood, a
 * mood card. The create factory stores the fragment manager and the member. initViews fills the
 * views from that stored member. For a member with a mood, it sets the container's side margins
 * according to the mood's imgFrom value. It then inflates one of two card layouts into
 * moodContainerLayout, showing the image and the title only when each is non-blank. Without a
 * mood, the mood area and its flag icon are hidden.
 */
package com.ma.pretty.fg.circle

import com.bumptech.glide.Glide
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager

import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCirclePersonMoodBrowserBinding
import com.ma.pretty.databinding.LayoutMoodBrowseStyle0Binding
import com.ma.pretty.databinding.LayoutMoodBrowseStyle1Binding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.model.circle.CircleOfMember

class CirclePersonMoodBrowseDialog  : SuperDialog<DialogCirclePersonMoodBrowserBinding>(){

    /**
     * Set only by create; if it is null, initViews fills no text, avatar or mood views.
     */
    private var mMemberInfo : CircleOfMember ?= null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateViewBinding(): DialogCirclePersonMoodBrowserBinding {
        return DialogCirclePersonMoodBrowserBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Tapping the outer container closes the dialog.
        mBinding.containerLayout.setOnClickListener {
            dismiss()
        }

        // An empty listener still makes the view clickable, so the view takes its own taps; if it
        // sits inside containerLayout, tapping it does not dismiss.
        mBinding.moodContainerLayout.setOnClickListener {
        }

        mBinding.memberProfIv.setOnClickListener {
        }

        mBinding.memberNickNameTv.setOnClickListener {
        }

        // These are left unassigned here and get a value only in the branch that uses them.
        var margin : Int
        var modeBinding0 : LayoutMoodBrowseStyle0Binding
        var modeBinding1 : LayoutMoodBrowseStyle1Binding
        mMemberInfo?.apply {
            mBinding.memberNickNameTv.text = nickName
            Glide.with(this@CirclePersonMoodBrowseDialog).load(userIp?.staticUrl).into(mBinding.memberProfIv)
            if (hasMoodRes()){
                // imgFrom 0 gives 70dp on each side; any other value, such as 1 or -1, gives 47dp.
                margin = if (mood!!.imgFrom == 0){
                    70f.getDpInt()
                } else {
                    47f.getDpInt()
                }
                // clone copies the root's current constraints first, so only the two margins
                // change when applyTo writes them back; this requires the root to be a
                // ConstraintLayout.
                ConstraintSet().apply {
                    clone(mBinding.root)
                    setMargin(mBinding.containerLayout.id,ConstraintSet.START,margin)
                    setMargin(mBinding.containerLayout.id,ConstraintSet.END,margin)
                    applyTo(mBinding.root)
                }

                mBinding.moodContainerLayout.visibility = View.VISIBLE
                mBinding.memberMoodFlagIv.visibility = View.VISIBLE

                // Only 0 selects the style-0 card; every other imgFrom value falls through to the
                // style-1 card.
                when(mood!!.imgFrom){
                    0 -> {
                        modeBinding0 = LayoutMoodBrowseStyle0Binding.inflate(layoutInflater)
                        val imgUrl = mood?.imgUrl
                        // A null, empty or whitespace URL hides the image instead of loading it.
                        if (imgUrl.isNullOrBlank()){
                            modeBinding0.moodIv.visibility = View.GONE
                        } else {
                            modeBinding0.moodIv.visibility = View.VISIBLE
                            Glide.with(this@CirclePersonMoodBrowseDialog).load(imgUrl).into(modeBinding0.moodIv)
                        }

                        val displayTitle = mood?.displayTitle()
                        // The same blank check applies to the title, so a card may show an image
                        // alone, text alone, or neither.
                        if (displayTitle.isNullOrBlank()){
                            modeBinding0.moodDescTv.visibility = View.GONE
                        } else {
                            modeBinding0.moodDescTv.visibility =View.VISIBLE
                            modeBinding0.moodDescTv.text = displayTitle
                        }
                        // The card is appended to the container at its content size.
                        mBinding.moodContainerLayout.addView(modeBinding0.root,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT))

                    }
                    else -> {
                        modeBinding1 = LayoutMoodBrowseStyle1Binding.inflate(layoutInflater)
                        val imgUrl = mood?.imgUrl
                        if (imgUrl.isNullOrBlank()){
                            modeBinding1.moodImgIv.visibility = View.GONE
                        } else {
                            modeBinding1.moodImgIv.visibility = View.VISIBLE
                            Glide.with(this@CirclePersonMoodBrowseDialog).load(imgUrl).into(modeBinding1.moodImgIv)
                        }

                        val displayTitle = mood?.displayTitle()
                        if (displayTitle.isNullOrBlank()){
                            modeBinding1.moodDescTv.visibility = View.GONE
                        } else {
                            modeBinding1.moodDescTv.visibility =View.VISIBLE
                            modeBinding1.moodDescTv.text = displayTitle
                        }
                        mBinding.moodContainerLayout.addView(modeBinding1.root,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT))
                    }
                }
            } else {
                // Without a mood, both the card area and its flag icon are removed from layout.
                mBinding.moodContainerLayout.visibility = View.GONE
                mBinding.memberMoodFlagIv.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Only builds the dialog and sets fm and the member on it; showing the dialog is a
         * separate step.
         */
        fun create(fmManager: FragmentManager,memberInfo: CircleOfMember):CirclePersonMoodBrowseDialog {
            return CirclePersonMoodBrowseDialog().apply {
                this.fm = fmManager
                this.mMemberInfo = memberInfo
            }
        }
    }
}
