/*
 * Stores the signed-in user's circle list and a shared background list as JSON text files in the
 * app cache directory, and clears a circle's database rows when that circle is removed. Readers
 * parse on the IO dispatcher. When the file is missing, too short or unparsable, they return null
 * for circles and three built-in entries for backgrounds. Writers serialize to JSON and overwrite
 * the file. The circle file name includes the user id, so with no user every circle read and write
 * does nothing, while one background file serves all users.
 */
package com.ma.pretty.utils

import android.support.v7.k5.TextHelper
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.reflect.TypeToken
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants
import com.ma.pretty.db.CircleDefaultEventRecordDao
import com.ma.pretty.db.SceneMemberAttrDao
import com.ma.pretty.model.circle.CircleOfBg
import com.ma.pretty.model.circle.CircleOfCircle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 操作Circle圈圈 独属于
 */
object CocHelper {
    /**
     * Also the lock object for both writers, so a background write and a circle write never
     * overlap; reads take no lock.
     */
    private const val TAG = "CocHelper"


    /**
     * 最大场景数量
     */
    const val MAX_COC_COUNT = 2

    /**
     * Runs both deletes on the IO dispatcher and swallows any exception; if the attribute removal
     * throws, the event-record removal is skipped.
     */
    suspend fun existCircle(existCoc: CircleOfCircle) {
        withContext(Dispatchers.IO) {
            // 从数据库里面删除
            try {
                SceneMemberAttrDao.get().removeAttributeByCircleId(existCoc.id)
                val cdeImpl = CircleDefaultEventRecordDao.get() //事件记录
                cdeImpl.removeRecordByCocId(existCoc.id)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 存储路径
     */
    private fun buildSavePath(): String {
        // An empty path means no user is signed in; the circle reader then returns null and the
        // circle writer returns without writing.
        val mine = MySharePrefUtil.user ?: return ""
        val filePath = File(AppConstants.getCacheDirPath(), "${mine.userId}_coc_lst.data")
        return filePath.absolutePath
    }

    /**
     * 公共背景
     */
    suspend fun getBgLst(): List<CircleOfBg>? {

        val coc_data_save_path = buildBgPath()
        var tmpLst: List<CircleOfBg>? = null
        if (!coc_data_save_path.isNullOrEmpty()) {
            tmpLst = withContext(Dispatchers.IO) {
                val fileContentString = FileIOUtils.readFile2String(coc_data_save_path)
                // Content of 5 characters or fewer counts as no data, so the "[]" written for an
                // empty list reads back as null and falls into the defaults below.
                if (TextHelper.isNotEmpty(fileContentString) && fileContentString.length > 5) {
                    try {
                        return@withContext MyGsonUtil.gson.fromJson(fileContentString, object : TypeToken<
                                List<CircleOfBg>>() {}.type)
                    } catch (e: Exception) {
                    }
                }
                return@withContext null
            }
        }

        // Covers a missing, short, unparsable or empty file, so in practice a non-null list always
        // comes back; the defaults are in the order 3, 1, 2.
        if (tmpLst.isNullOrEmpty()) {
            tmpLst = arrayListOf()
            tmpLst.add(
                CircleOfBg(
                    false,
                    "https://cdn.example/circle/CircleBlack/bj3.png",
                    3
                )
            )
            tmpLst.add(
                CircleOfBg(
                    false,
                    "https://cdn.example/circle/CircleBlack/bj1.png",
                    1
                )
            )
            tmpLst.add(
                CircleOfBg(
                    false,
                    "https://cdn.example/circle/CircleBlack/bj2.png",
                    2
                )
            )
            return tmpLst
        }
        return tmpLst
    }

    /**
     * 我的圈圈列表  ，不要直接调用
     */
    suspend fun getCircleLst(): List<CircleOfCircle>? {

        val coc_data_save_path = buildSavePath()
        if (coc_data_save_path.isNullOrEmpty()) return null

        return withContext(Dispatchers.IO) {
            val fileContentString = FileIOUtils.readFile2String(coc_data_save_path)
            // The "[]" that setCircleLst writes for a null or empty list has only 2 characters, so
            // it reads back as null rather than as an empty list.
            if (TextHelper.isNotEmpty(fileContentString) && fileContentString.length > 5) {
                try {
                    return@withContext MyGsonUtil.gson.fromJson(fileContentString, object : TypeToken<
                            List<CircleOfCircle>>() {}.type)
                } catch (e: Exception) {
                }
            }
            null
        }
    }

    /**
     * 更新背景
     */
    fun setBgLst(tmpLst: List<CircleOfBg>?) {
        val filePath = buildBgPath()
        if (filePath.isNullOrEmpty()) return
        synchronized(TAG) {
            try {
                // Null and empty lists are both stored as "[]", which the readers treat as no
                // data.
                val resultData = if ((tmpLst.isNullOrEmpty())) "[]" else MyGsonUtil.gson.toJson(
                    tmpLst
                )
                FileIOUtils.writeFileFromString(filePath, resultData)
            } catch (e: Exception) {
                LogUtil.e(TAG, "setCircleLst(),errMsg=${e.message}")
            }
        }
    }

    /**
     * 更新圈圈列表
     */
    fun setCircleLst(tmpLst: List<CircleOfCircle>?) {
        val filePath = buildSavePath()
        if (filePath.isNullOrEmpty()) return

        synchronized(TAG) {
            try {
                val resultData = if ((tmpLst.isNullOrEmpty())) "[]" else MyGsonUtil.gson.toJson(
                    tmpLst
                )
                FileIOUtils.writeFileFromString(filePath, resultData)
            } catch (e: Exception) {
                LogUtil.e(TAG, "setCircleLst(),errMsg=${e.message}")
            }
        }
    }

    /**
     * 公共背景
     */
    private fun buildBgPath(): String {
        val filePath = File(AppConstants.getCacheDirPath(), "pub_coc_bg_lst.data")
        return filePath.absolutePath
    }
}
