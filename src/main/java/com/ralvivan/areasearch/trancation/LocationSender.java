package com.ralvivan.areasearch.trancation;

import android.os.Build;
import android.telephony.SmsManager;

import java.util.ArrayList;

public class LocationSender
{
    /** Sends the text by SMS, in parts where it is long. */
    public static void sendSms(String number, String content)
    {
        // From Android 5.1 the manager is bound to the default SMS subscription up front rather
        // than asking the SMS service for it on every call.
        SmsManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())
                : SmsManager.getDefault();
        ArrayList<String> parts = manager.divideMessage(content);
        if (parts.size() > 1)
            manager.sendMultipartTextMessage(number, null, parts, null, null);
        else
            manager.sendTextMessage(number, null, content, null, null);
    }
}
