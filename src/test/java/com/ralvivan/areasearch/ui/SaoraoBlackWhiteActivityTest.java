/*
 * Tests the black-list and white-list pages hosted by SaoraoBlackWhiteActivity. Numbers are added
 * through the call-log picker, the contact picker or a hand-filled form; rows are edited, dialed,
 * texted and deleted; and each list refuses a number the other list already holds. open() builds
 * the host, records it as parent of the embedded pages 'Activity1' and 'Activity3', and opens DAOs
 * on the same context so stored data can be checked apart from the views. Picker results go to the
 * host, which owns the requests, and the page lists are read after idle().
 */
package com.ralvivan.areasearch.ui;

import static com.ralvivan.areasearch.ui.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.PlaceRecord;
import com.ralvivan.areasearch.model.SearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaoraoBlackWhiteActivityTest {
    /**
     * Kept so a test can move the host through pause, stop, restart and resume.
     */
    private ActivityController<SaoraoBlackWhiteActivity> controller;
    private SaoraoBlackWhiteActivity lists;
    private SaoraoBlackActivity black;
    private SaoraoWhiteActivity white;
    /**
     * Opened on the host context, so they read the same stores the pages write.
     */
    private BlackNumberDao blackDao;
    private WhitelistDao whiteDao;

    @Before
    public void open() {
        // Runs before the host is built, because building it launches the embedded pages.
        Embedding.allow();
        controller = Robolectric.buildActivity(SaoraoBlackWhiteActivity.class).setup();
        lists = controller.get();
        // With the parent recorded, activities a page starts are recorded on the host, which is
        // where add() and the other checks look for them.
        Embedding.adopt(lists, "Activity1", "Activity3");
        idle();
        black = (SaoraoBlackActivity) lists.getLocalActivityManager().getActivity("Activity1");
        white = (SaoraoWhiteActivity) lists.getLocalActivityManager().getActivity("Activity3");
        blackDao = new BlackNumberDao(lists);
        whiteDao = new WhitelistDao(lists);
    }

    /** Chooses an item of a page's add dialog; the screen it starts, for a result of the list screen. */
    private ShadowActivity.IntentForResult add(View button, int way) {
        button.performClick();
        // way is the dialog item index: 0 by hand, 1 call log, 2 contacts, as the request codes
        // below show.
        choose(way);
        return shadowOf(lists).getNextStartedActivityForResult();
    }

    /**
     * Returns a pick to the host, which passes it to the page that asked. A number may come with a
     * country code, spaces and dashes.
     */
    private void picked(ShadowActivity.IntentForResult request, String number, String name) {
        shadowOf(lists).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("number", number).putExtra("name", name));
        idle();
    }

    private <T extends Activity> T form(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * attributeedit takes the label and psiteedit the number, matching how edits are read back
     * below.
     */
    private static void fill(Activity form, String name, String number) {
        ((EditText) form.findViewById(R.id.attributeedit)).setText(name);
        ((EditText) form.findViewById(R.id.psiteedit)).setText(number);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickersFillEitherListAndEachRefusesTheOthersNumbers() {
        ShadowActivity.IntentForResult fromLog = add(black.addButton, 1);
        assertEquals(SecondWayActivity.class.getName(), fromLog.intent.getComponent().getClassName());
        // Request codes seen here: 100 call log, 101 contacts, 111 black by hand, 112 white by
        // hand.
        assertEquals(100, fromLog.requestCode);
        picked(fromLog, "+86 138-0000-0009", "王五");
        // '+86 138-0000-0009' is stored as 13800000009, with the prefix, spaces and dashes
        // removed. A picked number gets mode 0, and the black row reads 'name(number)'.
        assertEquals(0, blackDao.getMode("13800000009"));
        assertEquals("王五(13800000009)", text(row(black.blackList, 0), android.R.id.text1));

        ShadowActivity.IntentForResult fromContacts = add(white.addButton, 2);
        assertEquals(ThreeWayActivity.class.getName(), fromContacts.intent.getComponent().getClassName());
        assertEquals(101, fromContacts.requestCode);
        picked(fromContacts, "13800000009", "王五");
        // The white page refuses a number already on the black list: nothing is stored and a toast
        // is shown.
        assertFalse(whiteDao.isWhitelisted("13800000009"));
        assertEquals("该号码已存在黑名单中,请先从黑名单中移除", ShadowToast.getTextOfLatestToast());
        picked(fromContacts, "13800000008", "赵六");
        // White rows read 'name [number]', unlike the black page's format.
        assertEquals("赵六 [13800000008]", text(row(white.listView, 0), android.R.id.text1));

        // The same refusal applies the other way round.
        picked(add(black.addButton, 2), "13800000008", "赵六");
        assertFalse(blackDao.exists("13800000008"));
        assertEquals("该号码已存在白名单中,请先从白名单中移除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blackListByHandEditDialSmsDelete() {
        ShadowActivity.IntentForResult byHand = add(black.addButton, 0);
        assertEquals(111, byHand.requestCode);
        SaoraoAddBlackActivity addForm = form(SaoraoAddBlackActivity.class, byHand.intent);
        // With an empty label and the message switch off, the number is stored with mode 1 and its
        // row reads '拦截来电'.
        fill(addForm, "", "13700000001");
        ((ToggleButton) addForm.findViewById(R.id.message_switch)).setChecked(false);
        addForm.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(addForm).getResultCode());
        assertEquals(1, blackDao.getMode("13700000001"));
        // The form was built directly, so its result is handed to the host by hand, with no data,
        // to make the page reload.
        shadowOf(lists).receiveResult(byHand.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("拦截来电", text(row(black.blackList, 0), android.R.id.text2));

        // Row menu item 0 dials and item 1 opens SMS, each checked through the next intent started
        // on the host.
        clickRow(black.blackList, 0);
        choose(0);
        assertEquals("tel:13700000001", started(lists).getDataString());
        clickRow(black.blackList, 0);
        choose(1);
        assertEquals("smsto:13700000001", started(lists).getDataString());

        clickRow(black.blackList, 0);
        // Item 3 opens the edit form for a result.
        choose(3);
        SaoraoAddBlackActivity editForm = form(SaoraoAddBlackActivity.class,
                shadowOf(lists).getNextStartedActivityForResult().intent);
        // The edit form starts from the row's values: calls blocked, SMS not.
        assertTrue(editForm.callBlockToggle.isChecked());
        assertFalse(editForm.smsBlockToggle.isChecked());
        fill(editForm, "骚扰", "13700000002");
        editForm.smsBlockToggle.setChecked(true);
        editForm.confirmButton.performClick();
        PlaceRecord edited = blackDao.getAll().get(0);
        assertEquals("13700000002", edited.getNumber());
        assertEquals("骚扰", edited.getLabel());
        // With both toggles on, the stored mode is 0.
        assertEquals(0, edited.getMode());

        // The edit form's result never reaches the host here, so the list is refreshed by hand.
        black.refreshList();
        idle();
        // The row's delete view asks for confirmation. The empty view shows once the last row is
        // gone.
        row(black.blackList, 0).findViewById(R.id.delete).performClick();
        confirm();
        assertTrue(blackDao.getAll().isEmpty());
        assertEquals(View.VISIBLE, black.emptyView.getVisibility());
    }

    @Test
    public void whiteListByHandEditDialSmsDelete() {
        // Put straight into the black store, so the white form's first attempt hits the cross-list
        // check.
        blackDao.insert("13600000001", "", 0);
        ShadowActivity.IntentForResult byHand = add(white.addButton, 0);
        assertEquals(112, byHand.requestCode);
        SaoraoAddWhiteActivity addForm = form(SaoraoAddWhiteActivity.class, byHand.intent);
        // The white form hides the llayoutone section.
        assertEquals(View.GONE, addForm.findViewById(R.id.llayoutone).getVisibility());
        fill(addForm, "同事", "13600000001");
        addForm.confirmButton.performClick();
        assertEquals("该号码已存在黑名单中,请先从黑名单中移除", ShadowToast.getTextOfLatestToast());
        fill(addForm, "同事", "13600000002");
        addForm.confirmButton.performClick();
        assertTrue(whiteDao.isWhitelisted("13600000002"));

        // Back from the form, the list screen comes to the front again and the page reloads.
        shadowOf(lists).receiveResult(byHand.intent, Activity.RESULT_OK, null);
        // Here the white page is reloaded by replaying the host's lifecycle, not by a direct call.
        controller.pause().stop().restart().resume();
        idle();
        assertEquals("同事 [13600000002]", text(row(white.listView, 0), android.R.id.text1));

        clickRow(white.listView, 0);
        choose(0);
        assertEquals("tel:13600000002", started(lists).getDataString());
        clickRow(white.listView, 0);
        choose(1);
        assertEquals("smsto:13600000002", started(lists).getDataString());

        clickRow(white.listView, 0);
        choose(3);
        SaoraoAddWhiteActivity editForm = form(SaoraoAddWhiteActivity.class,
                shadowOf(lists).getNextStartedActivityForResult().intent);
        fill(editForm, "老同事", "13600000003");
        editForm.confirmButton.performClick();
        // The list held only one entry, so row 0 is the edited one, with its number changed in
        // place.
        SearchHistory edited = whiteDao.queryAll().get(0);
        assertEquals("13600000003", edited.getNumber());
        assertEquals("老同事", edited.getLabel());

        white.reloadList();
        idle();
        // On a white row, the icon view is the delete control.
        row(white.listView, 0).findViewById(android.R.id.icon).performClick();
        confirm();
        assertTrue(whiteDao.queryAll().isEmpty());
        assertEquals(View.VISIBLE, white.emptyView.getVisibility());
    }

    @Test
    public void tabsShowTheirPage() {
        ViewPager pager = lists.findViewById(R.id.pageviewpager);
        // thirdTab shows pager page 1 and firstTab page 0.
        lists.thirdTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        // Only the tab of the current page is selected.
        assertTrue(lists.thirdTab.isSelected());
        assertFalse(lists.firstTab.isSelected());
        lists.firstTab.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(lists.firstTab.isSelected());
    }

    @Test
    public void theBlackFormWantsANumberAModeAndNoWhitelistedNumber() {
        // Whitelisted first, so the form's last check can be reached.
        whiteDao.addToWhitelist("13500000001", "");
        SaoraoAddBlackActivity addForm = form(SaoraoAddBlackActivity.class, new Intent());
        // Checks run in order: a valid number, then at least one blocking mode, then the white
        // list. Each failure shows a toast and leaves the form open.
        addForm.confirmButton.performClick();
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        fill(addForm, "", "13500000001");
        addForm.callBlockToggle.setChecked(false);
        addForm.smsBlockToggle.setChecked(false);
        addForm.confirmButton.performClick();
        assertEquals("请选择拦截模式", ShadowToast.getTextOfLatestToast());
        addForm.smsBlockToggle.setChecked(true);
        addForm.confirmButton.performClick();
        assertEquals("该号码已存在白名单中,请先从白名单中移除", ShadowToast.getTextOfLatestToast());
        assertFalse(blackDao.exists("13500000001"));
        assertFalse(addForm.isFinishing());

        fill(addForm, "", "13500000002");
        addForm.confirmButton.performClick();
        // A valid number with only SMS blocking is saved and the form finishes; its row reads
        // '拦截信息'.
        assertTrue(addForm.isFinishing());
        black.refreshList();
        idle();
        assertEquals("拦截信息", text(row(black.blackList, 0), android.R.id.text2));
    }
}
