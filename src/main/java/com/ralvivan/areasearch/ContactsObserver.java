package com.ralvivan.areasearch;

import android.database.ContentObserver;
import android.os.Handler;

final class ContactsObserver extends ContentObserver
{

    @Override
    public final void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        // Only raises a flag for whoever rebuilds contact data.
        AreaSearchApp.contactsChanged =true;
    }

    public ContactsObserver(Handler handler)
    {
        super(handler);
    }
}
