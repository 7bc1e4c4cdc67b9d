package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The IP dialing prefixes the user can choose from, seeded with the common ones. */
public class IpNumberDao
{
    private final Context context;

    public IpNumberDao(Context context)
    {
        this.context = context;
    }

    private SQLiteDatabase db()
    {
        return FilterDatabase.open(context);
    }

    /** All prefixes, in the order they were added. */
    public List<String> loadIpNumbers()
    {
        List<String> list = new ArrayList<String>();
        Cursor cursor = db().query("ip", new String[] { "number" }, null, null, null, null, "rowid");
        try
        {
            while (cursor.moveToNext())
                list.add(cursor.getString(0));
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    /** Adds the prefix; false when it is empty or already listed. */
    public boolean addIp(String ip)
    {
        if (ip == null || ip.trim().length() == 0)
            return false;
        ContentValues values = new ContentValues();
        values.put("number", ip.trim());
        return db().insertWithOnConflict("ip", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    public boolean removeIp(String ip)
    {
        return db().delete("ip", "number=?", new String[] { ip }) > 0;
    }
}
