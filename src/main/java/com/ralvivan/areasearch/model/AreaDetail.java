package com.ralvivan.areasearch.model;

/**
 * One call-log row: the number (city), the cached contact name (district), the call type
 * (count: 1 incoming, 2 outgoing, 3 missed) and the call's date in milliseconds.
 */
public class AreaDetail
{
    private String city;
    private String district;
    private int count;
    private long timestamp;

    public AreaDetail(String city, String district, int count, long timestamp)
    {
        this.city = city;
        this.district = district;
        this.count = count;
        this.timestamp = timestamp;
    }

    public String getCity()
    {
        return city;
    }

    public String getDistrict()
    {
        return district;
    }

    public int getCount()
    {
        return count;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
