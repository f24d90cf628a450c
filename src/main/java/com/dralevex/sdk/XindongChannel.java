/*
 * Implements the channel interface by passing every call, with its arguments, to the SDKAdpater
 * singleton, except destoryFloatWindow, which does nothing. Construction registers an
 * ActivityCallbackAdapter with MultiSDK so activity lifecycle events reach the channel SDK.
 * SDKAdpater.init must run before the other calls, because the callback it registers is what
 * reports login, pay and logout results back to MultiSDK.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IChannel;
import com.dralevex.sdk.interfaces.IFcmCallback;

/**
 * @description：渠道接口实现类
 */

public class XindongChannel implements IChannel {

    /**
     * Only registers the lifecycle adapter with MultiSDK; no SDK setup happens until init is
     * called.
     */
    public XindongChannel(Activity activity) {
    	ActivityCallbackAdapter activityCallbackAdapter = new ActivityCallbackAdapter();
    	MultiSDK.getInstance().setActivityListener(activityCallbackAdapter);
    }

    @Override
    public void init(Activity context) {
    	SDKAdpater.getInstance().init(context);
    }

	@Override
	public void login(Activity context) {
		SDKAdpater.getInstance().login(context);
	}

	@Override
	public void pay(OrderInfo orderInfo, Activity context) {
		SDKAdpater.getInstance().pay(orderInfo,context);
	}

	@Override
	public void setRoleInfo(RoleInfo roleInfo, int roleType, Activity context) {
		SDKAdpater.getInstance().setRoleInfo(roleInfo,roleType,context);
	}

	@Override
	public void logout(Activity context) {
		SDKAdpater.getInstance().logout(context);
	}

	@Override
	public void showFloatWindow(Activity context) {
		SDKAdpater.getInstance().showFloatWindow(context);
	}

	@Override
	public void hideFloatWindow(Activity context) {
		SDKAdpater.getInstance().hideFloatWindow(context);
	}

	/**
	 * Does nothing and, unlike the other methods, does not go through SDKAdpater.
	 */
	@Override
	public void destoryFloatWindow(Activity context) {
		
	}

	@Override
	public void switchAccount(Activity context) {
		SDKAdpater.getInstance().switchAccount(context);
	}

	@Override
	public void exit(Activity context) {
		SDKAdpater.getInstance().exit(context);
	}

	@Override
	public void fcm(IFcmCallback callback,Activity context) {
		SDKAdpater.getInstance().fcm(callback,context);
	}

	@Override
	public void extendFunction(Activity context, int funcType, Object reverse1, Object reverse2) {
		SDKAdpater.getInstance().extendFunction(context,funcType, reverse1, reverse2);
	}

}
