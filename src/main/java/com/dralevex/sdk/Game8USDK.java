/*
 * Forwards the game's calls: lifecycle calls, the result listener and the exit-dialog flag go to
 * the MultiSDK singleton, while init, login, logout, exit, float-window, role and fcm calls go to
 * the IChannel that MultiSDK creates on first use. init stores the appid in MultiSDK's shared
 * config before calling the channel. pay goes through MultiSdkChannel first and reaches the
 * channel only after the order request succeeds.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.interfaces.ISdkResultListener;

/**
 * The 8U SDK's entry point: each call goes to MultiSDK or to its channel.
 */
public class Game8USDK {

	private static Game8USDK instance;

	/**
	 * Created on the first call; synchronized so two threads cannot each create an instance.
	 */
	public static synchronized Game8USDK getInstance() {
		if (instance == null) {
			instance = new Game8USDK();
		}
		return instance;
	}

	/**
	 * The activity matters only for the call that creates the channel; later calls return the same
	 * channel whatever activity is passed.
	 */
	private IChannel channel(Activity activity) {
		return MultiSDK.getInstance().getChannel(activity);
	}

	public boolean isSupportExitDialog() {
		return MultiSDK.getInstance().isSupportExitDialog();
	}

	public void setSDKListener(ISdkResultListener listener) {
		MultiSDK.getInstance().setSDKListener(listener);
	}

	public void init(String appid, Activity activity) {
		// The appid is stored before the channel's init runs.
		MultiSDK.getInstance().getClientParamsInfo().setAppid(appid);
		channel(activity).init(activity);
	}

	public void onCreate(Activity activity) {
		// MultiSDK.onCreate also creates the channel, so the channel exists before lifecycle calls
		// are forwarded.
		MultiSDK.getInstance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		MultiSDK.getInstance().onStart(activity);
	}

	public void onResume(Activity activity) {
		MultiSDK.getInstance().onResume(activity);
	}

	public void onPause(Activity activity) {
		MultiSDK.getInstance().onPause(activity);
	}

	public void onStop(Activity activity) {
		MultiSDK.getInstance().onStop(activity);
	}

	public void onRestart(Activity activity) {
		MultiSDK.getInstance().onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		MultiSDK.getInstance().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		MultiSDK.getInstance().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		MultiSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void login(Activity activity) {
		channel(activity).login(activity);
	}

	public void logout(Activity activity) {
		channel(activity).logout(activity);
	}

	public void exit(Activity activity) {
		channel(activity).exit(activity);
	}

	public void showFloatWindow(Activity activity) {
		channel(activity).showFloatWindow(activity);
	}

	public void hideFloatWindow(Activity activity) {
		channel(activity).hideFloatWindow(activity);
	}

	public void destoryFloatWindow(Activity activity) {
		channel(activity).destoryFloatWindow(activity);
	}

	/**
	 * Gets the 8U order id first and sets it on the order; the channel's pay runs after that. A
	 * fault in the channel's pay is reported as a pay failure.
	 */
	public void pay(final OrderInfo orderInfo, final Activity activity) {
		// A failed order request is reported by MultiSdkChannel itself as a pay failure, so this
		// callback only handles success.
		MultiSdkChannel.getInstance().createOrder(orderInfo, activity, new IApiCallback() {

			@Override
			public void doSucess(Object data) {
				// data is the server's order_id as a String; it is set on the order before the
				// channel sees it.
				orderInfo.setOrderId((String) data);
				try {
					channel(activity).pay(orderInfo, activity);
				} catch (Exception e) {
					// Only exceptions thrown by the channel's pay land here; the message passed on
					// may be null.
					MultiSDK.getInstance().onPayFailed(orderInfo.getCpOrderId(), e.getMessage());
				}
			}
		});
	}

	public void setRoleInfo(RoleInfo roleInfo, int roleType, Activity activity) {
		channel(activity).setRoleInfo(roleInfo, roleType, activity);
	}

	public void fcm(IFcmCallback callback, Activity activity) {
		channel(activity).fcm(callback, activity);
	}
}
