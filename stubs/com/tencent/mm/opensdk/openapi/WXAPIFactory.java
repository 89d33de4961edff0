package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;

/** Stand-in for the WeChat OpenSDK, which talks to the WeChat app. Pay answers unpaid: errCode -2. */
public class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";
    private static final String ERR_CODE = "errCode";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public void registerApp(String id) {}

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public void sendReq(BaseReq req) {
                // Starts an activity itself instead of calling WeChat: pay returns straight to
                // this app's WXPayEntryActivity, share goes to com.tencent.mm.
                Intent intent = new Intent().putExtra("transaction", req.transaction);
                if (req instanceof PayReq) {
                    String app = context.getPackageName();
                    intent.setClassName(app, app + ".wxapi.WXPayEntryActivity").putExtra(ERR_CODE, -2);
                } else {
                    SendMessageToWX.Req share = (SendMessageToWX.Req) req;
                    intent.setAction(Intent.ACTION_SEND).setPackage(WECHAT)
                            .putExtra("scene", share.scene)
                            .putExtra("image", share.message.mediaObject.imageData)
                            .putExtra("thumb", share.message.thumbData);
                }
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                // A missing extra reads as 0, and every intent reaches onResp, unrelated ones
                // included.
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
            }
        };
    }
}
