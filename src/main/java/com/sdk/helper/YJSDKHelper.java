/*
 * Static facade that passes game calls to KwSDK and translates its callbacks and data types back
 * to the YJ listener and info types. Shared static state ties the calls together. login stores
 * loginListener, which both the logout callback and the logout broadcast receiver consult. init
 * registers loginOutReceiver and exit unregisters it, so init should run before login and exit at
 * shutdown. Payment calls record their listener in payListener, and role, anti-addiction and
 * gift-code results are remapped to fixed codes before they reach the caller.
 */
package com.sdk.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.kuangwan.sdk.KwLoginListener;
import com.kuangwan.sdk.KwMessageListener;
import com.kuangwan.sdk.KwPayInfo;
import com.kuangwan.sdk.KwPayListener;
import com.kuangwan.sdk.KwRoleInfo;
import com.kuangwan.sdk.KwSDK;
import com.kuangwan.sdk.KwStatesListener;
import com.kuangwan.sdk.KwUserInfo;
import com.sdk.pay.YJPayListener;
import com.sdk.usercenter.YJLoginListener;
import com.sdk.usercenter.YJRoleInfo;
import com.sdk.usercenter.YJSubmitRoleListener;
import com.sdk.usercenter.YJUserInfo;

public class YJSDKHelper {

    /**
     * Listener from the most recent login call; it stays null until then, so a logout before any
     * login notifies nobody.
     */
    public static YJLoginListener loginListener;
    /**
     * Set to the listener of the most recent pay or recharge call.
     */
    public static YJPayListener payListener;
    /**
     * Non-null from a successful init until exit, which nulls it after unregistering.
     */
    public static BroadcastReceiver loginOutReceiver;

    public static void init(Activity activity) {
        KwSDK.init(activity);
        // The receiver is registered only when no login listener exists yet, i.e. when init runs
        // before login(), and none is registered; calling init after login, or again, skips it.
        if (loginListener == null && loginOutReceiver == null){
            //若渠道无注销广播，接收注销广播
            loginOutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reads the static listener when the broadcast arrives, so a login made after
                    // init is still notified.
                    if (loginListener != null){
                        loginListener.logoutSuccess();
                    }
                }
            };
            IntentFilter intentFilter =new IntentFilter("com.kwsdk.broadcast.logout");
            // A registration failure is only printed; the field stays non-null, so exit will still
            // try to unregister it.
            try{
                LocalBroadcastManager.getInstance(activity).registerReceiver(loginOutReceiver, intentFilter);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static String getVersion() {
        return KwSDK.getSDKVersion(KwSDK.getApplication());
    }

    /**
     * The parameter shadows the static field; the callbacks below use the parameter, not whatever
     * the field holds later.
     */
    public static void login(Activity activity, final YJLoginListener loginListener) {
        YJSDKHelper.loginListener = loginListener;

        KwSDK.login(activity, new KwLoginListener() {
            @Override
            public void onLoginSuccess(KwUserInfo userInfo) {
                // Copies KwUserInfo fields in order into user_id, user_name, session_id and
                // extend.
                YJUserInfo yjUserInfo = new YJUserInfo(
                        userInfo.userId,
                        userInfo.userName,
                        userInfo.sessionId,
                        userInfo.extend
                );
                loginListener.loginSuccess(yjUserInfo);
            }

            @Override
            public void onFail(String msg) {
                loginListener.loginFail(msg);
            }
        });

    }

    public static void logout(Activity activity) {
        Log.d("loginout","YJSDKHelper logout()  method call");
        KwSDK.loginOut(activity, new KwMessageListener() {
            @Override
            public void onSuccess() {
                if (loginListener != null){
                    Log.d("loginout","YJSDKHelper 回调 YJLoginListener#logoutSuccess()");
                    loginListener.logoutSuccess();
                }
            }

            // A failed logout is dropped without calling any listener.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    public static void enterUserCenter(Activity activity) {
        KwSDK.goUserCenter(activity);
    }

    /**
     * This and the following lifecycle hooks do nothing.
     */
    public static void onStop(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * Clearing the receiver lets a later init register a new one, but only while loginListener is
     * still null.
     */
    public static void exit(Activity activity) {
        KwSDK.exit(activity);

        //当渠道无注销SDK登录状态的广播时需要取消注册否则会出错
        if (null != loginOutReceiver) {
            try{
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(loginOutReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
            loginOutReceiver = null;
        }
    }

    public static void showFloatView(Activity activity) {
        KwSDK.showFloatView(activity);
    }

    public static void hideFloatView(Activity activity) {
        KwSDK.hideFloatView(activity);
    }

    public static boolean isLogin() {
        return KwSDK.isLogin();
    }

    /**
     * Sends the channel order id to KwSDK coin recharge and relays success or failure to the given
     * listener.
     */
    public static void rechargeCurrency(Activity activity, String channelOrderId, final YJPayListener rechargeListener) {
        payListener = rechargeListener;

        KwSDK.kwCoinRecharge(activity, channelOrderId, new KwPayListener() {
            @Override
            public void onPaySuccess(String orderNo) {
                rechargeListener.paySuccess(orderNo);
            }

            @Override
            public void onPayFail(int code, String msg) {
                rechargeListener.payFail(code, msg);
            }
        });
    }

    /**
     * Makes the same kwCoinRecharge call as rechargeCurrency, passing productId in the order-id
     * position.
     */
    public static void rechargeWallet(Activity activity, String productId, final YJPayListener rechargeListener) {
        payListener = rechargeListener;
        KwSDK.kwCoinRecharge(activity, productId, new KwPayListener() {
            @Override
            public void onPaySuccess(String orderNo) {
                rechargeListener.paySuccess(orderNo);
            }

            @Override
            public void onPayFail(int code, String msg) {
                rechargeListener.payFail(code, msg);
            }
        });
    }

    public static void pay(Activity activity, YJPayInfo payInfo, final YJPayListener payResultListener) {
        payListener = payResultListener;
        // Amount and name come through getters, and the order id from the public field.
        KwPayInfo kwPayInfo = new KwPayInfo(payInfo.getMoney(), payInfo.getProductName(), payInfo.orderid);
        kwPayInfo.setCallbackUrl(payInfo.callbackURL);
        kwPayInfo.setCallbackInfo(payInfo.callbackInfo);
        KwSDK.pay(activity, kwPayInfo, new KwPayListener() {
            @Override
            public void onPaySuccess(String orderNo) {
                payResultListener.paySuccess(orderNo);
            }

            @Override
            public void onPayFail(int code, String msg) {
                payResultListener.payFail(code, msg);
            }
        });

    }

    public static void submitRoleInfo(Activity activity, YJRoleInfo roleInfo, final YJSubmitRoleListener callback) {

        String type = null;

        // Maps the role type to an event name: 1 is GetIntoGame, 2 is CreateRole, 3 is
        // RoleUpgrade, and any other value, for example 0, also becomes GetIntoGame.
        if (roleInfo.getRoleType() == 1) {
            //进入服务器
            type = "GetIntoGame";
        } else if (roleInfo.getRoleType() == 2) {
            //创建角色
            type = "CreateRole";
        } else if (roleInfo.getRoleType() == 3) {
            //角色升级
            type = "RoleUpgrade";
        } else {
            type = "GetIntoGame";
        }
        KwRoleInfo kwRoleInfo = new KwRoleInfo();
        kwRoleInfo.type = type;
        kwRoleInfo.roleId = roleInfo.getRoleId();
        kwRoleInfo.roleName = roleInfo.getRoleName();
        kwRoleInfo.level = roleInfo.getRoleLevel();
        kwRoleInfo.roleVip = roleInfo.getRoleVip();
        // Balance is parsed by stringToDouble: "12.5" gives 12.5, while null, the default "" or
        // "abc" gives 0.
        kwRoleInfo.roleBalance = stringToDouble(roleInfo.getRoleBalance());
        kwRoleInfo.serverId = roleInfo.getServerId();
        kwRoleInfo.serverName = roleInfo.getServerName();
        kwRoleInfo.partyName = roleInfo.getPartyName();
        KwSDK.submitRoleInfo(activity, kwRoleInfo, new KwMessageListener() {

            @Override
            public void onSuccess() {
                callback.submitSuccess();

                Log.d("yjdebug", "onSuccess: ");
            }

            @Override
            public void onFail(String msg) {
                callback.submitFail(msg);
                Log.d("yjdebug", msg);

            }
        });

    }

    /**
     * Null returns 0 directly; any parse exception is printed and leaves the initial 0, so this
     * never throws.
     */
    private static double stringToDouble(String roleBalance) {
        if (roleBalance == null) {
            return 0;
        } else {
            double balance = 0;
            try {
                balance = Double.parseDouble(roleBalance);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return balance;
        }
    }


    //实名注册接口
    public static void realNameRegister(Activity activity) {
        KwSDK.realNameRegister(activity);
    }

    //防沉迷查询接口
    public static void antiAddictionQuery(Activity activity, final YJInfoListener listener) {
        KwSDK.antiAddictionQuery(activity, new KwStatesListener() {
            @Override
            public void onSuccess(int states) {
                // 状态 1 转为 "2"，状态 2 转为 "0"，其余转为 "1"
                String info;
                if (1 == states) {
                    info = "2";
                } else if (2 == states) {
                    info = "0";
                } else {
                    info = "1";
                }
                // Success reports code 0 with the remapped state string; failure reports code 1
                // with the SDK message.
                listener.onCallBack(0, info);
            }

            @Override
            public void onFail(String msg) {
                listener.onCallBack(1, msg);
            }
        });

    }

    //礼包码领取接口
    public static void checkGiftCode(Activity activity, String code, final YJInfoListener listener) {
        // States 1 maps to code 0 and any other state to 8, with a null message; an SDK failure
        // also reports 8, but with its message.
        KwSDK.gifCodeVerify(activity, code, new KwStatesListener() {

            @Override
            public void onSuccess(int states) {
                int mStates;
                if(1 == states) {
                    mStates = 0;
                } else {
                    mStates = 8;
                }
                listener.onCallBack(mStates, null);
            }

            @Override
            public void onFail(String msg) {
                listener.onCallBack(8, msg);
            }
        });
    }


}
