/*
 * Holds one process-wide WeChat API object and sends payment requests through it. getInstance
 * creates and registers the object on the first call only; later calls return it unchanged and
 * ignore their arguments. pay stores the caller's callback in a static field, checks that all
 * seven WeChatPayInfo fields are non-empty and sends a PayReq. onResp later passes an error code
 * to whichever callback the latest pay call stored.
 */
package com.ixnotix.decoratesteward.payUtil;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {

    private static WeChatPayCallBack weChatPayCallBack;

    private IWXAPI mWXApi;

    private static WeChatPay mWeChatPay;

    private WeChatPay(Activity context, String wxAppId) {
        // The API object is created with a null app id and the id is supplied by registerApp on
        // the next line.
        mWXApi = WXAPIFactory.createWXAPI(
                context.getApplicationContext(), null);
        mWXApi.registerApp(wxAppId);
    }

    /**
     * The app id given on the first call is the one registered; later ids are ignored.
     */
    public static WeChatPay getInstance(Activity activity, String wxAppId) {
        if (mWeChatPay == null) {
            synchronized (WeChatPay.class) {
                mWeChatPay = new WeChatPay(activity, wxAppId);
            }
        }
        return mWeChatPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void pay(Activity activity, WeChatPayInfo payInfo, WeChatPayCallBack callBack) {
        // Stored before validation, so the callback is kept even when the request is rejected.
        this.weChatPayCallBack = callBack;
        // Incomplete info reports -1 to the callback, and no request is sent.
        if (!isInfoComplete(payInfo)) {
            callBack.onResult(-1);
            return;
        }
        PayReq request = new PayReq();
        request.appId = payInfo.getAppId();
        request.partnerId = payInfo.getPartnerId();
        request.prepayId = payInfo.getPrepayId();
        request.packageValue = payInfo.getPackageValue();
        request.nonceStr = payInfo.getNonceStr();
        request.timeStamp = payInfo.getTimeStamp();
        request.sign = payInfo.getSign();
        mWXApi.sendReq(request);
    }

    /**
     * Does nothing until some pay call has stored a callback.
     */
    public void onResp(int errCode) {
        if (weChatPayCallBack != null)
            weChatPayCallBack.onResult(errCode);
    }

    private boolean isInfoComplete(WeChatPayInfo payInfo) {
        // TextUtils.isEmpty treats null and "" alike, so any missing field fails the check.
        return !TextUtils.isEmpty(payInfo.getAppId()) && !TextUtils.isEmpty(payInfo.getPartnerId())
                && !TextUtils.isEmpty(payInfo.getNonceStr()) && !TextUtils.isEmpty(payInfo.getPackageValue())
                && !TextUtils.isEmpty(payInfo.getPrepayId()) && !TextUtils.isEmpty(payInfo.getSign())
                && !TextUtils.isEmpty(payInfo.getTimeStamp());
    }
}
