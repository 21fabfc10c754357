/*
 * Stores, as an ObjectBox entity, a local file waiting to be uploaded to a server album, and turns
 * a waiting entry into an LvPicture. create normalises the checksum before storing, and
 * toLvPicture checks the file on disk, so it returns null once the file is gone.
 */
package com.ma.pretty.model.common

import android.support.v7.k5.Digests
import com.blankj.utilcode.util.FileUtils
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.lover.LvPicture
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.util.Locale

@Entity
data class WaitUploadFileItem(
    @Id var rid: Long = 0, // 数据库主键

    // owner server album id
    var albumId: String = "",

    // local file path (full path)
    @NameInDb("file_path")
    var filePath: String = "",

    // file md5sum
    @NameInDb("file_md5")
    var fileMd5: String = "",

    @NameInDb("file_size")
    var fileSize: Long = 0,

    @NameInDb("file_type")
    var fileType: String = "",

    @NameInDb("ff_usr_id")
    var usrId: String = AppConstants.userID,

    // image url after upload
    @NameInDb("img_http_url")
    var imgHttpUrl: String? = ""
) {

    companion object {
        /**
         * Builds a new entry with rid 0 so ObjectBox assigns the key on put, and takes usrId from
         * AppConstants.userID. The md5 is upper-cased, so "ab12" is stored as "AB12".
         */
        fun create(
            albumId: String,
            filePath: String,
            md5: String,
            fileSize: Long,
            fileType: String
        ): WaitUploadFileItem {
            return WaitUploadFileItem(
                0,
                albumId,
                filePath,
                md5.toUpperCase(Locale.getDefault()),
                fileSize,
                fileType
            )
        }
    }


    /**
     * 转为LvPicture对象
     * 其中id : albumId_filePath_fileMd5 的摘要
     */
    fun toLvPicture(): LvPicture? {
        val isAllowFile = filePath.isNotBlank()
            && FileUtils.isFileExists(filePath)
        if (!isAllowFile) return null

        // The same album, path and checksum always give the same picture id.
        val pictureId = Digests.md5(
            "${this.albumId}_" +
                "${this.filePath}_" +
                this.fileMd5
        )
        val fileName = FileUtils.getFileName(this.filePath)
        val lastMod = FileUtils.getFileLastModified(this.filePath)
        // This is a case-sensitive substring test: "video/mp4" gives 1, while "image/jpeg" or
        // "VIDEO/MP4" gives 0.
        val videoFlag = if (this.fileType.contains("video")) 1 else 0
        return LvPicture(
            pictureId,
            fileName,
            imgTakeTime = lastMod,
            imgSize = this.fileSize,
            photoType = videoFlag,
            imgFilePath = this.filePath
        )
    }
}
