/*
 * Helpers that let activities hosted inside an ActivityGroup or a TabActivity run under
 * Robolectric. allow() must run before the host activity is built, because embedded launches read
 * the flag it replaces. adopt() runs after setup, once the child activities exist. The three empty
 * shadow classes are listed in a test's @Config so that calls on those framework types reach the
 * framework's own code.
 */
package com.ralvivan.areasearch.ui;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support: lets Robolectric run activities embedded by an ActivityGroup or a TabActivity as a
 * device does.
 */
final class Embedding {
    /**
     * Holds only static members and is never instantiated.
     */
    private Embedding() {
    }

    /** LocalActivityManager launches through ActivityThread, which asks an SDK-sandbox flag first. */
    static void allow() {
        // Wraps the real flag implementation, so every flag except the one set below keeps its
        // real value.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // Installs the fake as the object Flags reads its values from.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
    }

    /** Robolectric's getParent() only knows a parent it was told of. */
    static void adopt(ActivityGroup group, String... ids) {
        for (String id : ids) {
            // Each id must already name a started child in the group's LocalActivityManager.
            Shadows.shadowOf(group.getLocalActivityManager().getActivity(id)).setParent(group);
        }
    }

    /** Leaves TabActivity.getTabHost() to the framework, so it finds the layout's @android:id/tabhost. */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    /** Leaves TabHost to the framework, so its tabs are real views that start their activities. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * Paired with RealTabHost, so tab specs also run framework code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
