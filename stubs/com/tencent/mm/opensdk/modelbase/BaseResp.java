package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK. */
public class BaseResp {
    public int errCode;
}
