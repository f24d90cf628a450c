/*
 * Keeps the SDK's shared state in one lazily made singleton and passes calls through in two
 * directions. Channel results arrive through the on*Success and on*Failed methods and go to the
 * ISdkResultListener, each dropped while no listener is set; a successful login also stores its
 * UserInfo. Lifecycle calls go to the IActivityListener and are dropped while none is registered.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IActivityListener;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.ISdkResultListener;
import com.dralevex.sdk.utils.ChannelConfigInfo;

/**
 * Holds the 8U SDK's state (listener, appid, user, channel) and hands the channel's results to the
 * ISdkResultListener and the activity's lifecycle to the channel's IActivityListener.
 */
public class MultiSDK {

	private static MultiSDK instance;

	/**
	 * Null until setSDKListener; every result method checks it, so results delivered before it is
	 * set are lost.
	 */
	private ISdkResultListener sdkListener;
	/**
	 * False until setIsSupportExitDialog is called.
	 */
	private boolean isSupportExitDialog;
	/** The appid given to Game8USDK.init. */
	private final ChannelConfigInfo clientParamsInfo = new ChannelConfigInfo();
	/** Empty until a login succeeds. */
	private UserInfo userInfo = new UserInfo();
	/**
	 * Set through setActivityListener; while null, every lifecycle call is ignored.
	 */
	private IActivityListener activityListener;
	private IChannel channel;

	public static synchronized MultiSDK getInstance() {
		if (instance == null) {
			instance = new MultiSDK();
		}
		return instance;
	}

	/** The channel is created on first use; its constructor registers the activity listener. */
	public IChannel getChannel(Activity activity) {
		// The activity is used only here, on the first call; every later call returns the same
		// channel.
		if (channel == null) {
			channel = new XindongChannel(activity);
		}
		return channel;
	}

	public void setSDKListener(ISdkResultListener sdkListener) {
		this.sdkListener = sdkListener;
	}

	public boolean isSupportExitDialog() {
		return isSupportExitDialog;
	}

	public void setIsSupportExitDialog(boolean isSupportExitDialog) {
		this.isSupportExitDialog = isSupportExitDialog;
	}

	public ChannelConfigInfo getClientParamsInfo() {
		return clientParamsInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setActivityListener(IActivityListener activityListener) {
		this.activityListener = activityListener;
	}

	public void onCreate(Activity activity) {
		// Only onCreate makes sure the channel exists before forwarding; the other lifecycle
		// methods forward only if a listener is already set.
		getChannel(activity);
		if (activityListener != null) {
			activityListener.onCreate(activity);
		}
	}

	public void onStart(Activity activity) {
		if (activityListener != null) {
			activityListener.onStart(activity);
		}
	}

	public void onResume(Activity activity) {
		if (activityListener != null) {
			activityListener.onResume(activity);
		}
	}

	public void onPause(Activity activity) {
		if (activityListener != null) {
			activityListener.onPause(activity);
		}
	}

	public void onStop(Activity activity) {
		if (activityListener != null) {
			activityListener.onStop(activity);
		}
	}

	public void onRestart(Activity activity) {
		if (activityListener != null) {
			activityListener.onRestart(activity);
		}
	}

	public void onDestroy(Activity activity) {
		if (activityListener != null) {
			activityListener.onDestroy(activity);
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityListener != null) {
			activityListener.onNewIntent(intent);
		}
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (activityListener != null) {
			activityListener.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	public void onInitSuccess() {
		if (sdkListener != null) {
			sdkListener.onInitSuccess();
		}
	}

	public void onInitFailed(String errMsg) {
		if (sdkListener != null) {
			sdkListener.onInitFailed(errMsg);
		}
	}

	public void onLoginSuccess(UserInfo userInfo) {
		// Stored before the listener check, so getUserInfo returns the new user even when no
		// listener is set; logout and exit here leave it unchanged.
		this.userInfo = userInfo;
		if (sdkListener != null) {
			sdkListener.onLoginSuccess(userInfo);
		}
	}

	public void onLoginFailed(String errMsg) {
		if (sdkListener != null) {
			sdkListener.onLoginFailed(errMsg);
		}
	}

	public void onPaySuccess(String orderId, String cpOrderId, String extString) {
		if (sdkListener != null) {
			sdkListener.onPaySuccess(orderId, cpOrderId, extString);
		}
	}

	public void onPayFailed(String cpOrderId, String errMsg) {
		if (sdkListener != null) {
			sdkListener.onPayFailed(cpOrderId, errMsg);
		}
	}

	public void onExitSuccess() {
		if (sdkListener != null) {
			sdkListener.onExitSuccess();
		}
	}

	public void onLogoutSuccess() {
		if (sdkListener != null) {
			sdkListener.onLogoutSuccess();
		}
	}

	public void onLogoutFailed(String errMsg) {
		if (sdkListener != null) {
			sdkListener.onLogoutFailed(errMsg);
		}
	}
}
