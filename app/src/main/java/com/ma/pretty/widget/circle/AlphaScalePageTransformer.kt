/*
 * Scales and fades ViewPager2 pages by their offset from the centre. A page at position 0 stays
 * full size and opaque, and a page one slot away is at 0.8 scale and 0.5 alpha.
 */
package com.ma.pretty.widget.circle

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class AlphaScalePageTransformer: ViewPager2.PageTransformer {

    companion object {
        const val SCALE_MAX = 0.8f
        const val ALPHA_MAX = 0.5f
    }


    override fun transformPage(page: View, position: Float) {
        val scale = if (position<0f) {//页面在左侧，越靠近中间越大
            1+(1-SCALE_MAX)*position
        } else {//页面在中间或右侧，越远离中间越小
            1+(SCALE_MAX-1)*position
        }
        val alpha = if(position<0f){
            1+(1-ALPHA_MAX)*position
        }else{
            1+(ALPHA_MAX-1)*position
        }
        // The pivot sits on the edge facing the centre, so side pages shrink toward the current
        // page and leave no gap.
        if (position<0f) {
            ViewCompat.setPivotX(page, page.width.toFloat())
            ViewCompat.setPivotY(page, page.height / 2f)
        } else {
            ViewCompat.setPivotX(page, 0f)
            ViewCompat.setPivotY(page, page.height / 2f)
        }
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = alpha
    }
}
