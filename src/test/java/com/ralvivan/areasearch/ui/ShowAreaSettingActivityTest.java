/*
 * Robolectric test of the caller-area window settings. List dialogs behind each row store size,
 * colour and show time under in_ and out_ keys in the "setting" preferences, and the position
 * screen saves where the window was dragged.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralvivan.areasearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Area-window settings: size, colour, show time and position, for incoming and outgoing calls. */
@RunWith(RobolectricTestRunner.class)
public class ShowAreaSettingActivityTest {

    /**
     * Clicks the row and picks the item; unlike Screen.choose, it runs no looper afterwards.
     */
    private static void choose(ShowAreaSettingActivity activity, int row, int item) {
        activity.findViewById(row).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, and metaState is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void settingsAreSavedUnderThePhoneServiceKeys() {
        ShowAreaSettingActivity activity = Robolectric.setupActivity(ShowAreaSettingActivity.class);
        // The titles open their panels, one at a time.
        activity.cityTitle.performClick();
        assertEquals(View.VISIBLE, activity.cityPanel.getVisibility());
        activity.phoneTitle.performClick();
        assertEquals(View.GONE, activity.cityPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.phonePanel.getVisibility());

        // Item indexes map to stored values: size item 2 gives 22 and item 0 gives 14, and show
        // time item 0 gives 15 and item 2 gives 0. Colours are stored as R.color ids.
        choose(activity, R.id.incallsize, 2);
        choose(activity, R.id.incallcolor, 1);
        choose(activity, R.id.incallshowtime, 0);
        choose(activity, R.id.outcallsize, 0);
        choose(activity, R.id.outcallcolor, 2);
        choose(activity, R.id.outcallshowtime, 2);
        SharedPreferences prefs = activity.getSharedPreferences("setting", 0);
        assertEquals(22, prefs.getInt("in_size", -1));
        assertEquals(R.color.holo_red_light, prefs.getInt("in_color", -1));
        assertEquals(15, prefs.getInt("in_showtime", -1));
        assertEquals(14, prefs.getInt("out_size", -1));
        assertEquals(R.color.black, prefs.getInt("out_color", -1));
        assertEquals(0, prefs.getInt("out_showtime", -1));
        // The dialog opens on the saved choice.
        activity.inSizeView.performClick();
        // The dialog's checked item comes from the stored in_size of 22, which reads back as item
        // 2.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

        // Position: ShowPosActivity for the outgoing window; dragging moves it, leaving saves it.
        activity.outShowPosView.performClick();
        Intent pos = shadowOf(activity).getNextStartedActivity();
        // Extra "type" 1 selects the outgoing window, so only out_x and out_y are written and in_x
        // stays unset.
        assertEquals(1, pos.getIntExtra("type", -1));
        ActivityController<ShowPosActivity> c = Robolectric.buildActivity(ShowPosActivity.class, pos).setup();
        View window = c.get().floatView;
        // The stored point is the net drag from the down point: the last move at (140, 150) minus
        // (100, 100) gives 40 and 50. The middle move at (130, 160) leaves no trace.
        touch(window, MotionEvent.ACTION_DOWN, 100, 100);
        touch(window, MotionEvent.ACTION_MOVE, 130, 160);
        touch(window, MotionEvent.ACTION_MOVE, 140, 150);
        // Pausing the position screen is what saves the point.
        c.pause();
        assertEquals(40, prefs.getInt("out_x", -1));
        assertEquals(50, prefs.getInt("out_y", -1));
        assertEquals(-1, prefs.getInt("in_x", -1));
    }
}
