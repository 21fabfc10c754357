// A small working stand-in for the WeChat OpenSDK's WXMediaMessage, written from its callers: the
// message a share sends.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** The content of a message: text, an image or a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
