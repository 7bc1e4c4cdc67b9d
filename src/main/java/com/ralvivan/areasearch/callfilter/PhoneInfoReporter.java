package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.model.DeviceInfo;

public class PhoneInfoReporter
{
    public static PhoneInfoReporter getInstance(Context context)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Sends the info to the report address off the calling thread. */
    public void reportPhoneInfo(DeviceInfo info)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
