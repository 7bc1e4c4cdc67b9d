package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.model.CallInfo;

import java.util.List;

public class CallInfoDao
{
    public CallInfoDao(Context context)
    {
    }

    public void add(CallInfo info)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** All blocked calls, newest first. */
    public List<CallInfo> a()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Deletes the call that rang at startTime. */
    public void a(long startTime)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Deletes the calls with these start times; null deletes all. */
    public void a(List<Long> startTimes)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
