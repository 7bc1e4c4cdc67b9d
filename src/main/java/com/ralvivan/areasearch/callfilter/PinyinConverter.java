package com.ralvivan.areasearch.callfilter;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinConverter
{
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static
    {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * The pinyin of a Chinese character; any other text comes back as it is. Never empty: each
     * Chinese character of the text becomes its first reading, and empty text becomes "#".
     */
    public static String toPinyin(String text)
    {
        if (text == null || text.length() == 0)
            return "#";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            String[] readings = null;
            try
            {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            }
            catch (BadHanyuPinyinOutputFormatCombination e)
            {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0)
                out.append(readings[0]);
            else
                out.append(c);
        }
        return out.toString();
    }
}
