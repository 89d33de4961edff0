package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK. */
public interface IWXAPI {
    /**
     * Returns boolean in WeChat's SDK.
     */
    void registerApp(String appId);

    boolean isWXAppInstalled();

    void sendReq(BaseReq req);

    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
