/*
 * Runs one pass of a host through the plug-in with Robolectric: application init, SDK init,
 * lifecycle calls, login, two role reports, a payment, extend calls 105 and 120, a splash, logout
 * and exit. Every notifier and the 105 callback report through print, which echoes the text and
 * appends it to results. After each step whose result arrives later, await polls results for a
 * prefix and idles the main looper between polls, so work posted to the main thread runs inside
 * the test. Each step starts only after the previous await has seen its prefix.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.apiadapter.game8u.ActivityAdapter;
import com.quicksdk.apiadapter.game8u.ExtendAdapter;
import com.quicksdk.apiadapter.game8u.PayAdapter;
import com.quicksdk.apiadapter.game8u.SdkAdapter;
import com.quicksdk.apiadapter.game8u.SplashActivity;
import com.quicksdk.apiadapter.game8u.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, once through: QuickSDK loads the plug-in and calls its adapters, and the game's
 * notifiers print each result. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * Every printed line, in order; it is never cleared, so await can also match a line printed by
     * an earlier step.
     */
    private final List<String> results = new ArrayList<String>();

    @Test
    public void run() throws Exception {
        // Started before the first adapter call and stopped as the last step, so it stays up for
        // the whole run.
        LocalServer.start();
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
        // Must come before init, because await("init success") only returns once the init notifier
        // has printed.
        registerNotifiers();
        // setup() takes the Robolectric activity through create, start and resume before it is
        // handed to the adapters.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkAdapter.getInstance().init(activity);
        // Only the success line matches; an "init failed" print leaves the loop to run out and
        // throw.
        await("init success");
        ActivityAdapter lifecycle = ActivityAdapter.getInstance();
        // The adapter's lifecycle callbacks are called by hand in lifecycle order, ending with
        // onRestart after onStop.
        lifecycle.onCreate(activity);
        lifecycle.onStart(activity);
        lifecycle.onResume(activity);
        lifecycle.onPause(activity);
        lifecycle.onStop(activity);
        lifecycle.onRestart(activity);
        UserAdapter.getInstance().login(activity);
        // The prefix "login" matches "login user", "login failed" and "login cancelled" alike, so
        // this wait passes on any login outcome.
        await("login");

        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("hero");
        role.setGameRoleLevel("10");
        role.setServerID("z1");
        role.setServerName("zone 1");
        // The same role is reported twice, first with true and then with false; no notifier prints
        // a role result, so nothing waits here.
        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
        UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp1");
        order.setAmount(6.0);
        order.setGoodsID("p1");
        order.setGoodsName("60 gems");
        order.setCount(1);
        PayAdapter.getInstance().pay(activity, "q1", "", order, role);
        // Matches "pay success", "pay failed" and "pay cancelled" alike.
        await("pay");

        // No await follows, so the "105" line is printed only if the callback runs during a later
        // idle.
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {

            public void onSuccess(Object result) {
                print("105 " + result);
            }
        });
        QuickSdkSplashActivity host = Robolectric.buildActivity(QuickSdkSplashActivity.class).setup().get();
        ExtendAdapter.getInstance().callFunction(host, 120);
        // The intent that callFunction 120 started from the host; it is used to launch
        // SplashActivity next.
        Intent splash = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Moves the main looper's clock 1500 ms ahead and runs every post due by then, before the
        // host's finishing state is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        print("splash finished, host closing: " + host.isFinishing());

        UserAdapter.getInstance().logout(activity);
        // Matches "logout success" and "logout failed" alike.
        await("logout");
        SdkAdapter.getInstance().exit(activity);
        // Presses the positive button of the most recently shown AlertDialog; the exit wait that
        // follows matches "exit success" or "exit failed".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("exit");
        LocalServer.stop();
    }

    /**
     * Each notifier turns one callback into one printed line whose prefix is the one the matching
     * await in run looks for.
     */
    private void registerNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            public void onSuccess() {
                print("init success");
            }

            public void onFailed(String message, String trace) {
                print("init failed: " + message);
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            public void onSuccess(UserInfo userInfo) {
                print("login user " + userInfo.getUID() + ", token " + userInfo.getToken());
            }

            public void onFailed(String message, String trace) {
                print("login failed: " + message);
            }

            public void onCancel() {
                print("login cancelled");
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                print("pay success " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                print("pay failed " + cpOrderID + ": " + message);
            }

            public void onCancel(String cpOrderID) {
                print("pay cancelled " + cpOrderID);
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            public void onSuccess() {
                print("logout success");
            }

            public void onFailed(String message, String trace) {
                print("logout failed: " + message);
            }
        });
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            public void onSuccess() {
                print("exit success");
            }

            public void onFailed(String message, String trace) {
                print("exit failed: " + message);
            }
        });
    }

    private void print(String result) {
        System.out.println(result);
        // The list is what await reads; the console line only shows the run.
        results.add(result);
    }

    /** Lets the main looper run until a printed result starts with the given words. */
    private void await(String start) throws InterruptedException {
        // Up to 500 rounds of check, 10 ms sleep and idle, so a missing result fails after at
        // least about 5 seconds; a line already present returns before any sleep.
        for (int i = 0; i < 500; i++) {
            for (String result : results) {
                if (result.startsWith(start)) {
                    return;
                }
            }
            Thread.sleep(10);
            // Runs what is queued on the main looper, such as callbacks posted from other threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message lists everything printed so far, for example "no pay in [init success, login
        // user ...]".
        throw new AssertionError("no " + start + " in " + results);
    }
}
