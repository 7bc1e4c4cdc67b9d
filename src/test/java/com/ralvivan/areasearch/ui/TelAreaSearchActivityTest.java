/*
 * Robolectric test of the number lookup screen. Setting text on the input fires its text watcher
 * at once, and the test reads the result and detail views that the watcher fills.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Number lookup: the text watcher's rules decide what is looked up and shown. */
@RunWith(RobolectricTestRunner.class)
public class TelAreaSearchActivityTest {

    private TelAreaSearchActivity activity;

    /**
     * Returns the result view's text, then the detail view's, read right after setText.
     */
    private String[] type(String text) {
        ((EditText) activity.searchInput).setText(text);
        return new String[] { activity.resultView.getText().toString(), activity.detailView.getText().toString() };
    }

    @Test
    public void typingShowsAreaAndOperator() {
        activity = Robolectric.setupActivity(TelAreaSearchActivity.class);
        String[] shown = type("138 0100");
        assertEquals("北京", shown[0]);
        assertEquals("中国移动", shown[1]);
        // An area code is looked up without its 0; it has no operator.
        assertEquals("广东深圳", type("0755")[0]);
        assertEquals("", type("0755")[1]);
    }

    @Test
    public void textWatcherRules() {
        activity = Robolectric.setupActivity(TelAreaSearchActivity.class);
        String area = type("1380100")[0];
        // Three digits show the operator, two clear it; the result stays.
        assertEquals("中国移动", type("138")[1]);
        assertEquals(area, type("13")[0]);
        assertEquals("", type("13")[1]);
        // Six digits starting with 133 are looked up and not found, so the result view reads 无记录.
        assertEquals("无记录", type("133001")[0]);
        type("1380100");
        // Letters change nothing; another first digit is no record.
        assertEquals(area, type("13a")[0]);
        assertEquals("无记录", type("5")[0]);
        assertEquals("", type("5")[1]);
        // An empty field clears both views.
        type("1380100");
        assertEquals("", type("")[0]);
        assertEquals("", type("")[1]);
        // An unknown number: the lookup gives the key back, which shows as 无记录.
        assertEquals("无记录", type("1000000")[0]);
    }
}
