/*
 * Game callback for a paid order number, or failure code and message.
 */
package com.sdk.pay;

public interface YJPayListener {

    void paySuccess(String orderNo);

    void payFail(int code, String msg);
}
