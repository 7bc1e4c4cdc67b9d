package com.ralvivan.areasearch;

import android.database.ContentObserver;
import android.os.Handler;

final class CallLogObserver extends ContentObserver
{

    @Override
    public final void onChange(boolean flag)
    {
        super.onChange(flag);
        // Only raises a flag; reloading the call log is left to whoever reads it.
        AreaSearchApp.callLogChanged = true;
    }

    public CallLogObserver(AreaSearchApp areasearchapp, Handler handler)
    {
        super(handler);
        this.app = areasearchapp;
    }

    final AreaSearchApp app;
}
