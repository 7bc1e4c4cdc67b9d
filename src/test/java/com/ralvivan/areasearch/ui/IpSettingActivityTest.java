/*
 * Exercises IpSettingActivity's IP number list, its province-then-city picker and its dial-mode
 * picker. Each check looks at both the views and the 'setting' shared preferences. The list loads
 * into ipAdapter later, so reloaded() clears that field and waits until it is set again; add() and
 * the lifecycle steps depend on this. Rows are deleted through the context-menu handler with a
 * hand-built menu info, and each delete is confirmed on its dialog.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ralvivan.areasearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** IP dialing: the IP number list (add, choose, delete), the home city and the dial mode. */
@RunWith(RobolectricTestRunner.class)
public class IpSettingActivityTest {

    /**
     * ipAdapter is nulled first so the wait can only end once a new load has replaced it. Waiting
     * on a non-null field alone would return at once with the old adapter.
     */
    private static IpSettingActivity reloaded(ActivityController<IpSettingActivity> c) throws Exception {
        final IpSettingActivity a = c.get();
        a.ipAdapter = null;
        UiWait.until(() -> a.ipAdapter != null);
        return a;
    }

    private static void delete(IpSettingActivity a, final int row) {
        // Calls the context-menu handler directly. Only getMenuInfo is overridden, because the row
        // position inside AdapterContextMenuInfo is all the handler is given.
        a.onContextItemSelected(new RoboMenuItem() {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, row, row);
            }
        });
        UiWait.press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * The add dialog's custom view is the EditText itself. Its positive button starts a reload,
     * which reloaded() waits for.
     */
    private static IpSettingActivity add(ActivityController<IpSettingActivity> c, String ip) throws Exception {
        c.get().findViewById(R.id.addip).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(add).getView()).setText(ip);
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return reloaded(c);
    }

    @Test
    public void ipNumbersAreAddedChosenAndDeleted() throws Exception {
        // The controller is driven step by step instead of with setup(), so the test decides when
        // resume and pause happen.
        ActivityController<IpSettingActivity> c = Robolectric.buildActivity(IpSettingActivity.class).create();
        c.start();
        // The list may already hold numbers, so counts are taken relative to this starting size.
        int before = reloaded(c).ipNumbers.size();
        add(c, "17999");
        IpSettingActivity a = add(c, "17888");
        assertEquals(before + 2, a.ipAdapter.getCount());
        assertTrue(a.ipNumbers.contains("17999") && a.ipNumbers.contains("17888"));

        // Choose the last row, then delete the first (no IP saved yet): the choice stays on its IP.
        int last = a.ipNumbers.size() - 1;
        // Chooses row last. Deleting row 0 then shifts that IP to last - 1, and the saved choice
        // must still name the same IP string, not the old position.
        a.ipList.performItemClick(a.ipAdapter.getView(last, null, a.ipList), last, last);
        String chosen = (String) a.ipNumbers.get(last);
        String first = (String) a.ipNumbers.get(0);
        delete(a, 0);
        assertFalse(a.ipNumbers.contains(first));
        // The count was last + 1 before the delete, so it is last afterwards.
        assertEquals(last, a.ipAdapter.getCount());
        // The choice reaches preferences on pause, so resume and pause run before 'ipnumber' is
        // read.
        c.resume().pause();
        SharedPreferences prefs = a.getSharedPreferences("setting", 0);
        assertEquals(chosen, prefs.getString("ipnumber", null));

        // Deleting the chosen IP clears the saved one; the next load no longer has it.
        c.stop().restart();
        a = reloaded(c);
        // indexOf finds the chosen IP's current row after the earlier shift.
        delete(a, a.ipNumbers.indexOf(chosen));
        assertNull(prefs.getString("ipnumber", null));
        c.stop().restart();
        assertFalse(reloaded(c).ipNumbers.contains(chosen));
    }

    @Test
    public void homeCityAndDialMode() throws Exception {
        IpSettingActivity a = Robolectric.setupActivity(IpSettingActivity.class);
        final IpSettingActivity act = a;
        // The province list fills later; 31 is the full count the test waits for.
        UiWait.until(() -> act.provinces.size() == 31);
        SharedPreferences prefs = a.getSharedPreferences("setting", 0);

        // Province, then city: saved with no separator.
        a.cityLayout.performClick();
        // Each choice opens a new dialog, so the latest one is fetched again for the city step.
        // Item 1 of 广东's cities is 深圳, saved straight after the province name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(a.provinces.indexOf("广东"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("广东深圳", prefs.getString("city", null));
        assertEquals("广东深圳", a.cityView.getText().toString());
        // A province with no cities of its own is saved alone.
        a.cityLayout.performClick();
        // Choosing 北京 saves the province name alone, and no second dialog is clicked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(a.provinces.indexOf("北京"));
        assertEquals("北京", prefs.getString("city", null));

        a.modeLayout.performClick();
        // Mode item 1 saves its own label text under 'ip_dial', and the same text is shown.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("拨打所有电话时", prefs.getString("ip_dial", null));
        assertEquals("拨打所有电话时", a.dialModeView.getText().toString());
    }
}
