package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK. */
public abstract class BaseReq {
    public String transaction;
}
