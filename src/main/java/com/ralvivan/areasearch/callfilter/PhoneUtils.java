package com.ralvivan.areasearch.callfilter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.model.AreaDetail;
import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneUtils
{
    static final List<String> MOBILE = Arrays.asList("134", "135", "136", "137", "138", "139", "147",
            "150", "151", "152", "157", "158", "159", "178", "182", "183", "184", "187", "188");
    static final List<String> UNICOM = Arrays.asList("130", "131", "132", "145", "155", "156", "176",
            "185", "186");
    static final List<String> TELECOM = Arrays.asList("133", "153", "173", "177", "180", "181", "189");

    /** The operator of a mobile number by its first 3 digits; "" for anything else. */
    public static String getOperator(String number)
    {
        if (number == null || number.length() < 3)
            return "";
        String head = number.substring(0, 3);
        if (MOBILE.contains(head))
            return "中国移动";
        if (UNICOM.contains(head))
            return "中国联通";
        if (TELECOM.contains(head))
            return "中国电信";
        return "";
    }

    /**
     * The number without spaces, '-' and a leading +86 or 0086, a landline then getting its trunk 0
     * back; null becomes "".
     */
    public static String normalizeNumber(String number)
    {
        if (number == null)
            return "";
        String n = number.replace(" ", "").replace("-", "");
        if (n.startsWith("+86"))
            n = n.substring(3);
        else if (n.startsWith("0086"))
            n = n.substring(4);
        else
            return n;
        boolean mobile = n.length() == 11 && n.startsWith("1");
        return mobile || n.startsWith("0") ? n : "0" + n;
    }

    /** Every contact number (normalized) with its contact's name. */
    public static Map<String, String> getContactNumbers(Context context)
    {
        Map<String, String> map = new HashMap<String, String>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME }, null, null, null);
        if (cursor == null)
            return map;
        try
        {
            while (cursor.moveToNext())
            {
                String number = normalizeNumber(cursor.getString(0));
                if (number.length() > 0)
                    map.put(number, cursor.getString(1) == null ? "" : cursor.getString(1));
            }
        }
        finally
        {
            cursor.close();
        }
        return map;
    }

    /** The call log, newest first: number, cached name, type (1 in, 2 out, 3 missed) and date. */
    public static List<AreaDetail> getCallLogs(Context context)
    {
        List<AreaDetail> list = new ArrayList<AreaDetail>();
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[] { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                        CallLog.Calls.DATE }, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor == null)
            return list;
        try
        {
            while (cursor.moveToNext())
            {
                String name = cursor.getString(1);
                list.add(new AreaDetail(cursor.getString(0), name == null ? "" : name, cursor.getInt(2),
                        cursor.getLong(3)));
            }
        }
        finally
        {
            cursor.close();
        }
        return list;
    }

    /** The contact name of a normalized number, from AreaSearchApp.contactNames when loaded; else "". */
    public static String getContactName(Context context, String number)
    {
        Map<String, String> names = AreaSearchApp.contactNames;
        if (names == null)
            names = getContactNumbers(context);
        String name = names.get(number);
        return name == null ? "" : name;
    }

    /**
     * Whether a call (isCall) or an SMS from the number is blocked, by the "setting" preferences
     * and the lists. block_switch off blocks nothing. block_mode 4 blocks everything, the white
     * list included; in the other modes a white-listed number passes. block_mode 1 (smart) and 2
     * block the black list, 3 all but the white list. A black-list entry's own mode limits it to
     * calls and SMS (0), calls (1) or SMS (2).
     */
    public static boolean isBlocked(Context context, String number, boolean isCall)
    {
        SharedPreferences prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("block_switch", true))
            return false;
        number = normalizeNumber(number);
        if (number.length() == 0)
            return false;
        int blockMode = prefs.getInt("block_mode", 1);
        if (blockMode == 4)
            return true;
        if (new WhitelistDao(context).isWhitelisted(number))
            return false;
        if (blockMode == 3)
            return true;
        int mode = new BlackNumberDao(context).getMode(number);
        return mode == 0 || mode == (isCall ? 1 : 2);
    }

    /**
     * Watches content://sms: an unread inbox message from a blocked number that reached the
     * provider (the broadcast could not be aborted) is moved into MessageDao.
     */
    public static void registerSmsObserver(Context context)
    {
        Context app = context.getApplicationContext();
        app.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true,
                new SmsObserver(app));
    }

    static final class SmsObserver extends ContentObserver
    {
        private final Context context;

        SmsObserver(Context context)
        {
            super(new Handler(Looper.getMainLooper()));
            this.context = context;
        }

        @Override
        public void onChange(boolean selfChange)
        {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(MessageDao.SMS_INBOX,
                    new String[] { "_id", "address", "body", "date", "date_sent" }, "read=0", null, null);
            if (cursor == null)
                return;
            MessageDao dao = new MessageDao(context);
            try
            {
                while (cursor.moveToNext())
                {
                    String number = normalizeNumber(cursor.getString(1));
                    if (!isBlocked(context, number, false))
                        continue;
                    long date = cursor.getLong(3);
                    long sent = cursor.getLong(4);
                    // The receiver may have stored it already; MessageDao keeps one copy.
                    dao.add(new Message(number, getContactName(context, number), cursor.getString(2),
                            sent > 0 ? sent : date, date, 0));
                    resolver.delete(MessageDao.SMS_INBOX, "_id=?", new String[] { cursor.getString(0) });
                }
            }
            finally
            {
                cursor.close();
            }
        }
    }
}
