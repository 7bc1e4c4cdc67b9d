package com.ralvivan.areasearch.model;

import android.content.Context;

public class DeviceInfo
{
    public DeviceInfo(Context context)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
