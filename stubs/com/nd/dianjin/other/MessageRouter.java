/*
 * Stand-in for the offer-wall SDK's message router (missing from the first commit): hands the
 * SDK's service messages to the activities registered while they are in front.
 */
package com.nd.dianjin.other;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class MessageRouter {
    private static final ArrayList<Activity> activities = new ArrayList<Activity>();
    private static Context context;
    private static String appKey;
    private static String channel;

    public static void initialize(Context ctx, String key, String channelName) {
        context = ctx;
        appKey = key;
        channel = channelName;
        DebugLog.debug("MessageRouter", "initialized for " + appKey + " on " + channel);
    }

    public static void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }

    /** Gives the message to each registered activity that handles messages. */
    public static void dispatch(Message msg) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity instanceof Handler.Callback) {
                ((Handler.Callback) activity).handleMessage(Message.obtain(msg));
            }
        }
    }
}
