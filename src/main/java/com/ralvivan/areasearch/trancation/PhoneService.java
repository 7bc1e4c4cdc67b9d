package com.ralvivan.areasearch.trancation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PhoneService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
