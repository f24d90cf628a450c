/*
 * Sends sdkLogin and createOrder to the 8U server through one request helper and turns each reply
 * into exactly one main-thread call. A status-1 reply passes its data object to the request's
 * onData, which builds the value handed to the IApiCallback. Any other status, and any exception
 * while posting or parsing, goes to onFailed, which reports straight to MultiSDK as a login or pay
 * failure, so callers' callbacks only ever see success.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.utils.SDKUtils;
import com.selrivik.pksuper.protocol.sdk.PKGameSdkEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the 8U server (server_url of the channel config) off the main thread. Its answer is
 * {"status": 1, "msg": "...", "data": {...}}, status 1 being success; results come back on the
 * main thread.
 */
public class MultiSdkChannel {

	private static MultiSdkChannel instance;

	/**
	 * Bound to the main looper, so results posted from the request thread run on the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized MultiSdkChannel getInstance() {
		if (instance == null) {
			instance = new MultiSdkChannel();
		}
		return instance;
	}

	/** Signs the PK user (mem_id, user_token) in to 8U; doSucess gets the UserInfo. */
	public void sdkLogin(Map<String, String> params, Activity context, final IApiCallback callback) {
		request(context, "/login", params, new Answer() {

			@Override
			void onData(JsonObject data) {
				UserInfo userInfo = new UserInfo();
				userInfo.setUid(data.get("uid").getAsString());
				userInfo.setToken(data.get("token").getAsString());
				callback.doSucess(userInfo);
			}

			@Override
			void onFailed(String msg) {
				MultiSDK.getInstance().onLoginFailed(msg);
			}
		});
	}

	/** Asks for the 8U order id of the order; doSucess gets it as a String. */
	public void createOrder(final OrderInfo orderInfo, Activity context, final IApiCallback callback) {
		// Only these five order fields are sent; the rest of the order stays local.
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", orderInfo.getUid());
		params.put("app_id", orderInfo.getAppId());
		params.put("cp_order_id", orderInfo.getCpOrderId());
		params.put("money", orderInfo.getMoney());
		params.put("product_id", orderInfo.getProductId());
		request(context, "/order", params, new Answer() {

			@Override
			void onData(JsonObject data) {
				callback.doSucess(data.get("order_id").getAsString());
			}

			@Override
			void onFailed(String msg) {
				MultiSDK.getInstance().onPayFailed(orderInfo.getCpOrderId(), msg);
			}
		});
	}

	/**
	 * Each request gets exactly one of these two calls, always on the main thread.
	 */
	private abstract static class Answer {
		abstract void onData(JsonObject data);

		abstract void onFailed(String msg);
	}

	private void request(Activity context, final String path, final Map<String, String> params, final Answer answer) {
		// The config is read again on each request and the path appended as is, so a server_url
		// ending in "/api" gives ".../api/order".
		final String url = SDKUtils.getChannelConfigInfo(context).getServerUrl() + path;
		new Thread(new Runnable() {

			@Override
			public void run() {
				String failure;
				try {
					// The params map is sent as a JSON object body, and the reply must parse as a
					// JSON object.
					final JsonObject json = JsonParser.parseString(PKGameSdkEngine.post(url, new Gson().toJson(params))).getAsJsonObject();
					if (json.get("status").getAsInt() == 1) {
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								answer.onData(json.getAsJsonObject("data"));
							}
						});
						// Returning here keeps the failure post below from also running.
						return;
					}
					failure = json.get("msg").getAsString();
				} catch (Exception e) {
					Log.e("MultiSDK", "request " + path + " failed : " + e);
					failure = e.toString();
				}
				// failure is assigned on two paths, so a final copy is needed for the inner
				// Runnable.
				final String msg = failure;
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						answer.onFailed(msg);
					}
				});
			}
		}).start();
	}
}
