package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Stand-in for the WeChat OpenSDK. */
public class WXImageObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bmp) {
        imageData = toBytes(bmp);
    }

    static byte[] toBytes(Bitmap bmp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
