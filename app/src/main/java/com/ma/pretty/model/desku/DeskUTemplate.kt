/*
 * Holds one desk template's images, caption text and text styling, with defaults for every field
 * except styleType. createNoneTemplate builds the entry with id "none" and styleType 0.
 */
package com.ma.pretty.model.desku

data class DeskUTemplate(
    var id: String? = "", // 无时 none
    var styleType: Int, // 无值
    var bgUrl: String = "", //背gun
    var iconUrl: String? = "",
    var text: String = "",
    var effectImgUrl: String? = "",
    var version: Int = 1,
    var isBold: Boolean = true, //是否需要加粗
    var sizePro: Float = 1f,
    var txtColor: Int = android.graphics.Color.BLACK,

) {
    companion object {

        const val NONE_STYLE_TYPE = 0
        const val NONE_STYLE_ID = "none"

        fun createNoneTemplate(): DeskUTemplate {
            return DeskUTemplate(
                id = NONE_STYLE_ID,
                styleType = NONE_STYLE_TYPE
            )
        }
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var checkState: Boolean = false

}
