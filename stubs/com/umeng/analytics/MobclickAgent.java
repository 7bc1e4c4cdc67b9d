/*
 * Stand-in for the analytics service's client (outside code that can't be had here).
 * It sends nothing: the events and session calls it is given are kept in memory, where a run can
 * read them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent
{
    /** Every event id given to onEvent, oldest first. */
    public static final List<String> events = new ArrayList<String>();
    /** The class name of the screen last given to onResume, or null after onPause. */
    public static String resumedScreen;

    public static synchronized void onEvent(Context context, String eventId)
    {
        events.add(eventId);
    }

    public static synchronized void onResume(Context context)
    {
        resumedScreen = context.getClass().getName();
    }

    public static synchronized void onPause(Context context)
    {
        resumedScreen = null;
    }
}
