package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.model.SearchHistory;

import java.util.List;

public class WhitelistDao
{
    public WhitelistDao(Context context)
    {
    }

    public boolean isWhitelisted(String number)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean addToWhitelist(String number, String label)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean updateEntry(long savedAt, String number, String label)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public List<SearchHistory> queryAll()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public void delete(long savedAt)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
