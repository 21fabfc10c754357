/*
 * Binds album photo items into grid cells and, for items that still need uploading, runs a
 * background upload whose progress drives the cell's progress bar. Running tasks sit in a
 * companion-level map keyed by picture id, shared by every binder instance, so rebinding a cell
 * reattaches its bar to the existing task instead of starting another. Each task first looks up a
 * pending-upload record by the file's MD5; if that record already holds a remote URL, the task
 * only registers the photo with the server, otherwise it uploads to OSS and registers the photo in
 * onSuccess. When the last task finishes, an event reports how many server-rejected photos were
 * collected, and that collection is cleared.
 */
package com.ma.pretty.holder.album

import android.support.v7.k5.OssHelper
import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import android.support.v7.z4.OssUploadCallback
import android.view.View
import android.widget.ImageView

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.db.WaitUploadFileItemDao
import com.ma.pretty.event.album.OnLvPictureLstChangedEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.http.ServerTipException
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.widget.album.RoundCornerProgressBar

import java.lang.ref.WeakReference


class LvPictureHolder(val albumId: String) : QuickItemBinder<LvPicture>() {
    /**
     * Read only inside convert, so toggling it affects cells as they are next bound.
     */
    private var isEditMode = false

    /**
     * Holds the binder weakly and passes the negation of the item's current tempChecked to the
     * listener; it does not change tempChecked itself.
     */
    class TempOnClickListener(
        val data: LvPicture,
        holder: LvPictureHolder
    ) : View.OnClickListener {
        private val wr = WeakReference(holder)

        override fun onClick(v: View?) {
            val holder = wr.get()
            if (holder != null) {
                // With no listener set, the click has no effect.
                holder.mCheckBoxChangeListener?.handOnCheckBoxChanged(data, !data.tempChecked)
            }
        }
    }

    class UploadFileTask(
        val albumId: String,
        val pic: LvPicture,
        pb: RoundCornerProgressBar
    ) : OssUploadCallback(), KtHttpRequest {
        /**
         * A var so resetProgressBar can point an already running task at the bar of a freshly
         * bound cell.
         */
        private var wrBar = WeakReference(pb)

        /**
         * Returns true once the coroutine is launched, not when the work is done; a null or empty
         * path or a missing file returns false, and the caller then leaves the task unregistered.
         */
        fun startUpload():Boolean {
            val filePath = pic.imgFilePath
            if (filePath.isNullOrEmpty()) {
                return false
            }

            if (FileUtils.isFileExists(filePath)) {
                // Once the OSS upload is handed off, onSuccess or onFailure owns finishTask, so
                // the error callback finishes the task only when no upload began.
                var uploadStarted = false
                launchStart({
                    // Uppercased so lookups and removals here and in onSuccess use the same key
                    // form.
                    val md5 = FileUtils.getFileMD5ToString(filePath).uppercase()
                    val item = WaitUploadFileItemDao.get().getByMd5(md5)
                    if (item != null && TextHelper.isNotEmpty(item.imgHttpUrl)) {
                        LogUtil.i(TAG, "startUpload_A1(),开始添加")
                        pic.imgUrl = item.imgHttpUrl
                        val lst = arrayListOf(pic)
                        // The pending record is removed only when adding succeeds; on failure it
                        // stays as it was.
                        if (HttpService.addPhotos(albumId, lst)) {
                            LogUtil.i(TAG, "startUpload_A3(),添加成功")
                            WaitUploadFileItemDao.get().removeByMd5(md5)
                        } else {
                            LogUtil.e(TAG, "startUpload_A3(),添加失败")
                        }
                        finishTask()
                    } else {
                        LogUtil.i(TAG, "startUpload_B1(),开始上传")
                        OssHelper.get().uploadAsync(filePath, getThis(), OssModuleType.Album)
                        // Set after uploadAsync returns, so if that call throws, the flag stays
                        // false and the error callback finishes the task.
                        uploadStarted = true
                    }
                }, {
                    LogUtil.i(TAG, "startUpload_success()")
                }, {
                    LogUtil.e(TAG, "startUpload_error(),errMsg=${it.message}")
                    if (!uploadStarted) {
                        finishTask()
                    }
                }, {

                }, {
                    LogUtil.i(TAG, "startUpload_complete()")
                })
                return true
            } else {
                return false
            }
        }

        override fun onProgress(request: PutObjectRequest?, uploadBytes: Long, totalBytes: Long) {
            ThreadUtils.runOnUiThread {
                val bar = wrBar.get()
                if (bar != null) {
                    // Float division, so 512 of 2048 bytes gives 25.0 rather than an
                    // integer-truncated value.
                    val percent = uploadBytes * 100f / totalBytes
                    bar.currentProgress = percent
                    if (bar.visibility != View.VISIBLE) {
                        bar.visibility = View.VISIBLE
                    }
                    // Reaching 100 hides the bar.
                    if (percent >= 100f) {
                        bar.visibility = View.INVISIBLE
                    }
                }
                if (wrBar.get() == null) {
                    LogUtil.i(TAG, "onProgressChanged(),progress is null")
                }
            }
        }

        /**
         * Finishes without touching the pending record or uploadFailMap, so these failures are not
         * part of the count in the final event.
         */
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            finishTask()
        }

        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            val filePath = pic.imgFilePath
            launchStart({
                val md5 = FileUtils.getFileMD5ToString(filePath).uppercase()
                val imgHttpUrl = OssHelper.get().urlOf(request)
                LogUtil.i(TAG, "onSuccess(),图片上传成功,imgUrl=$imgHttpUrl")
                pic.imgUrl = imgHttpUrl
                val lst = arrayListOf(pic)
                var addPhotos = false
                var err: Exception? = null
                // Caught so the kind of failure can choose how the record is handled below.
                try {
                    addPhotos = HttpService.addPhotos(albumId, lst)
                } catch (e: Exception) {
                    err = e
                }
                if (addPhotos) {
                    LogUtil.i(TAG, "startUpload_B2(),添加成功")
                    WaitUploadFileItemDao.get().removeByMd5(md5)
                } else {
                    LogUtil.e(TAG, "startUpload_B3(),添加失败")
                    // A ServerTipException stores the local path and its remote URL in
                    // uploadFailMap and drops the record; any other failure writes the URL into
                    // the existing record, so a later startUpload for that file takes the
                    // register-only branch without uploading again.
                    if (err is ServerTipException) {
                        uploadFailMap[pic.imgFilePath ?: ""] = imgHttpUrl
                        WaitUploadFileItemDao.get().removeByMd5(md5)
                    } else {
                        val item = WaitUploadFileItemDao.get().getByMd5(md5)
                        if (item != null) {
                            item.imgHttpUrl = imgHttpUrl
                            WaitUploadFileItemDao.get().addOrUpdate(item)
                        }
                    }
                }
            }, {

            }, {

            }, {

            }, {
                // Placed in the last lambda, which startUpload logs as completion, so the task is
                // finished whatever addPhotos did.
                finishTask()
            })
        }

        /**
         * Example: with three tasks, one rejected by a ServerTipException, the event is posted
         * only after the third finishes, carrying a count of 1, and the map is then emptied for
         * the next batch.
         */
        private fun finishTask() {
            taskMap.remove(pic.id)
            if (taskMap.isEmpty()) {
                BusUtil.get()
                    .postEvent(
                        OnLvPictureLstChangedEvent(
                            1,
                            arrayListOf(),
                            uploadFailMap.size
                        )
                    )
                // Cleared after posting, because the event receives only the size and not the map.
                uploadFailMap.clear()
            }
        }

        //上传回调本身,协程代码块内的this是协程作用域
        fun getThis(): OssUploadCallback {
            return this
        }

        fun resetProgressBar(pb: RoundCornerProgressBar) {
            wrBar = WeakReference(pb)
        }
    }

    companion object {
        val TAG = LvPictureHolder::class.java.simpleName
        /**
         * Keyed by picture id; an entry exists from a successful start until finishTask or
         * removeTask.
         */
        private val taskMap = linkedMapOf<String, UploadFileTask>()
        /**
         * Keyed by the local file path, with the uploaded remote URL as the value.
         */
        val uploadFailMap = linkedMapOf<String, String>()

        fun addToMap(id: String, task: UploadFileTask) {
            taskMap[id] = task
        }

        fun getTask(id: String): UploadFileTask? {
            return taskMap[id]
        }

        fun isExists(id: String): Boolean {
            return taskMap.containsKey(id)
        }

        fun removeTask(id: String) {
            taskMap.remove(id)
        }

        fun taskIsEmpty(): Boolean {
            return taskMap.isEmpty()
        }
    }

    override fun getLayoutId() = R.layout.item_album_photo

    fun enableEditMode() {
        isEditMode = true
    }

    fun disableEditMode() {
        isEditMode = false
    }

    private var mCheckBoxChangeListener: LvOnCheckBoxChangedListener? = null

    fun setCheckBoxChangeListener(listener: LvOnCheckBoxChangedListener) {
        mCheckBoxChangeListener = listener
    }

    /**
     * Deduplicates by id, so repeated binds of the same picture never start a second upload; a
     * task whose start fails is not stored, and the next bind tries again.
     */
    private fun startUploadFile(pic: LvPicture, pb: RoundCornerProgressBar) {
        val id = pic.id
        if (isExists(id)) {
            LogUtil.i(TAG, "startUploadFile_A()")
            val task = getTask(id)
            task?.resetProgressBar(pb)
        } else {
            val task = UploadFileTask(this.albumId, pic, pb)
            val started = task.startUpload()
            LogUtil.i(TAG, "startUploadFile_B(),started=$started")
            if (started) {
                addToMap(id, task)
            }
        }
    }

    /**
     * Shows the local file while an upload is pending and the remote URL otherwise, falling back
     * to the placeholder when the chosen path is empty or fails to load.
     */
    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val iv = holder.getView<ImageView>(R.id.iv_album_photo)
        val pb = holder.getView<RoundCornerProgressBar>(R.id.rpb_photo_upload)
        val uploadFile = data.isNeedUploadFile
        val path = if (uploadFile) {
            data.imgFilePath
        } else {
            data.imgUrl
        }
        if (TextHelper.isNotEmpty(path)) {
            Glide.with(AppConstants.context).load(path)
                .error(R.drawable.icon_placeholder)
                .placeholder(R.drawable.icon_placeholder)
                .fallback(R.drawable.icon_placeholder)
                .into(iv)
        } else {
            iv.setImageResource(R.drawable.icon_placeholder)
        }
        // Runs on every bind; startUploadFile makes repeated calls for the same picture only swap
        // the progress bar.
        if (uploadFile) {
            //开始上传文件
            startUploadFile(data, pb)
        }
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        // A new listener on each bind replaces the one left by the cell's previous item.
        ivCheck.setOnClickListener(TempOnClickListener(data, this))
        ivCheck.visibility =
            if (isEditMode) View.VISIBLE else View.INVISIBLE

        // The icon is updated only while the check is visible, so a hidden check keeps whatever
        // image it last had.
        if (ivCheck.visibility == View.VISIBLE) {
            if (data.tempChecked) {
                ivCheck.setImageResource(R.drawable.icon_wx_sel)
            } else {
                ivCheck.setImageResource(R.drawable.icon_wx_unsel)
            }
        }
        holder.setVisible(R.id.iv_album_photo_video, data.isVideo)
    }
}
