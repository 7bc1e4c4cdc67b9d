package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvivan.areasearch.model.PlaceRecord;

import java.util.ArrayList;
import java.util.List;

/** The black list: id, number, label and mode (0 calls and SMS, 1 calls only, 2 SMS only). */
public class BlackNumberDao
{
    private final Context context;

    public BlackNumberDao(Context context)
    {
        this.context = context;
    }

    private SQLiteDatabase db()
    {
        return FilterDatabase.open(context);
    }

    private static ContentValues values(String number, String label, int mode)
    {
        ContentValues values = new ContentValues();
        values.put("number", PhoneUtils.normalizeNumber(number));
        values.put("label", label);
        values.put("mode", mode);
        return values;
    }

    /** Adds the number; a number already on the list is not added twice. */
    public boolean insert(String number, String label, int mode)
    {
        if (exists(number))
            return false;
        return db().insert("black", null, values(number, label, mode)) != -1;
    }

    public boolean update(int recordId, String number, String label, int mode)
    {
        return db().update("black", values(number, label, mode), "_id=?",
                new String[] { String.valueOf(recordId) }) > 0;
    }

    public boolean exists(String number)
    {
        return getMode(number) != -1;
    }

    /** The block mode saved for the number (0 calls and SMS, 1 calls only, 2 SMS only), or -1. */
    public int getMode(String number)
    {
        Cursor cursor = db().query("black", new String[] { "mode" }, "number=?",
                new String[] { PhoneUtils.normalizeNumber(number) }, null, null, null);
        try
        {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
        finally
        {
            cursor.close();
        }
    }

    public List<PlaceRecord> getAll()
    {
        List<PlaceRecord> list = new ArrayList<PlaceRecord>();
        Cursor cursor = db().query("black", new String[] { "_id", "number", "label", "mode" }, null,
                null, null, null, "_id DESC");
        try
        {
            while (cursor.moveToNext())
                list.add(new PlaceRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3)));
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    public void delete(int recordId)
    {
        db().delete("black", "_id=?", new String[] { String.valueOf(recordId) });
    }
}
