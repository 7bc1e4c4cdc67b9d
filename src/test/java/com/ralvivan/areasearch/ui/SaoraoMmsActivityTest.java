/*
 * Robolectric tests of the blocked message screen, its batch screen in delete and restore mode,
 * and restores that the SMS provider refuses. Two unread messages are seeded into MessageDao
 * before each test. The screen lists them newest first, so row 0 is "second" from 13800000002 and
 * row 1 is "first". Actions go through row buttons and list dialogs. Results are read back from
 * the dao, the adapter, toasts, started intents and the insert statements that
 * ShadowContentResolver records.
 */
package com.ralvivan.areasearch.ui;

import static com.ralvivan.areasearch.ui.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.MessageDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaoraoMmsActivityTest {
    private MessageDao dao;

    @Before
    public void blockTwo() {
        dao = new MessageDao(RuntimeEnvironment.getApplication());
        // The last argument is the status; both messages start at 0, and only the clicked one
        // changes below.
        dao.add(new Message("13800000001", "13800000001", "first", 1000L, 1000L, 0));
        dao.add(new Message("13800000002", "张三", "second", 2000L, 2000L, 0));
    }

    private SaoraoMmsActivity open() {
        SaoraoMmsActivity activity = Robolectric.buildActivity(SaoraoMmsActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void oneMessageIsReadListedRestoredAndDeleted() {
        SaoraoMmsActivity activity = open();
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("[张三] 13800000002", ((TextView) row(list, 0).findViewById(R.id.unread_status)).getText().toString());

        // Clicking a row marks that message read. The dao, also newest first, then shows status 1
        // for "second" and still 0 for "first".
        clickRow(list, 0);
        assertEquals(1, dao.getAll().get(0).getStatus());
        assertEquals(0, dao.getAll().get(1).getStatus());

        // "More": black list, then the white list refuses it.
        row(list, 0).findViewById(R.id.mms_more).performClick();
        // Item 0 of the row's "more" dialog black-lists the sender. Item 1 must then refuse the
        // white list with a toast, the mirror of the call log rule.
        choose(0);
        assertTrue(new BlackNumberDao(activity).exists("13800000002"));
        row(list, 0).findViewById(R.id.mms_more).performClick();
        choose(1);
        assertFalse(new WhitelistDao(activity).isWhitelisted("13800000002"));
        assertEquals("该号码已存在黑名单中,请先从黑名单中移除", ShadowToast.getTextOfLatestToast());

        // Reply, dial, add as contact.
        String[] actions = { Intent.ACTION_SENDTO, Intent.ACTION_DIAL, Intent.ACTION_INSERT };
        // Items 3, 4 and 5 start reply, dial and contact insert. Here the insert uses
        // Intent.ACTION_INSERT, not the contacts Insert.ACTION that the call log uses.
        String[] data = { "smsto:13800000002", "tel:13800000002", null };
        for (int i = 0; i < 3; i++) {
            row(list, 0).findViewById(R.id.mms_more).performClick();
            choose(3 + i);
            Intent sent = started(activity);
            assertEquals(actions[i], sent.getAction());
            assertEquals(data[i], sent.getDataString());
        }

        // Restore to the inbox: the row goes back to the SMS provider and leaves the list.
        row(list, 0).findViewById(R.id.mms_more).performClick();
        choose(2);
        confirm();
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals("content://sms/inbox", inserts.get(0).getUri().toString());
        assertEquals("second", inserts.get(0).getContentValues().getAsString("body"));
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());
        assertEquals(1, list.getAdapter().getCount());

        // The row's own delete button removes the last message after confirmation.
        row(list, 0).findViewById(R.id.mms_delete).performClick();
        confirm();
        assertTrue(dao.getAll().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void menuClearsAllOrOpensTheBatchScreen() {
        SaoraoMmsActivity activity = open();
        // Menu items 1 and 2 open the same batch screen, with "operate" set to "delete" or
        // "restore" and the loaded messages under "msglist". Item 0 clears everything.
        shadowOf(activity).clickMenuItem(1);
        Intent batch = started(activity);
        assertEquals(SaoraoMmsOperateActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("delete", batch.getStringExtra("operate"));
        assertEquals(2, batch.<Message>getParcelableArrayListExtra("msglist").size());
        shadowOf(activity).clickMenuItem(2);
        assertEquals("restore", started(activity).getStringExtra("operate"));

        shadowOf(activity).clickMenuItem(0);
        confirm();
        assertTrue(dao.getAll().isEmpty());
        assertEquals(0, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    @Test
    public void batchDeleteAndBatchRestore() {
        ArrayList<Message> all = new ArrayList<Message>(dao.getAll());
        SaoraoMmsOperateActivity delete = Robolectric.buildActivity(SaoraoMmsOperateActivity.class,
                new Intent().putExtra("operate", "delete").putParcelableArrayListExtra("msglist", all)).setup().get();
        ListView list = delete.findViewById(android.R.id.list);
        // Row 1 is "first", sent at 1000, so deleting it leaves only the message sent at 2000. The
        // button label counts the one checked row.
        clickRow(list, 1);
        assertEquals("删除(1)", delete.actionButton.getText().toString());
        delete.actionButton.performClick();
        confirm();
        assertEquals(1, dao.getAll().size());
        assertEquals(2000L, dao.getAll().get(0).getSentAt());
        assertEquals(1, list.getAdapter().getCount());

        SaoraoMmsOperateActivity restore = Robolectric.buildActivity(SaoraoMmsOperateActivity.class,
                new Intent().putExtra("operate", "restore").putParcelableArrayListExtra("msglist",
                        new ArrayList<Message>(dao.getAll()))).setup().get();
        // Select-all in restore mode checks the single remaining row. Restoring it writes exactly
        // one insert and empties the dao.
        restore.selectAllToggle.performClick();
        assertEquals("恢复(1)", restore.actionButton.getText().toString());
        restore.actionButton.performClick();
        confirm();
        assertTrue(dao.getAll().isEmpty());
        assertEquals(1, shadowOf(restore.getContentResolver()).getInsertStatements().size());
    }

    /** An SMS provider that refuses writes of these bodies, as it does for an app that is not the default SMS app. */
    private static void refuseSmsWrites(final String... bodies) {
        ShadowContentResolver.registerProviderInternal("sms", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) {
                // Only inserts whose body is listed throw; any other insert returns the uri it was
                // given. This lets one test refuse some messages and accept others.
                if (Arrays.asList(bodies).contains(values.getAsString("body"))) throw new SecurityException("not the SMS app");
                return uri;
            }
            // Delete and update do nothing here, because only insert lies on the restore path.
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** The batch screen in restore mode over the stored messages, all selected and restored. */
    private SaoraoMmsOperateActivity restoreAll() {
        // The refusal tests call this after refuseSmsWrites, so its inserts go through that
        // provider.
        SaoraoMmsOperateActivity restore = Robolectric.buildActivity(SaoraoMmsOperateActivity.class,
                new Intent().putExtra("operate", "restore").putParcelableArrayListExtra("msglist",
                        new ArrayList<Message>(dao.getAll()))).setup().get();
        restore.selectAllToggle.performClick();
        restore.actionButton.performClick();
        confirm();
        return restore;
    }

    @Test
    public void aRefusedRestoreKeepsTheMessages() {
        refuseSmsWrites("first", "second");
        SaoraoMmsActivity activity = open();
        ListView list = activity.findViewById(android.R.id.list);
        row(list, 0).findViewById(R.id.mms_more).performClick();
        choose(2);
        confirm();
        // The failure toast shows, and nothing leaves the dao or the list.
        assertEquals("恢复失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, dao.getAll().size());
        assertEquals(2, list.getAdapter().getCount());

        // The batch restore also fails for both messages. Both stay stored and selected, the
        // toggle stays checked, and the progress dialog is closed even though nothing was
        // restored.
        SaoraoMmsOperateActivity restore = restoreAll();
        assertEquals(2, dao.getAll().size());
        assertEquals(2, restore.selected.size());
        assertTrue(restore.selectAllToggle.isChecked());
        assertFalse(restore.progressDialog.isShowing());
    }

    @Test
    public void aPartlyRefusedRestoreKeepsTheRefusedMessageSelectedAtItsNewRow() {
        // Only "first" is refused. Before the restore, "second" is row 0 and "first" is row 1,
        // both selected. "second" is restored and leaves, so "first" moves up to row 0 and the
        // selection becomes [0] rather than the old index 1.
        refuseSmsWrites("first");
        SaoraoMmsOperateActivity restore = restoreAll();
        assertEquals("first", ((Message) restore.messages.get(0)).getBody());
        assertEquals(Arrays.asList(0), restore.selected);
    }
}
