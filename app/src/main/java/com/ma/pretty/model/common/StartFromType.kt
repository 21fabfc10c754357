package com.ma.pretty.model.common

/**
 * 启动来源
 */
enum class  StartFromType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    LAUNCHER,//应用内部正常启动
    WIDGET,//通过 桌面小部件 启动
    NOTICE,//通过 通知栏通知消息 启动
    BACKGROUND
}
