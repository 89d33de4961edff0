package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK. */
public class SendMessageToWX {
    /**
     * Scene constants omitted here.
     */
    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
