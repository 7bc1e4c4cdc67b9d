package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database behind the black list, white list, blocked calls, blocked SMS and IP numbers.
 * Numbers are stored normalized (PhoneUtils.normalizeNumber).
 */
final class FilterDatabase extends SQLiteOpenHelper
{
    static final String NAME = "callfilter.db";
    static final int VERSION = 1;

    /** The IP dialing prefixes the list starts with. */
    static final String[] DEFAULT_IPS = { "17951", "12593", "17911", "10193", "17909" };

    private static FilterDatabase instance;

    private final Context owner;

    private FilterDatabase(Context context)
    {
        super(context, NAME, null, VERSION);
        owner = context;
    }

    /** One helper per application context, shared by every DAO and thread. */
    static synchronized SQLiteDatabase open(Context context)
    {
        Context app = context.getApplicationContext();
        if (app == null)
            app = context;
        if (instance == null || instance.owner != app)
        {
            if (instance != null)
                instance.close();
            instance = new FilterDatabase(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE black (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT NOT NULL,"
                + " label TEXT, mode INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE white (saved_at INTEGER PRIMARY KEY, number TEXT NOT NULL, label TEXT)");
        db.execSQL("CREATE TABLE blocked_call (start_time INTEGER NOT NULL, number TEXT, name TEXT,"
                + " duration INTEGER)");
        db.execSQL("CREATE TABLE blocked_sms (sent_at INTEGER NOT NULL, number TEXT NOT NULL, sender TEXT,"
                + " body TEXT, received_at INTEGER, status INTEGER, UNIQUE (sent_at, number))");
        db.execSQL("CREATE TABLE ip (number TEXT PRIMARY KEY)");
        for (String ip : DEFAULT_IPS)
        {
            ContentValues values = new ContentValues();
            values.put("number", ip);
            db.insert("ip", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /** "?,?,..." for n values of an IN clause. */
    static String placeholders(int n)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++)
            sb.append(i == 0 ? "?" : ",?");
        return sb.toString();
    }
}
