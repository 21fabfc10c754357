/*
 * Holds one recharge plan read from JSON by Gson, formats its prices for display, and supplies a
 * built-in fallback list of plans. The checked field is @Transient, so neither Gson nor Java
 * serialization carries it, and it only marks which plan is selected.
 */
package cn.elnelix.jfyd.model.jf

import com.ma.base.utils.NumberUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RechargeInfo(
    var curPrice: Float = 0f,
    var title: String? = null,

    @SerializedName("remark")
    var remark: String? = null,

    @SerializedName(value = "originPrice", alternate = ["origanPrice"])
    var originPrice: Float = 0f,
    var discountText: String? = null,

    @Transient
    var checked: Boolean = false,

    var configType: Int = 1,

    @SerializedName("id")
    var id: String = "",
) : Serializable {
    fun curPriceText(): String {
        return NumberUtils.formatFloatV2(curPrice)
    }

    fun originPriceText(): String {
        return NumberUtils.formatFloatV2(originPrice)
    }

    companion object {

        private const val serialVersionUID: Long = 1L

        /**
         * Fallback plan list. Only the first entry is built with checked = true, so it starts as
         * the selected plan.
         */
        fun createDefaultLst(): MutableList<RechargeInfo> {
            val rechargeList = ArrayList<RechargeInfo>()
            // These arguments are positional, so true lands in checked because it is the sixth
            // constructor parameter; reordering the constructor would silently change this entry.
            rechargeList.add(
                RechargeInfo(
                    30f, "永久会员", "一次付费，永久享受",
                    218f, "限时特惠", true, id = "a1b544c19355f464f2efc334cea557cd"
                )
            )
            // Named arguments leave remark and discountText null and checked false here.
            rechargeList.add(RechargeInfo(18f, "包月会员", originPrice = 98f, id = "350b08f68c02a4fc48818044a4ae779a"))
            rechargeList.add(RechargeInfo(120f, "包年会员", originPrice = 198f, id = "fc7f56905061551abd9faebab4de324c"))
            return rechargeList
        }
    }
}
