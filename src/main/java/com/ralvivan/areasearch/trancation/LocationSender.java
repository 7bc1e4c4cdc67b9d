package com.ralvivan.areasearch.trancation;

public class LocationSender
{
    /** Sends the text by SMS, in parts where it is long. */
    public static void sendSms(String number, String content)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
