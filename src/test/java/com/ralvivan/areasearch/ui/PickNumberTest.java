/*
 * Checks the two number pickers that other screens start for a result: SecondWayActivity lists
 * call records, and ThreeWayActivity lists contacts with an A-Z ruler. Both read their data from
 * static AreaSearchApp fields, set here with the changed flags false. Each test waits for the
 * picker's adapter before reading rows. Clicking a row sets RESULT_OK with that row's number and
 * name in the 'number' and 'name' extras.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.AreaDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SecondWayActivity (call log) and ThreeWayActivity (contacts, A-Z ruler) return "number" and "name". */
@RunWith(RobolectricTestRunner.class)
public class PickNumberTest {

    @Test
    public void callLogRowIsReturned() throws Exception {
        List<AreaDetail> calls = new ArrayList<AreaDetail>();
        // The two records differ in their third argument, and the second has an empty name.
        calls.add(new AreaDetail("13800138000", "张三", 1, System.currentTimeMillis()));
        Calendar march = Calendar.getInstance();
        // Set to a day in a past year, so this row is never shown as today.
        march.set(2020, Calendar.MARCH, 5, 12, 0);
        calls.add(new AreaDetail("02088888888", "", 3, march.getTimeInMillis()));
        AreaSearchApp.callRecords = calls;
        AreaSearchApp.callLogChanged = false;
        AreaSearchApp.contactNames = new HashMap<String, String>();
        AreaSearchApp.contactsChanged = false;
        final SecondWayActivity a = Robolectric.setupActivity(SecondWayActivity.class);
        UiWait.until(() -> a.adapter != null);
        // Today's call shows its time, an older one its month and day.
        String today = ((TextView) a.adapter.getView(0, null, a.listView).findViewById(R.id.date)).getText().toString();
        // A same-day call shows a leading space and then HH:mm. The message argument prints the
        // actual text if the check fails.
        assertTrue(today, today.matches(" \\d\\d:\\d\\d"));
        View missed = a.adapter.getView(1, null, a.listView);
        assertEquals("03-05", ((TextView) missed.findViewById(R.id.date)).getText().toString());
        // The record with an empty name hides its title view and shows the gray icon resource.
        assertEquals(View.GONE, missed.findViewById(R.id.title).getVisibility());
        assertEquals(R.drawable.gray, shadowOf(((ImageView) missed.findViewById(R.id.icon)).getDrawable())
                .getCreatedFromResId());

        a.listView.performItemClick(a.adapter.getView(0, null, a.listView), 0, 0);
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("13800138000", s.getResultIntent().getStringExtra("number"));
        assertEquals("张三", s.getResultIntent().getStringExtra("name"));
    }

    @Test
    public void contactIsFoundWithTheRulerAndReturned() throws Exception {
        Map<String, String> contacts = new HashMap<String, String>();
        contacts.put("13800138000", "张三");
        contacts.put("13900139000", "李四");
        // A number with an empty name, which is filed under '#'.
        contacts.put("10086", "");
        AreaSearchApp.contactNames = contacts;
        AreaSearchApp.contactsChanged = false;
        final ThreeWayActivity a = Robolectric.setupActivity(ThreeWayActivity.class);
        UiWait.until(() -> a.adapter != null);
        // Letters first in pinyin order, then the rest under "#".
        assertEquals("李四", ((com.ralvivan.areasearch.model.RegionInfo) a.items.get(0)).getName());
        // indexMap holds each section's first row: 李四 (L) at 0, 张三 (Z) at 1, and the nameless
        // entry under '#' at 2.
        assertEquals(Integer.valueOf(1), a.indexMap.get("Z"));
        assertEquals(Integer.valueOf(2), a.indexMap.get("#"));

        // Touching the ruler at "Z" (its 26th section; 27 px each until first drawn) shows the
        // letter and jumps to the first Z row.
        long t = SystemClock.uptimeMillis();
        // The ruler has 27 sections, A to Z and then '#'. At 27 px each, y = 25 * 27 + 5 = 680
        // falls in section 25, 'Z', so the list jumps to indexMap['Z'] = 1.
        a.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 25 * 27 + 5, 0));
        assertEquals("Z", ((TextView) a.titleView).getText().toString());
        assertEquals(1, a.listView.getSelectedItemPosition());
        // Below the last section: "#".
        a.ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        assertEquals("#", ((TextView) a.titleView).getText().toString());
        assertEquals(2, a.listView.getSelectedItemPosition());

        // Row 1 is 张三, whose number and name come back as the result.
        a.listView.performItemClick(a.adapter.getView(1, null, a.listView), 1, 1);
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("13800138000", s.getResultIntent().getStringExtra("number"));
        assertEquals("张三", s.getResultIntent().getStringExtra("name"));
    }
}
