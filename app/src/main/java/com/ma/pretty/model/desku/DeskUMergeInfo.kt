/*
 * Holds one merge-photo request and works out which half of the layout the current user gets. The
 * `dir` code and whether the logged-in user sent the request together pick a page mode. Validity
 * gates everything: `isOwnStartMerge` is false unless `isValid` passes, and
 * `dir2DeskUMergePageMode` relies on `isOwnStartMerge`. The companion builds an empty placeholder
 * or a request sent by the stored user.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.utils.MySharePrefUtil
import java.io.Serializable

data class DeskUMergeInfo(
    var id: String?,
    var imgUrl: String?,
    var location: String?,
    var word: String?,
    var dir: Int = 0,// 1/2: 左右合拍；3/4: 上下合拍；0: 无效
    var sendUserId: String?,
    var uuId: String?,
    var sendUserNickName: String?
) : Serializable {

    /**
     * Each orientation pair swaps sides by sender: dir 2 from the user gives LR_R, from someone
     * else LR_L. An invalid request counts as not own, so dir 1 with a blank imgUrl gives LR_R,
     * and any other dir value falls back to LR_L.
     */
    fun dir2DeskUMergePageMode(): DeskUMergePageMode {
        return when {
            dir == 1 -> {
                if (this.isOwnStartMerge()) DeskUMergePageMode.LR_L else DeskUMergePageMode.LR_R
            }
            dir == 2 -> {
                if (this.isOwnStartMerge()) DeskUMergePageMode.LR_R else DeskUMergePageMode.LR_L
            }
            dir == 3 -> {
                if (this.isOwnStartMerge()) DeskUMergePageMode.TB_T else DeskUMergePageMode.TB_B
            }
            dir == 4 -> {
                if (this.isOwnStartMerge()) DeskUMergePageMode.TB_B else DeskUMergePageMode.TB_T
            }
            else -> DeskUMergePageMode.LR_L // 默认使用左右合拍模式
        }
    }

    val isOwnStartMerge: Boolean @JvmName("isOwnStartMergeValue") get() = isOwnStartMerge()
    fun isOwnStartMerge(): Boolean {
        if (!isValid())
            return false
        // If no user is stored, this compares against null, which is false because `isValid`
        // already rejected a blank sendUserId.
        return sendUserId == MySharePrefUtil.getUser()?.userId
    }

    val isValid: Boolean @JvmName("isValidValue") get() = isValid()
    /**
     * Only sendUserId, imgUrl and uuId must be non-blank and dir non-zero; any non-zero dir, such
     * as 5, passes.
     */
    fun isValid(): Boolean {
        if (sendUserId.isNullOrBlank())
            return false
        if (dir == 0)
            return false
        if (imgUrl.isNullOrBlank())
            return false
        if (uuId.isNullOrBlank())
            return false
        return true
    }

    companion object {

        private const val serialVersionUID = 1L

        /**
         * Always fails `isValid`, since dir is 0 and the ids are null.
         */
        fun createNoneInstance() = DeskUMergeInfo(
            id = "0",
            imgUrl = null,
            location = "",
            word = "",
            dir = 0,
            sendUserId = null,
            uuId = null,
            sendUserNickName = null
        )

        /**
         * With no stored user, sendUserId is null, so the instance is invalid.
         */
        fun createOwnMergeInstance(imgUrl: String, dir: Int, uuId: String?) = DeskUMergeInfo(
            id = "",
            imgUrl = imgUrl,
            location = "",
            word = "",
            dir = dir,
            sendUserId = MySharePrefUtil.getUser()?.userId,
            uuId = uuId,
            sendUserNickName = MySharePrefUtil.getUser()?.displayNickName()
        )
    }
}
