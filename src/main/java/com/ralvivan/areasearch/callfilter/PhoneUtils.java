package com.ralvivan.areasearch.callfilter;

import android.content.Context;

import com.ralvivan.areasearch.model.AreaDetail;

import java.util.List;
import java.util.Map;

public class PhoneUtils
{
    public static String getOperator(String number)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public static String normalizeNumber(String number)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public static Map<String, String> getContactNumbers(Context context)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public static List<AreaDetail> getCallLogs(Context context)
    {
        throw new UnsupportedOperationException("skeleton");
    }

    public static void registerSmsObserver(Context context)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
