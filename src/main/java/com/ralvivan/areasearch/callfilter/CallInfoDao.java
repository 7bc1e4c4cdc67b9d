package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvivan.areasearch.model.CallInfo;

import java.util.ArrayList;
import java.util.List;

/** The blocked calls, keyed by the time each one rang. */
public class CallInfoDao
{
    private final Context context;

    public CallInfoDao(Context context)
    {
        this.context = context;
    }

    private SQLiteDatabase db()
    {
        return FilterDatabase.open(context);
    }

    public void add(CallInfo info)
    {
        ContentValues values = new ContentValues();
        values.put("start_time", info.getStartTime());
        values.put("number", info.getPhoneNumber());
        values.put("name", info.getContactName());
        values.put("duration", info.getDuration());
        db().insert("blocked_call", null, values);
    }

    /** All blocked calls, newest first. */
    public List<CallInfo> getAll()
    {
        List<CallInfo> list = new ArrayList<CallInfo>();
        Cursor cursor = db().query("blocked_call", new String[] { "number", "name", "start_time", "duration" },
                null, null, null, null, "start_time DESC");
        try
        {
            while (cursor.moveToNext())
                list.add(new CallInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3)));
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    /** Deletes the call that rang at startTime. */
    public void delete(long startTime)
    {
        db().delete("blocked_call", "start_time=?", new String[] { String.valueOf(startTime) });
    }

    /** Deletes the calls with these start times; null deletes all. */
    public void delete(List<Long> startTimes)
    {
        if (startTimes == null)
        {
            db().delete("blocked_call", null, null);
            return;
        }
        if (startTimes.isEmpty())
            return;
        String[] args = new String[startTimes.size()];
        for (int i = 0; i < args.length; i++)
            args[i] = String.valueOf(startTimes.get(i));
        db().delete("blocked_call", "start_time IN (" + FilterDatabase.placeholders(args.length) + ")", args);
    }
}
