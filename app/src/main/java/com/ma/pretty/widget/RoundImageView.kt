package com.ma.pretty.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The widgets' rounded image: an image clipped to rounded corners under a border, drawn as the
 * rounded views draw theirs; setBorderColor, setBorderWidthDP and setBorderRadius set the look.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : com.csdn.roundview.RoundImageView(context, attrs)
