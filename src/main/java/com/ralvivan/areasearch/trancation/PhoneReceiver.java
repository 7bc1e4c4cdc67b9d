package com.ralvivan.areasearch.trancation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.callfilter.AddressLookup;
import com.ralvivan.areasearch.callfilter.CallInfoDao;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.model.CallInfo;

import java.lang.reflect.Method;

/**
 * Phone state and outgoing calls: ends a ringing call from a blocked number and stores it in
 * CallInfoDao; shows the area window for other calls and removes it when the call ends; puts the
 * IP prefix in front of an outgoing number as IpSettingActivity's "ip_dial" says.
 */
public class PhoneReceiver extends BroadcastReceiver
{
    static final String DIAL_LONG_DISTANCE = "拨打长途时";
    static final String DIAL_ALL = "拨打所有电话时";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction()))
        {
            String number = getResultData();
            if (number == null)
                number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            if (number == null)
                return;
            AreaSearchApp.currentNumber = number;
            PhoneService.showArea(context, number, false);
            String dialed = withIpPrefix(context, number);
            if (!dialed.equals(number))
                setResultData(dialed);
            return;
        }
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()))
            return;
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state))
        {
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // Newer systems send RINGING twice, once without the number.
            if (number == null)
                return;
            number = PhoneUtils.normalizeNumber(number);
            if (PhoneUtils.isBlocked(context, number, true))
            {
                endCall(context);
                new CallInfoDao(context).add(new CallInfo(number, PhoneUtils.getContactName(context, number),
                        System.currentTimeMillis(), 0));
            }
            else
            {
                AreaSearchApp.currentNumber = number;
                PhoneService.showArea(context, number, true);
            }
        }
        else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state))
        {
            AreaSearchApp.currentNumber = null;
            PhoneService.hideArea();
        }
    }

    /**
     * The number to dial: the saved "ipnumber" in front when "ip_dial" is 拨打所有电话时, or
     * 拨打长途时 and the number's area is not the saved "city"; else the number as it is.
     */
    static String withIpPrefix(Context context, String number)
    {
        SharedPreferences prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String ip = prefs.getString("ipnumber", null);
        String mode = prefs.getString("ip_dial", "关闭");
        if (ip == null || ip.length() == 0)
            return number;
        String normalized = PhoneUtils.normalizeNumber(number);
        if (DIAL_ALL.equals(mode))
            return ip + normalized;
        if (DIAL_LONG_DISTANCE.equals(mode))
        {
            // A number without an area key (a local or short number) is not long distance; one
            // whose key is unknown is not in the saved city either.
            String key = AddressLookup.keyOf(normalized);
            if (key != null && !new AddressLookup(context).lookup(key).equals(prefs.getString("city", "")))
                return ip + normalized;
        }
        return number;
    }

    /** Ends the ringing call: TelecomManager from Android 9, ITelephony by reflection before. */
    static boolean endCall(Context context)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                return telecom.endCall();
            }
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object iTelephony = getITelephony.invoke(telephony);
            return (Boolean) iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
        }
        catch (Exception e)
        {
            // No permission, or the hidden API is gone: the call rings on.
            e.printStackTrace();
            return false;
        }
    }
}
