// A small working stand-in for the WeChat OpenSDK's WXWebpageObject, written from its callers.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
