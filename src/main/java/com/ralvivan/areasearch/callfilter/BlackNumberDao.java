package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.model.PlaceRecord;

import java.util.List;

public class BlackNumberDao
{
    public BlackNumberDao(Context context)
    {
    }

    public boolean insert(String number, String label, int mode)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean update(int recordId, String number, String label, int mode)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public boolean exists(String number)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    /** The block mode saved for the number (0 calls and SMS, 1 calls only, 2 SMS only), or -1. */
    public int getMode(String number)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public List<PlaceRecord> getAll()
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public void delete(int recordId)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
