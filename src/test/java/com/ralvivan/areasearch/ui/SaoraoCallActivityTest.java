/*
 * Robolectric tests of the call log screen and its batch screen, run over a CallInfoDao seeded
 * with three calls. Each test drives the screen through the Screen helpers (rows, list dialogs,
 * positive buttons, menu items). It then checks the dao's stored rows, the adapter's count, and
 * the latest toast or started intent.
 */
package com.ralvivan.areasearch.ui;

import static com.ralvivan.areasearch.ui.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.CallInfoDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.CallInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SaoraoCallActivityTest {
    private CallInfoDao dao;

    @Before
    public void blockThree() {
        dao = new CallInfoDao(RuntimeEnvironment.getApplication());
        // The three names cover an empty name, a real name and a name equal to the number.
        dao.add(new CallInfo("13900000001", "", 1000000L, 5L));
        dao.add(new CallInfo("13900000002", "李四", 2000000L, 6L));
        dao.add(new CallInfo("13900000003", "13900000003", 3000000L, 7L));
    }

    private SaoraoCallActivity open() {
        SaoraoCallActivity activity = Robolectric.buildActivity(SaoraoCallActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void oneCallIsListedAddedToAListAndDeleted() {
        SaoraoCallActivity activity = open();
        ListView list = activity.findViewById(android.R.id.list);
        // The list shows newest first: row 0 is the call at 3000000, row 1 the call at 2000000 and
        // row 2 the call at 1000000.
        assertEquals(3, list.getAdapter().getCount());
        // The row shows when the call came, not how long it was.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(2000000L);
        assertEquals("(" + when + ")", ((TextView) row(list, 1).findViewById(R.id.call_date)).getText().toString());
        assertEquals("[李四] 13900000002", ((TextView) row(list, 1).findViewById(R.id.call_area)).getText().toString());

        // Item 4 white-lists row 1's number. Item 3 for the same number is then refused with a
        // toast, so that number does not go on both lists.
        clickRow(list, 1);
        choose(4);
        assertTrue(new WhitelistDao(activity).isWhitelisted("13900000002"));
        clickRow(list, 1);
        choose(3);
        assertFalse(new BlackNumberDao(activity).exists("13900000002"));
        assertEquals("该号码已存在白名单中,请先从白名单中移除", ShadowToast.getTextOfLatestToast());
        // Row 0 is not on the white list, so item 3 does reach the black list.
        clickRow(list, 0);
        choose(3);
        assertTrue(new BlackNumberDao(activity).exists("13900000003"));

        // Items 1, 2 and 5 start an SMS compose, a dialer and a contact insert; the insert carries
        // no data URI, hence the null.
        String[] actions = { Intent.ACTION_SENDTO, Intent.ACTION_DIAL, ContactsContract.Intents.Insert.ACTION };
        String[] data = { "smsto:13900000002", "tel:13900000002", null };
        int[] items = { 1, 2, 5 };
        for (int i = 0; i < 3; i++) {
            clickRow(list, 1);
            choose(items[i]);
            Intent sent = started(activity);
            assertEquals(actions[i], sent.getAction());
            assertEquals(data[i], sent.getDataString());
        }

        // Item 0 deletes once confirmed. The two calls left keep newest-first order, and the
        // adapter shrinks too, so the screen reloads its list and not only the dao.
        clickRow(list, 1);
        choose(0);
        confirm();
        assertEquals(2, dao.getAll().size());
        assertEquals(3000000L, dao.getAll().get(0).getStartTime());
        assertEquals(1000000L, dao.getAll().get(1).getStartTime());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void menuClearsAllOrOpensTheBatchScreen() {
        SaoraoCallActivity activity = open();
        // Menu item 1 starts the batch screen with all three loaded calls as "calllist". Item 0
        // clears them, but only after confirmation.
        shadowOf(activity).clickMenuItem(1);
        Intent batch = started(activity);
        assertEquals(SaoraoCallOperateActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals(3, batch.<CallInfo>getParcelableArrayListExtra("calllist").size());

        shadowOf(activity).clickMenuItem(0);
        confirm();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void batchDeleteRemovesTheCheckedCalls() {
        // The batch screen gets the dao's newest-first list, so rows 0 and 2 below are the calls
        // at 3000000 and 1000000.
        SaoraoCallOperateActivity activity = Robolectric.buildActivity(SaoraoCallOperateActivity.class,
                new Intent().putParcelableArrayListExtra("calllist", new ArrayList<CallInfo>(dao.getAll()))).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(2000000L);
        assertEquals("(" + when + ")", ((TextView) row(list, 1).findViewById(R.id.call_date)).getText().toString());
        clickRow(list, 0);
        clickRow(list, 2);
        // The button counts the checked rows and goes back to its bare label after the delete.
        assertEquals("删除(2)", activity.deleteButton.getText().toString());
        activity.deleteButton.performClick();
        confirm();
        assertEquals(1, dao.getAll().size());
        assertEquals(2000000L, dao.getAll().get(0).getStartTime());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("删除", activity.deleteButton.getText().toString());

        // Select-all checks the one row left, so the second delete empties the dao.
        activity.selectAllToggle.performClick();
        activity.deleteButton.performClick();
        confirm();
        assertTrue(dao.getAll().isEmpty());
    }
}
