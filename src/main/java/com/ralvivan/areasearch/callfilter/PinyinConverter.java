package com.ralvivan.areasearch.callfilter;

public class PinyinConverter
{
    /** The pinyin of a Chinese character; any other text comes back as it is. Never empty. */
    public static String toPinyin(String text)
    {
        throw new UnsupportedOperationException("skeleton");
    }
}
