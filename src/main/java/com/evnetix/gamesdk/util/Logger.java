/*
 * Sends error messages to Android's log under the fixed tag "gamesdk".
 */
package com.evnetix.gamesdk.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "gamesdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
