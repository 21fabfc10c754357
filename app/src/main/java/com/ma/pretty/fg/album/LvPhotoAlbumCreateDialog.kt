/*
 * Shows a centered dialog that asks for an album name and creates the album on the server for the
 * circle id passed to create(). The right button trims and checks the name, then runs the request
 * through launchStart. On a true response it dismisses and posts a list-changed event carrying the
 * new album. abOpFlag blocks repeat taps until the request finishes, and the title field gets
 * focus and the keyboard 400 ms after the view is created.
 */
package com.ma.pretty.fg.album

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.k5.TextHelper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogLvPhotoCreateBinding
import com.ma.pretty.event.album.OnLvPhotoAlbumLstChangedEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import java.util.concurrent.atomic.AtomicBoolean

class LvPhotoAlbumCreateDialog : SuperDialog<DialogLvPhotoCreateBinding>() {

    /**
     * The setter is renamed on the JVM so that the explicit setMPublicConfirmModel below does not
     * clash with the property's generated setter.
     */
    @set:JvmName("mPublicConfirmModelAssign")
    var mPublicConfirmModel: PublicConfirmModel? = null
    fun setMPublicConfirmModel(model: PublicConfirmModel?) {
        mPublicConfirmModel = model
    }

    @JvmField
    var mCircleId: String = ""

    companion object {
        /**
         * The circle id stored here is sent with every create request made by this instance.
         */
        fun create(manager: FragmentManager, circleId: String): LvPhotoAlbumCreateDialog {
            val instance = LvPhotoAlbumCreateDialog()
            instance.setFm(manager)
            instance.mCircleId = circleId
            return instance
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Hides the keyboard opened in onViewCreated and clears its leaks; this is skipped when
        // the fragment has no activity.
        activity?.also {
            KeyboardUtils.hideSoftInputByToggle(it)
            KeyboardUtils.fixSoftInputLeaks(it)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initViews() {
    }

    private fun handBtnOk() {
        StatHelper.addStat("mi_album", "mi_album_add_confirm_click")
        // For example, "  Trip  " becomes "Trip", while whitespace-only input becomes empty and is
        // rejected with a toast.
        val albumName = TextHelper.trimToEmpty(mBinding.evtTitle.text.toString())
        if (TextHelper.isEmpty(albumName)) {
            MyToastUtil.showFailToast("相册名字不能为空~")
            return
        }
        // This check runs after validation, so an empty name never sets the flag.
        if (abOpFlag.get()) return
        abOpFlag.set(true)

        launchStart({
            val createId = AppConstants.buildUUID()
            val newAlbum = LvPhotoAlbum(createId, albumName, "", System.currentTimeMillis())
            val rsp = HttpService.addOrUpdateAlbum(newAlbum.id.toString(), albumName, newAlbum.imgUrl, mCircleId)
            // A null or false response yields null, which the next callback ignores, so the dialog
            // stays open.
            if (rsp == null || !rsp) null else newAlbum
        }, {
            it?.also {
                dismiss()
                // The posted album is the one built locally with a client-made UUID, not one
                // returned by the server.
                BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(1, it))
            }
        }, {
            MyToastUtil.showFailToast("创建失败，请重试~")
        }, {
        }, {
            // The last callback clears the flag so the user can tap again.
            abOpFlag.set(false)
        })
    }

    override fun inflateViewBinding(): DialogLvPhotoCreateBinding {
        return DialogLvPhotoCreateBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model, the layout's own texts stay in place.
        mPublicConfirmModel?.also {
            mBinding.dialogIpConfirmTitleTv.text = it.title
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener { dismiss() }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener {
            handBtnOk()
        }

        val evtTitle = mBinding.evtTitle
        evtTitle.postDelayed({
            evtTitle.isFocusable = true
            evtTitle.isFocusableInTouchMode = true
            evtTitle.requestFocus()
            KeyboardUtils.showSoftInput(evtTitle)
        }, 400L)
    }

    // Blocks repeated submits while a create request is running
    private val abOpFlag = AtomicBoolean(false)

}
