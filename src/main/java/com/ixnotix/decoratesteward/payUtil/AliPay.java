/*
 * Runs an Alipay payment off the calling thread and reports its status code to a React Native
 * callback. payAli stores the callback in a static field, then starts a worker thread that calls
 * PayTask.payV2 and posts the result map to mHandler under SDK_PAY_FLAG. The handler turns that
 * map into an integer with getResult and invokes the stored callback with it. The callback is
 * static and shared, so a new payAli call replaces it even if an earlier payment has not yet
 * finished.
 */
package com.ixnotix.decoratesteward.payUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.Set;

public class AliPay {
    private static final int SDK_PAY_FLAG = 1;
    private static com.facebook.react.bridge.Callback mCallback;

    /**
     * Results are handed back through this handler so the callback is invoked on the handler's
     * thread rather than on the payment worker thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Log.e("PayResult", msg.obj.toString());
                    if (mCallback != null) {
                        Log.e("Invoke", String.valueOf(getResult((Map<String, String>) msg.obj)));
                        mCallback.invoke(getResult((Map<String, String>) msg.obj));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Finds the "resultStatus" entry and parses it; a null map, a missing key or non-numeric text
     * all give -1, e.g. {resultStatus=9000} gives 9000 and {resultStatus=abc} gives -1.
     */
    private static int getResult(Map<String, String> resultMap) {
        String resultStr = "-1";
        if (resultMap != null) {
            Set<String> keys = resultMap.keySet();
            for (String key : keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStr = resultMap.get(key);
                }
            }
        }
        int state = -1;
        try {
            state = Integer.valueOf(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public static void payAli(String payInfo, Activity activity, com.facebook.react.bridge.Callback callback) {
        mCallback = callback;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.e("PayResult", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
