/*
 * Automatically binds friends to a desk widget's stored configuration, for the subclass fragments
 * that list widgets of one size. autoBindFriend spreads friends one per slot across a row of
 * mRowItemCount slots, and autoBindFriendForSingle puts the whole list into the first slot. Both
 * methods skip work if the widget's config already decodes to a template config. Otherwise they
 * build an AwTemplateConfByDeskU on the IO dispatcher and store it as encoded JSON in the config's
 * conf field. After the config save reports a positive result, they save a mapping row that ties
 * the widget id to the config's aId.
 */
package com.ma.pretty.fg.user

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ma.base.bus.LogUtil
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.db.AwWidgetConfigDao
import com.ma.pretty.db.AwWidgetMappingDao
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.model.common.AwWidgetMappingInfo
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.model.desku.DeskUAppWidgetInfo
import com.ma.pretty.model.desku.DeskUFriend
import com.ma.pretty.utils.MyGsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class MyWidgetsChildFragmentByBase<VB : ViewBinding> : SuperFragment<VB>() {

  //每一行几个格子
  abstract val mRowItemCount: Int

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The action bar is styled right after the base fragment finishes creating the view.
    setActionBarStyleByDeskU()
  }

  /**
   * 返回指定位置的好友列表
   */
  private fun getFriendLstByAtPos(
    du: AwTemplateConfByDeskU?, usrAtPos: Int
  ): List<DeskUFriend> {
    // Reads the slot list for index 0 to 3. A null du or any other index gives a new empty list,
    // never null.
    var friendLstForMid: List<DeskUFriend>? = null
    when (usrAtPos) {
      0 -> {
        du?.let {
          friendLstForMid = it.pos1FriendLst
        }
      }
      1 -> {
        du?.let {
          friendLstForMid = it.pos2FriendLst
        }
      }
      2 -> {
        du?.let {
          friendLstForMid = it.pos3FriendLst
        }
      }
      3 -> {
        du?.let {
          friendLstForMid = it.pos4FriendLst
        }
      }
    }

    return friendLstForMid ?: ArrayList()
  }

  /**
   * 设置指定位置的好友列表
   */
  protected fun setFriendLstByAtPos(
      du: AwTemplateConfByDeskU,
      friendLst: List<DeskUFriend>, usrAtPos: Int
  ) {
    // Writes the list to slot index 0 to 3 and ignores any other index.
    when (usrAtPos) {
      0 -> {
        du.pos1FriendLst = friendLst
      }
      1 -> {
        du.pos2FriendLst = friendLst
      }
      2 -> {
        du.pos3FriendLst = friendLst
      }
      3 -> {
        du.pos4FriendLst = friendLst
      }
    }
  }

  /**
   * 自动绑定好友，每个格子一个好友，并保存至本地配置
   */
  suspend fun autoBindFriend(
      friendLst: List<DeskUFriend>, deskUStyle: DeskUWidgetStyle,
      deskUInfo: DeskUAppWidgetInfo) {
    if (friendLst.isEmpty()) {
      LogUtil.w(TAG, "autoBindFriend_01(),friendLst is empty")
      return
    }
    // Single-image styles carry no per-slot friends, so they are left to autoBindFriendForSingle.
    if (deskUStyle == DeskUWidgetStyle.SMALL_1 || deskUStyle == DeskUWidgetStyle.BIG_1) {
      LogUtil.d(TAG, "autoBindFriend_02(),单张图不需要绑定好友~")
      return
    }

    val tmpCfg = deskUInfo.config
    // A config that already decodes to a template config counts as bound, so a repeat call never
    // overwrites the user's choice.
    if (tmpCfg.toConfByDeskU() != null) {
      LogUtil.d(TAG, "autoBindFriend_03(),说明已经自动绑定过~")
      return
    }

    LogUtil.i(TAG, "autoBindFriend_1()")
    withContext(Dispatchers.IO) {
      val appWidgetId = deskUInfo.appWidgetId
      val du = AwTemplateConfByDeskU()
      var moveToken = 0
      // The loop fills slots in order until the row or the friend list runs out. For example, with
      // mRowItemCount 3 and five friends, friends 0, 1 and 2 go to pos1 to pos3 and moveToken ends
      // at 3.
      for (i in 0 until mRowItemCount) {
        if (i >= friendLst.size) continue
        val mutList = ArrayList<DeskUFriend>()
        mutList.add(friendLst[i])
        setFriendLstByAtPos(du, mutList, i)
        moveToken++
      }
      val jsonStr = MyGsonUtil.gson.toJson(du)
      // The config keeps the Gson JSON only in the form that proxyEncodeToStr produces.
      tmpCfg.conf = AwWidgetConfig.proxyEncodeToStr(jsonStr)

      LogUtil.i(TAG, "autoBindFriend_2()")
      // The mapping is written only when the config save returns a value above 0.
      if (AwWidgetConfigDao.getInstance().addOrUpdate(tmpCfg) > 0L) {
        LogUtil.i(TAG, "autoBindFriend_3(),成功绑定了${moveToken}个好友")
        var dbInfo: AwWidgetMappingInfo? = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
        if (dbInfo == null) {
          // This creates a mapping if the widget has none yet; an existing mapping is saved again
          // as it is.
          dbInfo = AwWidgetMappingInfo.createNew(appWidgetId, tmpCfg.aId)
        }
        AwWidgetMappingDao.getInstance().addOrUpdate(dbInfo)
      }
    }
  }

  /**
   * 单张图-自动绑定好友
   */
  suspend fun autoBindFriendForSingle(
      friendLst: List<DeskUFriend>,
      deskUInfo: DeskUAppWidgetInfo
  ) {
    if (friendLst.isEmpty()) {
      LogUtil.w(TAG, "autoBindFriendForSingle_01(),friendLst is empty")
      return
    }
    val tmpCfg = deskUInfo.config
    if (tmpCfg.toConfByDeskU() != null) {
      LogUtil.d(TAG, "autoBindFriendForSingle_02(),说明已经自动绑定过~")
      return
    }

    LogUtil.i(TAG, "autoBindFriendForSingle_1()")
    withContext(Dispatchers.IO) {
      val appWidgetId = deskUInfo.appWidgetId
      val du = AwTemplateConfByDeskU()
      val mutList = ArrayList<DeskUFriend>()
      // The friends are copied into a new list, so du does not hold the caller's list.
      mutList.addAll(friendLst)
      du.pos1FriendLst = mutList

      val jsonStr = MyGsonUtil.gson.toJson(du)
      tmpCfg.conf = AwWidgetConfig.proxyEncodeToStr(jsonStr)

      LogUtil.d(TAG, "autoBindFriendForSingle_2()")
      if (AwWidgetConfigDao.getInstance().addOrUpdate(tmpCfg) > 0L) {
        LogUtil.i(TAG, "autoBindFriendForSingle_3(),成功绑定了${mutList.size}个好友")
        var dbInfo: AwWidgetMappingInfo? = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
        if (dbInfo == null) {
          dbInfo = AwWidgetMappingInfo.createNew(appWidgetId, tmpCfg.aId)
        }
        AwWidgetMappingDao.getInstance().addOrUpdate(dbInfo)
      }
    }
  }
}
