/*
 * Fills a centred dialog with a circle member's profile: nickname, sex text, a background colour
 * chosen by sex, birthday, user number and avatar. create() builds the dialog and stores the
 * fragment manager and the member on it. initViews() then reads that member into the binding. If
 * no member is set, initViews() changes nothing and every view keeps its layout defaults.
 */
package com.ma.pretty.fg.circle

import android.graphics.Color
import com.bumptech.glide.Glide
import android.view.Gravity

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.SpanUtils
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCirclePersonProfBrowserBinding
import com.ma.pretty.model.circle.CircleOfMember

import java.util.Calendar

class CirclePersonProfBrowseDialog : SuperDialog<DialogCirclePersonProfBrowserBinding>(){

    /**
     * Set only by create(). While it is null, the whole body of initViews() is skipped.
     */
    private var mCircleMemberInfo : CircleOfMember ?= null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateViewBinding(): DialogCirclePersonProfBrowserBinding {
        return DialogCirclePersonProfBrowserBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mCircleMemberInfo?.apply {
            mBinding.nickNameTv.text = nickName
            mBinding.sexTv.text = sexDesc()
            mBinding.layerColor.setBackgroundColor(memberLayerColorBySex())
            val birthDayTime = birthDayTime
            // A birthday of 0 is treated as unknown.
            if (birthDayTime != 0L){
                // Any exception raised while building the date text is printed and then ignored.
                // birthdayTv then keeps whatever text it already had.
                try {
                    // The date is read in the device's default time zone.
                    val instance = Calendar.getInstance().apply {
                        timeInMillis = birthDayTime
                    }

                    // This one colour tints the 年, 月 and 日 unit characters. The year, month and
                    // day numbers are left in the view's own text colour.
                    val specifiedColor = Color.parseColor("#AC5B5B")
                    val year = instance.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so a MONTH of 0 prints as 1月.
                    val month = instance.get(Calendar.MONTH)+1
                    val day = instance.get(Calendar.DAY_OF_MONTH)
                    // Each setForegroundColor colours only the segment appended just before it, so
                    // only 年, 月 and 日 are tinted.
                    SpanUtils.with(mBinding.birthdayTv)
                        .append(year.toString()).append("年").setForegroundColor(specifiedColor)
                        .append(month.toString()).append("月").setForegroundColor(specifiedColor)
                        .append(day.toString()).append("日").setForegroundColor(specifiedColor)
                        .create()
                } catch (e : Exception){
                    e.printStackTrace()
                }

            } else {
                mBinding.birthdayTv.text = "未知"
            }

            mBinding.uidTv.text = userNum.toString()
            // Glide.with(this) ties the avatar load to this dialog's lifecycle.
            Glide.with(this@CirclePersonProfBrowseDialog).load(userIp?.staticUrl).into(mBinding.memberProfIv)
        }
    }

    companion object {
        /**
         * The new instance gets its fragment manager and member here. Nothing is displayed by this
         * method.
         */
        fun create(fmManager :FragmentManager,memberInfo : CircleOfMember):CirclePersonProfBrowseDialog{
            return CirclePersonProfBrowseDialog().apply {
                this.fm = fmManager
                this.mCircleMemberInfo = memberInfo
            }
        }
    }
}
