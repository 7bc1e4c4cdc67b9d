/*
 * Static helpers shared by the ui tests to click rows, pick dialog items and press positive
 * buttons. Each action is followed by running the main looper, so posted work and new dialogs
 * settle before the test checks state.
 */
package com.ralvivan.areasearch.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowAlertDialog;

/** Test support: drives a screen as a user would (rows, dialogs) and runs what it posted. */
final class Screen {
    private Screen() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view for a position, bound by the list's own adapter. */
    static View row(ListView list, int position) {
        // Builds a fresh view with no recycled view, not the row on screen, so clicks on its child
        // views run the listeners the adapter sets while binding.
        return list.getAdapter().getView(position, null, list);
    }

    static View clickRow(ListView list, int position) {
        View row = row(list, position);
        list.performItemClick(row, position, 0);
        idle();
        return row;
    }

    /**
     * Always returns the most recently shown dialog, so choose and confirm act on whatever opened
     * last.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks an item of the latest list dialog. */
    static void choose(int which) {
        shadowOf(dialog()).clickOnItem(which);
        idle();
    }

    /** Presses the positive button of the latest dialog. */
    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
