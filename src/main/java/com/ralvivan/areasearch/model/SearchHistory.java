package com.ralvivan.areasearch.model;

import java.io.Serializable;

/**
 * One white-list row: the number, the label and the time it was saved, which is its key.
 */
public class SearchHistory implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String number;
    private String label;
    private long savedAt;

    public SearchHistory(String number, String label, long savedAt)
    {
        this.number = number;
        this.label = label;
        this.savedAt = savedAt;
    }

    public String getNumber()
    {
        return number;
    }

    public String getLabel()
    {
        return label;
    }

    public long getSavedAt()
    {
        return savedAt;
    }
}
