/*
 * Hands out the QQ and WeChat share implementations; each comes from that class's own
 * getInstance(), so nothing is constructed here.
 */
package cn.elnelix.jfyd.share

import cn.elnelix.jfyd.sdk.share.ShareImpl
import cn.elnelix.jfyd.sdk.share.ShareImplByQQ

object ShareFactoryZh {

    /**
     * 创建分享的实现类
     */
    fun createShareImplQQ(): ShareImpl {
        return ShareImplByQQ.getInstance()
    }
    /**
     * 创建分享的实现类
     */
    fun createShareImplWx(): ShareImpl {
        return ShareImplByWX.getInstance()
    }


}
