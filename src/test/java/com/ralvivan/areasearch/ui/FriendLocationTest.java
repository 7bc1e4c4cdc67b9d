/*
 * Drives the friend-location flow end to end. FriendsLocationActivity adds friends either from the
 * contact picker's result or from a typed number. FriendLocationListActivity is built from the
 * intent the main screen fires; it lists the friends with each number's area and deletes a
 * selected row. A second test opens the contact picker in batch mode, fed from the static
 * AreaSearchApp fields, and checks that recommending sends an SMS to the selected contacts.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.RegionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Friend location: friends chosen or typed, listed with their numbers' areas, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FriendLocationTest {

    @Test
    public void friendsAreAddedListedWithAreasAndDeleted() throws Exception {
        FriendsLocationActivity activity = Robolectric.setupActivity(FriendsLocationActivity.class);
        // A friend picked from the contacts.
        activity.findViewById(R.id.choie_by_contacts_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThreeWayActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds a result back as if ThreeWayActivity had returned, using the same 'number' and
        // 'name' extras the picker sets.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("number", "13801001234").putExtra("name", "张三"));
        // Accepts the dialog that the returned contact brings up.
        UiWait.press(AlertDialog.BUTTON_POSITIVE);
        // A typed one; "完成" closes the page.
        ((EditText) activity.findViewById(R.id.recommand_number_edit)).setText("02088888888");
        activity.findViewById(R.id.choice_manual_btn).performClick();
        // The typed friend is still saved, since the list below shows two rows; this button only
        // closes the page.
        UiWait.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // The button still works after finish. Robolectric only records the intent, so the list
        // screen is built from that intent directly.
        activity.findViewById(R.id.look_friends_btn).performClick();
        Intent look = shadowOf(activity).getNextStartedActivity();
        final FriendLocationListActivity list = Robolectric.buildActivity(FriendLocationListActivity.class, look)
                .setup().get();
        // Newest first: the typed number, added second, is row 0. A picked friend's name is the
        // contact name, a space and the area, as in '张三 北京'; a typed one has the area alone.
        assertEquals(2, list.listView.getAdapter().getCount());
        RegionInfo typed = list.items.get(0);
        RegionInfo picked = list.items.get(1);
        assertEquals("02088888888", typed.getNumber());
        assertEquals("广东广州", typed.getName());
        assertEquals("13801001234", picked.getNumber());
        assertEquals("张三 北京", picked.getName());

        // Select the first row and delete it.
        list.listView.performItemClick(list.listView.getAdapter().getView(0, null, list.listView), 0, 0);
        list.findViewById(R.id.del_friend).performClick();
        UiWait.press(AlertDialog.BUTTON_POSITIVE);
        // The row count only drops later, so the test waits for one item to remain. Afterwards the
        // selection must be empty, so that it names no removed row.
        UiWait.until(() -> list.items.size() == 1);
        assertEquals("13801001234", list.items.get(0).getNumber());
        assertTrue(list.selectedPositions.isEmpty());
    }

    @Test
    public void recommendingSendsAnSmsToEachChosenContact() throws Exception {
        FriendsLocationActivity activity = Robolectric.setupActivity(FriendsLocationActivity.class);
        activity.findViewById(R.id.recommend_friends_btn).performClick();
        Intent batch = shadowOf(activity).getNextStartedActivity();
        // The recommend button opens the contact picker in batch mode, marked by this extra.
        assertTrue(batch.getBooleanExtra("isbatchMode", false));

        Map<String, String> contacts = new HashMap<String, String>();
        contacts.put("13800138000", "张三");
        contacts.put("13900139000", "李四");
        contacts.put("13700137000", "王五");
        // The picker's list comes from this static map, set with contactsChanged false before the
        // activity is built.
        AreaSearchApp.contactNames = contacts;
        AreaSearchApp.contactsChanged = false;
        final ThreeWayActivity three = Robolectric.buildActivity(ThreeWayActivity.class, batch).setup().get();
        // The adapter appears only after loading, so the test polls for it before touching any
        // row.
        UiWait.until(() -> three.adapter != null);
        three.actionButton.performClick();
        // With nothing selected, the action button only shows a prompt toast.
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        // Select all, then none.
        three.selectAllButton.performClick();
        assertEquals(3, three.selectedItems.size());
        assertEquals("全不选", three.selectAllButton.getText().toString());
        three.selectAllButton.performClick();
        assertEquals(0, three.selectedItems.size());
        assertEquals("全选", three.selectAllButton.getText().toString());
        // Tap two rows (李四, 王五 in pinyin order), then recommend.
        for (int row : new int[] { 0, 1 }) {
            three.listView.performItemClick(three.adapter.getView(row, null, three.listView), row, row);
        }
        three.actionButton.performClick();
        ShadowSmsManager sms = shadowOf(
                SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId()));
        // The message may have gone out as one part or as several, so both records are checked.
        String to = sms.getLastSentMultipartTextMessageParams() != null
                ? sms.getLastSentMultipartTextMessageParams().getDestinationAddress()
                : sms.getLastSentTextMessageParams().getDestinationAddress();
        // 王五 is the second selected row, and that row's number is the last one sent.
        assertEquals("13700137000", to);
        assertTrue(three.isFinishing());
    }
}
