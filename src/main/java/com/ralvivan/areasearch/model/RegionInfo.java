package com.ralvivan.areasearch.model;

/**
 * One contact row: the name, the number and the index letter (streetName) that the A-Z ruler
 * jumps to.
 */
public class RegionInfo
{
    private String name;
    private String number;
    private String streetName;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getStreetName()
    {
        return streetName;
    }

    public void setStreetName(String streetName)
    {
        this.streetName = streetName;
    }
}
