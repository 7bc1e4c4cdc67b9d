package com.ralvivan.areasearch.model;

/**
 * One call-log row: the number, the cached contact name, the call type (1 incoming, 2 outgoing,
 * 3 missed) and the call's date in milliseconds.
 */
public class AreaDetail
{
    private String number;
    private String name;
    private int type;
    private long timestamp;

    public AreaDetail(String number, String name, int type, long timestamp)
    {
        this.number = number;
        this.name = name;
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getNumber()
    {
        return number;
    }

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
