/*
 * The operations MultiSDK's channel offers; Game8USDK calls all of them except switchAccount and
 * extendFunction, and before pay it sets the 8U orderId on the order.
 */
package com.dralevex.sdk.interfaces;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;

/**
 * The channel that MultiSDK hands each call to.
 */
public interface IChannel {

	void init(Activity context);

	void login(Activity context);

	void pay(OrderInfo orderInfo, Activity context);

	void setRoleInfo(RoleInfo roleInfo, int roleType, Activity context);

	void logout(Activity context);

	void showFloatWindow(Activity context);

	void hideFloatWindow(Activity context);

	void destoryFloatWindow(Activity context);

	void switchAccount(Activity context);

	void exit(Activity context);

	void fcm(IFcmCallback callback, Activity context);

	/**
	 * reverse1 and reverse2 are untyped; nothing here fixes their meaning.
	 */
	void extendFunction(Activity context, int funcType, Object reverse1, Object reverse2);
}
