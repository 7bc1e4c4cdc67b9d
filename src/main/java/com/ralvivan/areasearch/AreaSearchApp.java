package com.ralvivan.areasearch;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.ralvivan.areasearch.callfilter.AddressLookup;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.AreaDetail;
import com.ralvivan.areasearch.trancation.PhoneReceiver;
import com.ralvivan.areasearch.trancation.PhoneService;
import com.ralvivan.areasearch.trancation.SmsReceiver;

import java.util.List;
import java.util.Map;

/**
 *应用程序
 */
public class AreaSearchApp extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();
        AddressLookup addressLookup = new AddressLookup(getApplicationContext());
        // AddressLookup preparation happens once per process; a failure is only printed and
        // startup goes on.
        if(!AddressLookup.isPrepared())
            try
            {
                addressLookup.prepare();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        // The service is started unless serviceDisabled is set.
        if(!serviceDisabled)
        {
            startService(new Intent(this, PhoneService.class));
        }
        IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Integer.MAX_VALUE priority puts this receiver first in the ordered SMS broadcast.
        smsFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(new SmsReceiver(), smsFilter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        // Same top priority for the outgoing-call and phone-state broadcasts.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(new PhoneReceiver(), intentFilter);

        Uri callLogUri = Uri.parse("content://call_log/calls");
        ContentResolver contentResolver = getContentResolver();
        // true also reports changes to single rows under the URI; the observer only raises
        // callLogChanged.
        contentResolver.registerContentObserver(callLogUri, true, new CallLogObserver(this, new Handler()));

        Uri contactUri = Uri.parse("content://com.android.contacts/raw_contacts");
        // Same for contacts, which only raises contactsChanged.
        contentResolver.registerContentObserver(contactUri, true, new ContactsObserver(new Handler()));
        PhoneUtils.registerSmsObserver(getApplicationContext());

    }

    /**
     * These statics are shared across the whole process.
     */
    public static String currentNumber;
    public static Map<String, String> contactNames;
    public static boolean initialized = false;
    public static List<AreaDetail> callRecords;
    public static boolean callLogChanged;
    public static boolean contactsChanged;
    public static boolean serviceDisabled;



}
