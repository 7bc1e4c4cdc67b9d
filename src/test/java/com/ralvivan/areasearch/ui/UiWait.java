/*
 * Test helper for screens that work off the main thread: it polls a condition while running the
 * main looper, and it presses alert dialog buttons.
 */
package com.ralvivan.areasearch.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** Lets the screens' worker threads finish: runs the main looper until the condition holds. */
final class UiWait {
    static void until(Callable<Boolean> done) throws Exception {
        // Runs at most 500 rounds of idle, check and a 10 ms sleep, about 5 s of sleeping before
        // it fails. The check comes after idle, so results posted by a worker are seen in the same
        // round.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Presses a button of the latest alert dialog; its listener runs through the main looper. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
