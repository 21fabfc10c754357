/*
 * Serializable record pairing an integer id and integer resource value with description text.
 */
package com.ma.pretty.model.circle

import java.io.Serializable

data class FeatureItem(
    val featureId: Int,
    val featureDesc: String,
    val featureRes: Int
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
