/*
 * Receives an integer payment outcome from WeChatPay.
 */
package com.ixnotix.decoratesteward.payUtil;

public interface WeChatPayCallBack {
    void onResult(int result);
}
