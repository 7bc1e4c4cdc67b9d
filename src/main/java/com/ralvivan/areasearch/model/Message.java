package com.ralvivan.areasearch.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One blocked SMS: the number, the sender's name, the body, when it was sent (the key), when it
 * was received, and its status (0 unread, 1 read).
 */
public class Message implements Parcelable
{
    private String phoneNumber;
    private String sender;
    private String body;
    private long sentAt;
    private long receivedAt;
    private int status;

    public Message(String phoneNumber, String sender, String body, long sentAt, long receivedAt, int status)
    {
        this.phoneNumber = phoneNumber;
        this.sender = sender;
        this.body = body;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
        this.status = status;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getSender()
    {
        return sender;
    }

    public String getBody()
    {
        return body;
    }

    public long getSentAt()
    {
        return sentAt;
    }

    public long getReceivedAt()
    {
        return receivedAt;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(phoneNumber);
        dest.writeString(sender);
        dest.writeString(body);
        dest.writeLong(sentAt);
        dest.writeLong(receivedAt);
        dest.writeInt(status);
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
    {
        public Message createFromParcel(Parcel in)
        {
            return new Message(in.readString(), in.readString(), in.readString(), in.readLong(),
                    in.readLong(), in.readInt());
        }

        public Message[] newArray(int size)
        {
            return new Message[size];
        }
    };
}
