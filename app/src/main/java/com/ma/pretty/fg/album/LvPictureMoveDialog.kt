/*
 * Bottom dialog for choosing which album a set of selected photos should move to. It performs no
 * move itself. create() sets the caller id, the photo ids and the current album id before the
 * dialog is shown. onViewCreated wires the clicks and the album list, then loads the albums,
 * leaving out the current one. Tapping a row makes it the only checked album, and the move button
 * posts an OnLvPictureMovedEvent with that album's id before closing.
 */
package com.ma.pretty.fg.album

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.activity.album.LvPhotoAlbumLstActivity
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogLvPictureMoveBinding
import com.ma.pretty.event.album.OnLvPictureMovedEvent
import com.ma.pretty.holder.album.LvPhotoAlbumHolder
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.album.LvPhotoAlbumResp
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil

/**
 * 图片移动相册
 *
 */
class LvPictureMoveDialog : SuperDialog<DialogLvPictureMoveBinding>(), View.OnClickListener {
    /**
     * The adapter holds only LvPhotoAlbum items, each drawn by LvPhotoAlbumHolder.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        addItemBinder(LvPhotoAlbum::class.java, LvPhotoAlbumHolder(2))
    }
    /**
     * Not used for display; it is passed back unchanged as the first field of the posted event.
     */
    private var callFromId = ""
    private var idLst: List<String> = arrayListOf()
    /**
     * Album the photos are in now; startLoadData drops the album with this id so it cannot be
     * picked as the target.
     */
    private var oldAlbumId: String = ""
    /**
     * Target album; stays null until a row is tapped, and handBtnMove refuses to post while it is
     * null.
     */
    private var mLvPhotoAlbum: LvPhotoAlbum? = null
    private var mLastResp: LvPhotoAlbumResp? = null

    private fun handBtnMove() {
        // With no album chosen, a toast is shown and the dialog stays open.
        if (mLvPhotoAlbum == null) {
            MyToastUtil.showFailToast("请选择一个相册~")
            return
        }
        // Carries caller id, target album id and photo ids, in that order, to whoever subscribes
        // on the bus.
        BusUtil.get().postEvent(OnLvPictureMovedEvent(callFromId, mLvPhotoAlbum!!.id, idLst))
        dismiss()
    }

    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        // A null response leaves the list empty. Example: albums A, B and C with oldAlbumId B give
        // the list A, C.
        launchStart<LvPhotoAlbumResp?>(
            block = {
                LvPhotoAlbumLstActivity.getLvPhotoAlbumResp()
            },
            onSuccess = { resp ->
                val result = mutableListOf<Any>()
                if (resp != null) {
                    mLastResp = resp
                    resp.albums?.forEach { album ->
                        val b = album.id == oldAlbumId
                        if (b)
                            // Returning from the forEach lambda skips only this album, like
                            // continue.
                            return@forEach
                        result.add(album)
                    }
                }
                LogUtil.i(TAG, "startLoadData(),result.size()=${result.size}")
                mAdapter.setNewInstance(result)
            },
            onError = {},
            onStart = {},
            onFinish = {
                mBinding.fgToolsNoDataLayout.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        )
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Either of these two views closes the dialog without posting anything.
            if (v === mBinding.dialogTmpEmptyV1 || v === mBinding.dialogTmpEmptyV2) {
                dismiss()
            } else if (v === mBinding.dialogTmpEmptyV3) {

            }
        }
    }

    override fun inflateViewBinding(): DialogLvPictureMoveBinding {
        return DialogLvPictureMoveBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.dialogTmpEmptyV1.setOnClickListener(this)
        mBinding.dialogTmpEmptyV2.setOnClickListener(this)
        mBinding.dialogTmpEmptyV3.setOnClickListener(this)
        // Uses idLst.size, so create() must have set idLst before the view is created.
        mBinding.actLvPictureCountTv.text = String.format(DateUtil.getDefaultLocale(), "已选择%d张照片", idLst.size)
        val rvArea = mBinding.actLvPhotoAlbumRv
        val mManager = LinearLayoutManager(activity)
        mManager.orientation = LinearLayoutManager.VERTICAL
        rvArea.layoutManager = mManager
        rvArea.adapter = mAdapter
        mBinding.actLvPhotoAlbumBtnMove.setOnClickListener {
            handBtnMove()
        }
        // Single selection: the tapped album is checked and every other album is unchecked, then
        // the whole list redraws. tempChecked is stored on the album objects themselves.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            val album: LvPhotoAlbum? = if (item is LvPhotoAlbum) item else null
            if (album != null) {
                album.tempChecked = true
                mLvPhotoAlbum = album
            }
            for (i in 0 until mAdapter.itemCount) {
                val item = mAdapter.getItem(i)
                if (item is LvPhotoAlbum && item != album) {
                    item.tempChecked = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        startLoadData("onCreate()")
    }

    companion object {
        fun create(
            manager: FragmentManager,
            callFromId: String,
            idLst: List<String>,
            oldAlbumId: String
        ): LvPictureMoveDialog {
            val f = LvPictureMoveDialog()
            // create() only configures the dialog; the caller still has to show it.
            f.fm = manager
            f.callFromId = callFromId
            f.idLst = idLst
            f.oldAlbumId = oldAlbumId
            return f
        }
    }
}
