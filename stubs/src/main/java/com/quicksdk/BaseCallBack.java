/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk;

/** The game's callback for an extend function's result. */
public interface BaseCallBack {

    void onSuccess(Object result);
}
