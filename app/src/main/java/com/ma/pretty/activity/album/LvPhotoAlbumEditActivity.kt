/*
 * Edits one album's title and cover. The album comes in as a serializable extra, or from saved
 * state, and its title fills the text field. A new cover is picked on the manage screen and comes
 * back through the event bus. Save sends the id, title, chosen cover url and circle id; on success
 * it updates the local album, posts a list-changed event with code 3 and finishes. Delete goes
 * through a confirm dialog, then posts code 2 and finishes. A keyboard listener, registered after
 * layout, records the keyboard height that decides whether clearing focus hides the keyboard.
 */
package com.ma.pretty.activity.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.k5.KeyboardHeightHelper
import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLvPhotoAlbumEditBinding
import com.ma.pretty.databinding.LayoutActionBarDefaultBinding
import com.ma.pretty.event.album.OnLvPhotoAlbumLstChangedEvent
import com.ma.pretty.event.album.OnLvPictureSelectOneEvent
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.album.LvPhotoAlbum
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//简单保存某一个相册
//请求相册管理页，带上特定参数，从相册管理页选择一个图片后以回调方式回来，设置封面
class LvPhotoAlbumEditActivity : SuperActivityByDefaultActionBar<ActLvPhotoAlbumEditBinding>() {
    private var keyBoardVisible = false
    /**
     * Held at 0 whenever the keyboard is hidden, so needFocus can treat any value above 0 as
     * "keyboard showing".
     */
    private var keyBoardHeight = 0
    /**
     * Kept so onDestroy can unregister it; it stays null if the activity is destroyed before the
     * posted setup runs.
     */
    private var keyBoardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var imManager: InputMethodManager? = null
    private var mLvPhotoAlbum: LvPhotoAlbum? = null
    /**
     * Read lazily from the same key createIntent writes; a missing extra becomes an empty string,
     * which is still sent on save.
     */
    private val mCircleId by lazy {
        intent?.getStringExtra("_coc_id_") ?: ""
    }
    //选中的封面
    private var selectImgUrl: String? = ""

    companion object {
        //相册
        private const val KEY_DATA = "_lv_photo_album_item_"

        fun createIntent(
            context: Context,
            item: LvPhotoAlbum,
            circleId: String
        ): Intent {
            return Intent(context, LvPhotoAlbumEditActivity::class.java).apply {
                putExtra(KEY_DATA, item)
                putExtra("_coc_id_", circleId)
            }
        }
    }

    /**
     * Nothing is loaded for a null or empty url, so the image view keeps whatever it showed
     * before.
     */
    private fun bindCoverUrlToImageView() {
        if(TextHelper.isNotEmpty(selectImgUrl)){
            Glide.with(AppConstants.context).load(selectImgUrl)
                .error(R.drawable.ic_album_cover_default)
                .placeholder(R.drawable.ic_album_cover_default)
                .fallback(R.drawable.ic_album_cover_default)
                .into(mBinding.ipImg)
        }
    }

    private fun handBtnRemove() {
        // Without an album there is no id to delete, so nothing happens.
        val id = mLvPhotoAlbum?.id ?: return
        launchStart({
            HttpService.delAlbum(id)
        }, {
            // Only a literal true counts as success; null or false shows the failure toast.
            if (it == true) {
                MyToastUtil.showSucToast("删除成功~")
                mLvPhotoAlbum?.let { album ->
                    BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(2, album))
                }
                // Finishes after posting, so list screens receive the removed album first.
                finish()
            } else {
                MyToastUtil.showFailToast("删除失败")
            }
        }, {

        })
    }

    private fun handBtnUpdate() {
        if (mLvPhotoAlbum == null) {
            return
        }
        val title = mBinding.evtTitle.text.toString()
        // Only emptiness is checked; a title of spaces passes.
        if (title.isEmpty()) {
            MyToastUtil.showInfoToast("名称不能为空~")
            return
        }
        launchStart({
            // Passing the existing album id makes this an update of that album.
            HttpService.addOrUpdateAlbum(mLvPhotoAlbum!!.id, title, selectImgUrl, mCircleId)
        }, {
            if (it == true) {
                // The local album changes only after the server confirms, so the posted event
                // carries the new title and cover.
                mLvPhotoAlbum?.title = title
                mLvPhotoAlbum?.imgUrl = selectImgUrl
                MyToastUtil.showSucToast("修改成功~")
                mLvPhotoAlbum?.let{ album ->
                    BusUtil.get().postEvent(OnLvPhotoAlbumLstChangedEvent(3, album))
                }
                finish()
            } else {
                MyToastUtil.showFailToast("修改失败")
            }
        }, {

        })
    }

    private fun handKeyboardByAction() {
        LogUtil.i(TAG, "handKeyboardByAction()")
        // Focus is cleared first so the field does not raise the keyboard on open; tapping the
        // field gives focus back.
        mBinding.evtTitle.let { it ->
            needFocus(false, it, "新建")
            it.setOnClickListener { _ ->
                needFocus(true, it, "点击EditText")
            }
        }
        keyBoardLayoutListener = KeyboardHeightHelper.register(
            this@LvPhotoAlbumEditActivity.getThis()
        ) { keyboardHeight, keyboardVisible ->
            keyBoardVisible = keyboardVisible
            // For example, a callback of (820, true) stores 820, and (820, false) stores 0.
            keyBoardHeight = if (keyBoardVisible.not()) {
                0
            } else {
                keyboardHeight
            }
            // The cursor is shown only while the keyboard is up.
            mBinding.evtTitle.setCursorVisible(keyboardVisible)
        }
    }

    private fun needFocus(focus: Boolean, it: EditText, from: String) {
        LogUtil.d(TAG, "needFocus(),focus=$focus,from=$from")
        if (focus) {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.setCursorVisible(true)
            it.requestFocus()
            showSoftInput(it)
        } else {
            it.clearFocus()
            // On the first call from handKeyboardByAction, the listener is not yet registered and
            // the height is still 0, so no hide is requested.
            if (keyBoardHeight > 0) {//只处理有键盘弹出的时候
                hideSoftInput(it)
            }
        }
    }

    /**
     * 选择新封面
     */
    fun handAlbumChoiceCover(v: View) {
        mLvPhotoAlbum?.let {
            // Opens the manage screen with this album and the value 2; the picked image returns
            // through handOnLvPictureSelectOneEvent.
            startActivity(
                LvPhotoAlbumManageActivity.createIntent(
                    this,
                    it,
                    2
                )
            )
        }
    }

    /**
     * 删除相册
     */
    fun handAlbumRemove(v: View) {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.setMPublicConfirmModel(PublicConfirmModel(
            title = "温馨提示",
            content = "删除相册会同时删除相册下所有照片哦~，确认要删除吗？",
            leftBtnText = "我再想想",
            leftBtnBgColorResId = -1,
            rightBtnText = "确认删除",
            rightBtnBgColorResId = -1
        ))
        dialog.setMOnPublicConfirmEventListener(object : OnPublicConfirmEventListener {
            override fun onDisplayed() {

            }

            override fun onConfirmLeftClick() {//我再想想
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            // handBtnRemove only starts the request, so the dialog closes before the result
            // arrives.
            override fun onConfirmRightClick() {//确认删除
                handBtnRemove()
                dialog.dismiss()
            }

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }
        })
        dialog.startShow()
    }

    /**
     * 保存[包括封面和名称]
     */
    fun handAlbumSave(v: View) {
        handBtnUpdate()
    }

    /**
     * 收到封面选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLvPictureSelectOneEvent(evt: OnLvPictureSelectOneEvent) {
        LogUtil.d(TAG, "handOnLvPictureSelectOneEvent()")
        // A null data or url sets the cover to null; the image view then keeps showing the
        // previous picture.
        selectImgUrl = evt.data?.imgUrl
        bindCoverUrlToImageView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type check avoids a ClassCastException when the extra holds something else.
        mLvPhotoAlbum = if (intent.getSerializableExtra(KEY_DATA) is LvPhotoAlbum) {
            intent.getSerializableExtra(
                KEY_DATA
            ) as LvPhotoAlbum?
        } else {
            null
        }
        // Saved state is consulted only when the intent carried no usable album.
        if (mLvPhotoAlbum == null && savedInstanceState != null
            && savedInstanceState.containsKey(KEY_DATA)) {
            val data = savedInstanceState.getSerializable(KEY_DATA)
            mLvPhotoAlbum = if (data is LvPhotoAlbum) {
                data
            } else {
                null
            }
        }
        // A safe cast, so the show and hide helpers do nothing if no InputMethodManager is
        // returned.
        imManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        abSetTitleTextStr("编辑相册")
        (mActionBarViewBinding as LayoutActionBarDefaultBinding).layoutActionBarRightTv.let { tv ->
            tv.text = "保存"
            tv.visibility = View.VISIBLE
            // The action bar's right text acts as the save button.
            tv.setOnClickListener(this::handAlbumSave)
        }

        selectImgUrl = mLvPhotoAlbum?.imgUrl
        val title = mLvPhotoAlbum?.title ?: ""
        mBinding.evtTitle.setText(title)
        try{
            // Puts the cursor after the existing title; any failure here is ignored.
            mBinding.evtTitle.setSelection(title.length)
        }catch (e : Exception){
            //ignore
        }

        // Posted so keyboard setup runs after the field is laid out and attached to a window.
        mBinding.evtTitle.post {
            handKeyboardByAction()
        }

        bindCoverUrlToImageView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyBoardLayoutListener != null) {
            KeyboardHeightHelper.unregister(
                this@LvPhotoAlbumEditActivity.getThis(),
                keyBoardLayoutListener!!
            )
        }
        KeyboardUtils.fixSoftInputLeaks(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when present, matching the containsKey check on restore.
        if (mLvPhotoAlbum != null) {
            outState.putSerializable(KEY_DATA, mLvPhotoAlbum)
        }
    }

    override fun inflateBodyViewBinding(): ActLvPhotoAlbumEditBinding {
        return ActLvPhotoAlbumEditBinding.inflate(layoutInflater)
    }

    private fun hideSoftInput(et: EditText) {
        imManager?.hideSoftInputFromWindow(et.windowToken, 0)
    }

    private fun showSoftInput(et: EditText) {
        imManager?.showSoftInput(et, 0)
    }
}
