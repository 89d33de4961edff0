/*
 * React Native bridge module, registered to JavaScript as "NativeShareModule", that shares a local
 * image file to WeChat in a scene chosen by JavaScript. The constructor creates and registers one
 * WeChat API object that is shared by all instances; shareImg first checks that WeChat is
 * installed, then decodes the file, builds an image message with a thumbnail and sends it through
 * that shared object. isWeChatAppInstalled asks the SDK first and, when that says no, falls back
 * to scanning the installed package list.
 */
package com.ixnotix.decoratesteward.js.modeule;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;

public class NativeShareModule extends ReactContextBaseJavaModule {

    /**
     * Static, so it is shared by every instance.
     */
    private static IWXAPI wxAPI;

    public NativeShareModule(ReactApplicationContext reactContext) {
        super(reactContext);

        // Each new module instance replaces the shared API object, so sends always go through the
        // most recently created one.
        this.wxAPI = WXAPIFactory.createWXAPI(reactContext, "YOUR_WECHAT_APP_ID", true);
        this.wxAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public String getName() {
        return "NativeShareModule";
    }

    @ReactMethod
    public void shareImg(String img, int scene) {
        // When WeChat is missing, the user gets a short toast and nothing is sent.
        if (!isWeChatAppInstalled()) {
            Toast.makeText(getCurrentActivity(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri imgUri = Uri.parse(img);
        Bitmap bmp = BitmapFactory.decodeFile(new File(imgUri.getPath()).getAbsolutePath());
        // Returns silently when the file can't be decoded into a bitmap.
        if (bmp == null) return;
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imgObj;
        // The thumbnail is always 120 by 240 pixels, whatever the source aspect ratio.
        Bitmap thbBmp = Bitmap.createScaledBitmap(bmp, 120, 240, true);
        mediaMessage.setThumbImage(thbBmp);
        // Recycling comes after both the image object and the thumbnail are built from bmp,
        // because a recycled bitmap can no longer be read.
        bmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The send time in milliseconds labels the request, e.g. 1234 becomes "1234".
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;

        //好友:WXSceneSession   朋友圈:WXSceneTimeline
        req.scene = scene;
        wxAPI.sendReq(req);
    }

    @ReactMethod
    public boolean isWeChatAppInstalled() {
        // A fresh, unregistered API object is used here rather than the shared one.
        IWXAPI api = WXAPIFactory.createWXAPI(getCurrentActivity(), "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            return true;
        }
        // Fallback: a case-insensitive match on the WeChat package name counts as installed; a
        // null list or no match gives false.
        List<PackageInfo> pInfo = getCurrentActivity().getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName
                        .equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
