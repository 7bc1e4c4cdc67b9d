package com.ralvivan.areasearch.model;

import java.io.Serializable;

/**
 * One white-list row: the number (keyword), the label (source) and the time it was saved, which
 * is its key.
 */
public class SearchHistory implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String keyword;
    private String source;
    private long savedAt;

    public SearchHistory(String keyword, String source, long savedAt)
    {
        this.keyword = keyword;
        this.source = source;
        this.savedAt = savedAt;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public String getSource()
    {
        return source;
    }

    public long getSavedAt()
    {
        return savedAt;
    }
}
