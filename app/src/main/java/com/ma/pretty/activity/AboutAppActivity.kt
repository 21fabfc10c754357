/*
 * Shows an "About" screen listing app, build, install, identifier, push and device details as
 * "label：value" text rows. onCreate gathers every line into a list and adds it to the adapter,
 * then initRV attaches that adapter to a vertical RecyclerView. getInstallTime and getDeviceInfo
 * each catch their own exceptions, so a failed lookup leaves its value null instead of stopping
 * the screen. A long press on a row copies its text to the clipboard and confirms with a toast.
 */
package com.ma.pretty.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.h5.PushPlatform
import android.support.v7.k5.TextHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.bytedance.hume.readapk.HumeSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActAppAboutBinding
import com.ma.pretty.model.temp.TempParams
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig

class AboutAppActivity : SuperActivityByDefaultActionBar<ActAppAboutBinding>() {

    /**
     * Created with the activity; onCreate fills it before initRV attaches it to the RecyclerView.
     */
    private val mAdapter = AboutAdapter()

    companion object {

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AboutAppActivity::class.java)
        }

        // Returns [firstInstall, lastUpdate], both formatted as "yyyy-MM-dd HH:mm:ss", or null
        // when the package lookup throws before the array exists.
        fun getInstallTime(ctx: Context): Array<String?>? {
            var arr: Array<String?>? = null
            try {
                val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                val firstInstall = packageInfo.firstInstallTime
                val lastUpdateTime = packageInfo.lastUpdateTime
                // The array is made only after both timestamps are read, so if formatting throws,
                // the caller gets the array with the unformatted slot still null.
                arr = arrayOfNulls(2)
                arr[0] = DateUtil.formatDate(firstInstall, "yyyy-MM-dd HH:mm:ss")
                arr[1] = DateUtil.formatDate(lastUpdateTime, "yyyy-MM-dd HH:mm:ss")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arr
        }
    }

    override fun inflateBodyViewBinding() =
        ActAppAboutBinding.inflate(layoutInflater)

    /**
     * Binds each string to the one title view of item_common, with no other fields.
     */
    private inner class AboutAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.item_org_title, item)
        }
    }

    /**
     * stringValueA holds the Umeng ID and stringValueB the MAC; if the first call throws, neither
     * field is set.
     */
    private fun getDeviceInfo(): TempParams {
        val res = TempParams()
        try {
            res.stringValueA = UMConfigure.getUMIDString(this)
            res.stringValueB = DeviceConfig.getMac(getThis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("关于")

        // pair may be null, and pair?.get(0) then gives null, which the string concatenation below
        // shows as the text "null".
        val pair = getInstallTime(getThis())
        // A null user makes the chain null, and toString() on null gives "null", so the UserID
        // line then ends in "_null".
        val userNumStr = MySharePrefUtil.getUser()?.userNum.toString()
        val deviceInfo = getDeviceInfo()
        // Rows appear in this order; the version code, server version and build time lines are
        // fixed text rather than read at runtime.
        val dataList: MutableList<String> = mutableListOf(
            "AppVersionName：" + AppConstants.versionName,
            "AppVersionCode：1022",
            "ServerVersionName：1.0.2",
            "包名：" + packageName,
            "是否为测试包：" + AppConstants.isDebugMode,
            "渠道名称：" + AppConstants.channelName,
            "头条分包渠号：" + HumeSDK.getChannel(getThis()),
            "构建时间：2022-06-29 15:45:23",
            "首次安装时间：" + pair?.get(0),
            "最近更新时间：" + pair?.get(1),
            "AndroidID：" + AppConstants.androidID,
            "UserID：" + AppConstants.userID + "_" + userNumStr,
            "友盟DeviceID：" + deviceInfo.stringValueA,
            "友盟Mac：" + deviceInfo.stringValueB,
            "推送平台：" + PushPlatform.get().pushType + "(4)",
            "推送Token：" + PushPlatform.get().getToken(getThis(), null),
            "手机型号：" + Build.MODEL,
            "RomInfo.name：" + RomUtils.getRomInfo().name,
            "Brand_Manufacturer：[" + Build.BRAND + "]_[" + Build.MANUFACTURER + "]",
            "系统版本：" + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")",
            "ABIS：" + TextHelper.join(DeviceUtils.getABIs(), ","),
            "内网IP：" + NetworkUtils.getIPAddress(true)
        )

        mAdapter.addData(dataList)
        initRV()
    }

    private fun initRV() {

        mBinding.actAboutRv.apply {
            layoutManager = LinearLayoutManager(this@AboutAppActivity).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }

        // long press copies the line to the clipboard
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val strLine = mAdapter.getItem(position)
            ClipboardUtils.copyText(strLine)
            // The toast repeats the whole copied line, formatted with DateUtil's default locale.
            MyToastUtil.showSucToast(String.format(DateUtil.getDefaultLocale(), "【%s】已复制到剪贴板~", strLine))
            // Returning true marks the long press as handled.
            true
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val strLine = mAdapter.getItem(position)
        }
    }
}
