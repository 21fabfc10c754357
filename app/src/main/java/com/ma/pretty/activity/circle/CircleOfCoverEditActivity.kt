/*
 * Shows a circle's cover image and lets the user replace it. The circle comes from the intent
 * extra and its icon is loaded into the image view on create. Tapping the button opens a picture
 * choice dialog tagged with the edit-cover action, and the chosen path comes back through
 * executeEvent. handEditCover then uploads the file, saves the circle with the new URL, broadcasts
 * the change and shows the local file.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActCircleOfCoverEditBinding
import com.ma.pretty.ext.dpInt
import com.ma.pretty.fg.common.PictureChoiceDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import android.support.v7.k5.OssHelper
import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CircleOfCoverEditActivity : SuperActivityByDefaultActionBar<ActCircleOfCoverEditBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * The extra key here must match the one the lazy coc property reads back.
         */
        fun createIntent(ctx: Context, coc: CircleOfCircle): Intent {
            return Intent(ctx, CircleOfCoverEditActivity::class.java).apply {
                putExtra("_coc_data_", coc)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("密友圈头像")
        mBinding.actCocDetailBtn.setOnClickListener(this)
        setParentStyle()
        updateInfo()
    }

    private fun setParentStyle() {
        abSetBackIvTintColor(Color.WHITE)
        abSetTitleTextColor(Color.WHITE)
        setRootBgColor(Color.BLACK)
    }

    private fun updateInfo() {
        // Without a circle in the intent, the view stays empty.
        val co = coc ?: return
        val thiz = getThis()
        mainScope.launch {
            val icon = co.icon
            // An empty icon skips loading, so the image view keeps whatever the layout sets.
            if (TextHelper.isNotEmpty(icon)) Glide.with(thiz).load(icon).into(mBinding.actCocDetailIv)
        }
    }

    override fun onClick(v: View?) {
        // The same pixel value, 100 dp converted, is passed as both width and height.
        val size = 100f.dpInt
        val f = PictureChoiceDialog.create(
            supportFragmentManager,
            WhatHelper.ACTION_WHAT_EDIT_CIRCLE_COVER,
            size, size
        )
        f.startShow()
    }

    /**
     * Lazy, so the intent is read on first use; as? gives null when the extra is missing or of
     * another type.
     */
    private val coc: CircleOfCircle? by lazy {
        val intent = intent
        val serializableExtra = intent.getSerializableExtra("_coc_data_")
        serializableExtra as? CircleOfCircle
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when (evt.what) {
            WhatHelper.ACTION_WHAT_EDIT_CIRCLE_COVER -> {
                // Only the first entry of the list is used; a non-list or empty list returns with
                // no message.
                val picPathList: MutableList<*>? = evt.data as? MutableList<*>
                val filePath = picPathList?.firstOrNull()?.toString() ?: return
                LogUtil.i(TAG, "executeEvent(),picFilePath=$filePath")
                handEditCover(filePath)
            }
        }
    }

    private fun handEditCover(picFilePath: String) {
        //1. 检查文件
        if (!FileUtils.isFileExists(picFilePath)) {
            MyToastUtil.showInfoToast("文件不存在_002")
            LogUtil.e(TAG, "handClickByBtnOk(),filePath=[$picFilePath] not found")
            return
        }
        // Falls back to the circle stored in MySpUtils when the intent has none; if both are null,
        // nothing happens.
        val coc = this.coc ?: MySpUtils.coc ?: return
        // The icon is set on coc before saving, so after a failed save the object still holds the
        // uploaded URL.
        val task: suspend CoroutineScope.() -> CircleOfCircle? = {
            val coverUrl = OssHelper.get().upload(picFilePath, OssModuleType.Circle)
            coc.icon = coverUrl
            HttpService.addOrUpdateCircle(coc, "修改封面")
        }
        val next: (CircleOfCircle?) -> Unit = {
            if (it != null && it.isValid()) {
                val v = ArrayList<String>().also { v ->
                    v.add(it.icon ?: picFilePath)
                }
                // Listeners receive the uploaded URL stored in icon, so a screen that keeps it
                // sends that URL with its next change of the circle.
                EventBus.get().sendEvent(
                    BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED).setData(v)
                )
                val m = getThis()
                // Shows the local file rather than the uploaded URL; a null from GlideUtils.with
                // skips the update.
                GlideUtils.with(m)?.let { glide ->
                    glide.load(picFilePath).into(mBinding.actCocDetailIv)
                }
            }
        }
        // The third lambda handles failure by showing a toast and logging the message.
        launchStart(task, next, {
            MyToastUtil.showFailToast("修改失败，请重试~")
            LogUtil.e(TAG, "handBtnSave(),errMsg=" + it.message)
        })
    }

    override fun inflateBodyViewBinding(): ActCircleOfCoverEditBinding {
        return ActCircleOfCoverEditBinding.inflate(layoutInflater)
    }
}
