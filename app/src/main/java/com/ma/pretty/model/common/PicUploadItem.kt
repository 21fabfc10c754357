/*
 * Models one entry in a picture upload list: either a picked file path (flag 0) or an add
 * placeholder (flag 1, empty path).
 */
package com.ma.pretty.model.common

data class PicUploadItem(
    var filePath: String = "",
    var flag: Int = 0,
) {
    /**
     * Delegates to isAddItem(); the JVM name keeps this getter from clashing with that function's
     * signature.
     */
    val isAddItem: Boolean @JvmName("isAddItemValue") get() = isAddItem()
    /**
     * Only flag 1 marks the add placeholder; createNewItem always uses flag 0.
     */
    fun isAddItem(): Boolean {
        return flag == 1
    }

    companion object {

        fun createAddItem(): PicUploadItem {
            return PicUploadItem(flag = 1)
        }

        fun createNewItem(fp: String): PicUploadItem {
            return PicUploadItem(fp, 0)
        }
    }
}
