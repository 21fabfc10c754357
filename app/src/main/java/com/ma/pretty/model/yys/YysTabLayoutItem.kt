/*
 * Holds one tab's name, id and id list; Gson reads the name from "title" or "name" and the id from
 * "id" or "tabId".
 */
package com.ma.pretty.model.yys

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class YysTabLayoutItem
    (
    @SerializedName(
        "title",
        alternate = arrayOf("name")
    ) var name: String,
    @SerializedName(
        "id", alternate = arrayOf("tabId")
    )
    var tabId: String = "",
    var idLst: List<String>? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
