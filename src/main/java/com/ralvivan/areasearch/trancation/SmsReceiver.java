package com.ralvivan.areasearch.trancation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.ralvivan.areasearch.callfilter.MessageDao;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.Message;

/**
 * Keeps an incoming SMS from a blocked number out of the inbox (the broadcast is ordered and this
 * receiver comes first) and stores it, unread, in MessageDao.
 */
public class SmsReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (!"android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction()) || extras == null)
            return;
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null || pdus.length == 0)
            return;
        String format = extras.getString("format");
        // A long message comes as several parts from the same sender.
        StringBuilder body = new StringBuilder();
        SmsMessage first = null;
        for (Object pdu : pdus)
        {
            // The format extra and the two-argument form exist from Android 6.0.
            SmsMessage part = format != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? SmsMessage.createFromPdu((byte[]) pdu, format)
                    : SmsMessage.createFromPdu((byte[]) pdu);
            if (part == null)
                continue;
            if (first == null)
                first = part;
            body.append(part.getMessageBody());
        }
        if (first == null)
            return;
        String number = PhoneUtils.normalizeNumber(first.getOriginatingAddress());
        if (!PhoneUtils.isBlocked(context, number, false))
            return;
        abortBroadcast();
        new MessageDao(context).add(new Message(number, PhoneUtils.getContactName(context, number),
                body.toString(), first.getTimestampMillis(), System.currentTimeMillis(), 0));
    }
}
