// A small working stand-in for the WeChat OpenSDK's IWXAPI, written from its callers.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    /** Reads a WeChat answer from an Intent the WXEntryActivity got and hands it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
