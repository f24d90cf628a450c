/*
 * Checks that PermissionsDialog's two buttons, found by their label text in the dialog's view
 * tree, dismiss the dialog. They must also call confirm or cancel on the listener passed to the
 * latest showDialog.
 */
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

    /**
     * Collects calls as "name action;", so one string compare checks both their order and which
     * listener received each one.
     */
    private final StringBuilder calls = new StringBuilder();

    @Test
    public void buttonsCallConfirmAndCancelOfTheLatestListenerAndCloseTheDialog() {
        PermissionsDialog.showDialog(Robolectric.buildActivity(Activity.class).setup().get(), listener("first "));
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog.getWindow().getDecorView(), "已阅读同意").performClick();
        assertFalse(dialog.isShowing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // A second dialog with a new listener, so the test can tell whether cancel reaches the
        // latest listener rather than the first.
        PermissionsDialog.showDialog(second, listener("second "));
        dialog = ShadowDialog.getLatestDialog();
        button(dialog.getWindow().getDecorView(), "不同意退出").performClick();
        assertFalse(dialog.isShowing());
        // No link entry is expected, since clickLink is never triggered.
        assertEquals("first confirm;second cancel;", calls.toString());
    }

    private OnPermissionsListener listener(final String name) {
        return new OnPermissionsListener() {
            public void confirm() {
                calls.append(name + "confirm;");
            }

            public void cancel() {
                calls.append(name + "cancel;");
            }

            public void clickLink(View view) {
                calls.append(name + "link;");
            }
        };
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals text exactly. It returns
     * null when none matches, and the caller's performClick then throws, failing the test.
     */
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
