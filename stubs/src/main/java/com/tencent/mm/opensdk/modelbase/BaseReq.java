// A small working stand-in for the WeChat OpenSDK's BaseReq, written from its callers: a request
// an app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
