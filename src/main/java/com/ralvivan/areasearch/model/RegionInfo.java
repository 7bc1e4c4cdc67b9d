package com.ralvivan.areasearch.model;

/**
 * One contact row: the name (provinceName), the number (cityName) and the index letter
 * (streetName) that the A-Z ruler jumps to.
 */
public class RegionInfo
{
    private String provinceName;
    private String cityName;
    private String streetName;

    public String getProvinceName()
    {
        return provinceName;
    }

    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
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
