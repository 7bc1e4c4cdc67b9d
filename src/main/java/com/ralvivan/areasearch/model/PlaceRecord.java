package com.ralvivan.areasearch.model;

import java.io.Serializable;

/**
 * One black-list row: its id, the number (title), the label (address) and what is blocked
 * (category: 0 calls and SMS, 1 calls only, 2 SMS only).
 */
public class PlaceRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int recordId;
    private String title;
    private String address;
    private int category;

    public PlaceRecord(int recordId, String title, String address, int category)
    {
        this.recordId = recordId;
        this.title = title;
        this.address = address;
        this.category = category;
    }

    public int getRecordId()
    {
        return recordId;
    }

    public String getTitle()
    {
        return title;
    }

    public String getAddress()
    {
        return address;
    }

    public int getCategory()
    {
        return category;
    }
}
