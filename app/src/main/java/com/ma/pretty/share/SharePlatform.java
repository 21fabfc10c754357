package com.ma.pretty.share;

/**
 * The share target. WX and WX_CIRCLE are both WeChat and differ only in scene.
 */
public enum SharePlatform {

    WX, //微信好友
    WX_CIRCLE, //微信朋友圈
    QQ, //QQ好友
    QQ_ZONE, //QQ空间
    SINA;  //微博

}
