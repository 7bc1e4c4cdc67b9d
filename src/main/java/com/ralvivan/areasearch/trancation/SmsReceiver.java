package com.ralvivan.areasearch.trancation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
