package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import java.util.List;

public class IpNumberDao
{
    public IpNumberDao(Context context)
    {
    }

    public List<String> loadIpNumbers()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean addIp(String ip)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean removeIp(String ip)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
