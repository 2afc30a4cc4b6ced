/*
 * Runs each YJSDKHelper call once, in the order a game would use them, with a Game listener that
 * prints each callback indented under a heading for its step. KwSDK.account is set first, so login
 * succeeds and the calls after it are answered as signed in. paid is not set here, so the payments
 * print failures. After exit, a TestView goes through show, startAnim, hide and destory, printing
 * whether it is attached and visible. Last, KwSDK's log is printed.
 */
package com.talsalix.bt.qipa.kw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.caldavel.gmsupersdk.view.TestView;
import com.kuangwan.sdk.KwSDK;
import com.kuangwan.sdk.KwUserInfo;
import com.sdk.helper.YJPayInfo;
import com.sdk.helper.YJSDKHelper;
import com.sdk.helper.YJSDKHelperTest;
import com.sdk.usercenter.YJRoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The game's part: joins the SDK through YJSDKHelper, calls each job with listeners that print what
 * they receive, opens the lottery overlay, then prints the stand-in SDK's log.
 * Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Any visibility other than VISIBLE prints as GONE.
     */
    private static String state(TestView testView) {
        return (testView.getParent() != null ? "attached, " : "detached, ")
                + (testView.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE");
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Overriding received sends every callback to standard output instead of the calls list.
        YJSDKHelperTest.Game game = new YJSDKHelperTest.Game() {
            @Override
            protected void received(String call) {
                System.out.println("  " + call);
            }
        };
        KwUserInfo account = new KwUserInfo();
        account.userId = 10001;
        account.userName = "player";
        account.sessionId = "session-1";
        account.extend = "{}";
        // Set before login so that KwSDK signs the player in rather than failing.
        KwSDK.account = account;

        System.out.println("init, getVersion");
        YJSDKHelper.init(activity);
        System.out.println("  " + YJSDKHelper.getVersion());
        System.out.println("login, isLogin");
        YJSDKHelper.login(activity, game);
        // Expected to print true, since login succeeded.
        System.out.println("  " + YJSDKHelper.isLogin());
        System.out.println("enterUserCenter, showFloatView, hideFloatView, realNameRegister");
        YJSDKHelper.enterUserCenter(activity);
        YJSDKHelper.showFloatView(activity);
        YJSDKHelper.hideFloatView(activity);
        YJSDKHelper.realNameRegister(activity);
        System.out.println("pay");
        YJPayInfo payInfo = new YJPayInfo();
        payInfo.setMoney(600);
        payInfo.setProductName("60 gems");
        payInfo.setOrderId("order-1");
        payInfo.setCallbackURL("http://localhost/pay/callback");
        payInfo.setCallBackInfo("server=1");
        // Unpaid, so this prints "payFail 1 not paid", as do both recharges.
        YJSDKHelper.pay(activity, payInfo, game);
        System.out.println("rechargeCurrency, rechargeWallet");
        YJSDKHelper.rechargeCurrency(activity, "order-2", game);
        YJSDKHelper.rechargeWallet(activity, "product-3", game);
        System.out.println("submitRoleInfo");
        YJRoleInfo roleInfo = new YJRoleInfo();
        // Type 2 is submitted as CreateRole.
        roleInfo.setRoleType(2);
        roleInfo.setRoleId("role-1");
        roleInfo.setRoleName("hero");
        roleInfo.setRoleLevel("1");
        YJRoleInfo.setRoleVip("0");
        roleInfo.setRoleBalance("12.5");
        roleInfo.setServerId("1");
        roleInfo.setServerName("east");
        roleInfo.setPartyName("guild");
        YJSDKHelper.submitRoleInfo(activity, roleInfo, game);
        System.out.println("antiAddictionQuery, checkGiftCode");
        YJSDKHelper.antiAddictionQuery(activity, game);
        // No giftCode is set in KwSDK, so this check is answered as a mismatch, "onCallBack 8
        // null".
        YJSDKHelper.checkGiftCode(activity, "GIFT-1", game);
        System.out.println("logout, isLogin");
        YJSDKHelper.logout(activity);
        // Expected to print false after logout.
        System.out.println("  " + YJSDKHelper.isLogin());
        System.out.println("logout broadcast");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.kwsdk.broadcast.logout"));
        // idle() lets LocalBroadcastManager deliver the broadcast before exit removes the
        // receiver.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("exit");
        YJSDKHelper.exit(activity);

        System.out.println("lottery overlay");
        TestView testView = new TestView(activity);
        System.out.println("  new TestView: " + state(testView));
        testView.show();
        System.out.println("  show: " + state(testView));
        testView.startAnim(3, 1000);
        // Idling for the whole duration lets the lottery finish on cell 3 before the state is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("  startAnim(3, 1000), 1000 ms later: " + state(testView));
        testView.hide();
        System.out.println("  hide: " + state(testView));
        testView.destory();
        System.out.println("  destory: " + state(testView));

        System.out.println("the stand-in SDK's log");
        // Each KwSDK call logged one line under its tag, so this lists, in order, the calls the
        // helper made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KwSDK")) {
            System.out.println("  " + item.msg);
        }
    }
}
