/*
 * React Native bridge module, registered to JavaScript as "NativePayModule", that starts Alipay
 * and WeChat payments and reports each outcome as an integer through a JavaScript callback. Alipay
 * work is handed to AliPay with the callback; WeChat payments copy the JavaScript map into a
 * WeChatPayInfo and go through the shared WeChatPay instance.
 */
package com.ixnotix.decoratesteward.js.modeule;

import android.util.Log;

import com.ixnotix.decoratesteward.payUtil.AliPay;
import com.ixnotix.decoratesteward.payUtil.WeChatPay;
import com.ixnotix.decoratesteward.payUtil.WeChatPayCallBack;
import com.ixnotix.decoratesteward.payUtil.WeChatPayInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * Android原生对接 微信支付和支付宝
 */
public class NativePayModule extends ReactContextBaseJavaModule {
    /**
     * Holds the callback of the latest payWechat call; a second call before the first result
     * arrives replaces it, so the later callback gets that result.
     */
    private Callback mCallback;

    public NativePayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativePayModule";
    }

    @ReactMethod
    public void payAli(String orderInfo, Callback callback) {
        AliPay.payAli(orderInfo, getCurrentActivity(), callback);
    }

    @ReactMethod
    public void payWechat(ReadableMap map, Callback callback) {
        this.mCallback = callback;
        WeChatPayInfo info = new WeChatPayInfo();
        info.setAppId(map.getString("appid"));
        info.setNonceStr(map.getString("noncestr"));
        info.setPackageValue(map.getString("package"));
        info.setPartnerId(map.getString("partnerid"));
        info.setPrepayId(map.getString("prepayid"));
        info.setSign(map.getString("paySign"));
        // The timestamp arrives as a number and is sent as text, e.g. 1234 becomes "1234".
        info.setTimeStamp(String.valueOf(map.getInt("timestamp")));
        WeChatPay.getInstance(getCurrentActivity(), "YOUR_WECHAT_APP_ID")
                .pay(getCurrentActivity(), info, new WeChatPayCallBack() {
                    @Override
                    public void onResult(int result) {
                        Log.e("PayBack", String.valueOf(result));
                        if (mCallback != null) mCallback.invoke(result);
                    }
                });
    }
}
