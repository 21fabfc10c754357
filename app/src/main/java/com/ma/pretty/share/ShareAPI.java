package com.ma.pretty.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 功能描述 ：分享的接口
 */
public abstract class ShareAPI {

    /**
     * 分享的目标地址
     */
    public static final String SHARE_TARGET_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.ma.pretty";
    /**
     * 获取token
     */
    public abstract void getToken(ParamsForGetToken paramsForGetToken);

    /**
     * token获取到之后,会回调这个方法,把获取之后的均通过回调传递出去。
     */
    public abstract void onResultForGetToken(ResultForGetToken resultForGetToken);

    /**
     * 获取当前user信息,回傳結果為CallbackForGetUserInfo;
     * 而且這個方法可能是异步的获取。
     */
    public abstract void getUserInfo(ParamsForGetUserInfo paramsForGetUserInfo);

    /**
     * 获取用户信息之后,会回调这个方法
     */
    public abstract void onResultForGetUserInfo(ResultForGetUserInfo resultForGetUserInfo);

    /**
     * 分享一张图片 .
     *
     * @param shareParam 分享所对应的参数
     */
    public abstract void shareImage(ShareParam shareParam, Activity activity);

    /**
     * 分享一张图片和一段文字 .
     *
     * @param shareParam 分享所对应的参数
     */
    public abstract void shareImageAndText(ShareParam shareParam, Activity activity);

    /**
     * 分享一段文字 .
     *
     * @param shareParam 分享所对应的参数
     */
    public abstract void shareText(ShareParam shareParam, Activity activity);

    /**
     * 分享完成,有些平台接收到之后需要回调这个方法
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 释放资源
     */
    public abstract void releaseResource();

    /**
     * 清除参数和结果
     */
    public abstract void clearParamsAndResult();
}
