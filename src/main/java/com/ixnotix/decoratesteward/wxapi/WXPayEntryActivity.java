/*
 * Lets the WeChat API parse the incoming intent, passes the response's error code to
 * WeChatPay.getInstance(...).onResp, then closes; no layout is ever set.
 */
package com.ixnotix.decoratesteward.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixnotix.decoratesteward.payUtil.WeChatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** WeChat opens this activity with the pay result. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatPay.getInstance(this, "YOUR_WECHAT_APP_ID").getWXApi().handleIntent(getIntent(), this);
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatPay.getInstance(this, "YOUR_WECHAT_APP_ID").onResp(resp.errCode);
        // Closed at once, since it only relays the result.
        finish();
    }
}
