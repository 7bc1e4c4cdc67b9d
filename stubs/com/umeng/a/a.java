/*
 * Stand-in for the analytics service's event call under its short name: it hands the event to
 * the MobclickAgent stand-in, which keeps it.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class a
{
    public static void a(Context context, String eventId)
    {
        MobclickAgent.onEvent(context, eventId);
    }
}
