/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk.ex;

import android.util.Log;

/** The host's error report; there is no report server here, so it logs the error. */
public class ExCollector {

    public static void reportError(Throwable ex, ExNode node) {
        Log.e("QuickSDK", "error in " + node, ex);
    }
}
