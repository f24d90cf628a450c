/*
 * Thin wrappers that send warning and error messages to the Android log under the given tag.
 */
package com.selrivik.pksuper.protocol.utils;

import android.util.Log;

public class PKLog {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
