package com.evnetix.gamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evnetix.gamesdk.listener.OnPermissionsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsDialogTest {

    private final StringBuilder calls = new StringBuilder();

    @Test
    public void buttonsCallConfirmAndCancelAndCloseTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnPermissionsListener listener = new OnPermissionsListener() {
            public void confirm() {
                calls.append("confirm;");
            }

            public void cancel() {
                calls.append("cancel;");
            }

            public void clickLink(View view) {
                calls.append("link;");
            }
        };

        PermissionsDialog.showDialog(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog.getWindow().getDecorView(), "已阅读同意").performClick();
        assertFalse(dialog.isShowing());

        PermissionsDialog.showDialog(activity, listener);
        button(dialog.getWindow().getDecorView(), "不同意退出").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("confirm;cancel;", calls.toString());
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
