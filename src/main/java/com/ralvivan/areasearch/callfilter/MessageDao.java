package com.ralvivan.areasearch.callfilter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.Telephony;

import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;
import java.util.List;

/** The blocked SMS, keyed by the time each one was sent. */
public class MessageDao
{
    static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");

    private final Context context;

    public MessageDao(Context context)
    {
        this.context = context;
    }

    private SQLiteDatabase db()
    {
        return FilterDatabase.open(context);
    }

    /** Stores the message; the same message (number and send time) is kept once. */
    public void add(Message message)
    {
        ContentValues values = new ContentValues();
        values.put("sent_at", message.getSentAt());
        values.put("number", message.getPhoneNumber());
        values.put("sender", message.getSender());
        values.put("body", message.getBody());
        values.put("received_at", message.getReceivedAt());
        values.put("status", message.getStatus());
        db().insertWithOnConflict("blocked_sms", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** All blocked messages, newest first. */
    public List<Message> getAll()
    {
        List<Message> list = new ArrayList<Message>();
        Cursor cursor = db().query("blocked_sms",
                new String[] { "number", "sender", "body", "sent_at", "received_at", "status" }, null,
                null, null, null, "sent_at DESC");
        try
        {
            while (cursor.moveToNext())
                list.add(new Message(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5)));
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    /** Marks the message sent at sentAt as read. */
    public void markRead(long sentAt)
    {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        db().update("blocked_sms", values, "sent_at=?", new String[] { String.valueOf(sentAt) });
    }

    public void delete(long sentAt)
    {
        db().delete("blocked_sms", "sent_at=?", new String[] { String.valueOf(sentAt) });
    }

    /** Deletes the messages with these send times; null deletes all. */
    public void delete(List<Long> sentAts)
    {
        if (sentAts == null)
        {
            db().delete("blocked_sms", null, null);
            return;
        }
        if (sentAts.isEmpty())
            return;
        String[] args = new String[sentAts.size()];
        for (int i = 0; i < args.length; i++)
            args[i] = String.valueOf(sentAts.get(i));
        db().delete("blocked_sms", "sent_at IN (" + FilterDatabase.placeholders(args.length) + ")", args);
    }

    /**
     * Puts the message back into the SMS inbox; the new row's Uri, or null on failure. The row is
     * marked read, which keeps the SMS observer (PhoneUtils) from moving it out again.
     */
    public Uri restoreToInbox(Message message)
    {
        ContentValues values = new ContentValues();
        values.put("address", message.getPhoneNumber());
        values.put("body", message.getBody());
        values.put("date", message.getReceivedAt());
        values.put("date_sent", message.getSentAt());
        values.put("read", 1);
        values.put("seen", 1);
        values.put("type", Telephony.Sms.MESSAGE_TYPE_INBOX);
        try
        {
            return context.getContentResolver().insert(SMS_INBOX, values);
        }
        catch (RuntimeException e)
        {
            // The provider refuses writes from an app that is not the default SMS app.
            e.printStackTrace();
            return null;
        }
    }
}
