/*
 * Persists one widget's size, type, layout variant and a Base64-encoded JSON configuration in
 * ObjectBox, and serves as a single-type list item. Stored integers are turned back into enums
 * through valueOfByInt. The conf string is decoded and, for the DESK_U type only, parsed with Gson
 * into a template configuration. The companion supplies empty-config factories and the UTF-8
 * Base64 helpers that write and read conf.
 */
package com.ma.pretty.model.common

import com.blankj.utilcode.util.EncodeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.assembly.pub.AwWidgetType
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.utils.MyGsonUtil
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * 公用Widget配置实体类
 */

@Entity
data class AwWidgetConfig(
    @Id
    var aId: Long = 0L,
    @NameInDb("_sizeStyle")
    var sizeStyle: Int = AwWidgetSize.SMALL.dbValue,
    /** @see com.ma.pretty.assembly.pub.AwWidgetType */
    @NameInDb("_widgetType")
    var widgetType: Int = AwWidgetType.NONE.dbValue,
    // 次要布局方式
    // 可以指定不同布局
    // 默认
    @NameInDb("_layoutStyle")
    var layoutStyle: Int = 1,
    // 配置项 gson 然后 Base64转码
    @NameInDb("_conf")
    var conf: String? = null,
    @NameInDb("_userId")
    var userId: String? = AppConstants.userID,
    @NameInDb("_createFrom")
    var createFrom: Int = 0,
    @NameInDb("_createTime")
    var createTime: Long = System.currentTimeMillis()
) : Serializable, MultiItemEntity {

    // 记录当前位置
    var position: Int = 0

    // 所有类型统一使用同一种条目类型
    override val itemType: Int get() {
        this.toAwWidgetType()
        return 0
    }

    /**
     * Returns an empty string for null or blank conf; otherwise decodes the Base64 bytes with the
     * platform default charset, whereas proxyDecodeToStr names UTF-8 explicitly.
     */
    fun decodeConfig(): String {
        if (conf == null || conf!!.isBlank()) return ""
        return String(EncodeUtils.base64Decode(conf))
    }

    /**
     * True when conf is null or empty, or when toConfByDeskU yields null, which also covers any
     * widget type other than DESK_U and JSON that Gson cannot parse.
     */
    fun isEmptyDeskU(): Boolean {
        if (conf.isNullOrEmpty()) {
            return true
        }
        return toConfByDeskU() == null
    }

    fun toConfByDeskU(): AwTemplateConfByDeskU? {
        if (toAwWidgetType() != AwWidgetType.DESK_U) {
            return null
        }
        val decodeStr = proxyDecodeToStr(conf)
        if (decodeStr.isEmpty()) {
            return null
        }
        // Only Gson parsing sits inside the try; the Base64 decoding above runs outside it.
        try {
            val tt = object : TypeToken<AwTemplateConfByDeskU>() {}.type
            return MyGsonUtil.getGson().fromJson(decodeStr, tt)
        } catch (e: Exception) {
            return null
        }
    }

    fun toAwWidgetSize(): AwWidgetSize {
        return AwWidgetSize.valueOfByInt(this.sizeStyle)
    }

    fun toAwWidgetType(): AwWidgetType {
        return AwWidgetType.valueOfByInt(this.widgetType)
    }

    fun toStr(): String {
        return "${toAwWidgetType()}_${toAwWidgetSize()}_${layoutStyle}"
    }

    companion object {

        private const val serialVersionUID = 1L

        private val UTF_8 = StandardCharsets.UTF_8

        /**
         * Leaves the type at NONE and the layout style at 1, changing only the size.
         */
        fun createEmptyWidgetConfig(mWidgetSize: AwWidgetSize): AwWidgetConfig {
            return AwWidgetConfig(sizeStyle = mWidgetSize.dbValue)
        }

        fun createEmptyWidgetConfig(
            size: AwWidgetSize, type: AwWidgetType, layoutStyle: Int
        ): AwWidgetConfig {
            return AwWidgetConfig(
                sizeStyle = size.dbValue,
                widgetType = type.dbValue,
                layoutStyle = layoutStyle
            )
        }

        fun proxyDecodeToStr(base64EncodeStr: String?): String {
            if (base64EncodeStr.isNullOrEmpty()) {
                return ""
            }
            return String(EncodeUtils.base64Decode(base64EncodeStr.toByteArray(UTF_8)), UTF_8)
        }

        /**
         * Counterpart of proxyDecodeToStr: the JSON goes to UTF-8 bytes, then Base64, so "{}" is
         * stored as "e30=" and decodes back unchanged.
         */
        fun proxyEncodeToStr(jsonStr: String): String {
            return String(
                EncodeUtils.base64Encode(jsonStr.toByteArray(UTF_8)),
                UTF_8
            )
        }
    }
}
