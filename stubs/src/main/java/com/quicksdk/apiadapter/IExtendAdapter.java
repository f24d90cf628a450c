/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

/** What the host calls on the channel's extend adapter. */
public interface IExtendAdapter {

    boolean isFunctionSupported(int functionCode);

    String callFunction(Activity activity, int functionCode);

    void callFunctionWithParams(Activity activity, int functionCode, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack, Object... params);
}
