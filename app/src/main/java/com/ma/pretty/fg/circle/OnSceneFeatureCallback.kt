/*
 * Callback contract with one method per feature click, plus a menu expand-state change.
 */
package com.ma.pretty.fg.circle

interface OnSceneFeatureCallback {
    fun onMenuExpandStateChange(expand: Boolean)
    fun onFeatureEventClick()
    fun onFeatureChangeClick()
    fun onFeatureDeskUClick()
    fun onFeaturePhotoClick()
}
