/*
 * Boots the app through the package manager's launch intent and checks the main menu that the
 * launcher activity builds. launch() resolves the launcher class from that intent and runs it
 * through Robolectric's full create, start and resume setup, so each test starts from the screen a
 * user first sees. One test reads and prints each row's label. The other clicks every row in order
 * and checks the screen, dialog or clipboard text that row produces.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;
import com.umeng.fb.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher would and prints its main menu; then opens each menu item. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Fails early if the manifest's application class is not AreaSearchApp. A launcher entry other
     * than AreaSearchActivity makes the final cast throw.
     */
    private AreaSearchActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AreaSearchApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws at once if the launcher names a class that is not an activity, instead
        // of failing at a later unchecked cast.
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        return (AreaSearchActivity) Robolectric.buildActivity(cls, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheMenu() throws Exception {
        AreaSearchActivity activity = launch();
        ListView menu = (ListView) activity.findViewById(R.id.main_listview);
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each row is inflated afresh with a null convertView, so the label comes from the
            // adapter's own binding rather than from rows laid out on screen.
            TextView label = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.text);
            System.out.println((i + 1) + ". " + label.getText());
            // The '|' after every label lets one string check both the order and the count of
            // rows, eight here.
            labels.append(label.getText()).append('|');
        }
        assertEquals("号码归属地查询|归属地显示设置|骚扰拦截|IP拨号设置|好友位置|意见反馈|关于我们|精品推荐|",
                labels.toString());
    }

    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        AreaSearchActivity activity = launch();
        ListView menu = (ListView) activity.findViewById(R.id.main_listview);
        String[] screens = { TelAreaSearchActivity.class.getName(), ShowAreaSettingActivity.class.getName(),
                "com.ralvivan.areasearch.ui.SaoraoActivity", IpSettingActivity.class.getName(),
                FriendsLocationActivity.class.getName() };
        // Rows 0 to 4 start activities. getNextStartedActivity consumes one recorded intent per
        // call, so each check sees only the intent its own click produced.
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(null, i, i);
            assertEquals(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // 5: feedback dialog
        menu.performItemClick(null, 5, 5);
        assertTrue(b_2.dialog.isShowing());
        // 6: about dialog; its button copies the group number
        menu.performItemClick(null, 6, 6);
        UiWait.press(AlertDialog.BUTTON_POSITIVE);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads item 0 of the primary clip, which the about dialog's positive button set just
        // before.
        assertEquals("100000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // 7: offer wall
        menu.performItemClick(null, 7, 7);
        // Row 7 starts an activity outside the app's package, so it is compared by class name
        // only.
        assertEquals("com.nd.dianjin.activity.OfferAppActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
