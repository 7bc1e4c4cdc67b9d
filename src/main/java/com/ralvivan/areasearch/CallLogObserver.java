package com.ralvivan.areasearch;

import android.database.ContentObserver;
import android.os.Handler;

final class CallLogObserver extends ContentObserver
{

    @Override
    public final void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        // Only raises a flag; reloading the call log is left to whoever reads it.
        AreaSearchApp.callLogChanged = true;
    }

    public CallLogObserver(AreaSearchApp app, Handler handler)
    {
        super(handler);
        this.app = app;
    }

    final AreaSearchApp app;
}
