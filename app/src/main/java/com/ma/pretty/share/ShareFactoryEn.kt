/*
 * Both factory methods always return null, so callers get no implementation.
 */
package com.ma.pretty.share

object ShareFactoryEn {

    /**
     * 创建shareImpl
     */
    fun createShareImplFacebook(): ShareAPI? {
        return null
    }

    fun createShareImplGoogle(): ShareAPI? {
        return null
    }

}
