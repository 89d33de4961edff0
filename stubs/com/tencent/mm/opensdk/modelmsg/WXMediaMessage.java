package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/** Stand-in for the WeChat OpenSDK. */
public class WXMediaMessage {
    public WXImageObject mediaObject;
    public byte[] thumbData;

    public void setThumbImage(Bitmap bmp) {
        thumbData = WXImageObject.toBytes(bmp);
    }
}
