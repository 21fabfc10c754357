/*
 * Contract for a desk group-photo screen: implementers supply the aspect ratio and the container,
 * preview, root and camera preview views, and receive photo-status and attribute changes; the
 * context defaults to the app-wide one.
 */
package com.ma.pretty.model.desku

import android.content.Context
import android.view.View

import androidx.camera.view.PreviewView

import com.ma.pretty.core.AppConstants

interface DeskUMergeBaseImpl {
    val ctx: Context
        get() = AppConstants.context
    fun whRatio(): Float
    fun absContainerLayout(): View
    fun absPreviewLayout(): View
    fun absRootView(): View
    fun absPreviewV(): PreviewView

    // 照片状态变更
    fun absPhotoStatusChange(photoStatus: TakePhotoStatus, photoUrl: String? = null)
    // 主题属性变更
    fun absAttributeChange(attribute: DeskUMergeAttribute)
}
