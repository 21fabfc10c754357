/*
 * A dialog where a member sets a mood made of a short text and at most one image, taken from the
 * gallery, the camera or a server emoji list. create stores the profile and current mood, and
 * initViews wires listeners, fills the widgets from that mood and loads the emoji list. Every
 * image choice goes through onChoiceFileChange, which keeps choiceFilePath and choiceImgFrom.
 * lastChoicePos is shared by the emoji load, item clicks and picker results so that at most one
 * emoji is checked. On submit a local file is uploaded first, then applyUserEmotion is called, and
 * on success a mood event is broadcast and the dialog closes.
 */
package com.ma.pretty.fg.circle

import android.graphics.Color
import android.support.v7.k5.OssHelper
import android.support.v7.k5.TextHelper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogMemberApplyEmotionBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfMood
import com.ma.pretty.model.circle.MiYooEmojiItem
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PictureSelectorHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CircleMemberApplyEmotionDialog : SuperDialog<DialogMemberApplyEmotionBinding>(), OnResultCallbackListener<LocalMedia>,
  View.OnClickListener, OnItemClickListener, BaseLoadingImpl {
    companion object {
        /**
         * The profile and mood are set as plain fields. They are read only when initViews runs
         * notifyWidgetByPersonMood, so they must be set before the dialog is shown.
         */
        fun create(
            fmManager: FragmentManager,
            personProfItem: PersonProfItem?,
            personMood: CircleOfMood?
        ): CircleMemberApplyEmotionDialog {
            val dto = CircleMemberApplyEmotionDialog()
            dto.personProfItem = personProfItem
            dto.personMood = personMood
            dto.setFm(fmManager)
            return dto
        }
    }

    override fun inflateViewBinding(): DialogMemberApplyEmotionBinding {
        return DialogMemberApplyEmotionBinding.inflate(layoutInflater)
    }

    /**
     * MATCH_PARENT makes the dialog take the full available height.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private var personProfItem: PersonProfItem? = null
    private var personMood: CircleOfMood? = null

    private val emojiAdapter = EmojiMiYooAdapter()
    /**
     * 0 is used for an emoji url or for no image, and 1 for a file returned by the picker. An
     * existing mood's own imgFrom is copied in as it stands.
     */
    private var choiceImgFrom: Int = 0
    /**
     * Holds an http url, a local file path, or null or blank when no image is chosen.
     * handApplyEmotion decides whether to upload based on this value.
     */
    private var choiceFilePath: String? = null

    /**
     * With no mood, the title is empty and the empty path with from 0 hides the image preview.
     */
    private fun notifyWidgetByPersonMood() {
        if (null != personProfItem) {
            com.bumptech.glide.Glide.with(this).load(personProfItem!!.staticUrl)
                .into(mBinding.profIv)
        }
        val title = personMood?.displayTitle() ?: ""
        mBinding.emotionDescTv.setText(title)
        // Any exception from moving the cursor to the end of the text is ignored, so the image
        // state below is still applied.
        try {
            mBinding.emotionDescTv.setSelection(title.length)
        } catch (e: Exception) {
        }
        val tempFrom = personMood?.imgFrom ?: 0
        val tempPath = personMood?.imgUrl ?: ""
        onChoiceFileChange(tempPath, tempFrom)
    }

    /**
     * The gallery is limited to a single image and returns on the first pick. The crop engine is
     * given a 100 by 100 target, and the result arrives in onResult.
     */
    private fun startChoiceImage() {
        val selector: PictureSelectionModel = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(android.support.v7.l5.GlideImageEngine.get())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isDirectReturnSingle(true)
        selector.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            val width = 100f.getDpInt()
            val height = 100f.getDpInt()
            return@setCropEngine PictureSelectorHelper.applyUCropEngine(
                fragment,
                srcUri,
                destinationUri,
                dataSource,
                requestCode,
                width.toFloat(),
                height.toFloat()
            )
        }
        selector.forResult(this)
    }

    private fun startTakePicture() {
        // The camera path uses the same square crop and the same onResult callback as the gallery.
        val selector: PictureSelectionCameraModel = PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
        selector.setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            val width = 100f.getDpInt()
            val height = 100f.getDpInt()
            return@setCropEngine PictureSelectorHelper.applyUCropEngine(
                fragment,
                srcUri,
                destinationUri,
                dataSource,
                requestCode,
                width.toFloat(),
                height.toFloat()
            )
        }
        selector.forResult(this)
    }

    override fun initViews() {
        mBinding.submitTv.setOnClickListener(this)
        mBinding.cancelTv.setOnClickListener(this)
        mBinding.photoByPhotoIv.setOnClickListener(this)
        mBinding.photoByTakeIv.setOnClickListener(this)
        // The watcher is attached before notifyWidgetByPersonMood calls setText. That setText then
        // fires it, so the counter and text preview are correct as soon as the dialog opens.
        mBinding.emotionDescTv.addTextChangedListener(mEmotionContentWatcher)

        mBinding.emojiRv.adapter = emojiAdapter
        emojiAdapter.setOnItemClickListener(this)

        notifyWidgetByPersonMood()
        startLoadMiYooEmojiData()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.cancelTv) {
            dismiss()
        } else if (v == mBinding.submitTv) {
            handApplyEmotion()
        } else if (v == mBinding.photoByPhotoIv) {
            startChoiceImage()
        } else if (v == mBinding.photoByTakeIv) {
            startTakePicture()
        }
    }

    /**
     * Load errors are ignored, and an empty list adds nothing. If the current mood is an emoji
     * (imgFrom 0), the item whose moodUrl equals its imgUrl is pre-checked. For example, urls [a,
     * b, c] with imgUrl b give lastChoicePos 1. No match gives -1, which equals
     * RecyclerView.NO_POSITION.
     */
    private fun startLoadMiYooEmojiData() {
        launchStart(
            block = { HttpService.listMiYooEmoji() },
            onError = {},
            onSuccess = {
                val data = it?.lists ?: emptyList()
                if (data.isNotEmpty()) {
                    val nowMoodImgItem = this.personMood
                    if (null != nowMoodImgItem) {
                        val from = nowMoodImgItem.imgFrom
                        // An emoji mood is pre-selected in the list
                        if (from == 0) {
                            val choiceMoodImg = nowMoodImgItem.imgUrl
                            this.lastChoicePos =
                                data.indexOfFirst { item -> item.moodUrl == choiceMoodImg }
                            if (this.lastChoicePos != -1) {
                                data[this.lastChoicePos].checkState = true
                            }
                        }
                    }
                    // The adapter starts empty and this is its only addData call, so the index
                    // found above is also the adapter position.
                    emojiAdapter.addData(data)
                }
            },
            onStart = {
                showLoadingV()
            },
            onFinish = {
                closeLoadingV()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the watcher here stops afterTextChanged from touching the binding after the
        // view is destroyed.
        mBinding.emotionDescTv.removeTextChangedListener(mEmotionContentWatcher)
    }

    /**
     * Index of the one checked emoji, or NO_POSITION when none is checked. Clicks and picker
     * results use it to uncheck the previous item.
     */
    private var lastChoicePos = RecyclerView.NO_POSITION

    private fun handApplyEmotion() {
        StatHelper.addStat(
            "mi_home",
            "mi_home_mood_save_click"
        )
        // The encoded title is both sent to the server and stored in the broadcast mood, so the
        // two match.
        val title = TextHelper.encodeEmoji(mBinding.emotionDescTv.text.toString())
        launchStart(
            block = {
                // Local files are uploaded first, remote urls are used as they are
                val imgStaticUrl =
                    if (choiceFilePath.isNullOrBlank() || choiceFilePath?.startsWith("http") == true) {
                        choiceFilePath
                    } else {
                        withContext(Dispatchers.IO) {
                            // An upload exception is passed on, so the whole step fails and
                            // applyUserEmotion is not called.
                            OssHelper.get().upload(choiceFilePath, OssModuleType.Emo)
                        }
                    }
                return@launchStart if (HttpService.applyUserEmotion(
                        title,
                        imgStaticUrl,
                        choiceImgFrom
                    )
                ) {
                    val mood = CircleOfMood(
                        "", title,
                        System.currentTimeMillis(), System.currentTimeMillis(),
                        imgStaticUrl, choiceImgFrom
                    )
                    mood
                } else null
            },
            onError = {
                MyToastUtil.showFailToast("设置异常，请稍后再试~")
            },
            onSuccess = {
                if (it != null) {
                    MyToastUtil.showInfoToast("设置成功")
                    // Other screens get the new mood through an EventBus event of type WHAT
                    // EVENT_WHAT_MOOD_STATE_CHANGE sent to EventLocation.any. The dialog is
                    // dismissed only after the event is sent.
                    val event = BaseEvent(
                        EventLocation.any,
                        WhatHelper.EVENT_WHAT_MOOD_STATE_CHANGE
                    )
                    event.setData(it)
                    EventBus.get().sendEvent(event)
                    this.dismiss()
                } else {
                    MyToastUtil.showFailToast("设置失败，请稍后再试～")
                }
            },
            onStart = {
                showLoadingV()
            },
            onFinish = {
                closeLoadingV()
            })
    }

    /**
     * After each edit, this updates the length counter, the text preview and the divider.
     */
    private val mEmotionContentWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val descTxt = mBinding.emotionDescTv.text.toString()
            val descLen = descTxt.length
            // The counter shows the current length, then "/20". For example, five characters show
            // "5/20". The limit is only displayed and is not enforced here.
            SpanUtils.with(mBinding.emotionCountTv)
                .append(descLen.toString())
                .setForegroundColor(Color.parseColor("#FF4C4C"))
                .append("/20")
                .setForegroundColor(Color.BLACK)
                .create()
            mBinding.previewEmotionContentTv.text = s
            if (descTxt.isNotBlank()) {
                mBinding.previewEmotionContentTv.visibility = View.VISIBLE
            } else {
                mBinding.previewEmotionContentTv.visibility = View.GONE
            }
            // This is the same divider rule as in onChoiceFileChange. Both places need it because
            // either a text change or an image change can flip it.
            if (descTxt.isNotBlank() || !choiceFilePath.isNullOrBlank()) {
                mBinding.dividerTv.visibility = View.VISIBLE
            } else {
                mBinding.dividerTv.visibility = View.INVISIBLE
            }
        }
    }


    override fun onCancel() {
    }

    /**
     * launchStart calls this in onStart and closeLoadingV in onFinish, so the overlay covers both
     * the emoji load and the submit.
     */
    override fun showLoadingV() {
        mBinding.loadingLayout.root.visibility = View.VISIBLE
    }

    override fun closeLoadingV() {
        mBinding.loadingLayout.root.visibility = View.GONE
    }

    /**
     * This is an inner class so that Glide can be bound to the dialog's lifecycle. The same
     * drawable is used as both placeholder and error image.
     */
    private inner class EmojiMiYooAdapter :
        BaseQuickAdapter<MiYooEmojiItem, BaseViewHolder>(R.layout.layout_member_apply_emotion_emoji_img) {
        override fun convert(holder: BaseViewHolder, item: MiYooEmojiItem) {
            val imgCtrl = holder.getView<RoundImageView>(R.id.tempImg)

            com.bumptech.glide.Glide.with(this@CircleMemberApplyEmotionDialog)
                .load(item.moodUrl)
                .error(R.drawable.seat_bg_borrow_member)
                .placeholder(R.drawable.seat_bg_borrow_member)
                .into(imgCtrl)
            // A black stroke marks the checked item. Transparent is set explicitly so that
            // recycled holders lose an old stroke.
            if (item.checkState) {
                imgCtrl.setStrokeColor(Color.BLACK)
            } else {
                imgCtrl.setStrokeColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Clicking the checked emoji unchecks it and clears the image. Clicking another emoji unchecks
     * the old one, checks the new one and sets its url with from 0. For example, with item 2
     * checked, a click on 5 unchecks 2, checks 5 and sets lastChoicePos to 5.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tempItem = emojiAdapter.getItem(position)
        if (tempItem.checkState) {
            lastChoicePos = RecyclerView.NO_POSITION
            tempItem.checkState = false
            emojiAdapter.notifyItemChanged(position)
            onChoiceFileChange("", 0)
        } else {
            if (lastChoicePos != RecyclerView.NO_POSITION) {
                emojiAdapter.getItem(lastChoicePos).checkState = false
                emojiAdapter.notifyItemChanged(lastChoicePos)
            }
            tempItem.checkState = true
            emojiAdapter.notifyItemChanged(position)
            onChoiceFileChange(
                tempItem.moodUrl,
                0
            )
            lastChoicePos = position
        }
    }

    /**
     * Only the first returned media is used, and a null availablePath is ignored.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let {
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "onResult()=${MyGsonUtil.gson.toJson(it)}")
            }
            it.availablePath?.let { fPath ->
                if (lastChoicePos != RecyclerView.NO_POSITION) {
                    emojiAdapter.getItem(lastChoicePos).checkState = false
                    emojiAdapter.notifyItemChanged(lastChoicePos)
                    lastChoicePos = RecyclerView.NO_POSITION
                }
                onChoiceFileChange(fPath, 1)
            }
        }
    }

    /**
     * Every image change goes through here, and it keeps choiceFilePath and choiceImgFrom in step.
     * A blank path hides the preview. Otherwise Glide loads the value, whether it is a url or a
     * local path.
     */
    private fun onChoiceFileChange(tempPath: String?, imgFrom: Int) {
        this.choiceImgFrom = imgFrom
        this.choiceFilePath = tempPath
        if (tempPath.isNullOrBlank()) {
            mBinding.previewEmotionPicIv.visibility = View.GONE
        } else {
            mBinding.previewEmotionPicIv.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(this)
                .load(choiceFilePath).into(mBinding.previewEmotionPicIv)
        }
        // The divider stays visible while either text or an image is present. It is set INVISIBLE
        // rather than GONE, which keeps its space in the layout.
        if (mBinding.emotionDescTv.getText().toString().isNotBlank() ||
            !choiceFilePath.isNullOrBlank()
        ) {
            mBinding.dividerTv.visibility = View.VISIBLE
        } else {
            mBinding.dividerTv.visibility = View.INVISIBLE
        }
    }
}
