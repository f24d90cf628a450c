package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.FcmInfo;

/**
 * The real-name (fcm) answer of the channel.
 */
public interface IFcmCallback {

	void onSuccess(FcmInfo fcmInfo);
}
