package com.ralvivan.areasearch.callfilter;

import android.content.Context;

public class AddressLookup
{
    public AddressLookup(Context context)
    {
    }

    public static boolean isPrepared()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public void prepare() throws Exception
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public String lookup(String key)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
