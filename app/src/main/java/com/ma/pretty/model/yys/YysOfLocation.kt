package com.ma.pretty.model.yys

import java.io.Serializable

data class YysOfLocation(
    var title: String? = "",
    var desc: String? = null,
    val flag: Int = 1
) :
    Serializable {
    companion object {
        /**
         * A fixed serialVersionUID lets older serialized instances still deserialize after
         * compatible field changes.
         */
        private const val serialVersionUID: Long = 1L
    }

    // A flag of 0 means there is nothing to save
    val saveText: String?
        get() = if (flag == 0) null else title

}
