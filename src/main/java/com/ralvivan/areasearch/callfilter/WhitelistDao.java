package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvivan.areasearch.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/** The white list: number and label, keyed by the time the entry was saved. */
public class WhitelistDao
{
    private final Context context;

    public WhitelistDao(Context context)
    {
        this.context = context;
    }

    private SQLiteDatabase db()
    {
        return FilterDatabase.open(context);
    }

    public boolean isWhitelisted(String number)
    {
        Cursor cursor = db().query("white", new String[] { "saved_at" }, "number=?",
                new String[] { PhoneUtils.normalizeNumber(number) }, null, null, null);
        try
        {
            return cursor.moveToFirst();
        }
        finally
        {
            cursor.close();
        }
    }

    /** Adds the number; a number already on the list is not added twice. */
    public boolean addToWhitelist(String number, String label)
    {
        if (isWhitelisted(number))
            return false;
        SQLiteDatabase db = db();
        // savedAt is the key, so two entries saved in the same millisecond get consecutive keys.
        long savedAt = System.currentTimeMillis();
        Cursor cursor = db.rawQuery("SELECT MAX(saved_at) FROM white", null);
        try
        {
            if (cursor.moveToFirst() && !cursor.isNull(0))
                savedAt = Math.max(savedAt, cursor.getLong(0) + 1);
        }
        finally
        {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("saved_at", savedAt);
        values.put("number", PhoneUtils.normalizeNumber(number));
        values.put("label", label);
        return db.insert("white", null, values) != -1;
    }

    public boolean updateEntry(long savedAt, String number, String label)
    {
        ContentValues values = new ContentValues();
        values.put("number", PhoneUtils.normalizeNumber(number));
        values.put("label", label);
        return db().update("white", values, "saved_at=?", new String[] { String.valueOf(savedAt) }) > 0;
    }

    /** All entries, newest first. */
    public List<SearchHistory> queryAll()
    {
        List<SearchHistory> list = new ArrayList<SearchHistory>();
        Cursor cursor = db().query("white", new String[] { "number", "label", "saved_at" }, null, null,
                null, null, "saved_at DESC");
        try
        {
            while (cursor.moveToNext())
                list.add(new SearchHistory(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    public void delete(long savedAt)
    {
        db().delete("white", "saved_at=?", new String[] { String.valueOf(savedAt) });
    }
}
