package com.evnetix.gamesdk.listener;

import android.view.View;

/**
 * The choice made in PermissionsDialog.
 */
public interface OnPermissionsListener {

    void confirm();

    void cancel();

    void clickLink(View view);
}
