/*
 * Names categories of content, each paired with a fixed integer code from 1 to 11 that getValue
 * returns.
 */
package com.ma.pretty.model.common;

public enum OssModuleType {
    /**
     * 专辑
     */
    Album(1),
    /**
     * 日记
     */
    Diary(2),
    /**
     * 备注
     */
    Remark(3),
    /**
     * 活动的黑名单
     */
    EVENT_BLACK(4),
    /**
     * 小部件
     */
    Widget(5),
    /**
     * 表情动态封面
     */
    DESK_U(6),
    /**
     * 意见反馈上传
     */
    FEED_BACK(7),
    /**
     * 美图抠图上传
     */
    UgcByMeiTu(8),
    /**
     * 圈子
     */
    Circle(9),
    /**
     * 缘约上传
     */
    Yys(10),
    /**
     * 随记
     */
    Emo(11)
    ;

    /**
     * Codes start at 1, so each equals ordinal() plus one; for example, Widget has ordinal 4 and
     * value 5. Read the code through getValue rather than ordinal.
     */
    private int value ;

    OssModuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
