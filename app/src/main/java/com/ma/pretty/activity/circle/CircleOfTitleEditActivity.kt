/*
 * Lets the user rename a circle from a screen with a dim backdrop. onCreate sets up the action
 * bar's confirm button and a text watcher that shows the title length, styles the backdrop, and
 * prefills the field from the CircleOfCircle passed in through createIntent. Tapping confirm runs
 * handBtnSave, which checks the text, sets it on the circle and sends it to the server. On a valid
 * reply it broadcasts an OnCircleTitleChangedEvent through EventBus and closes. The "_coc_data_"
 * key must match between createIntent and coc.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.TextHelper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActCircleOfTitleEditBinding
import com.ma.pretty.event.circle.OnCircleTitleChangedEvent
import com.ma.pretty.fg.circle.CircleSceneHomePageFragment
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper

import kotlinx.coroutines.launch

class CircleOfTitleEditActivity : SuperActivityByDefaultActionBar<ActCircleOfTitleEditBinding>(),
    View.OnClickListener {

    /**
     * Read once, on first access. It is null if the extra is missing or is not a CircleOfCircle;
     * updateInfo then leaves the field empty.
     */
    private val coc: CircleOfCircle? by lazy {
        intent.getSerializableExtra("_coc_data_") as? CircleOfCircle
    }

    private fun handBtnSave() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected with a
        // toast.
        val curTitle = mBinding.actCocTitleEt.text.trim().toString()
        if (TextHelper.isEmpty(curTitle)) {
            MyToastUtil.showInfoToast("标题不能为空~")
            return
        }

        // If no circle was passed in, MySpUtils.getCoc() is used instead; if both are null,
        // tapping save does nothing and shows no message.
        val circle = coc ?: MySpUtils.getCoc() ?: return
        circle.title = curTitle
        launchStart(
            { HttpService.addOrUpdateCircle(circle, "修改标题") },
            {
                // The event is sent and the screen closes only when the result is non-null and
                // isValid() returns true; any other reply keeps the screen open with no message.
                if (it != null && it.isValid()) {
                    val err = OnCircleTitleChangedEvent(circle.id, curTitle)
                    EventBus.get()
                        .sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_TITLE_CHANGED).setData(err))
                    finish()
                }
            },
            {
                // Runs when the request fails: shows a retry toast and logs the error, and the
                // screen stays open for another try.
                MyToastUtil.showFailToast("修改失败，请重试~")
                LogUtil.e(TAG, "handBtnSave(),errMsg=${it.message}")
            }
        )
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Counts trimmed characters, so "  ab " shows 2.
            val length: Int = s?.toString()?.trim()?.length ?: 0
            mBinding.actCocTitleCountTv.text = "$length"
            // The counter turns red at 10 or more characters, the same limit updateInfo uses when
            // cutting the prefilled title.
            if (length >= 10) {
                mBinding.actCocTitleCountTv.setTextColor(Color.parseColor("#FF4C4C"))
            } else {
                mBinding.actCocTitleCountTv.setTextColor(Color.WHITE)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun setParentStyle() {
        abSetBackIvTintColor(Color.WHITE)
        abSetTitleTextColor(Color.WHITE)
        setRootBgFgColor(getColor(com.ma.base.R.color.trans_black_70))
        mActionBarViewBinding.layoutActionBarRightTv.setTextColor(Color.WHITE)
        // The backdrop bitmap is built in mainScope. The screenshot is tried first and the
        // circle's own bitmap second; if both are null, the translucent black set above stays.
        mainScope.launch {
            val bitmap = CircleSceneHomePageFragment.buildScreenshot()
                ?: coc?.buildBlurBgBitmap()
            if (bitmap != null) {
                setRootBgBitmap(bitmap)
            }
        }
    }


    private fun updateInfo() {
        val circle = coc ?: return
        val oldTitle = circle.title ?: ""
        try {
            // A title longer than 10 characters is cut to its first 10 (a 14-character title shows
            // 10). The cursor is placed at the end of the text.
            if (oldTitle.length <= 10) {
                mBinding.actCocTitleEt.setText(oldTitle)
                mBinding.actCocTitleEt.setSelection(oldTitle.length)
            } else {
                val subTitle = oldTitle.substring(0, 10)
                mBinding.actCocTitleEt.setText(subTitle)
                mBinding.actCocTitleEt.setSelection(subTitle.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mActionBarViewBinding.layoutActionBarRightTv -> {
                handBtnSave()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("圈子名称")

        mActionBarViewBinding.layoutActionBarRightTv.let {
            it.visibility = View.VISIBLE
            it.text = "确定"
            it.setOnClickListener(this)
        }

        mBinding.actCocTitleEt.let {
            it.addTextChangedListener(mTextWatcher)
            // Focus and the soft keyboard are requested 400 ms after onCreate rather than at once.
            it.postDelayed({
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                KeyboardUtils.showSoftInput(it)
            }, 400L)
        }

        setParentStyle()
        // Runs after the watcher is attached, so setText fires onTextChanged and the counter shows
        // the prefilled length right away.
        updateInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the watcher and calls KeyboardUtils.fixSoftInputLeaks when the screen is
        // destroyed.
        mBinding.actCocTitleEt.removeTextChangedListener(mTextWatcher)
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

    override fun inflateBodyViewBinding(): ActCircleOfTitleEditBinding {
        return ActCircleOfTitleEditBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The circle is stored under "_coc_data_", and coc reads it back with
         * getSerializableExtra.
         */
        fun createIntent(ctx: Context, circle: CircleOfCircle): Intent {
            val intent = Intent(ctx, CircleOfTitleEditActivity::class.java)
            intent.putExtra("_coc_data_", circle)
            return intent
        }
    }
}
