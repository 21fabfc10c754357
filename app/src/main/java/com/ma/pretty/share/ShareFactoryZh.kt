/*
 * Gets each ShareAPI by reflectively calling the class's public no-argument getInstance with a
 * null receiver, so it must be static. If the lookup, the call or the cast fails, it prints the
 * stack trace and returns null.
 */
package com.ma.pretty.share

import java.lang.reflect.Method

object ShareFactoryZh {

  /**
   * 创建shareImpl
   */
  fun createShareImplQQ(): ShareAPI? {
    try {
      // reads a static field of ShareImplByQQ before the reflective lookup
      ShareImplByQQ.DEFAULT_FLAG
      val clazz = ShareImplByQQ::class.java
      // getMethod finds only public methods, and here only one that takes no parameters.
      val method: Method = clazz.getMethod("getInstance")
      return method.invoke(null) as ShareAPI
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }

  /**
   * 创建shareImpl
   */
  fun createShareImplWx(): ShareAPI? {
    try {
      val clazz = ShareImplByWX::class.java
      val method: Method = clazz.getMethod("getInstance")
      return method.invoke(null) as ShareAPI
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }
}
