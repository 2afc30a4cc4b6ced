/*
 * Game-side callback taking a result code and an info string.
 */
package com.sdk.helper;

public interface YJInfoListener {

    void onCallBack(int code, String info);
}
