/*
 * Callback that receives a finished user-info lookup result.
 */
package com.ma.pretty.share;

public interface CallbackForGetUserInfo {
    /**
     * 获取用户信息（包括OpenId等的）回调。
     */
    void onResultForGetUserInfo(ResultForGetUserInfo result);
}
