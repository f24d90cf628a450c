package com.dralevex.sdk.interfaces;

/**
 * Success of an 8U server request; failures go to MultiSDK.
 */
public interface IApiCallback {

	void doSucess(Object data);
}
