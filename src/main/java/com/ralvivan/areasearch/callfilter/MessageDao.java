package com.ralvivan.areasearch.callfilter;

import android.content.Context;
import android.net.Uri;

import com.ralvivan.areasearch.model.Message;

import java.util.List;

public class MessageDao
{
    public MessageDao(Context context)
    {
    }

    public void add(Message message)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** All blocked messages, newest first. */
    public List<Message> a()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Marks the message sent at sentAt as read. */
    public void b(long sentAt)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public void delete(long sentAt)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Deletes the messages with these send times; null deletes all. */
    public void delete(List<Long> sentAts)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** Puts the message back into the SMS inbox; the new row's Uri, or null on failure. */
    public Uri find(Message message)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
