/*
 * Robolectric test of the block settings screen, its mode screen and call forwarding, all of which
 * store choices in the "setting" shared preferences. The defaults passed to getInt and getBoolean
 * below differ from the expected values, so each assertion shows that the key was actually
 * written.
 */
package com.ralvivan.areasearch.ui;

import static com.ralvivan.areasearch.ui.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SaoraoSettingActivityTest {

    @Test
    public void switchModeAndCallForwardingAreKept() {
        SaoraoSettingActivity settings = Robolectric.buildActivity(SaoraoSettingActivity.class).setup().get();
        SharedPreferences prefs = settings.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // With nothing stored yet, the screen shows blocking on, smart mode and busy tone.
        assertTrue(settings.blockSwitch.isChecked());
        assertEquals("当前模式:智能拦截", settings.modeLabel.getText().toString());
        assertEquals("当前模式:返回忙音", settings.callModeLabel.getText().toString());

        settings.blockSwitchRow.performClick();
        assertFalse(prefs.getBoolean("block_switch", true));
        assertFalse(settings.blockSwitch.isChecked());

        // The mode screen.
        settings.modeRow.performClick();
        // The mode screen is started for a result with request code 123. The test builds that
        // screen from the same intent and hands the result back by hand.
        ShadowActivity.IntentForResult toModes = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(123, toModes.requestCode);
        SaoraoModeActivity modes = Robolectric.buildActivity(SaoraoModeActivity.class, toModes.intent).setup().get();
        assertTrue(modes.smartBlockCheck.isChecked());
        // Each mode row writes block_mode at once: 4 for block-all, then 3 for white-list-only.
        // The two checkboxes stay exclusive.
        modes.allBlockRow.performClick();
        assertEquals(4, prefs.getInt("block_mode", 1));
        modes.whiteListRow.performClick();
        assertEquals(3, prefs.getInt("block_mode", 1));
        assertTrue(modes.whiteListCheck.isChecked());
        assertFalse(modes.allBlockCheck.isChecked());
        shadowOf(settings).receiveResult(toModes.intent, Activity.RESULT_OK, null);
        assertEquals("当前模式:只放行白名单", settings.modeLabel.getText().toString());

        // Call forwarding: "powered off" dials its code, and coming back keeps the choice.
        settings.ringtoneRow.performClick();
        // Item 2 of the forwarding dialog dials a forwarding code with ACTION_CALL for a result.
        // Its choice, 102, is kept even when that call comes back cancelled.
        choose(2);
        ShadowActivity.IntentForResult call = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CALL, call.intent.getAction());
        assertEquals("**67*+8610000000001#", call.intent.getData().getSchemeSpecificPart());
        shadowOf(settings).receiveResult(call.intent, Activity.RESULT_CANCELED, null);
        assertEquals(102, prefs.getInt("call_mode", 100));
        assertEquals("当前模式:返回已关机", settings.callModeLabel.getText().toString());
    }
}
