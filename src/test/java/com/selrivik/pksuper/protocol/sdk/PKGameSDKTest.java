/*
 * Robolectric tests that call PKGameSDK directly against the local server and record each callback
 * as "<kind> <code>" in results. The codes checked are 1 for init success and 0 when the server is
 * down, 1000 for login with a user and 1001 without one, 2001 for a pay that ends unpaid, and 3000
 * for a game logout. Pay is shown to need the six lifecycle calls before it proceeds.
 */
package com.selrivik.pksuper.protocol.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.response.PkUserInfo;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PKGameSDKTest {

    private final List<String> results = new ArrayList<String>();
    private final IPKGameCallBack callBack = new IPKGameCallBack() {
        public void onInitState(int code, String msg) {
            results.add("init " + code);
        }

        // Prints "null" when the user has no publish_user_id, which the 1001 case expects.
        public void LoginState(int code, PkUserInfo userInfo) {
            results.add("login " + code + " " + userInfo.getPublish_user_id());
        }

        public void onPayState(int code) {
            results.add("pay " + code);
        }

        public void onLogout(int code) {
            results.add("logout " + code);
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // Built without setup, so no lifecycle runs on its own; tests make the lifecycle calls
        // themselves.
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void initReportsSuccessAndServerFailure() throws Exception {
        PKGameSDK.getInstance().init(activity, callBack);
        await("init 1");
        LocalServer.stop();
        try {
            PKGameSDK.getInstance().init(activity, callBack);
            await("init 0");
        } finally {
            // Restarted in finally so a failed await cannot leave the server down for later tests.
            LocalServer.start();
        }
    }

    @Test
    public void loginGivesTheUserAndAnAnswerWithoutUserGives1001() throws Exception {
        PKGameSDK sdk = initAndLogin();
        // An empty PKLoginInfo has no account, giving code 1001 and a toast instead of a user.
        sdk.setLoginState(activity, true, new PKLoginInfo());
        await("login 1001 null");
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payRefusesMissingFields() {
        // The checks run without init and throw NullPointerException with these exact messages. An
        // amount of 0 and an empty cp order number both count as missing.
        assertPayRefused(null, "orderInfo is null");
        PKPayInfo order = order();
        order.setAmount(0);
        assertPayRefused(order, "amount is null");
        order = order();
        order.setCp_order_sn("");
        assertPayRefused(order, "Cp_order_sn is null");
    }

    @Test
    public void payWaitsForTheLifecycleThenEndsUnpaid() throws Exception {
        PKGameSDK sdk = initAndLogin();
        sdk.pay(activity, order());
        // Without lifecycle calls the pay only shows this toast, and 300 ms later no pay result
        // has come.
        assertEquals("请检查生命周期接入", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.toString(), results.contains("pay 2001"));

        sdk.onCreate(activity);
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        PKReportRoleInfo role = new PKReportRoleInfo();
        role.setRole_id("r1");
        role.setRole_level("10");
        role.setZone_id("z1");
        sdk.submitRoleInfo(activity, role);
        sdk.pay(activity, order());
        await("pay 2001");

        // Cleared so the next await cannot match the earlier 2001.
        results.clear();
        LocalServer.stop();
        try {
            // Still 2001 with the server stopped, so the unpaid end does not need the server.
            sdk.pay(activity, order());
            await("pay 2001");
        } finally {
            LocalServer.start();
        }
    }

    @Test
    public void gameLogoutGives3000() throws Exception {
        PKGameSDK.getInstance().init(activity, callBack);
        await("init 1");
        PKGameSDK.getInstance().onGameLogout();
        await("logout 3000");
    }

    private PKGameSDK initAndLogin() throws InterruptedException {
        PKGameSDK.getInstance().init(activity, callBack);
        await("init 1");
        PKGameSDK.getInstance().login();
        await("login 1000 pk_test_user");
        return PKGameSDK.getInstance();
    }

    /**
     * Fills every field the pay checks read; each refused case changes one of them.
     */
    private static PKPayInfo order() {
        PKPayInfo order = new PKPayInfo();
        order.setAmount(6);
        order.setProduct_id("p1");
        order.setProduct_name("60 gems");
        order.setCp_order_sn("cp1");
        order.setRole_id("r1");
        order.setRole_name("hero");
        order.setZone_id("z1");
        order.setZone_name("zone 1");
        return order;
    }

    /**
     * Any other exception type is not caught and fails the test.
     */
    private void assertPayRefused(PKPayInfo order, String message) {
        try {
            PKGameSDK.getInstance().pay(activity, order);
            fail("pay accepted " + message);
        } catch (NullPointerException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Same polling as AdaptersTest: up to 500 rounds of 10 ms, draining the main looper each
     * round.
     */
    private void await(String result) throws InterruptedException {
        for (int i = 0; i < 500 && !results.contains(result); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(results.toString(), results.contains(result));
    }
}
