package com.quicksdk.apiadapter.game8u;

import android.app.Activity;

/**
 * Small helpers for the adapters.
 */
public class Utiles {

    /**
     * The uid of UserAdapter's current user. Throws NullPointerException when no user is logged in.
     */
    public static String getUid(Activity activity) {
        return UserAdapter.getInstance().getUserInfo(activity).getUID();
    }
}
