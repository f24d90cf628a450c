/*
 * The results the game side receives; MultiSDK calls nine of the seventeen, leaving the cancel,
 * role, switch-account and exit-failed methods without a caller there.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.UserInfo;

/**
 * Results that MultiSDK hands to the game side.
 */
public interface ISdkResultListener {

	void onInitSuccess();

	void onInitFailed(String errMsg);

	void onLoginSuccess(UserInfo userInfo);

	void onLoginCancel();

	void onLoginFailed(String errMsg);

	void onSetRoleInfoSuccess();

	void onSetRoleInfoFailed(String errMsg);

	void onPaySuccess(String orderId, String cpOrderId, String extString);

	void onPayCancel(String cpOrderId);

	void onPayFailed(String cpOrderId, String errMsg);

	void onSwitchAccountSuccess(UserInfo userInfo);

	void onSwitchAccountCancel();

	void onSwitchAccountFailed(String errMsg);

	void onLogoutSuccess();

	void onLogoutFailed(String errMsg);

	void onExitSuccess();

	void onExitFailed(String errMsg);
}
