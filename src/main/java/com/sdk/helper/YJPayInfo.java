/*
 * Holds one payment order: product name, amount, order id, callback URL and callback info.
 * YJSDKHelper.pay reads the amount and name through getters and the other three straight from the
 * public fields. Every string starts as "" and the amount as 0, so an unset field reaches the
 * payment call as empty or zero rather than null.
 */
package com.sdk.helper;

public class YJPayInfo {

    /** 商品名称 */
    public String productName = "";

    /** 商品需要支付的金额 */
    public long productPrice = 0;

    /** 订单号 */
    public String orderid = "";

    /** 回调地址 */
    public String callbackURL = "";

    /** 回调参数 */
    public String callbackInfo = "";

    public String getProductName() {
        return productName;
    }

    public long getMoney() {
        return productPrice;
    }

    public String getCallBackInfo() {
        return callbackInfo;
    }

    public String getOrderId() {
        return orderid;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Writes productPrice, the same field that getMoney returns.
     */
    public void setMoney(long money) {
        this.productPrice = money;
    }

    public void setCallBackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setOrderId(String orderid) {
        this.orderid = orderid;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }
}
