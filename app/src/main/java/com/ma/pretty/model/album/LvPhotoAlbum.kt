/*
 * Defines a serializable album list entry that carries album metadata plus runtime selection state
 * and its creator. Companion factories build a "create album" placeholder and a blank filler
 * entry, which isAddItem and isEmptyItem later recognise.
 */
package com.ma.pretty.model.album

import com.ma.pretty.model.circle.CircleOfMember

import java.io.Serializable

data class LvPhotoAlbum(
    var id: String = "" //相册id
    , var title: String? = "" //相册标题
    , var imgUrl: String? = "" //封面地址
    , var createTime: Long = System.currentTimeMillis() //创建时间 时间戳
    , var nowSize: Long = 0//相册下所有媒体文件总大小
    , var photoNum: Int = 0 //相册内媒体文件数量
    , var videoNum: Int = 0 //相册内视频文件数量
    // --------------运行时状态--------------
    , var tempChecked: Boolean = false //运行时状态：选中状态
    , var creator: CircleOfMember? = null //相册创建者
) : Serializable {

    // 判断是否是添加相册项
    val isAddItem: Boolean @JvmName("isAddItemValue") get() = isAddItem()
    fun isAddItem(): Boolean {
        // This matches what createAddItem builds: id "0", no cover and that exact title, so
        // changing the title in only one place breaks detection.
        return id == "0" && imgUrl.isNullOrEmpty() && title == "创建相册"
    }
    
    // 判断是否是空白填充项
    val isEmptyItem: Boolean @JvmName("isEmptyItemValue") get() = isEmptyItem()
    fun isEmptyItem(): Boolean {
        // Any item with an empty id and a null or empty title counts, not only the output of
        // createEmptyItem.
        return id.isEmpty() && title.isNullOrEmpty()
    }

    companion object {
        private const val serialVersionUID: Long = 1L
        
        // 创建添加相册项的工厂方法
        fun createAddItem(): LvPhotoAlbum {
            return LvPhotoAlbum(
                id = "0",
                title = "创建相册"
            )
        }
        
        // 创建空白填充项的工厂方法
        fun createEmptyItem(): LvPhotoAlbum {
            return LvPhotoAlbum(
                id = "",
                title = ""
            )
        }
    }
}
