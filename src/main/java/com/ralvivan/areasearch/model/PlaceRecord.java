package com.ralvivan.areasearch.model;

import java.io.Serializable;

/**
 * One black-list row: its id, the number, the label and what is blocked (mode: 0 calls and SMS,
 * 1 calls only, 2 SMS only).
 */
public class PlaceRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int recordId;
    private String number;
    private String label;
    private int mode;

    public PlaceRecord(int recordId, String number, String label, int mode)
    {
        this.recordId = recordId;
        this.number = number;
        this.label = label;
        this.mode = mode;
    }

    public int getRecordId()
    {
        return recordId;
    }

    public String getNumber()
    {
        return number;
    }

    public String getLabel()
    {
        return label;
    }

    public int getMode()
    {
        return mode;
    }
}
