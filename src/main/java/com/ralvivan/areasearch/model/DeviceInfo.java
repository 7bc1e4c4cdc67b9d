package com.ralvivan.areasearch.model;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What PhoneInfoReporter sends about the device: model, OS version, IMEI, subscriber id and
 * operator. An identifier the system does not give out is "unknown".
 */
public class DeviceInfo
{
    private String model;
    private String osVersion;
    private String imei;
    private String subscriberId;
    private String operator;

    public DeviceInfo(Context context)
    {
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = null;
        String subscriber = null;
        String name = null;
        if (tm != null)
        {
            try
            {
                id = tm.getDeviceId();
                subscriber = tm.getSubscriberId();
            }
            catch (SecurityException e)
            {
                // Newer systems keep these identifiers from ordinary apps.
            }
            name = tm.getNetworkOperatorName();
        }
        imei = orUnknown(id);
        subscriberId = orUnknown(subscriber);
        operator = orUnknown(name);
    }

    private static String orUnknown(String value)
    {
        return value == null || value.length() == 0 ? "unknown" : value;
    }

    public String getModel()
    {
        return model;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    public String getImei()
    {
        return imei;
    }

    public String getSubscriberId()
    {
        return subscriberId;
    }

    public String getOperator()
    {
        return operator;
    }
}
