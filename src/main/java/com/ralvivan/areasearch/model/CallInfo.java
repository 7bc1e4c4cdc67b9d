package com.ralvivan.areasearch.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One blocked call: the number, the contact name, when it rang (the key) and how long it rang,
 * in milliseconds.
 */
public class CallInfo implements Parcelable
{
    private String phoneNumber;
    private String contactName;
    private long startTime;
    private long duration;

    public CallInfo(String phoneNumber, String contactName, long startTime, long duration)
    {
        this.phoneNumber = phoneNumber;
        this.contactName = contactName;
        this.startTime = startTime;
        this.duration = duration;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getContactName()
    {
        return contactName;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public long getDuration()
    {
        return duration;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(phoneNumber);
        dest.writeString(contactName);
        dest.writeLong(startTime);
        dest.writeLong(duration);
    }

    public static final Parcelable.Creator<CallInfo> CREATOR = new Parcelable.Creator<CallInfo>()
    {
        public CallInfo createFromParcel(Parcel in)
        {
            return new CallInfo(in.readString(), in.readString(), in.readLong(), in.readLong());
        }

        public CallInfo[] newArray(int size)
        {
            return new CallInfo[size];
        }
    };
}
