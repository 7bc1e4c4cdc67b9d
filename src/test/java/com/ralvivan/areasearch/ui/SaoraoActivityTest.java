/*
 * Opens SaoraoActivity as a real TabActivity, using the Embedding shadows and flag so its tabs
 * launch their child activities. Each tab must bring its own activity to the front, and the title
 * must follow the current tab. The right-hand header view starts the settings screen.
 */
package com.ralvivan.areasearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Embedding.RealTabActivity.class, Embedding.RealTabHost.class,
        Embedding.RealTabSpec.class})
public class SaoraoActivityTest {

    @Test
    public void opensWithItsThreeTabsAndTheSettings() {
        // Must run before the activity is built, because building it launches the first tab's
        // activity.
        Embedding.allow();
        SaoraoActivity activity = Robolectric.buildActivity(SaoraoActivity.class).setup().get();
        TabHost tabs = activity.getTabHost();
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof SaoraoMmsActivity);
        TextView title = activity.findViewById(R.id.title);
        // The title follows the current tab: '垃圾短信' on tab 0 and '黑白名单' on tab 2.
        assertEquals("垃圾短信", title.getText().toString());

        tabs.setCurrentTab(1);
        assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof SaoraoCallActivity);
        tabs.setCurrentTab(2);
        assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof SaoraoBlackWhiteActivity);
        assertEquals("黑白名单", title.getText().toString());

        activity.findViewById(R.id.rightview).performClick();
        assertEquals(SaoraoSettingActivity.class.getName(),
                Shadows.shadowOf((Activity) activity).getNextStartedActivity().getComponent().getClassName());
    }
}
