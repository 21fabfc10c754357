// A small working stand-in for the WeChat OpenSDK's WXTextObject, written from its callers.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
