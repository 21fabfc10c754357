/*
 * Configures Umeng analytics in two phases. initBefore resolves and stores a channel name, then
 * pre-initializes the SDK with the app key read from manifest meta-data. initAfter performs the
 * full init, but only after the user has agreed to the privacy policy. initBefore must run first,
 * because both phases read the MySpUtils.channelName value that it fills. The create and policy
 * callbacks are empty.
 */
package com.ma.pretty.vest.stat

import android.content.Context
import android.support.v7.k5.TextHelper
import com.blankj.utilcode.util.MetaDataUtils
import com.bytedance.hume.readapk.HumeSDK
import com.ma.pretty.core.AppConstants
import com.ma.pretty.utils.MySpUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * @des 作为第三方插件的配置实现
 */
class AppImplByZh : AppLifecycleListener {

    companion object {
        /**
         * These constants are manifest meta-data names read through
         * MetaDataUtils.getMetaDataInApp, not the key values themselves.
         */
        const val NAME_UM_APPKEY = "UMENG_APPKEY"
        const val NAME_UM_SECRET = "UMENG_MESSAGE_SECRET"
        const val NAME_UM_CHANNEL = "UMENG_CHANNEL"

    }

    override fun handOnCreate(ctx: Context) {
    }

    override fun initBefore(ctx: Context) {
        // The channel has to be resolved before preInit, because preInit reads
        // MySpUtils.channelName.
        initChannelName(ctx)
        UMConfigure.setLogEnabled(AppConstants.isDebugMode)
        UMConfigure.preInit(
            ctx,
            MetaDataUtils.getMetaDataInApp(NAME_UM_APPKEY),
            MySpUtils.channelName
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * A stored value that TextHelper.isNotEmpty accepts is kept. Otherwise the HumeSDK channel is preferred, with
     * the manifest UMENG_CHANNEL value as fallback.
     */
    private fun initChannelName(ctx: Context) {
        // Once any accepted value is stored, later calls return here, so the channel stays fixed
        // across launches.
        if (TextHelper.isNotEmpty(MySpUtils.channelName)) {
            return
        }
        //优先使用多渠道
        val channelName = HumeSDK.getChannel(ctx)
        if (TextHelper.isNotEmpty(channelName)) {
            MySpUtils.channelName = channelName
        } else {
            //使用默认渠道
            MySpUtils.channelName = MetaDataUtils.getMetaDataInApp(NAME_UM_CHANNEL)
        }
    }


    /**
     * If the user has not agreed, this call does nothing and the SDK remains only pre-initialized.
     * Full init uses the same app key and channel as preInit, plus the message secret.
     */
    override fun initAfter(ctx: Context) {
        //用户同意隐私政策后才正式初始化
        if (MySpUtils.checkUserIsAgreed()) {
            UMConfigure.init(
                ctx,
                MetaDataUtils.getMetaDataInApp(NAME_UM_APPKEY),
                MySpUtils.channelName,
                UMConfigure.DEVICE_TYPE_PHONE,
                MetaDataUtils.getMetaDataInApp(NAME_UM_SECRET)
            )
        }
    }

    override fun handOnPolicyAgreed(ctx: Context) {
    }

    override fun handOnPolicyRefuse(ctx: Context) {
    }
}
